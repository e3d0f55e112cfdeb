/*
 * Carries one search hit as a flat record: an aisle, then the same five fields for a left and a
 * right cabinet.
 */
package com.ixlevik.remotecontrol.model

/**
 * Cabinet names are non-null even when the other fields of that cabinet are null.
 */
data class SearchResult(
        val aisleIndex: Int,
        val aisleSystemId: String,
        val aisleName: String,
        val aisleRepresentation: AisleRepresentation,
        val cabinetLIndex: Int?,
        val cabinetLSystemId: String?,
        val cabinetLName: String,
        val cabinetLItem: String?,
        val cabinetLMatches: String?,
        val cabinetRIndex: Int?,
        val cabinetRSystemId: String?,
        val cabinetRName: String,
        val cabinetRItem: String?,
        val cabinetRMatches: String?)
