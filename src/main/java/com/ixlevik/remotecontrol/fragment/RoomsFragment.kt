/*
 * Shows the rooms found by a scan and routes the user from them. Tapping a connectable room opens
 * its control screen, or the login screen if it is not yet authenticated. The login screen's
 * result comes back through the "loginResult" listener and can then open the control screen.
 * Logging out of a room asks for confirmation first. Scanning starts in onResume and stops in
 * onPause, and the room list and error collectors run only while the view is resumed. Two animated
 * drawables keep looping for as long as the view model's isScanning value stays true.
 */
package com.ixlevik.remotecontrol.fragment

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.addRepeatingJob
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.ixlevik.remotecontrol.R
import com.ixlevik.remotecontrol.adapter.RoomItemsAdapter
import com.ixlevik.remotecontrol.callback.RoomItemSwipeCallback
import com.ixlevik.remotecontrol.databinding.RoomsFragmentBinding
import com.ixlevik.remotecontrol.dialog.AlertDialog
import com.ixlevik.remotecontrol.viewmodel.RoomsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class RoomsFragment: Hilt_RoomsFragment() {
    private val viewModel by viewModels<RoomsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = RoomsFragmentBinding.inflate(inflater, container, false)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // push updates. The view lifecycle is used so observers stop when the view is destroyed,
        // even if the fragment is kept.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModel
        // Exposes this fragment to the layout as a binding variable, so expressions there can
        // reach its public methods such as the two click handlers below.
        binding.fragment = this

        // receive result from Login screen
        setFragmentResultListener("loginResult") { _, result ->
            val success = result.getBoolean("success")
            // Navigation happens only when success is true and a groupId is present. A missing
            // "success" key reads as false, so nothing happens in that case.
            val groupId = result.getString("groupId")
            result.getStringArray("systemIds")
            if (success && groupId != null) {
                val action =
                    RoomsFragmentDirections.actionRoomsFragmentToControlFragment(groupId)
                findNavController().navigate(action)
            }
        }

        // flowWithLifecycle stops collecting whenever the view drops below RESUMED, so errors
        // raised while paused do not show dialogs then.
        viewModel.errors
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { error ->
                val context = requireContext()
                when (error) {
                    // LogoutFailed is the only error that shows a dialog here. Every other error
                    // value is ignored by this collector.
                    RoomsViewModel.Error.LogoutFailed -> {
                        AlertDialog(
                            context,
                            context.getString(R.string.alert_oops),
                            context.getText(R.string.rooms_item_logout_error_desc),
                            context.getString(R.string.alert_ok),
                        ).show()
                    }
                    else -> {}
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The first lambda handles a room tap and ignores rooms whose canConnect is false. The
        // second lambda handles a logout request for a room.
        val adapter =
            RoomItemsAdapter(
                { room ->
                    if (room.canConnect) {
                        // An authenticated room goes straight to the control screen with its id.
                        // Any other room goes to login with the same id as groupId.
                        val action = if (room.isAuthenticated) {
                            RoomsFragmentDirections.actionRoomsFragmentToControlFragment(room.id)
                        } else {
                            RoomsFragmentDirections.actionRoomsFragmentToLoginFragment(
                                groupId = room.id
                            )
                        }
                        findNavController().navigate(action)
                    }
                },
                { room ->
                    val context = requireContext()
                    AlertDialog(
                        context,
                        context.getString(R.string.rooms_item_logout_warning_title),
                        context.getString(R.string.rooms_item_logout_warning_desc, room.name),
                        context.getString(R.string.rooms_item_logout),
                    ).apply {
                        // Adds a cancel option next to the logout confirmation button.
                        dismissText = context.getString(R.string.alert_cancel)
                    }.setOnCloseListener { reason ->
                        if (reason == AlertDialog.CloseReason.CONFIRM) {
                            // Only a CONFIRM close triggers logout. Cancelling or any other close
                            // reason leaves the room signed in.
                            viewModel.logoutFromGroup(room.id)
                        }
                    }.show()
                }
            )
        binding.roomsRecyclerView.adapter = adapter
        // Attaches swipe handling to the same RecyclerView, with the callback holding the same
        // adapter that renders the rooms.
        ItemTouchHelper(RoomItemSwipeCallback(requireContext(), adapter)).attachToRecyclerView(binding.roomsRecyclerView)

        // The collection starts each time the view reaches RESUMED and is cancelled when it drops
        // below it. submitList diffs each new list against the shown one.
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.RESUMED) {
            viewModel.rooms.collect { rooms ->
                adapter.submitList(rooms)
            }
        }

        // animated scanning image: let image loop until view model stops scanning
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            // This block runs only on API levels above M. create can return null, and in that case
            // the image keeps the drawable from the layout and nothing loops.
            AnimatedVectorDrawableCompat.create(
                binding.scanningImage.context,
                R.drawable.img_scanning_animated
            )?.let { scanningDrawable ->
                binding.scanningImage.setImageDrawable(scanningDrawable)
                // An animated vector plays once per start. Restarting it at its end while
                // isScanning is true makes it loop, and the loop ends after the current cycle once
                // scanning stops.
                scanningDrawable.registerAnimationCallback(object: Animatable2Compat.AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable?) {
                        if (viewModel.isScanning.value == true) {
                            scanningDrawable.start()
                        }
                    }
                })
                viewModel.isScanning.observe(viewLifecycleOwner) { isScanning ->
                    if (isScanning && !scanningDrawable.isRunning) {
                        scanningDrawable.start()
                    }
                }
            }

            // Same looping pattern as the scanning image, applied to the refresh button's icon.
            AnimatedVectorDrawableCompat.create(
                binding.refreshButton.context,
                R.drawable.ic_retry_animated
            )?.let { retryDrawable ->
                binding.refreshButton.icon = retryDrawable
                retryDrawable.registerAnimationCallback(object: Animatable2Compat.AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable?) {
                        if (viewModel.isScanning.value == true) {
                            retryDrawable.start()
                        }
                    }
                })
                viewModel.isScanning.observe(viewLifecycleOwner) { isScanning ->
                    if (isScanning && !retryDrawable.isRunning) {
                        retryDrawable.start()
                    }
                }
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // start scanning for rooms on resume
        viewModel.startScanning(false)
    }

    override fun onPause() {
        super.onPause()

        viewModel.stopScanning()
    }

    fun onSettingsButtonClicked(view: View) {
        val action = RoomsFragmentDirections.actionRoomsFragmentToSettingsFragment()
        findNavController().navigate(action)
    }

    fun onRefreshRoomsButtonClicked(view: View) {
        // Starts a scan on user request with true, unlike the false used by onResume.
        viewModel.startScanning(true)
    }
}
