/*
 * Screen for editing a room, meaning a named group of systems picked from a scanned list, which
 * can be saved or deleted. On creation it passes the navigation group id to the view model. It
 * then binds the layout to the view model and to this fragment. Most view model streams are
 * collected only while the view is resumed: login requests open the login screen, errors become
 * alert dialogs, a saved event closes the screen, and the system list feeds the adapter. The login
 * screen's result either resumes the pending save or delete or clears the login state. Scanning
 * runs from resume to pause and keeps the refresh icon's animation looping.
 */
package com.ixlevik.remotecontrol.fragment

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.addRepeatingJob
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.ixlevik.remotecontrol.R
import com.ixlevik.remotecontrol.adapter.ManageRoomSystemItemAdapter
import com.ixlevik.remotecontrol.databinding.ManageRoomFragmentBinding
import com.ixlevik.remotecontrol.dialog.AlertDialog
import com.ixlevik.remotecontrol.viewmodel.ManageRoomViewModel
import com.ixlevik.remotecontrol.viewmodel.ManageRoomViewModel.Error
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class ManageRoomFragment : Hilt_ManageRoomFragment() {
    private val viewModel by viewModels<ManageRoomViewModel>()
    private val args by navArgs<ManageRoomFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing group id is passed as an empty string, so the view model always gets a
        // non-null value before any view observes it.
        viewModel.setSystemGroupId(args.groupId ?: "")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ManageRoomFragmentBinding.inflate(inflater, container, false)
        // The view's lifecycle owner is used so binding observations end with the view, not with
        // the fragment, which can outlive several views.
        binding.lifecycleOwner = this.viewLifecycleOwner
        binding.viewmodel = this.viewModel
        // Exposes this fragment to the binding; the public on...Clicked methods below take the
        // clicked View, as binding click handlers do.
        binding.fragment = this

        // The collection restarts each time the view reaches RESUMED and is cancelled when it
        // drops below, so navigation is never attempted while paused. For example, two system ids
        // make the title the room name, while one id gives a null title.
        this.viewLifecycleOwner.addRepeatingJob(Lifecycle.State.RESUMED) {
            viewModel.requireLogin
                .collect { systemIds ->
                    findNavController().navigate(
                        ManageRoomFragmentDirections.actionManageRoomFragmentToLoginFragment(
                            // The room name is only passed when more than one system is involved
                            customTitle = if (systemIds.count() > 1) viewModel.roomName.value else null,
                            systemIds = systemIds)
                    )
                }
        }

        // Display any relevant errors to the user.
        viewModel.errors.flowWithLifecycle(this.viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED).onEach { e ->
            val context = requireContext()
            // Each error case maps to its own one-button OK dialog built from string resources,
            // with a generic "oops" title for the unknown, not-connectable and invalid-group
            // cases.
            when(e) {
                Error.EmptyRoom -> {
                    AlertDialog(
                        context,
                        context.getString(R.string.manage_room_error_empty_room_title),
                        context.getString(R.string.manage_room_error_empty_room_desc),
                        context.getString(R.string.alert_ok),
                    ).show()
                }
                Error.EmptyName -> {
                    AlertDialog(
                        context,
                        context.getString(R.string.manage_room_error_empty_name_title),
                        context.getString(R.string.manage_room_error_empty_name_desc),
                        context.getString(R.string.alert_ok),
                    ).show()
                }
                Error.UnknownSaveError -> {
                    AlertDialog(
                        context,
                        context.getString(R.string.alert_oops),
                        context.getString(R.string.manage_room_error_unknown_desc),
                        context.getString(R.string.alert_ok),
                    ).show()
                }
                Error.PermissionDenied -> {
                    AlertDialog(
                        context,
                        context.getString(R.string.manage_room_error_permission_denied_title),
                        context.getString(R.string.manage_room_error_permission_denied_desc),
                        context.getString(R.string.alert_ok),
                    ).show()
                }
                Error.DeleteWithoutConnectableSystems -> {
                    AlertDialog(
                        context,
                        context.getString(R.string.alert_oops),
                        context.getString(R.string.manage_room_error_delete_not_connectable_desc),
                        context.getString(R.string.alert_ok),
                    ).show()
                }
                Error.InvalidGroupId -> {
                    AlertDialog(
                        context,
                        context.getString(R.string.alert_oops),
                        context.getString(R.string.manage_room_error_invalid_group_desc),
                        context.getString(R.string.alert_ok),
                    ).show()
                }
            }
        }.launchIn(this.viewLifecycleOwner.lifecycleScope)

        // Listen to results from the login screen
        LoginFragment.setLoginResultListener(this) { success, _, _ ->
            if (success) {
                // Login succeeded, so the view model goes on with whichever save or delete asked
                // for it.
                viewModel.continueSaveOrDelete()
            } else {
                // The login state is cleared before the failure dialog is shown.
                viewModel.resetLoginState()

                // Just show a simple OK dialog
                AlertDialog(
                        requireContext(),
                        getString(R.string.manage_room_error_login_title),
                        getString(R.string.manage_room_error_login_desc),
                        getString(R.string.alert_ok),
                    ).show()
            }
        }

        // Every emission of saved leaves this screen, returning to the previous destination.
        viewModel.saved.flowWithLifecycle(this.viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED).onEach {
            findNavController().popBackStack()
        }.launchIn(this.viewLifecycleOwner.lifecycleScope)

        // Tapping a system item toggles that system by its id in the view model; the list shown
        // comes back through the systems flow below.
        val adapter = ManageRoomSystemItemAdapter(binding.systemsRecyclerView.context) {
            viewModel.toggleSystem(it.id)
        }

        binding.systemsRecyclerView.adapter = adapter
        this.viewLifecycleOwner.addRepeatingJob(Lifecycle.State.RESUMED) {
            viewModel.systems.collect {
                // Each emission replaces the adapter's list as a whole.
                adapter.submitList(it)
            }
        }

        // The animated icon is only installed above API 23. On older versions the refresh button
        // keeps whatever icon the layout gives it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            val context = binding.refreshButton.context

            AnimatedVectorDrawableCompat.create(context, R.drawable.ic_retry_animated)?.let { drawable ->
                binding.refreshButton.icon = drawable
                // After each cycle ends, the animation restarts only if scanning is still true, so
                // it stops at a cycle boundary once scanning ends.
                drawable.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                    override fun onAnimationEnd(ended: Drawable?) {
                        // Keep the animation looping while scanning
                        if (viewModel.isScanning.value == true) {
                            drawable.start()
                        }
                    }
                })

                viewModel.isScanning.observe(this.viewLifecycleOwner, Observer { scanning ->
                    if (scanning == true) {
                        // The running check stops a repeated true value from restarting a cycle
                        // that is already playing.
                        if (!drawable.isRunning) {
                            drawable.start()
                        }
                    }
                })
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Resuming the screen starts scanning with false, while the refresh button below passes
        // true.
        viewModel.startScanning(false)
    }

    override fun onPause() {
        super.onPause()

        // Scanning is stopped whenever the screen is paused, pairing with the start in onResume.
        viewModel.stopScanning()

        // Hide the keyboard when leaving the view
        this.activity?.let {
            // The keyboard is hidden only if some view holds focus, using that view's window
            // token.
            it.currentFocus?.let { focus ->
                val inputManager = it.getSystemService(InputMethodManager::class.java)
                inputManager.hideSoftInputFromWindow(focus.windowToken, 0)
            }
        }
    }

    fun onDeleteButtonClicked(view: View) {
        val context = requireContext()
        val dialog = AlertDialog(
            context,
            context.getString(R.string.manage_room_delete_warning_title),
            context.getString(R.string.manage_room_delete_warning_desc),
            context.getString(R.string.manage_room_delete_warning_confirm),
        )
        // A dismiss label turns the warning into a two-button confirm or cancel dialog.
        dialog.dismissText = context.getString(R.string.alert_cancel)
        dialog.setOnCloseListener {
            // Only an explicit confirm deletes; cancelling or any other close reason leaves the
            // room unchanged.
            if (it == AlertDialog.CloseReason.CONFIRM) {
                viewModel.delete()
            }
        }

        dialog.show()
    }

    fun onRefreshSystemsButtonClicked(view: View) {
        // A manual refresh starts scanning with true, unlike the automatic start on resume.
        viewModel.startScanning(true)
    }

    fun onBackButtonClicked(view: View) {
        // Going back pops the screen directly without saving.
        findNavController().popBackStack()
    }

    fun onSaveButtonClicked(view: View) {
        viewModel.save()
    }
}
