/*
 * Shows the settings screen and turns its buttons into navigation, the system Wi-Fi settings,
 * confirmation dialogs and a logout request to SettingsViewModel. onCreateView binds the layout to
 * the view model and to this fragment, so the layout can call the public click handlers, which
 * take a View. It also starts collecting the view model's error flow. Each dialog decides the next
 * step in its close listener: the demo dialog navigates however it is closed, and the logout
 * dialog calls logoutAll only on confirm.
 */
package com.ixlevik.remotecontrol.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.ixlevik.remotecontrol.R
import com.ixlevik.remotecontrol.databinding.SettingsFragmentBinding
import com.ixlevik.remotecontrol.demo.DEMO_GROUP_ID
import com.ixlevik.remotecontrol.dialog.AlertDialog
import com.ixlevik.remotecontrol.viewmodel.SettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {
    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes
     * but not removal of the fragment.
     */
    private val viewModel: SettingsViewModel by viewModels()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SettingsFragmentBinding.inflate(inflater, container, false)
        // Bound observable values follow the view's lifecycle, so they stop updating when the view
        // is destroyed, even while the fragment instance stays on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModel
        binding.fragment = this
        // Errors are collected only while the fragment is at least RESUMED, so no dialog is shown
        // while it is paused. Collection resumes when it returns to RESUMED and ends with
        // the view.
        viewModel.errors.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED).onEach { error ->
            requireContext().apply {
                // Only LogoutFailed gets a dialog; every other error value is ignored here.
                when (error) {
                    SettingsViewModel.Error.LogoutFailed -> {
                        AlertDialog(
                            this,
                            getString(R.string.alert_oops),
                            getText(R.string.settings_logout_error_desc),
                            getString(R.string.alert_ok)
                        ).show()
                    }
                    else -> {}
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        return binding.root
    }

    fun onBackButtonClicked(view: View) {
        // Returns to whichever destination lies below this one on the back stack.
        findNavController().popBackStack()
    }

    fun onManageRoomsClicked(view: View) {
        findNavController().navigate(SettingsFragmentDirections.actionSettingsFragmentToManageRoomsFragment())
    }

    fun onWifiSettingsClicked(view: View) {
        // A device may have no activity that handles ACTION_WIFI_SETTINGS. In that case
        // startActivity throws, and the user gets an explanatory dialog instead.
        try {
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        } catch (err: ActivityNotFoundException) {
            requireContext().apply {
                AlertDialog(
                    this,
                    getString(R.string.alert_oops),
                    getText(R.string.settings_wifi_error_text),
                    getString(R.string.alert_ok)
                ).show()
            }
        }
    }

    fun onDemoClicked(view: View) {
        requireContext().apply {
            AlertDialog(
                this,
                getString(R.string.settings_demo),
                getText(R.string.demo_alert_text),
                getString(R.string.demo_alert_confirm)
            ).apply {
                iconResId = R.drawable.ic_demo
                setCancelable(false)
            }.setOnCloseListener {
                // Any way of closing the dialog opens the demo group
                findNavController().navigate(
                    SettingsFragmentDirections.actionSettingsFragmentToControlFragment(DEMO_GROUP_ID)
                )
            }.show()
        }
    }

    fun onAboutClicked(view: View) {
        findNavController().navigate(SettingsFragmentDirections.actionSettingsFragmentToAboutFragment())
    }

    fun onLogoutAllButtonClicked(view: View) {
        requireContext().apply {
            AlertDialog(
                this,
                getString(R.string.settings_logout_warning_title),
                getText(R.string.settings_logout_warning_desc),
                getString(R.string.settings_logout_warning_confirm)
            ).apply {
                // The dismiss label gives the user a way to back out of the dialog. Only a CONFIRM
                // close reason triggers the logout below.
                dismissText = getString(R.string.alert_cancel)
            }.setOnCloseListener {
                // Any other close reason does nothing.
                if (it == AlertDialog.CloseReason.CONFIRM) {
                    // If this fails and LogoutFailed arrives on viewModel.errors, the collector
                    // set up in onCreateView shows the error dialog.
                    viewModel.logoutAll()
                }
            }.show()
        }
    }
}
