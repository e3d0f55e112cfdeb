/*
 * Turns an aisle's current status and configuration into a one-button alert dialog that explains
 * why the aisle can't be used right now. A single if-else chain picks the first matching case and
 * sets a title, a description, an optional icon and an icon colour. The dialog is then shown. Some
 * cases return without showing anything: the connecting mode, and the final case where nothing
 * blocks the user. The private isMoving helper is used only to decide whether the no-access case
 * applies.
 */
package com.ixlevik.remotecontrol.adapter

import android.content.Context
import android.graphics.Color
import com.ixlevik.remotecontrol.R
import com.ixlevik.remotecontrol.dialog.AlertDialog
import com.ixlevik.remotecontrol.model.AisleConfig
import com.ixlevik.remotecontrol.model.AisleStatus
import com.ixlevik.remotecontrol.model.SystemError
import com.ixlevik.remotecontrol.model.SystemMode
import com.ixlevik.remotecontrol.model.SystemState

/**
 * Branch order sets priority, because only the first match counts. Missing data comes first, then
 * unknown or starting states, then maintenance, then errors, then occupancy, then special modes,
 * and access last.
 */
fun showAisleStatusDialog(
    context: Context,
    status: AisleStatus?,
    config: AisleConfig?,
    isOpeningAisle: Boolean
) {
    // A null icon means no icon is set on the dialog. The colour stays white unless a branch
    // overrides it.
    var icon: Int? = null
    var title: String
    var description: String
    var iconColor = Color.WHITE

    // A null status is handled before the connecting check, so every later branch can read status
    // without a null check.
    if (status == null) {
        title = context.getString(R.string.control_status_title_no_status)
        description = context.getString(R.string.control_status_desc_no_status)
    } else if (status.mode == SystemMode.CONNECTING) { // connecting
        // While connecting, no dialog is shown, even if config is still null.
        return
    } else if (config == null) {
        title = context.getString(R.string.control_status_title_loading)
        description = context.getString(R.string.control_status_desc_loading)
    } else if(config.isFixed) {
        title = context.getString(R.string.control_status_title_no_status)
        description = context.getString(R.string.control_status_desc_no_status)
    } else if (status.mode == SystemMode.UNKNOWN || status.state == SystemState.UNKNOWN) {
        title = context.getString(R.string.control_status_title_unknown)
        description = context.getString(R.string.control_status_desc_unknown)
    } else if (status.state == SystemState.STARTING) {
        title = context.getString(R.string.control_status_title_starting)
        description = context.getString(R.string.control_status_desc_starting)
    } else if (status.state == SystemState.MAINTENANCE) {
        icon = R.drawable.ic_status_service
        title = context.getString(R.string.control_status_title_maintenance)
        description = context.getString(R.string.control_status_desc_maintenance)
    } else if (status.error == SystemError.OBSTRUCTION) {
        icon = R.drawable.ic_status_warning
        iconColor = context.getColor(R.color.red_500)
        title = context.getString(R.string.control_status_title_obstruction_error)
        description = context.getString(R.string.control_status_desc_obstruction_error)
    } else if (status.error == SystemError.STOPPED) {
        icon = R.drawable.ic_status_warning
        iconColor = context.getColor(R.color.red_500)
        title = context.getString(R.string.control_status_title_stopped_error)
        description = context.getString(R.string.control_status_desc_stopped_error)
    } else if (status.error == SystemError.UNEXPECTED_MOVEMENT) {
        icon = R.drawable.ic_status_warning
        iconColor = context.getColor(R.color.red_500)
        title = context.getString(R.string.control_status_title_unexpected_movement_error)
        description = context.getString(R.string.control_status_desc_unexpected_movement_error)
    } else if (status.error == SystemError.SERVICE_REQUIRED) {
        icon = R.drawable.ic_status_service
        iconColor = context.getColor(R.color.orange_500)
        title = context.getString(R.string.control_status_title_service_required_error)
        description = context.getString(R.string.control_status_desc_service_required_error)
    } else if (status.error != null || status.state == SystemState.ERROR) { // technical error
        icon = R.drawable.ic_status_warning
        iconColor = context.getColor(R.color.red_500)
        title = context.getString(R.string.control_status_title_generic_error)
        description = context.getString(R.string.control_status_desc_generic_error)
    } else if (status.state == SystemState.AISLE_OCCUPIED && isOpeningAisle == true) {
        icon = R.drawable.ic_status_obstruction
        iconColor = context.getColor(R.color.orange_500)
        title = context.getString(R.string.control_status_title_aisle_occupied_retry)
        description = context.getString(R.string.control_status_desc_aisle_occupied_retry)
    } else if (status.state == SystemState.AISLE_OCCUPIED) {
        icon = R.drawable.ic_status_obstruction
        iconColor = context.getColor(R.color.orange_500)
        title = context.getString(R.string.control_status_title_aisle_occupied)
        description = context.getString(R.string.control_status_desc_aisle_occupied)
    } else if (status.mode == SystemMode.TEST) {
        title = context.getString(R.string.control_status_title_test_mode)
        description = context.getString(R.string.control_status_desc_test_mode)
    } else if (status.mode == SystemMode.LIBRARY) {
        icon = R.drawable.ic_status_library
        iconColor = context.getColor(R.color.blue_700)
        title = context.getString(R.string.control_status_title_library_mode)
        description = context.getString(R.string.control_status_desc_library_mode)
    } else if (status.mode == SystemMode.FIRE_PARK) {
        icon = R.drawable.ic_status_fire
        iconColor = context.getColor(R.color.blue_700)
        title = context.getString(R.string.control_status_title_fire_park_mode)
        description = context.getString(R.string.control_status_desc_fire_park_mode)
    } else if (!status.isOpened && !isMoving(config, status) && !status.userHasAccess) { // user does not have access
        icon = R.drawable.ic_lock
        iconColor = context.getColor(R.color.red_500)
        title = context.getString(R.string.control_status_title_no_access)
        description = context.getString(R.string.control_status_desc_no_access)

    } else {
        // don't show dialog
        return
    }

    // The dialog gets one button, labelled with the localized OK text.
    val ok: String = context.getString(R.string.alert_ok)

    val dialog = AlertDialog(context, title, description, ok)
    // Icon and colour are set after construction, so a null icon is passed through unchanged.
    dialog.iconResId = icon
    dialog.iconColor = iconColor

    dialog.show()
}

/**
 * This returns false for a null config or status, for any mode other than NORMAL or VENTILATION,
 * and for a fixed aisle. Otherwise the MOVING state alone is enough. When the state is not ERROR,
 * either the isMoving or the isStoppingMovement flag also counts. For example, state ERROR with
 * isMoving true gives false.
 */
private fun isMoving(config: AisleConfig?, status: AisleStatus?): Boolean {
    return config != null && status != null
            && (status.mode == SystemMode.NORMAL || status.mode == SystemMode.VENTILATION)
            && !config.isFixed
            && (
            status.state == SystemState.MOVING ||
                    (status.state != SystemState.ERROR &&
                            (status.isMoving || status.isStoppingMovement)))
}
