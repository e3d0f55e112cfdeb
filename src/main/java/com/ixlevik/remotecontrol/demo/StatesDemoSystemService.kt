/*
 * Simulates a connected system whose status state cycles through 0 to 10 on a timer, using a loop
 * launched on the injected scope. The init block seeds two aisles, and the config and access lists
 * give one entry per aisle. Connect cancels any earlier loop before starting a new one, and
 * disconnect cancels the loop before calling the base disconnect.
 */
package com.ixlevik.remotecontrol.demo

import android.content.Context

import com.ixlevik.remotecontrol.R
import com.ixlevik.remotecontrol.service.model.AisleStatus
import com.ixlevik.remotecontrol.service.model.SystemConfig
import com.ixlevik.remotecontrol.service.model.SystemGroup

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Singleton
class StatesDemoSystemService @Inject constructor(
	@ApplicationContext appContext: Context,
	private val coroutineScope: CoroutineScope,
) : DemoSystemService() {

	/**
	 * Seeds two aisles, only the first opened, and starts the state at zero.
	 */
	init {
		currentStatus =
			currentStatus.copy(
				state = 0,
				aisles = listOf(AisleStatus(locked = false, opened = true), AisleStatus(locked = false, opened = false))
			)
	}

	/**
	 * The protectedAisles list has two entries, matching the two aisles seeded in init.
	 */
	override var systemConfig: SystemConfig = SystemConfig(
		aisleRepresentationType = 1,
		aisleOffset = 13,
		cabinetCount = 1,
		defaultAisle = 0,
		protectedAisles = listOf(false, false),
		group = SystemGroup(
			id = DEMO_GROUP_ID,
			name = appContext.getString(R.string.demo_group_name),
		)
	)
	override var aisleAccess = listOf(true, true)
	
	/**
	 * Holds the running status loop so connect and disconnect can cancel it; it is null until the
	 * first connect.
	 */
	private var job: Job? = null
	
	override suspend fun connect() {
		super.connect()
		// Cancelling first keeps repeated connect calls from running two loops at once.
		job?.cancel()
		// Cycle the status count from 0 to 10 every 5 seconds, repeating forever
		job = coroutineScope.launch {
			while (true) {
				for (count in 0..10) {
					// Each emit copies currentStatus, so the aisles stay as seeded and only the
					// state changes; one full cycle is 11 emits over 55 seconds.
					emitStatus(currentStatus.copy(state = count))
					delay(5_000L)
				}
			}
		}
	}
	
	override suspend fun disconnect() {
		job?.cancel()
		super.disconnect()
	}
}
