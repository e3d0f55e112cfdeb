package com.ixlevik.remotecontrol.model

/**
 * DOMAIN CLASS
 * The name of a side of the cabinet.
 */
data class CabinetSide(val name: String)
