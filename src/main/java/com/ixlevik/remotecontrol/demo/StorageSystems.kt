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
			id = DEMO_SYSTEM_ID_NORMAL,
			groupId = DEMO_GROUP_ID,
			name = groupName,
			host = "127.0.0.1",
			port = systemPort
		),
		StorageSystem(
			id = DEMO_SYSTEM_ID_LIBRARY_MODE,
			groupId = DEMO_GROUP_ID,
			name = groupName,
			host = "127.0.0.1",
			port = systemPort
		),
		StorageSystem(
			id = DEMO_SYSTEM_ID_NO_ACCESS,
			groupId = DEMO_GROUP_ID,
			name = groupName,
			host = "127.0.0.1",
			port = systemPort
		),
		StorageSystem(
			id = DEMO_SYSTEM_ID_MODES,
			groupId = DEMO_GROUP_ID,
			name = groupName,
			host = "127.0.0.1",
			port = systemPort
		),
		StorageSystem(
			id = DEMO_SYSTEM_ID_STATES,
			groupId = DEMO_GROUP_ID,
			name = groupName,
			host = "127.0.0.1",
			port = systemPort
		),
		StorageSystem(
			id = DEMO_SYSTEM_ID_ERRORS,
			groupId = DEMO_GROUP_ID,
			name = groupName,
			host = "127.0.0.1",
			port = systemPort
		),
		StorageSystem(
			id = DEMO_SYSTEM_ID_DISCONNECTED,
			groupId = DEMO_GROUP_ID,
			name = groupName,
			host = "127.0.0.1",
			port = systemPort
		),
	)
}
