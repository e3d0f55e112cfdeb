/*
 * A two-aisle demo storage system that fails its first connection. The first connect() throws
 * TimeoutException, and later calls go to the base implementation. authenticate waits one second,
 * then accepts only one fixed demo credential pair. Because the class is a singleton, the failure
 * flag holds for the life of that one instance.
 */
package com.ixlevik.remotecontrol.demo

import android.content.Context
import com.ixlevik.remotecontrol.R
import com.ixlevik.remotecontrol.service.AuthFailedException
import com.ixlevik.remotecontrol.service.model.AisleStatus
import com.ixlevik.remotecontrol.service.model.AuthCredential
import com.ixlevik.remotecontrol.service.model.AuthResult
import com.ixlevik.remotecontrol.service.model.SystemConfig
import com.ixlevik.remotecontrol.service.model.SystemGroup
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.delay

@Singleton
class DisconnectedDemoSystemService @Inject constructor(
  @ApplicationContext
  appContext: Context
) : DemoSystemService() {
  override lateinit var aisleAccess: List<Boolean>
  /**
   * Two-aisle setup: protectedAisles here, and the aisles and aisleAccess lists set in init, each
   * have one entry per aisle.
   */
  override var systemConfig =
    SystemConfig(
      aisleRepresentationType = 2,
      aisleOffset = 19,
      cabinetCount = 1,
      defaultAisle = 0b00,
      protectedAisles = listOf(false, false),
      group = SystemGroup(
        id = DEMO_GROUP_ID,
        name = appContext.getString(R.string.demo_group_name)
      )
    )
  /**
   * Starts false; the first connect() sets it to true.
   */
  private var shouldConnect = false

  init {
    // Replaces the base status aisles with two entries that differ only in their second flag, and
    // grants access to both aisles.
    currentStatus = currentStatus.copy(aisles = listOf(AisleStatus(false, true), AisleStatus(false, false)))
    aisleAccess = listOf(true, true)
  }

  // The first connection attempt always fails; the next one succeeds.
  override suspend fun connect() {
    if (!shouldConnect) {
      // Set before throwing, so only the first attempt fails.
      shouldConnect = true
      throw TimeoutException("Demo system service will connect next time")
    }
    return super.connect()
  }

  override suspend fun authenticate(credential: AuthCredential): AuthResult {
    // Every call waits one second, including calls whose credentials are rejected.
    delay(1000L)

    // A mismatch in either field throws AuthFailedException.
    if (credential.username != "demo" || credential.secret != "4321") {
      throw AuthFailedException("Invalid disconnected demo credentials")
    }

    // Returns the current role, access list and status, with a fixed gateway version.
    return AuthResult(userRole = userRole, aisleAccess = aisleAccess, gatewayVersion = "1.0", status = currentStatus)
  }
}
