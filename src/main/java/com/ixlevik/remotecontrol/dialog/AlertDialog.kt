/*
 * A themed dialog shows a title, text, an optional custom view and confirm/dismiss buttons, and
 * reports through one listener how it closed. onCreate reads customView and text once when it
 * builds the data-bound layout, so set them before the dialog is first shown. Both buttons dismiss
 * and then report CONFIRM or DISMISS, while a cancel reports CANCEL.
 */
package com.ixlevik.remotecontrol.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.ixlevik.remotecontrol.R
import com.ixlevik.remotecontrol.databinding.AlertDialogBinding

class AlertDialog(
    context: Context,
    var title: String,
    var text: CharSequence,
    var confirmText: String,
) : Dialog(context, R.style.Theme_RemoteControl_Dialog) {

	var customView: View? = null
	var dismissText: String? = null
	@ColorInt var iconColor: Int = Color.WHITE
	@DrawableRes var iconResId: Int? = null

	private var onCloseListener: ((CloseReason) -> Unit)? = null

	/**
	 * Returns the dialog so the call can be chained after construction.
	 */
	fun setOnCloseListener(listener: ((CloseReason) -> Unit)?): AlertDialog {
		onCloseListener = listener
		return this
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		val binding = AlertDialogBinding.inflate(layoutInflater).apply {
			setDialog(this@AlertDialog)

			customView?.let {
				viewFrame.visibility = View.VISIBLE
				viewFrame.addView(it)

				// Text is hidden only when a custom view is present and the text is blank.
				if (text.isBlank()) {
					textView.visibility = View.GONE
				}
			}

			dismissButton.setOnClickListener {
				// Dismissing first means the listener runs after the dialog has closed.
				dismiss()
				onCloseListener?.invoke(CloseReason.DISMISS)
			}

			confirmButton.setOnClickListener {
				dismiss()
				onCloseListener?.invoke(CloseReason.CONFIRM)
			}

			// Only cancel() reaches this, not the buttons' dismiss(), so each close reports one
			// reason.
			setOnCancelListener {
				onCloseListener?.invoke(CloseReason.CANCEL)
			}
		}

		setContentView(binding.root)
	}

	enum class CloseReason {
		CONFIRM, DISMISS, CANCEL
	}
}
