/*
 * Runs a password login screen that passes its navigation arguments to LoginViewModel, binds the
 * view model and itself to the layout, and reacts to the view model's error and logged-in flows.
 * Before any attempt it publishes a failed "loginResult", so a caller whose user backs out still
 * receives success false. A successful login overwrites that result with success true and pops
 * back. Callers register through setLoginResultListener to get the flag back together with the
 * group and system ids they passed in.
 */
package com.ixlevik.remotecontrol.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixlevik.remotecontrol.R
import com.ixlevik.remotecontrol.databinding.LoginFragmentBinding
import com.ixlevik.remotecontrol.dialog.AlertDialog
import com.ixlevik.remotecontrol.viewmodel.LoginViewModel
import com.ixlevik.remotecontrol.viewmodel.LoginViewModel.Error
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment() {

    companion object {

        /**
         * The result Bundle is unpacked into three values, so a missing key arrives as false for
         * the flag and null for the ids.
         */
        fun setLoginResultListener(
            fragment: Fragment,
            listener: (Boolean, String?, Array<String>?) -> Unit
        ) {
            fragment.setFragmentResultListener("loginResult") { _, result ->
                val success = result.getBoolean("success")
                val groupId = result.getString("groupId")
                val systemIds = result.getStringArray("systemIds")
                listener.invoke(success, groupId, systemIds)
            }
        }

        /**
         * Writes the same keys that setLoginResultListener reads. While the caller is not started,
         * a later call replaces the pending result for this key, which is how the default false
         * result is overwritten on success.
         */
        private fun setLoginResult(fragment: Fragment, success: Boolean, groupId: String?,
                           systemIds: Array<String>?) {
            val result = Bundle().apply {
                this.putBoolean("success", success)
                this.putString("groupId", groupId)
                this.putStringArray("systemIds", systemIds)
            }
            fragment.setFragmentResult("loginResult", result)
        }

    }

    private val viewModel: LoginViewModel by viewModels()

    private val args: LoginFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, including after recreation, while the viewModels() instance
        // can outlive the fragment.
        viewModel.init(args.customTitle, args.groupId, args.systemIds)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = LoginFragmentBinding.inflate(inflater, container, false)

        // Ties layout bindings to the view's lifecycle rather than the fragment's, so they stop
        // observing once the view is destroyed.
        binding.lifecycleOwner = this.viewLifecycleOwner
        binding.viewmodel = viewModel
        // Gives layout expressions access to this fragment's public methods, such as the click
        // handlers below.
        binding.fragment = this

        // Set the default login result
        setLoginResult(this, success = false, args.groupId, args.systemIds)

        // Cuts the wrapper's children to the wrapper's outline, for example its background shape.
        binding.accessButtonWrapper.clipToOutline = true

        // Attempt to login when done is pressed on the keyboard
        binding.passwordInput.setOnEditorActionListener { _, action, _ ->
            when (action) {
                // Returning true consumes the Done action; any other action returns false and is
                // left to the default handling.
                EditorInfo.IME_ACTION_DONE -> {
                    viewModel.login()
                    true
                }
                else -> false
            }
        }

        // Handle error states
        viewModel.errors
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .onEach { error ->
                val ctx = requireContext()
                // flowWithLifecycle collects only while the fragment is resumed, cancelling on
                // pause and restarting on each resume. Null means there is no error and shows
                // nothing.
                when (error) {
                    null -> { }
                    // Each error case maps to its own title and text resource, with a single OK
                    // button.
                    Error.InvalidLogin -> {
                        AlertDialog(
                            context = ctx,
                            title = ctx.getString(R.string.login_error_invalid_title),
                            text = ctx.getText(R.string.login_error_invalid_desc),
                            confirmText = ctx.getString(R.string.alert_ok),
                        ).show()
                    }
                    Error.IncorrectLogin -> {
                        AlertDialog(
                            context = ctx,
                            title = ctx.getString(R.string.login_error_incorrect_title),
                            text = ctx.getText(R.string.login_error_incorrect_desc),
                            confirmText = ctx.getString(R.string.alert_ok),
                        ).show()
                    }
                    // The generic failure uses the shared alert_oops title instead of an
                    // error-specific one.
                    Error.LoginFailed -> {
                        AlertDialog(
                            context = ctx,
                            title = ctx.getString(R.string.alert_oops),
                            text = ctx.getText(R.string.login_error_generic_desc),
                            confirmText = ctx.getString(R.string.alert_ok),
                        ).show()
                    }
                }
            }
            .launchIn(lifecycleScope)

        // Return to the previous fragment on successful login
        viewModel.loggedIn
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .onEach {
                // Must run before popping so the caller finds success true, with the same ids it
                // passed in, once it resumes.
                setLoginResult(this, success = true, args.groupId, args.systemIds)
                findNavController().popBackStack()
            }
            .launchIn(lifecycleScope)

        return binding.root
    }

    /**
     * Runs on every pause, including the one before popBackStack.
     */
    override fun onPause() {
        super.onPause()

        // Hide the keyboard
        activity?.apply {
            // Hides the keyboard only when the activity has a focused view; that view's window
            // token identifies the window whose input is closed.
            currentFocus?.apply {
                val inputMethod = getSystemService(InputMethodManager::class.java)
                inputMethod.hideSoftInputFromWindow(windowToken, 0)
            }
        }
    }

    /**
     * Leaves without touching the result, so the caller receives the default false set in
     * onCreateView.
     */
    fun onBackButtonClicked(view: View) {
        findNavController().popBackStack()
    }

    fun onLoginButtonClicked(view: View) {
        // Same action as pressing Done on the password keyboard.
        viewModel.login()
    }

}
