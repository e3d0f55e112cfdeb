package com.ixlevik.remotecontrol.demo

import android.content.Context

import com.ixlevik.remotecontrol.R
import com.ixlevik.remotecontrol.model.StorageSystem

/**
 * Seven demo entries share one group code, group name, loopback address and port. Only the name
 * differs, so it alone tells them apart.
 */
fun demoStorageSystems(context: Context): List<StorageSystem> {
	val systemPort = 443
	val groupName = context.getString(R.string.demo_group_name)
	// This group code matches the one in demoSystemGroup and in the states demo system config.
	return listOf(
		StorageSystem(
			name = "com.ixlevik.remotecontrol.demo.normal",
			groupCode = "com.ixlevik.remotecontrol.demo",
			groupName = groupName,
			address = "127.0.0.1",
			port = systemPort
		),
		StorageSystem(
			name = "com.ixlevik.remotecontrol.demo.library",
			groupCode = "com.ixlevik.remotecontrol.demo",
			groupName = groupName,
			address = "127.0.0.1",
			port = systemPort
		),
		StorageSystem(
			name = "com.ixlevik.remotecontrol.demo.no-access",
			groupCode = "com.ixlevik.remotecontrol.demo",
			groupName = groupName,
			address = "127.0.0.1",
			port = systemPort
		),
		StorageSystem(
			name = "com.ixlevik.remotecontrol.demo.modes",
			groupCode = "com.ixlevik.remotecontrol.demo",
			groupName = groupName,
			address = "127.0.0.1",
			port = systemPort
		),
		StorageSystem(
			name = "com.ixlevik.remotecontrol.demo.states",
			groupCode = "com.ixlevik.remotecontrol.demo",
			groupName = groupName,
			address = "127.0.0.1",
			port = systemPort
		),
		StorageSystem(
			name = "com.ixlevik.remotecontrol.demo.errors",
			groupCode = "com.ixlevik.remotecontrol.demo",
			groupName = groupName,
			address = "127.0.0.1",
			port = systemPort
		),
		StorageSystem(
			name = "com.ixlevik.remotecontrol.demo.disconnected",
			groupCode = "com.ixlevik.remotecontrol.demo",
			groupName = groupName,
			address = "127.0.0.1",
			port = systemPort
		),
	)
}
