package com.ixlevik.remotecontrol.viewmodel

import androidx.lifecycle.ViewModel
import com.ixlevik.remotecontrol.BuildConfig

/**
 * What the about screen shows: the app's version.
 */
class AboutViewModel : ViewModel() {
    val versionName: String = BuildConfig.VERSION_NAME
}
