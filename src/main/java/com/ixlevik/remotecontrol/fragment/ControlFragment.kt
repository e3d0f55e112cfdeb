/*
 * Shows the aisles of one system group in a pager and lets the user act on the aisle that is
 * currently selected. The group id from the navigation arguments goes to the view model in
 * onCreate. onCreateView binds the layout and collects the view model's flows while the view is
 * resumed, pushing the selected aisle's config, status and opening flag into three adapters. The
 * control button's click handler picks one of these actions from the current status: connect, go
 * to login, stop, open, or show a status dialog. Pager swipes and search results both change the
 * selected index through setCurrentAisleIndex, and that index is collected back into the pager.
 */
package com.ixlevik.remotecontrol.fragment

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.addRepeatingJob
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixlevik.remotecontrol.R
import com.ixlevik.remotecontrol.activity.SearchActivity
import com.ixlevik.remotecontrol.adapter.AisleInventoryButtonAdapter
import com.ixlevik.remotecontrol.adapter.AislePagerAdapter
import com.ixlevik.remotecontrol.adapter.AisleStatusDescAdapter
import com.ixlevik.remotecontrol.adapter.ControlButtonAdapter
import com.ixlevik.remotecontrol.adapter.showAisleStatusDialog
import com.ixlevik.remotecontrol.databinding.ControlFragmentBinding
import com.ixlevik.remotecontrol.dialog.AlertDialog
import com.ixlevik.remotecontrol.dialog.InventoryBottomSheetDialog
import com.ixlevik.remotecontrol.model.SystemMode
import com.ixlevik.remotecontrol.model.SystemState
import com.ixlevik.remotecontrol.repository.CabinetSideRepository
import com.ixlevik.remotecontrol.viewmodel.ControlViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ControlFragment : Hilt_ControlFragment() {
    /**
     * Filled by Hilt before onCreate. Used only to build the inventory button adapter.
     */
    @Inject
    lateinit var cabinetSideRepository: CabinetSideRepository

    /**
     * Set in onCreate and read by onCurrentAisleIndexChanged for haptic feedback.
     */
    private lateinit var vibrator: Vibrator

    /**
     * Scoped to this fragment, so it keeps its state when the view is recreated.
     */
    internal val viewModel: ControlViewModel by viewModels()

    private val args: ControlFragmentArgs by navArgs()

    /**
     * Registered as a property initializer because a result launcher must be registered before the
     * fragment is created. The result carries a system id and an aisle number, and the view model
     * maps them to a pager position.
     */
    private val openSearchActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val systemId = result.data?.getStringExtra("system_id")
            // getIntExtra returns -1 when the extra is missing, and the value is null when there
            // is no data. Both cases are rejected on the next line.
            val aisleIndex = result.data?.getIntExtra("aisle_index", -1)
            if (systemId != null && aisleIndex != null && aisleIndex >= 0) {
                // A null or negative position means the aisle is not in this group's list, so the
                // selection stays unchanged.
                viewModel.getIndexByAisleIndex(systemId, aisleIndex)?.let { index ->
                    if (index > -1) {
                        viewModel.setCurrentAisleIndex(index)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        vibrator = requireActivity().getSystemService(Vibrator::class.java)
        // The view model needs the group id before any of its flows are collected in onCreateView.
        viewModel.setSystemGroupId(args.groupId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout binds expressions to viewmodel and fragment, which is how onBackButtonClicked
        // and onSearchButtonClicked are reached. The lifecycle owner lets bound observable values
        // refresh the views.
        val binding = ControlFragmentBinding.inflate(inflater, container, false)
        binding.viewmodel = viewModel
        binding.fragment = this
        binding.lifecycleOwner = this

        // Runs when the login screen posts its result. It reconnects only if login succeeded and
        // the selected aisle is still UNAUTHENTICATED.
        setFragmentResultListener("loginResult") { _, bundle ->
            val wasLoginSuccessful = bundle.getBoolean("success")
            val groupId = bundle.getString("groupId")
            val systemIds = bundle.getStringArray("systemIds")

            if (wasLoginSuccessful) {
                // getOrNull returns null when the index is past the end of the list, and the mode
                // check then fails.
                val aisleStatus = viewModel.aisleStatuses.value.getOrNull(viewModel.currentAisleIndex.value)
                if (aisleStatus?.mode == SystemMode.UNAUTHENTICATED) {
                    viewModel.connectToCurrentSystem()
                }
            }
        }

        val aislePagerAdapter = AislePagerAdapter(binding.aisles.context)
        binding.aisles.adapter = aislePagerAdapter

        // Update aisle configs and statuses
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.RESUMED) {
            // zip pairs each config with the status at the same position and stops at the shorter
            // list. For example, 3 configs and 2 statuses give 2 aisles to the pager.
            viewModel.aisleConfigs
                .combine(viewModel.aisleStatuses) { configs, statuses ->
                    configs.zip(statuses)
                }
                .collect {
                    // Each emission replaces the adapter's whole aisle list.
                    aislePagerAdapter.aisles = it
                }
        }

        // Update control button
        binding.controlButton.setLifecycleOwner(this)
        // The adapter's properties are set by the collectors below, and the adapter updates the
        // button from them.
        val controlButtonAdapter = ControlButtonAdapter(binding.controlButton)

        // Update aisle status desc
        val aisleStatusDescAdapter = AisleStatusDescAdapter(binding.aisleStatusDescText)

        // Update inventory button
        binding.inventoryButton.setOnButtonClickListener(::onInventoryButtonClicked)
        // Uses the view lifecycle scope, so any coroutines the adapter starts end with the view.
        val aisleInventoryButtonAdapter = AisleInventoryButtonAdapter(
            viewLifecycleOwner.lifecycleScope,
            binding.inventoryButton,
            cabinetSideRepository
        )

        // All four collectors are launched into the repeating job's scope. They start together
        // when the view reaches RESUMED and are cancelled together when it drops below it. Each
        // combine re-emits when either the list or the index changes.
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.RESUMED) {
            viewModel.aisleConfigs
                .combine(viewModel.currentAisleIndex) { configs, index ->
                    configs.getOrNull(index)
                }
                .onEach {
                    // A null config, from an index beyond the list, is passed on as is.
                    controlButtonAdapter.aisleConfig = it

                    aisleStatusDescAdapter.aisleConfig = it

                    aisleInventoryButtonAdapter.aisleConfig = it
                }
                .launchIn(this)

            viewModel.aisleStatuses
                .combine(viewModel.currentAisleIndex) { statuses, index ->
                    statuses.getOrNull(index)
                }
                .onEach {
                    controlButtonAdapter.aisleStatus = it

                    aisleStatusDescAdapter.aisleStatus = it

                    aisleInventoryButtonAdapter.aisleStatus = it
                }
                .launchIn(this)

            // An index with no opening flag counts as not opening.
            viewModel.isOpeningAisles
                .combine(viewModel.currentAisleIndex) { statuses, index ->
                    statuses.getOrNull(index)
                }
                .onEach {
                    controlButtonAdapter.isOpeningAisle = it ?: false

                    aisleStatusDescAdapter.isOpeningAisle = it ?: false
                }
                .launchIn(this)

            viewModel.cabinetIds
                .onEach {
                    // The cabinet list goes only to the inventory button. onInventoryButtonClicked
                    // reads the same list directly.
                    aisleInventoryButtonAdapter.cabinetIds = it
                }
                .launchIn(this)
        }

        // Aisle animated view pager
        binding.aisles.onCurrentAisleIndexChanged =
            ::onCurrentAisleIndexChanged


        // Keeps the pager in step with index changes that did not come from a swipe, such as a
        // search result.
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.RESUMED) {
            viewModel.currentAisleIndex.collect {
                binding.aisles.currentAisleIndex = it
            }
        }

        // Control button
        binding.controlButton.setOnClickListener {
            // Reads the current snapshot values at click time instead of the adapters' copies.
            val currentAisleIndex = viewModel.currentAisleIndex.value
            val status = viewModel
                .aisleStatuses
                .value
                .getOrNull(currentAisleIndex)

            // The branch order matters. A missing status shows the dialog first. Connection and
            // authentication are handled next. Stop comes before open, so pressing the button
            // while stop is shown stops the movement.
            if (status == null) {
                // Aisle is not ready yet, show status
                showAisleStatusDialog(
                    requireContext(),
                    status,
                    viewModel.aisleConfigs.value.getOrNull(
                        currentAisleIndex
                    ),
                    viewModel.isOpeningAisles.value.getOrNull(
                        currentAisleIndex
                    ) ?: false
                )
            } else if (status.mode == SystemMode.DISCONNECTED) {
                viewModel.connectToCurrentSystem()
            } else if (status.mode == SystemMode.UNAUTHENTICATED) {
                // Without a current system id the click does nothing.
                val systemId = viewModel.getCurrentSystemId() ?: return@setOnClickListener

                // System is not authenticated
                val action = ControlFragmentDirections.actionControlFragmentToLoginFragment(
                    systemIds = arrayOf(systemId)
                )
                findNavController().navigate(action)
            } else if (binding.controlButton.showStopAction &&
                !binding.controlButton.disableStopAction) {
                // The suspend call returns false on failure, which shows a generic alert. It runs
                // in the fragment's lifecycleScope, not the view's scope.
                lifecycleScope.launch {
                    if (!viewModel.stopCurrentSystemMovement()) {
                        AlertDialog(
                            requireContext(),
                            getString(R.string.alert_oops),
                            getString(R.string.control_error_stop_movement_generic_desc),
                            getString(R.string.alert_ok)
                        ).show()
                    }
                }
            } else if ((status.mode == SystemMode.NORMAL ||
                        status.mode == SystemMode.VENTILATION) &&
                status.state == SystemState.IDLE &&
                status.userHasAccess &&
                !(status.isOpened && !status.partialAisles)) {
                // Open is allowed only in NORMAL or VENTILATION mode, while IDLE and with user
                // access. An aisle that is already opened is allowed only when partialAisles is
                // true.
                lifecycleScope.launch {
                    if (!viewModel.openCurrentAisle()) {
                        AlertDialog(
                            requireContext(),
                            getString(R.string.alert_oops),
                            getString(R.string.control_error_open_aisle_generic_desc),
                            getString(R.string.alert_ok)
                        ).show()
                    }
                }
            } else {
                // Aisle cannot be opened, show status
                showAisleStatusDialog(
                    requireContext(),
                    status,
                    viewModel.aisleConfigs.value.getOrNull(
                        currentAisleIndex
                    ),
                    viewModel.isOpeningAisles.value.getOrNull(
                        currentAisleIndex
                    ) ?: false
                )
            }
        }

        // Status desc
        binding.aisleStatusDescText.setOnClickListener {
            // Empty or blank text means there is nothing to explain, so no dialog is shown.
            val desc = binding.aisleStatusDescText.text
            if (!desc.isNullOrBlank()) {
                showAisleStatusDialog(
                    requireContext(),
                    viewModel.aisleStatuses.value.getOrNull(
                        viewModel.currentAisleIndex.value
                    ),
                    viewModel.aisleConfigs.value.getOrNull(
                        viewModel.currentAisleIndex.value
                    ),
                    viewModel.isOpeningAisles.value.getOrNull(
                        viewModel.currentAisleIndex.value
                    ) ?: false
                )
            }
        }

        return binding.root
    }

    /**
     * Called from the layout through the bound fragment. The view argument is not used.
     */
    fun onBackButtonClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        findNavController().popBackStack()
    }

    /**
     * Stores the swiped index, then gives haptic feedback. API 29 and up use the predefined tick,
     * API 26 to 28 use a 10 ms one-shot at amplitude 255, and older versions use the plain 10 ms
     * vibrate.
     */
    private fun onCurrentAisleIndexChanged(aisleIndex: Int) {
        viewModel.setCurrentAisleIndex(aisleIndex)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val effect = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK)
            } else {
                VibrationEffect.createOneShot(10, 255)
            }
            vibrator.vibrate(effect)
        } else {
            vibrator.vibrate(10)
        }
    }

    /**
     * Does nothing when the view model has no group id. The chosen aisle comes back through
     * openSearchActivity.
     */
    fun onSearchButtonClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.getSystemGroupId()?.let { groupId ->
            val i = Intent(activity, SearchActivity::class.java)
            i.putExtra("group_id", groupId)
            openSearchActivity.launch(i)
        }
    }

    /**
     * Does nothing when the index is past the end of cabinetIds.
     */
    private fun onInventoryButtonClicked(index: Int) {
        val cabinetId = viewModel.cabinetIds.value.getOrNull(index)
        if (cabinetId != null) {
            // For example, with index 0 and cabinetId.first 3, side is 3 * 2 - (0 - 1) = 7. With
            // index 1 it is 6.
            val side = cabinetId.first * 2 - (index - 1)
            InventoryBottomSheetDialog(
                cabinetId.second,
                side
            ).show(parentFragmentManager, null)
        }
    }
}
