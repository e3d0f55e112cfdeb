/*
 * Hilt-injected host activity that shows activity_main under the app theme.
 */
package com.ixlevik.remotecontrol.activity

import android.os.Bundle
import com.ixlevik.remotecontrol.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so every view inflated afterwards uses it.
        setTheme(R.style.Theme_RemoteControl)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }

}
