/*
 * Turns an aisle's configuration, live status and an opening flag into what one ControlButton
 * shows: name, color, status icon, status text, stop-action flags and progress. Each of the three
 * public properties redraws the whole button whenever it gets a value unequal to the old one, and
 * init draws it once with everything unset. updateControlButton copies the properties to locals
 * and computes isMoving once. It then passes them to separate selectors, each a when chain where
 * the first matching branch wins, so branch order sets priority. Colors, drawables and strings are
 * all loaded once, at construction, from the button's context.
 */
package com.ixlevik.remotecontrol.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.ixlevik.remotecontrol.R
import com.ixlevik.remotecontrol.model.AisleConfig
import com.ixlevik.remotecontrol.model.AisleStatus
import com.ixlevik.remotecontrol.model.SystemError
import com.ixlevik.remotecontrol.model.SystemMode
import com.ixlevik.remotecontrol.model.SystemState
import com.ixlevik.remotecontrol.namer.aisleNamer
import com.ixlevik.remotecontrol.view.ControlButton
import kotlin.properties.Delegates

class ControlButtonAdapter(private val controlButton: ControlButton)
{
    /**
     * The observable callback compares with !=, so assigning a value equal to the current one does
     * not redraw the button.
     */
    var aisleConfig: AisleConfig? by Delegates.observable(null) { _, oldValue, newValue -> if (oldValue != newValue) updateControlButton() }
    var aisleStatus: AisleStatus? by Delegates.observable(null) { _, oldValue, newValue -> if (oldValue != newValue) updateControlButton() }
    /**
     * Only getProgress reads this flag; it does not change color, icon or text.
     */
    var isOpeningAisle: Boolean by Delegates.observable(false) { _, oldValue, newValue -> if (oldValue != newValue) updateControlButton() }

    /**
     * White at 30% opacity: 255 * 0.3 = 76.5, truncated by toInt to alpha 76.
     */
    private val disabledColor = Color.argb((255 * 0.3f).toInt(), 255, 255, 255)
    private val defaultColor = controlButton.context.getColor(R.color.green_500)
    private val errorColor = controlButton.context.getColor(R.color.red_500)
    private val protectedColor = controlButton.context.getColor(R.color.orange_300)
    private val warningColor = controlButton.context.getColor(R.color.orange_500)
    private val specialModeColor = controlButton.context.getColor(R.color.blue_700)

    /**
     * ContextCompat.getDrawable returns a nullable Drawable, and these values go to the button
     * unchecked.
     */
    private val disconnectedIcon = ContextCompat.getDrawable(controlButton.context, R.drawable.ic_disconnected)
    private val lockIcon = ContextCompat.getDrawable(controlButton.context, R.drawable.ic_lock)
    private val testIcon = ContextCompat.getDrawable(controlButton.context, R.drawable.ic_status_test)
    private val libraryIcon = ContextCompat.getDrawable(controlButton.context, R.drawable.ic_status_library)
    private val fireIcon = ContextCompat.getDrawable(controlButton.context, R.drawable.ic_status_fire)
    private val ventilationIcon = ContextCompat.getDrawable(controlButton.context, R.drawable.ic_status_ventilation)
    private val errorIcon = ContextCompat.getDrawable(controlButton.context, R.drawable.ic_status_warning)
    private val serviceIcon = ContextCompat.getDrawable(controlButton.context, R.drawable.ic_status_service)
    private val obstructionIcon = ContextCompat.getDrawable(controlButton.context, R.drawable.ic_status_obstruction)

    /**
     * Strings are resolved once here, so the button keeps the texts of the context as it was when
     * the adapter was built.
     */
    private val connectingText = controlButton.context.getString(R.string.control_status_title_connecting)
    private val disconnectedText = controlButton.context.getString(R.string.control_status_title_disconnected)
    private val unauthenticatedText = controlButton.context.getString(R.string.control_status_title_unauthenticated)
    private val loadingText = controlButton.context.getString(R.string.control_status_title_loading)
    private val startingText = controlButton.context.getString(R.string.control_status_title_starting)
    private val maintenanceText = controlButton.context.getString(R.string.control_status_title_maintenance)
    private val aisleOccupiedText = controlButton.context.getString(R.string.control_status_title_aisle_occupied)
    private val testModeText = controlButton.context.getString(R.string.control_status_title_test_mode)
    private val libraryModeText = controlButton.context.getString(R.string.control_status_title_library_mode)
    private val fireParkModeText = controlButton.context.getString(R.string.control_status_title_fire_park_mode)
    private val ventilationModeText = controlButton.context.getString(R.string.control_status_title_ventilation_mode)
    private val unknownStatusText = controlButton.context.getString(R.string.control_status_title_unknown)
    private val obstructionErrorText = controlButton.context.getString(R.string.control_status_title_obstruction_error)
    private val stoppedErrorText = controlButton.context.getString(R.string.control_status_title_stopped_error)
    private val unexpectedMovementErrorText = controlButton.context.getString(R.string.control_status_title_unexpected_movement_error)
    private val serviceRequiredErrorText = controlButton.context.getString(R.string.control_status_title_service_required_error)
    private val genericErrorText = controlButton.context.getString(R.string.control_status_title_generic_error)
    private val noAccessText = controlButton.context.getString(R.string.control_status_title_no_access)
    private val openText = controlButton.context.getString(R.string.control_status_title_open)
    private val closedText = controlButton.context.getString(R.string.control_status_title_closed)

    init
    {
        // Must come after every property initializer above, because Kotlin runs initializers and
        // init blocks in order. Called earlier, updateControlButton would read colors, icons and
        // texts not yet set. With nothing assigned, the first draw shows an empty name, the
        // disabled color, no icon, openText and progress 0.
        updateControlButton()
    }

    private fun updateControlButton()
    {
        // Copied into locals because delegated var properties cannot be smart-cast, and the
        // selectors below need one consistent snapshot.
        val currentAisleConfig = aisleConfig
        val currentAisleStatus = aisleStatus
        val isOpeningAisle = isOpeningAisle
        // Computed once and shared, so color, icon, text, stop action and progress all agree on
        // whether the aisle is moving.
        val isMoving = isMoving(currentAisleConfig, currentAisleStatus)

        controlButton.aisleName = when (currentAisleConfig)
        {
            null -> ""
            else -> aisleNamer(currentAisleConfig.aisleRepresentation).getAisleName(currentAisleConfig.absoluteIndex)
        }

        controlButton.color = getColor(currentAisleConfig, currentAisleStatus, isMoving)
        controlButton.statusIcon = getStatusIcon(currentAisleConfig, currentAisleStatus, isMoving)
        controlButton.statusText = getStatusText(currentAisleConfig, currentAisleStatus, isMoving)
        controlButton.showStopAction = isMoving
        // A null flag counts as false. While a stop is in progress, the stop action stays visible
        // (isMoving treats stopping as moving) but is disabled.
        controlButton.disableStopAction = currentAisleStatus?.isStoppingMovement == true
        controlButton.progress = getProgress(currentAisleStatus, isMoving, isOpeningAisle)
    }

    /**
     * The && binds tighter than ||, so the result is -1 when the aisle is moving, or when it is
     * occupied while an opening is requested; otherwise it is 0. Example: state AISLE_OCCUPIED,
     * isOpeningAisle false, not moving gives 0.0f.
     */
    private fun getProgress(status: AisleStatus?, isMoving: Boolean, isOpeningAisle: Boolean): Float
    {
        return when (status?.state == SystemState.AISLE_OCCUPIED && isOpeningAisle || isMoving)
        {
            true -> -1.0f
            else -> 0.0f
        }
    }

    /**
     * The order of branches matters: a missing config or status, a mode other than NORMAL or
     * VENTILATION, or a fixed aisle all rule out movement before the state is read.
     */
    private fun isMoving(config: AisleConfig?, status: AisleStatus?): Boolean
    {
        return when
        {
            config == null -> false
            status == null -> false
            // Only NORMAL and VENTILATION modes can report movement; in TEST, LIBRARY or any other
            // mode this returns false even if state is MOVING.
            status.mode != SystemMode.NORMAL && status.mode != SystemMode.VENTILATION -> false
            config.isFixed -> false
            status.state == SystemState.MOVING -> true
            // An ERROR state overrides the isMoving and isStoppingMovement flags below it, so the
            // stop action is hidden during errors.
            status.state == SystemState.ERROR -> false
            status.isMoving == true -> true
            // A stopping aisle counts as moving, which keeps the stop action shown (though
            // disabled) and the progress indeterminate.
            status.isStoppingMovement == true -> true
            else -> false
        }
    }

    /**
     * Unavailable, unknown, starting, maintenance, TEST and fixed cases get the disabled color
     * first. Then come errors, stopping, occupancy, special modes and finally access checks.
     */
    private fun getColor(config: AisleConfig?, status: AisleStatus?, isMoving: Boolean): Int
    {
        return when
        {
            config == null -> disabledColor
            status == null -> disabledColor
            config.isFixed -> disabledColor
            status.mode == SystemMode.CONNECTING -> disabledColor
            status.mode == SystemMode.DISCONNECTED -> disabledColor
            status.mode == SystemMode.UNAUTHENTICATED -> disabledColor
            status.mode == SystemMode.UNKNOWN -> disabledColor
            status.mode == SystemMode.TEST -> disabledColor
            status.state == SystemState.UNKNOWN -> disabledColor
            status.state == SystemState.STARTING -> disabledColor
            status.state == SystemState.MAINTENANCE -> disabledColor
            // Checked before the general error test so that SERVICE_REQUIRED gets the warning
            // color instead of the error color.
            status.error == SystemError.SERVICE_REQUIRED -> warningColor
            status.error != null -> errorColor
            status.state == SystemState.ERROR -> errorColor
            status.isStoppingMovement == true -> errorColor
            status.state == SystemState.AISLE_OCCUPIED -> warningColor
            status.mode == SystemMode.LIBRARY -> specialModeColor
            status.mode == SystemMode.FIRE_PARK -> specialModeColor
            // Placed before the VENTILATION check, so a closed, still aisle without access shows
            // the error color even in ventilation mode.
            status.isOpened == false && isMoving == false && status.userHasAccess == false -> errorColor
            status.mode == SystemMode.VENTILATION -> specialModeColor
            // An aisle the user cannot access, but which is moving, open or opening, gets the
            // protected color rather than the default.
            status.userHasAccess == false && (isMoving || status.isOpened || status.isOpening) -> protectedColor
            else -> defaultColor
        }
    }

    /**
     * Unlike getColor, a null config does not stop the chain here; the icon is still chosen from
     * the status alone. DISCONNECTED, UNAUTHENTICATED, MAINTENANCE and TEST each get their own
     * icon, even though getColor shows them as disabled.
     */
    private fun getStatusIcon(config: AisleConfig?, status: AisleStatus?, isMoving: Boolean): Drawable?
    {
        return when
        {
            status == null -> null
            // Safe-call with == true, so a null config falls through to the status checks instead
            // of returning null.
            config?.isFixed == true -> null
            status.mode == SystemMode.CONNECTING -> null
            status.mode == SystemMode.UNKNOWN -> null
            status.mode == SystemMode.DISCONNECTED -> disconnectedIcon
            status.mode == SystemMode.UNAUTHENTICATED -> lockIcon
            status.state == SystemState.UNKNOWN -> null
            status.state == SystemState.STARTING -> null
            status.state == SystemState.MAINTENANCE -> serviceIcon
            status.error == SystemError.SERVICE_REQUIRED -> serviceIcon
            status.error != null -> errorIcon
            status.state == SystemState.ERROR -> errorIcon
            status.state == SystemState.AISLE_OCCUPIED -> obstructionIcon
            status.mode == SystemMode.TEST -> testIcon
            status.mode == SystemMode.LIBRARY -> libraryIcon
            status.mode == SystemMode.FIRE_PARK -> fireIcon
            status.isOpened == false && isMoving == false && status.userHasAccess == false -> lockIcon
            status.mode == SystemMode.VENTILATION -> ventilationIcon
            else -> null
        }
    }

    /**
     * Connection modes are checked before config, so connecting, disconnected or unauthenticated
     * texts show even while the config is still null. With a status but no config, the text is
     * loadingText.
     */
    private fun getStatusText(config: AisleConfig?, status: AisleStatus?, isMoving: Boolean): String
    {
        return when
        {
            // Without any status the text is openText, whether or not a config is set.
            status == null -> openText
            status.mode == SystemMode.CONNECTING -> connectingText
            status.mode == SystemMode.DISCONNECTED -> disconnectedText
            status.mode == SystemMode.UNAUTHENTICATED -> unauthenticatedText
            config == null -> loadingText
            // A fixed aisle always reads as open, whatever its status.
            config.isFixed -> openText
            status.mode == SystemMode.UNKNOWN -> unknownStatusText
            status.state == SystemState.UNKNOWN -> unknownStatusText
            status.state == SystemState.STARTING -> startingText
            status.state == SystemState.MAINTENANCE -> maintenanceText
            status.error == SystemError.OBSTRUCTION -> obstructionErrorText
            status.error == SystemError.STOPPED -> stoppedErrorText
            status.error == SystemError.UNEXPECTED_MOVEMENT -> unexpectedMovementErrorText
            status.error == SystemError.SERVICE_REQUIRED -> serviceRequiredErrorText
            status.error != null -> genericErrorText
            status.state == SystemState.ERROR -> genericErrorText
            status.state == SystemState.AISLE_OCCUPIED -> aisleOccupiedText
            status.mode == SystemMode.TEST -> testModeText
            status.mode == SystemMode.LIBRARY -> libraryModeText
            status.mode == SystemMode.FIRE_PARK -> fireParkModeText
            status.isOpened == false && isMoving == false && status.userHasAccess == false -> noAccessText
            status.mode == SystemMode.VENTILATION -> ventilationModeText
            // An opened aisle with partialAisles true still reads as closed. Example: isOpened
            // true and partialAisles true gives closedText; isOpened true with partialAisles false
            // gives openText; isOpened false falls to closedText.
            status.isOpened == true && status.partialAisles == true -> closedText
            status.isOpened == true -> openText
            else -> closedText
        }
    }
}
