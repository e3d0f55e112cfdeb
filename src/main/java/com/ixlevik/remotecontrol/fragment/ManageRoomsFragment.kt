/*
 * Shows the room list and opens the single-room screen, either with an item's id when a row is
 * tapped or with null from the add button. Room updates flow from the view model's rooms flow into
 * the adapter, but only while the view is resumed. Each resume starts a scan and each pause stops
 * it. While scanning is true, the refresh button's icon animation keeps looping.
 */
package com.ixlevik.remotecontrol.fragment

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.addRepeatingJob
import androidx.navigation.fragment.findNavController
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.ixlevik.remotecontrol.R
import com.ixlevik.remotecontrol.adapter.ManageRoomItemsAdapter
import com.ixlevik.remotecontrol.databinding.ManageRoomsFragmentBinding
import com.ixlevik.remotecontrol.viewmodel.ManageRoomsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class ManageRoomsFragment : Hilt_ManageRoomsFragment() {

    private val viewModel: ManageRoomsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ManageRoomsFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModel
        // Hands this fragment to the layout binding, so binding expressions can reach the public
        // click handlers below.
        binding.fragment = this

        val adapter = ManageRoomItemsAdapter { item ->
            val action = ManageRoomsFragmentDirections
                .actionManageRoomsFragmentToManageRoomFragment(item.id)
            findNavController().navigate(action)
        }
        binding.roomsRecyclerView.adapter = adapter
        viewLifecycleOwner.run {
            // The collector is cancelled whenever the view falls below RESUMED and is relaunched
            // on the next resume. A paused screen therefore never submits new lists.
            addRepeatingJob(Lifecycle.State.RESUMED) {
                viewModel.rooms.collect {
                    adapter.submitList(it)
                }
            }
        }

        // The animated icon is set up only above API level M. On older devices the button keeps
        // whatever icon its layout gives it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            with(binding.refreshButton) {
                val drawable =
                    AnimatedVectorDrawableCompat.create(context, R.drawable.ic_retry_animated)
                if (drawable != null) {
                    icon = drawable
                    // restart the animation for as long as scanning is in progress
                    drawable.registerAnimationCallback(object :
                        Animatable2Compat.AnimationCallback() {
                        override fun onAnimationEnd(animatedDrawable: Drawable?) {
                            // Each finished cycle starts the next one. The loop ends after the
                            // cycle during which isScanning stops being true.
                            if (viewModel.isScanning.value != true) return
                            drawable.start()
                        }
                    })
                    viewModel.isScanning.observe(viewLifecycleOwner) {
                        if (it) {
                            // This check keeps a running animation from being restarted mid-cycle
                            // when true is emitted again.
                            if (!drawable.isRunning) {
                                drawable.start()
                            }
                        }
                    }
                }
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The automatic scan passes false, while the refresh button passes true. What the flag
        // changes is handled inside the view model.
        viewModel.startScanning(false)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume, so no scan is left started after the screen pauses.
        viewModel.stopScanning()
    }

    fun onBackButtonClicked(view: View) {
        findNavController().popBackStack()
    }

    fun onRefreshRoomsButtonClicked(view: View) {
        viewModel.startScanning(true)
    }

    fun onAddRoomButtonClicked(view: View) {
        val action = ManageRoomsFragmentDirections
            .actionManageRoomsFragmentToManageRoomFragment(null)
        findNavController().navigate(action)
    }
}
