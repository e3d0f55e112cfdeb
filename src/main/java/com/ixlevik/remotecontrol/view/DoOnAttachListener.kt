/*
 * Attach listener that gives an AisleInventoryButton's binding the view tree lifecycle owner when
 * the anchor view is first attached.
 */
package com.ixlevik.remotecontrol.view

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.ixlevik.remotecontrol.databinding.AisleInventoryButtonBinding

internal class DoOnAttachListener(
    private val anchor: View,
    private val button: AisleInventoryButton,
    private val binding: AisleInventoryButtonBinding
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        // Removing itself first makes this run once per listener.
        anchor.removeOnAttachStateChangeListener(this)
        binding.lifecycleOwner = button.findViewTreeLifecycleOwner()
    }

    override fun onViewDetachedFromWindow(view: View) {}
}
