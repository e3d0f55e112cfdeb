package com.ixlevik.remotecontrol.model

/**
 * DOMAIN CLASS
 * A keyword that must appear in the topic of the system status message for this cabinet side.
 */
data class CabinetSideKeyword(val keyword: String)
