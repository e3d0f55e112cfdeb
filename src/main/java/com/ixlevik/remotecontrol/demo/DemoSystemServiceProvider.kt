/*
 * Picks the demo service for a storage system by its id. The seven services are injected once, and
 * get() returns the same instance on every call for a given id.
 */
package com.ixlevik.remotecontrol.demo

import com.ixlevik.remotecontrol.model.StorageSystem
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DemoSystemServiceProvider @Inject constructor(
  private val normalDemoSystemService: NormalDemoSystemService,
  private val libraryModeDemoSystemService: LibraryModeDemoSystemService,
  private val noAccessDemoSystemService: NoAccessDemoSystemService,
  private val modesDemoSystemService: ModesDemoSystemService,
  private val statesDemoSystemService: StatesDemoSystemService,
  private val errorsDemoSystemService: ErrorsDemoSystemService,
  private val disconnectedDemoSystemService: DisconnectedDemoSystemService
) {
  /**
   * Matches the exact id string. For example, "com.ixlevik.remotecontrol.demo.modes" returns
   * modesDemoSystemService. Any other id throws IllegalArgumentException, even one that starts
   * with the demo prefix.
   */
  fun get(system: StorageSystem): DemoSystemService = when (system.id) {
    DEMO_SYSTEM_ID_NORMAL -> normalDemoSystemService
    DEMO_SYSTEM_ID_LIBRARY_MODE -> libraryModeDemoSystemService
    DEMO_SYSTEM_ID_NO_ACCESS -> noAccessDemoSystemService
    DEMO_SYSTEM_ID_MODES -> modesDemoSystemService
    DEMO_SYSTEM_ID_STATES -> statesDemoSystemService
    DEMO_SYSTEM_ID_ERRORS -> errorsDemoSystemService
    DEMO_SYSTEM_ID_DISCONNECTED -> disconnectedDemoSystemService
    else -> throw IllegalArgumentException("Unsupported demo system ${system.id}")
  }
}
