/*
 * Compound view for a left and a right cabinet, inflated through a generated binding. Each public
 * property reads and writes a private LiveData handed to the binding, so a set updates the layout
 * once the binding has a lifecycle owner. That owner is taken from the view tree now if the view
 * is attached, or on first attach via DoOnAttachListener. Both click methods report to one
 * listener with cabinet index 0 for left and 1 for right.
 */
package com.ixlevik.remotecontrol.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.ixlevik.remotecontrol.databinding.AisleInventoryButtonBinding

class AisleInventoryButton(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    private val _leftCabinetName = MutableLiveData<String?>()
    private val _leftInventoryName = MutableLiveData<String?>()
    private val _leftCabinetEnabled = MutableLiveData(true)
    private val _rightCabinetName = MutableLiveData<String?>()
    private val _rightInventoryName = MutableLiveData<String?>()
    private val _rightCabinetEnabled = MutableLiveData(true)

    var leftCabinetName: String?
        get() = _leftCabinetName.value
        set(value) {
            _leftCabinetName.value = value
        }

    var leftInventoryName: String?
        get() = _leftInventoryName.value
        set(value) {
            _leftInventoryName.value = value
        }

    /**
     * An unset value reads as true, matching the initial value.
     */
    var leftCabinetEnabled: Boolean
        get() = _leftCabinetEnabled.value ?: true
        set(value) {
            _leftCabinetEnabled.value = value
        }

    var rightCabinetName: String?
        get() = _rightCabinetName.value
        set(value) {
            _rightCabinetName.value = value
        }

    var rightInventoryName: String?
        get() = _rightInventoryName.value
        set(value) {
            _rightInventoryName.value = value
        }

    var rightCabinetEnabled: Boolean
        get() = _rightCabinetEnabled.value ?: true
        set(value) {
            _rightCabinetEnabled.value = value
        }

    /**
     * While null, clicks are ignored.
     */
    private var onButtonClickListener: ((cabinet: Int) -> Unit)? =
        null

    init {
        val inflater = LayoutInflater.from(context)
        val binding: AisleInventoryButtonBinding =
            AisleInventoryButtonBinding.inflate(inflater, this, true)

        // Data binding observes the LiveData only with a lifecycle owner set; the tree owner may
        // not be reachable before attach, so the lookup waits for it when needed.
        if(ViewCompat.isAttachedToWindow(this))
            binding.lifecycleOwner = findViewTreeLifecycleOwner()
        else
            addOnAttachStateChangeListener(DoOnAttachListener(this, this, binding))

        // The binding gets the LiveData objects themselves, so later property writes reach it
        // without rebinding.
        binding.view = this
        binding.leftCabinetEnabled = _leftCabinetEnabled
        binding.leftCabinetName = _leftCabinetName
        binding.leftInventoryName = _leftInventoryName
        binding.rightCabinetEnabled = _rightCabinetEnabled
        binding.rightCabinetName = _rightCabinetName
        binding.rightInventoryName = _rightInventoryName
    }

    fun onLeftButtonClicked(view: View) {
        onButtonClickListener?.invoke(0)
    }

    fun onRightButtonClicked(view: View) {
        onButtonClickListener?.invoke(1)
    }

    /**
     * Passing null removes the listener.
     */
    fun setOnButtonClickListener(listener: ((cabinet: Int) -> Unit)?) {
        onButtonClickListener = listener
    }
}
