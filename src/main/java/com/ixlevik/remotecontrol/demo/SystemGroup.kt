package com.ixlevik.remotecontrol.demo

import android.content.Context

import com.ixlevik.remotecontrol.R
import com.ixlevik.remotecontrol.model.SystemGroup

/**
 * Uses the same group code as the demo systems. createdAt is the call time, so each call gives a
 * different value.
 */
fun demoSystemGroup(context: Context) = SystemGroup(
	code = "com.ixlevik.remotecontrol.demo",
	name = context.getString(R.string.demo_group_name),
	createdAt = System.currentTimeMillis(),
	false,
)
