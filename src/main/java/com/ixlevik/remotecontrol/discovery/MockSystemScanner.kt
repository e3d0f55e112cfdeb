/*
 * A fake scanner emits a fixed set of loopback results with short delays, and it alternates
 * between empty and full scans. Each run of the channelFlow flips shouldReturnResults, so the
 * first run ends with nothing and the second sends eight results. shareIn on the Default
 * dispatcher lets all current subscribers share one run. A fresh run starts only when the
 * subscriber count rises from zero again.
 */
package com.ixlevik.remotecontrol.discovery

import com.ixlevik.remotecontrol.discovery.SystemScanner.ScanResult
import java.net.InetAddress
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.shareIn

class MockSystemScanner @Inject constructor() : SystemScanner {

	/**
	 * This state persists across runs and is what makes scans alternate.
	 */
	private var shouldReturnResults = false

	@OptIn(ExperimentalCoroutinesApi::class)
	override val scanResults: Flow<ScanResult> = channelFlow {
		// Every other scan finishes without any results
		if (!shouldReturnResults) {
			shouldReturnResults = true
			return@channelFlow
		}

		shouldReturnResults = false

		// Only the results for "4", "3" and "6" carry this port, and the rest pass null.
		val port = 443

		// Every result uses the loopback address 127.0.0.1.
		val address = InetAddress.getByAddress(byteArrayOf(127, 0, 0, 1))

		// The delays add up to 200 + 5 × 100 = 700 ms per full scan. Entries arrive out of numeric
		// order, sometimes two in one step.
		delay(200)

		send(ScanResult(address, null, "1", "Test 1", null, null))
		send(ScanResult(address, null, "7", "Test 7", null, null))

		delay(100)

		send(ScanResult(address, null, "5", "Test 5", null, null))

		delay(100)

		send(ScanResult(address, port,"4", "Test 4", null, null))

		delay(100)

		send(ScanResult(address, null, "9", "Test 9", null, null))
		// This result and the one for "2" share the same non-null last two fields.
		send(ScanResult(address, port,"3", "Test 3", "2", "Test 6"))

		delay(100)

		send(ScanResult(address, null, "2", "Test 2", "2", "Test 6"))

		delay(100)

		send(ScanResult(address, port,"6", "Test 10", null, null))
		send(ScanResult(address, null, "8", "Test 8", null, null))
	}.shareIn(
		CoroutineScope(Dispatchers.Default),
		SharingStarted.WhileSubscribed()
	)
}
