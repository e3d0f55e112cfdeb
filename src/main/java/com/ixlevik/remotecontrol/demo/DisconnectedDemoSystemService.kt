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
  override var aisleAccess: List<Boolean>
  override var systemConfig =
    SystemConfig(
      aisleCount = 2,
      aisleLength = 19,
      defaultAccessMode = 1,
      accessModesAvailable = 0b00,
      defaultAisleAccess = listOf(false, false),
      systemGroup = SystemGroup(
        id = DEMO_GROUP_ID,
        name = appContext.getString(R.string.demo_group_name)
      )
    )
  /**
   * Never reset, so on this singleton only the first connect fails for the life of the instance.
   */
  private var shouldConnect = false

  init {
    currentStatus = currentStatus.copy(aisles = listOf(AisleStatus(false, true), AisleStatus(false, false)))
    // Grants access to both aisles even though the config default denies both.
    aisleAccess = listOf(true, true)
  }

  // The first connection attempt always fails; the next one succeeds.
  override suspend fun connect() {
    if (!shouldConnect) {
      shouldConnect = true
      throw TimeoutException("Demo system service will connect next time")
    }
    // Second and later attempts use the base behaviour.
    return super.connect()
  }

  override suspend fun authenticate(credential: AuthCredential): AuthResult {
    // One-second pause before the check, whether the credentials match or not.
    delay(1000L)

    // Both username and secret must match; otherwise authentication fails.
    if (credential.username != "demo" || credential.secret != "4321") {
      throw AuthFailedException("Invalid disconnected demo credentials")
    }

    // Returns the state held on this instance at the time of the call.
    return AuthResult(userRole = userRole, aisleAccess = aisleAccess, softwareVersion = "1.0", currentStatus = currentStatus)
  }
}
