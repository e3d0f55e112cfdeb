/*
 * Ids for the demo systems and their shared group. Each system id is the group id followed by a
 * dot and a suffix, so every one starts with DEMO_SYSTEM_ID_PREFIX.
 */
package com.ixlevik.remotecontrol.demo

const val DEMO_GROUP_ID = "com.ixlevik.remotecontrol.demo"
const val DEMO_SYSTEM_ID_PREFIX = "com.ixlevik.remotecontrol.demo."
const val DEMO_SYSTEM_ID_NORMAL = DEMO_SYSTEM_ID_PREFIX + "normal"
const val DEMO_SYSTEM_ID_LIBRARY_MODE = DEMO_SYSTEM_ID_PREFIX + "library"
const val DEMO_SYSTEM_ID_NO_ACCESS = DEMO_SYSTEM_ID_PREFIX + "no-access"
const val DEMO_SYSTEM_ID_MODES = DEMO_SYSTEM_ID_PREFIX + "modes"
const val DEMO_SYSTEM_ID_STATES = DEMO_SYSTEM_ID_PREFIX + "states"
const val DEMO_SYSTEM_ID_ERRORS = DEMO_SYSTEM_ID_PREFIX + "errors"
const val DEMO_SYSTEM_ID_DISCONNECTED = DEMO_SYSTEM_ID_PREFIX + "disconnected"
