/*
 * Turns each aisle's optional config and live status into the styles an AislePager draws for the
 * aisles and the cabinets beside them. Assigning a new aisles list notifies the pager, which then
 * calls onBindAisle and onBindCabinet for each index. Both bind methods share isMoving and
 * getStatusColor, so an aisle and its cabinets show the same status color. A status color replaces
 * the white defaults when present, and items that are not selected are faded by scaling their
 * alpha.
 */
package com.ixlevik.remotecontrol.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.ixlevik.remotecontrol.R
import com.ixlevik.remotecontrol.model.AisleConfig
import com.ixlevik.remotecontrol.model.AisleRepresentation
import com.ixlevik.remotecontrol.model.AisleStatus
import com.ixlevik.remotecontrol.model.SystemError
import com.ixlevik.remotecontrol.model.SystemMode
import com.ixlevik.remotecontrol.model.SystemState
import com.ixlevik.remotecontrol.namer.aisleNamer
import com.ixlevik.remotecontrol.view.AislePager

import kotlin.properties.Delegates

class AislePagerAdapter(context: Context) : AislePager.Adapter() {

    private val defaultAisleColor = Color.WHITE
    /**
     * 0xFFFFFF has zero alpha, so this gives white with alpha 61 out of 255, dimmer than the
     * opaque white used for aisles.
     */
    private val defaultCabinetColor = ColorUtils.setAlphaComponent(0xFFFFFF, 61)
    /**
     * ContextCompat.getDrawable returns a nullable Drawable, so each icon field is nullable.
     */
    private val libraryIcon = ContextCompat.getDrawable(context, R.drawable.ic_status_library)
    private val ventilationIcon = ContextCompat.getDrawable(context, R.drawable.ic_status_ventilation)
    private val fireIcon = ContextCompat.getDrawable(context, R.drawable.ic_status_fire)
    private val obstructionIcon = ContextCompat.getDrawable(context, R.drawable.ic_status_obstruction)
    private val lockIcon = ContextCompat.getDrawable(context, R.drawable.ic_status_noaccess)
    private val errorIcon = ContextCompat.getDrawable(context, R.drawable.ic_status_warning)
    private val openedColor = context.getColor(R.color.green_500)
    private val errorColor = context.getColor(R.color.red_500)
    private val protectedColor = context.getColor(R.color.orange_300)
    private val warningColor = context.getColor(R.color.orange_500)
    private val specialModeColor = context.getColor(R.color.blue_700)
    private val defaultNameColor = Color.WHITE

    /**
     * Only assigning a new list fires notifyDataChanged; changing objects inside the current list
     * does not. In each pair the first value is the config and the second is the status, and
     * either may be null.
     */
    var aisles by Delegates.observable(listOf<Pair<AisleConfig?, AisleStatus?>>()) { _, _, _ ->
        notifyDataChanged()
    }

    /**
     * The pager always gets at least three slots. With one aisle, for example, indexes 1 and 2
     * bind with null config and status: empty name, size 0, no icon and faded white.
     */
    override val aisleCount: Int get() = aisles.size.coerceAtLeast(3)

    override fun onBindAisle(aisleStyle: AislePager.AisleStyle, index: Int, isSelected: Boolean) {
        val config = aisles.getOrNull(index)?.first
        val status = aisles.getOrNull(index)?.second

        val isMoving = isMoving(config, status)
        val statusColor = getStatusColor(config, status, isSelected, isMoving)
        // When there is no status color, selection only changes opacity. An opaque error color on
        // an unselected aisle keeps alpha 255 × 0.66 = 168.
        val color = when {
            statusColor != null && isSelected -> statusColor
            statusColor != null -> statusColor.multiplyAlpha(0.66f)
            isSelected -> defaultAisleColor
            else -> defaultAisleColor.multiplyAlpha(0.66f)
        }

        aisleStyle.name = getAisleName(config)
        aisleStyle.size = getAisleSize(config, status)
        aisleStyle.icon = getAisleIcon(config, status, isSelected, isMoving)
        aisleStyle.color = color
        // Name text uses a 0.8 fade instead of 0.66, so names stay more readable than the aisle
        // body.
        aisleStyle.nameColor = getNameColor(statusColor, isSelected)
        aisleStyle.iconColor = color
    }

    override fun onBindCabinet(cabinetStyle: AislePager.CabinetStyle, aisleIndex: Int, isLeftCabinet: Boolean, isSelected: Boolean) {
        val config = aisles.getOrNull(aisleIndex)?.first
        val status = aisles.getOrNull(aisleIndex)?.second

        val isMoving = isMoving(config, status)
        val statusColor = getStatusColor(config, status, isSelected, isMoving)
        val color = when {
            statusColor != null && isSelected -> statusColor
            // Cabinets fade more strongly: the default alpha 61 × 0.4 becomes 24 when the cabinet
            // is not selected.
            statusColor != null -> statusColor.multiplyAlpha(0.4f)
            isSelected -> defaultCabinetColor
            else -> defaultCabinetColor.multiplyAlpha(0.4f)
        }

        cabinetStyle.name = getCabinetName(config, isLeftCabinet)
        cabinetStyle.color = color
        cabinetStyle.nameColor = getNameColor(statusColor, isSelected)
    }

    /**
     * True only when both values exist, the mode is NORMAL or VENTILATION and the aisle is not
     * fixed. Then either the state is MOVING, or the movement flags are set while the state is not
     * ERROR.
     */
    private fun isMoving(config: AisleConfig?, status: AisleStatus?): Boolean {
        return config != null && status != null
                && (status.mode == SystemMode.NORMAL || status.mode == SystemMode.VENTILATION)
                && !config.isFixed
                && (status.state == SystemState.MOVING || (status.state != SystemState.ERROR && (status.isMoving || status.isStoppingMovement)))
    }

    private fun getAisleName(aisleConfig: AisleConfig?): String? {
        // A missing config gives an empty string, while a config that is not aisle-based gives
        // null; callers receive these two results separately.
        if (aisleConfig == null) {
            return ""
        }

        if (aisleConfig.aisleRepresentation in setOf(AisleRepresentation.AISLE_NUMBERS, AisleRepresentation.AISLE_LETTERS)) {
            return aisleNamer(aisleConfig.aisleRepresentation).getAisleName(aisleConfig.absoluteIndex)
        }

        return null
    }

    private fun getCabinetName(aisleConfig: AisleConfig?, leftCabinet: Boolean): String? {
        if (aisleConfig == null) {
            return null
        }

        if (aisleConfig.aisleRepresentation in setOf(AisleRepresentation.CABINET_NUMBERS)) {
            // The left cabinet takes the number one below the aisle's absolute index. For an aisle
            // at index 4, the left cabinet is named from 3 and the right from 4.
            return aisleNamer(aisleConfig.aisleRepresentation).getCabinetName(aisleConfig.absoluteIndex + if (leftCabinet) -1 else 0)
        }

        return null
    }

    /**
     * Fixed aisles always show half size. Otherwise an opened aisle is full size in NORMAL mode,
     * or half size with partialAisles or in LIBRARY mode. An aisle that is opening is half size,
     * and every other case collapses to 0.
     */
    private fun getAisleSize(aisleConfig: AisleConfig?, aisleStatus: AisleStatus?): Float {
        return when {
            aisleConfig == null -> 0f
            aisleConfig.isFixed -> 0.5f
            aisleStatus == null -> 0f
            else -> when {
                aisleStatus.isOpened -> when (aisleStatus.mode) {
                    SystemMode.NORMAL -> if (aisleStatus.partialAisles) 0.5f else 1f
                    SystemMode.LIBRARY -> 0.5f
                    else -> 0f
                }
                aisleStatus.isOpening -> 0.5f
                else -> 0f
            }
        }
    }

    private fun getAisleIcon(aisleConfig: AisleConfig?, aisleStatus: AisleStatus?, selected: Boolean, isMoving: Boolean): Drawable? {
        // The first matching branch wins. Connection modes, fixed aisles and errors are checked
        // before special modes, so an error icon hides the library or fire icons.
        return when {
            aisleConfig == null -> null
            aisleStatus == null -> null
            aisleStatus.mode == SystemMode.DISCONNECTED -> null
            aisleStatus.mode == SystemMode.CONNECTING -> null
            aisleStatus.mode == SystemMode.UNAUTHENTICATED -> null
            aisleStatus.mode == SystemMode.UNKNOWN -> null
            aisleConfig.isFixed -> null
            // SERVICE_REQUIRED gets no icon here, although getStatusColor gives it the warning
            // color.
            aisleStatus.error == SystemError.SERVICE_REQUIRED -> null
            aisleStatus.error != null -> errorIcon
            aisleStatus.state == SystemState.ERROR -> errorIcon
            aisleStatus.state == SystemState.AISLE_OCCUPIED && aisleStatus.isOpened -> obstructionIcon
            aisleStatus.state == SystemState.AISLE_OCCUPIED -> null
            aisleStatus.mode == SystemMode.LIBRARY -> libraryIcon
            aisleStatus.mode == SystemMode.FIRE_PARK -> fireIcon
            aisleStatus.mode == SystemMode.TEST -> null
            // The lock icon is checked after LIBRARY, FIRE_PARK and TEST, so those modes hide it,
            // but before VENTILATION, so it shows over the ventilation icon.
            !aisleStatus.userHasAccess && selected && !isMoving && !aisleStatus.isOpened -> lockIcon
            aisleStatus.mode == SystemMode.VENTILATION -> ventilationIcon
            else -> null
        }
    }

    private fun getStatusColor(aisleConfig: AisleConfig?, aisleStatus: AisleStatus?, selected: Boolean, isMoving: Boolean): Int? {
        return when {
            aisleConfig == null -> null
            aisleStatus == null -> null
            aisleStatus.mode == SystemMode.DISCONNECTED -> null
            aisleStatus.mode == SystemMode.CONNECTING -> null
            aisleStatus.mode == SystemMode.UNAUTHENTICATED -> null
            aisleStatus.mode == SystemMode.UNKNOWN -> null
            aisleConfig.isFixed -> null
            aisleStatus.error == SystemError.SERVICE_REQUIRED -> warningColor
            aisleStatus.error != null -> errorColor
            aisleStatus.state == SystemState.ERROR -> errorColor
            // Stopping movement counts as an error color even when there is no error code.
            aisleStatus.isStoppingMovement -> errorColor
            aisleStatus.state == SystemState.AISLE_OCCUPIED -> warningColor
            aisleStatus.state == SystemState.MAINTENANCE -> null
            aisleStatus.state == SystemState.STARTING -> null
            aisleStatus.state == SystemState.UNKNOWN -> null
            aisleStatus.mode == SystemMode.LIBRARY -> specialModeColor
            aisleStatus.mode == SystemMode.FIRE_PARK -> specialModeColor
            aisleStatus.mode == SystemMode.TEST -> null
            // A selected aisle without access that is neither moving nor opened gets the error
            // color; this includes an aisle that is only opening.
            !aisleStatus.userHasAccess && selected && !isMoving && !aisleStatus.isOpened -> errorColor
            aisleStatus.mode == SystemMode.VENTILATION -> specialModeColor
            // This branch is reached without access only when the aisle is moving or opened,
            // because the earlier lock check took the other cases and ventilation mode has already
            // returned.
            !aisleStatus.userHasAccess && selected && (isMoving || aisleStatus.isOpened || aisleStatus.isOpening) -> protectedColor
            // Green is shown only for the selected aisle; unselected open aisles fall through to
            // null.
            selected && (aisleStatus.isOpened || aisleStatus.isOpening) -> openedColor
            else -> null
        }
    }

    private fun getNameColor(statusColor: Int?, selected: Boolean): Int {
        return when {
            statusColor != null && selected -> statusColor
            statusColor != null -> statusColor.multiplyAlpha(0.8f)
            selected -> defaultNameColor
            else -> defaultNameColor.multiplyAlpha(0.8f)
        }
    }

    /**
     * The new alpha is truncated toward zero: opaque 255 × 0.8 gives 204. The RGB channels stay
     * unchanged.
     */
    private fun Int.multiplyAlpha(factor: Float): Int = ColorUtils.setAlphaComponent(this, (Color.alpha(this) * factor).toInt())
}
