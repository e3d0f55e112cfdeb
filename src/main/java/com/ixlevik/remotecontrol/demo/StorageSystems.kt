package com.ixlevik.remotecontrol.demo

import android.content.Context

import com.ixlevik.remotecontrol.R
import com.ixlevik.remotecontrol.model.StorageSystem

/**
 * Seven demo entries share one group id, group name, loopback address and port. Only the id
 * differs, so it alone tells them apart.
 */
fun demoStorageSystems(context: Context): List<StorageSystem> {
	val systemPort = 443
	val groupName = context.getString(R.string.demo_group_name)
	// This group id matches the one in demoSystemGroup and in the states demo system config.
	return listOf(
		StorageSystem(
			id = "com.ixlevik.remotecontrol.demo.normal",
			groupId = "com.ixlevik.remotecontrol.demo",
			name = groupName,
			host = "127.0.0.1",
			port = systemPort
		),
		StorageSystem(
			id = "com.ixlevik.remotecontrol.demo.library",
			groupId = "com.ixlevik.remotecontrol.demo",
			name = groupName,
			host = "127.0.0.1",
			port = systemPort
		),
		StorageSystem(
			id = "com.ixlevik.remotecontrol.demo.no-access",
			groupId = "com.ixlevik.remotecontrol.demo",
			name = groupName,
			host = "127.0.0.1",
			port = systemPort
		),
		StorageSystem(
			id = "com.ixlevik.remotecontrol.demo.modes",
			groupId = "com.ixlevik.remotecontrol.demo",
			name = groupName,
			host = "127.0.0.1",
			port = systemPort
		),
		StorageSystem(
			id = "com.ixlevik.remotecontrol.demo.states",
			groupId = "com.ixlevik.remotecontrol.demo",
			name = groupName,
			host = "127.0.0.1",
			port = systemPort
		),
		StorageSystem(
			id = "com.ixlevik.remotecontrol.demo.errors",
			groupId = "com.ixlevik.remotecontrol.demo",
			name = groupName,
			host = "127.0.0.1",
			port = systemPort
		),
		StorageSystem(
			id = "com.ixlevik.remotecontrol.demo.disconnected",
			groupId = "com.ixlevik.remotecontrol.demo",
			name = groupName,
			host = "127.0.0.1",
			port = systemPort
		),
	)
}
