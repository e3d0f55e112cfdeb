/*
 * Signals error code 11; the message is optional and defaults to null.
 */
package com.ixlevik.remotecontrol.service

class InventoryTooLargeException @JvmOverloads constructor(
    errorMessage: String? = null
) : SystemServiceException(11, errorMessage)
