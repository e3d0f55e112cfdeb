/*
 * Keeps a TextView showing a short description of an aisle's condition, based on three inputs: its
 * config, its latest status and whether an opening is in progress. Each input is an observable
 * property, so assigning a different value redraws the text at once and callers can set them in
 * any order. The text comes from localized strings loaded once at construction, chosen by a
 * priority chain in updateTextView.
 */
package com.ixlevik.remotecontrol.adapter

import android.widget.TextView
import com.ixlevik.remotecontrol.R
import com.ixlevik.remotecontrol.model.AisleConfig
import com.ixlevik.remotecontrol.model.AisleStatus
import com.ixlevik.remotecontrol.model.SystemError
import com.ixlevik.remotecontrol.model.SystemMode
import com.ixlevik.remotecontrol.model.SystemState
import kotlin.properties.Delegates

class AisleStatusDescAdapter(private val textView: TextView) {
    /**
     * Assigning a value equal to the current one (compared with equals) skips the redraw, so
     * repeated identical updates leave the view untouched.
     */
    var aisleConfig: AisleConfig? by Delegates.observable(null) { _, oldValue, newValue ->
        if (oldValue != newValue)
            updateTextView()
    }
    var aisleStatus: AisleStatus? by Delegates.observable(null) { _, oldValue, newValue ->
        if (oldValue != newValue)
            updateTextView()
    }
    /**
     * Only changes the result when the state is AISLE_OCCUPIED, where it selects the retry
     * wording.
     */
    var isOpeningAisle: Boolean by Delegates.observable(false) { _, oldValue, newValue ->
        if (oldValue != newValue)
            updateTextView()
    }

    private val noStatusDesc = textView.context.getString(R.string.control_status_desc_no_status)
    private val disconnectedDesc = textView.context.getString(R.string.control_status_desc_disconnected)
    private val unauthenticatedDesc = textView.context.getString(R.string.control_status_desc_unauthenticated)
    private val loadingDesc = textView.context.getString(R.string.control_status_desc_loading)
    private val startingDesc = textView.context.getString(R.string.control_status_desc_starting)
    private val maintenanceDesc = textView.context.getString(R.string.control_status_desc_maintenance)
    private val aisleOccupiedRetryDesc = textView.context.getString(R.string.control_status_desc_aisle_occupied_retry)
    private val aisleOccupiedDesc = textView.context.getString(R.string.control_status_desc_aisle_occupied)
    private val testModeDesc = textView.context.getString(R.string.control_status_desc_test_mode)
    private val libraryModeDesc = textView.context.getString(R.string.control_status_desc_library_mode)
    private val fireParkModeDesc = textView.context.getString(R.string.control_status_desc_fire_park_mode)
    private val ventilationModeDesc = textView.context.getString(R.string.control_status_desc_ventilation_mode)
    private val unknownStatusDesc = textView.context.getString(R.string.control_status_desc_unknown)
    private val obstructionErrorDesc = textView.context.getString(R.string.control_status_desc_obstruction_error)
    private val stoppedErrorDesc = textView.context.getString(R.string.control_status_desc_stopped_error)
    private val unexpectedMovementErrorDesc = textView.context.getString(R.string.control_status_desc_unexpected_movement_error)
    private val serviceRequiredErrorDesc = textView.context.getString(R.string.control_status_desc_service_required_error)
    private val genericErrorDesc = textView.context.getString(R.string.control_status_desc_generic_error)
    private val noAccessDesc = textView.context.getString(R.string.control_status_desc_no_access)

    /**
     * This block must stay after the string fields, since initializers run in declaration order
     * and updateTextView reads those strings; it renders the initial null/false state.
     */
    init {
        updateTextView()
    }

    internal fun updateTextView() {
        // The delegated properties are copied to locals so the null checks below smart-cast and
        // all branches see one consistent snapshot.
        val config = aisleConfig
        val status = aisleStatus
        val openingAisle = isOpeningAisle
        val aisleMoving = isMoving(config, status)
        // The first matching branch wins, so order is the priority: connection problems, missing
        // config, fixed aisles, unknown values, startup or maintenance, specific errors, then
        // other errors. For example, mode TEST with error OBSTRUCTION shows the obstruction text,
        // and CONNECTING shows nothing.
        textView.text = when {
            status == null -> noStatusDesc
            status.mode == SystemMode.CONNECTING -> ""
            status.mode == SystemMode.DISCONNECTED -> disconnectedDesc
            status.mode == SystemMode.UNAUTHENTICATED -> unauthenticatedDesc
            config == null -> loadingDesc
            config.isFixed -> noStatusDesc
            status.mode == SystemMode.UNKNOWN || status.state == SystemState.UNKNOWN -> unknownStatusDesc
            status.state == SystemState.STARTING -> startingDesc
            status.state == SystemState.MAINTENANCE -> maintenanceDesc
            status.error == SystemError.OBSTRUCTION -> obstructionErrorDesc
            status.error == SystemError.STOPPED -> stoppedErrorDesc
            status.error == SystemError.UNEXPECTED_MOVEMENT -> unexpectedMovementErrorDesc
            status.error == SystemError.SERVICE_REQUIRED -> serviceRequiredErrorDesc
            status.error != null || status.state == SystemState.ERROR -> genericErrorDesc
            status.state == SystemState.AISLE_OCCUPIED && openingAisle -> aisleOccupiedRetryDesc
            status.state == SystemState.AISLE_OCCUPIED -> aisleOccupiedDesc
            status.mode == SystemMode.TEST -> testModeDesc
            status.mode == SystemMode.LIBRARY -> libraryModeDesc
            status.mode == SystemMode.FIRE_PARK -> fireParkModeDesc
            // Shown only for a closed, stationary aisle the user cannot access, and this wins over
            // the ventilation text below. A moving aisle in NORMAL mode falls through to an empty
            // string.
            !status.isOpened && !aisleMoving && !status.userHasAccess -> noAccessDesc
            status.mode == SystemMode.VENTILATION -> ventilationModeDesc
            else -> ""
        }
    }

    /**
     * Returns true only with both inputs present, mode NORMAL or VENTILATION and a non-fixed
     * aisle. State MOVING counts on its own; otherwise the moving or stopping flags count unless
     * the state is ERROR. For example, mode TEST with state MOVING gives false.
     */
    private fun isMoving(config: AisleConfig?, status: AisleStatus?) =
            config != null && status != null &&
            (status.mode == SystemMode.NORMAL || status.mode == SystemMode.VENTILATION) &&
            !config.isFixed && (status.state == SystemState.MOVING || (
                    status.state != SystemState.ERROR &&
                    (status.isMoving || status.isStoppingMovement)))
}
