/*
 * Shows the about screen. It inflates a data-bound layout and gives it the view model and this
 * fragment. The layout's back and logo clicks then either pop the navigation stack or send a view
 * intent for a web page.
 */
package com.ixlevik.remotecontrol.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ixlevik.remotecontrol.databinding.AboutFragmentBinding
import com.ixlevik.remotecontrol.viewmodel.AboutViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AboutFragment : Hilt_AboutFragment() {

    private val viewModel : AboutViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View
    {
        val binding : AboutFragmentBinding = AboutFragmentBinding.inflate(inflater, container, false)
        // Ties the layout's observers to the view lifecycle, so bound data stops updating once the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModel
        // Exposes this fragment to the layout so its click bindings can call the two handlers
        // below.
        binding.fragment = this

        return binding.root
    }

    fun onBackButtonClicked(view: View) {
        // Goes back to the previous destination; the View parameter fits the layout's
        // click-binding signature.
        this.findNavController().popBackStack()
    }

    fun onDeveloperLogoClicked(view: View) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://developer.example"))
        // When the fragment is detached, context is null and no activity is started.
        context?.startActivity(intent)
    }
}
