package com.ixlevik.remotecontrol.model

/**
 * An easier way of interpreting the SystemConfig model for a certain aisle
 * @param absoluteIndex The absolute index of the aisle, disregarding possible fixed aisles at either
 *        end of the cabinet.
 * @param aisleRepresentation The representation of the aisle.
 * @param isDefault true, when the aisle is the default aisle.
 * @param isProtected true, when the aisle is protected with a pin code.
 * @param isFixed true, when the aisle is an end aisle (fixed aisle at either end of the cabinet)
 */
data class AisleConfig(
                       val absoluteIndex: Int,
                       val aisleRepresentation: AisleRepresentation,
                       val isDefault: Boolean,
                       val isProtected: Boolean,
                       val isFixed: Boolean)
