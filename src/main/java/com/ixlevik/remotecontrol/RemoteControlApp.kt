/*
 * Registers the application for Hilt injection and maps the app:tint binding attribute on
 * ImageView to setImageTintList.
 */
package com.ixlevik.remotecontrol

import android.widget.ImageView
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
@BindingMethods(
    value = [BindingMethod(type = ImageView::class, attribute = "app:tint", method = "setImageTintList")]
)
class RemoteControlApp : Hilt_RemoteControlApp()
