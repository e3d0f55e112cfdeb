/*
 * Draws a horizontal, scrollable strip of aisles separated by cabinets, with the current aisle
 * centered and the other elements shrinking with their distance from the center. An Adapter
 * supplies the count and fills one reused AisleStyle or CabinetStyle just before each element is
 * drawn. Touch gestures drive a Scroller whose finalX doubles as the resting position;
 * computeScroll clamps and snaps it and sets scrollX, and onScrollChanged turns scrollX into the
 * current index plus a fractional scrollOffset. onDraw lays elements out from the center outwards
 * using that index and offset, and interpolates sizes from the scale tables through
 * getSizeForPosition. onSizeChanged must run first, since every size and the aisle-to-aisle step
 * are derived there from the view height.
 */
package com.ixlevik.remotecontrol.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.Scroller
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import com.ixlevik.remotecontrol.R
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.properties.Delegates

class AislePager(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * Keeps a set of attached pagers so notifyDataChanged can redraw each of them; attaching and
     * detaching is driven by AislePager.adapter.
     */
    abstract class Adapter {

        private val pagers = mutableSetOf<AislePager>()

        fun attachPager(pager: AislePager) {
            pagers.add(pager)
        }

        fun detachPager(pager: AislePager) {
            pagers.remove(pager)
        }

        abstract val aisleCount: Int
        /**
         * Implementations write into the given style; the pager passes the same instance every
         * time without resetting it, so any field left unset keeps the value from the previous
         * bind.
         */
        abstract fun onBindAisle(aisleStyle: AisleStyle, index: Int, isSelected: Boolean)
        abstract fun onBindCabinet(cabinetStyle: CabinetStyle, aisleIndex: Int, isLeftCabinet: Boolean, isSelected: Boolean)

        fun notifyDataChanged() {
            pagers.forEach { it.postInvalidate() }
        }

    }

    class AisleStyle {
        var name: String? = null
        var color = 0
        var nameColor = 0
        var icon: Drawable? = null
        var iconColor = 0
        /**
         * Width weight read by getAisleWidth and drawAisleLine; 0 gives the base width, 0.5 or
         * more the widened form, and values above 0.5 also grow the aisle as it nears the center.
         */
        var size = 0f
    }

    class CabinetStyle {
        var name: String? = null
        var color = 0
        var nameColor = 0
    }


    var onCurrentAisleIndexChanged: ((Int) -> Unit)? = null
    private val aisleStyle = AisleStyle()
    private val cabinetStyle = CabinetStyle()

    /**
     * Moves this pager's registration from the old adapter to the new one, so the old adapter no
     * longer invalidates it.
     */
    var adapter: Adapter? by Delegates.observable(null) { _, oldValue, newValue ->
        oldValue?.detachPager(this)
        newValue?.attachPager(this)
        postInvalidate()
    }

    /**
     * Starts at 1 because scroll position 0 maps to index 1; since scrollXRange spans aisleCount -
     * 3 steps, the reachable indexes are 1 to aisleCount - 2.
     */
    private var _currentAisleIndex = 1
    var currentAisleIndex: Int
        get() = _currentAisleIndex
        set(value) {
            if (value == _currentAisleIndex) return
            // Cancels any running animation, puts finalX on the target step and aborts so currX
            // jumps there; computeScroll then copies it into scrollX. Because _currentAisleIndex
            // is updated first, the resulting onScrollChanged sees no change and does not invoke
            // onCurrentAisleIndexChanged. Example: a step of 131 and value 3 give finalX 262.
            if (!scroller.isFinished) {
                scroller.forceFinished(true)
            }
            scroller.finalX = (aisleToAisleScrollWidth * (value - 1)).toInt()
            scroller.abortAnimation()
            _currentAisleIndex = value
            postInvalidate()
        }

    private var centerPoint = PointF()
    /**
     * Fraction of a step between scrollX and the nearest aisle, between -0.5 and 0.5, set by
     * onScrollChanged and used by onDraw to slide and resize elements.
     */
    private var scrollOffset = 0f

    private val cabinetPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val cabinetGradient =
        ContextCompat.getDrawable(context, R.drawable.cabinet_gradient)
    private var cabinetCornerRadius = 0f
    private var cabinetVerticalOffset = 0f
    /**
     * Each scale table is indexed by distance from the center in slots; getSizeForPosition
     * interpolates between neighbouring entries and uses the last entry for anything farther out.
     */
    private val cabinetWidthScales = arrayOf(1.00f, 0.685f, 0.685f, 0.57f)
    private val cabinetHeightScales = arrayOf(1.00f, 0.6f, 0.5f, 0.375f)
    private var cabinetSize = PointF()

    private val aisleLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val aisleLineScales = arrayOf(1.00f, 0.88f, 0.77f, 0.66f)
    private var aisleLineSize = PointF()
    private var aisleWidth = 0f

    /**
     * Falls back to the platform typefaces if the bundled font cannot be loaded.
     */
    private val aisleNameRegularTypeface = try {
        ResourcesCompat.getFont(context, R.font.titillium_web_regular)
    } catch (_: Exception) {
        Typeface.DEFAULT
    }

    private val aisleNameBoldTypeface = try {
        ResourcesCompat.getFont(context, R.font.titillium_web_bold)
    } catch (_: Exception) {
        Typeface.DEFAULT_BOLD
    }

    private val aisleNamePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
    }

    private var aisleNameTextSize = 0f
    private val aisleNameTextSizeScales = arrayOf(1.00f, 0.6f, 0.425f, 0.375f)
    private val aisleNameDotSizeScales = arrayOf(1.00f, 0.75f)
    private val cabinetNameTextSizeScales = arrayOf(0.75f, 0.425f, 0.375f, 0.325f)
    private var aisleNameDotSize = 0f
    private var aisleNameVerticalOffset = 0f
    private var didDrawAisleName = false
    private var didDrawCabinetName = false

    private val aisleIconSizeScales = arrayOf(1.00f, 0.77f, 0.61f, 0.44f)
    private var aisleIconSize = 0f
    private var aisleIconVerticalOffset = 0f

    /**
     * Fraction of the view width faded at each edge; the DST_IN paints multiply the alpha already
     * drawn in the layer by a transparent-to-white gradient.
     */
    private val gradientSize = 0.33f
    private val leftGradientPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }
    private val rightGradientPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    /**
     * When idle, finalX holds the resting scroll position; the handlers read currX while an
     * animation runs and finalX otherwise, and call abortAnimation so a new finalX takes effect at
     * once.
     */
    private val scroller = Scroller(context)
    private val gestureDetector = GestureDetector(context, object : GestureDetector.OnGestureListener {
        override fun onShowPress(e: MotionEvent) {}

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return false
        }

        // Stops a running fling where it currently is, and returns true so the detector keeps
        // delivering the rest of the gesture.
        override fun onDown(e: MotionEvent): Boolean {
            if (scroller.computeScrollOffset()) {
                scroller.finalX = scroller.currX
                scroller.abortAnimation()
                postInvalidate()
            }
            return true
        }

        // Moves the resting position by the drag distance, clamped to 0..scrollXRange; dragging
        // left gives a positive distanceX and a larger scroll. Example: at 100 with distanceX 40
        // and a range of 262, finalX becomes 140.
        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (distanceX == 0f) return false
            scroller.finalX =
                max(
                    0f, min(
                        (if (scroller.computeScrollOffset()) scroller.currX else scroller.finalX) + distanceX,
                        scrollXRange * 1f
                    )
                ).toInt()
            scroller.abortAnimation()
            postInvalidate()
            return true
        }

        override fun onLongPress(e: MotionEvent) {}

        // Velocity is negated because a leftward fling reports a negative velocityX but must
        // increase scrollX; the fling is bounded to 0..scrollXRange.
        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (velocityX == 0f) return false
            scroller.fling(
                if (scroller.computeScrollOffset()) scroller.currX else scroller.finalX, 0,
                -velocityX.toInt(), 0,
                0, scrollXRange,
                0, 0
            )
            postInvalidate()
            return true
        }
    })

    init {
        overScrollMode = OVER_SCROLL_NEVER
    }

    private var isTouchDown = false
    /**
     * isTouchDown blocks snapping in computeScroll while a finger is down; the invalidate on
     * release makes computeScroll run again and snap.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when {
            event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL -> {
                isTouchDown = false
                postInvalidate()
            }

            event?.action == MotionEvent.ACTION_DOWN -> {
                isTouchDown = true
            }
        }
        return if (gestureDetector.onTouchEvent(event)) true else super.onTouchEvent(event)
    }

    private var aisleToAisleScrollWidth = 0f

    private var scrollXRange = 0
    /**
     * Runs on each draw pass. With no adapter the count is taken as 3, so the range is 0. Example:
     * 5 aisles and a step of 100 give a range of 200, the positions for aisles 1 to 3.
     */
    override fun computeScroll() {
        val aisleCount = adapter?.aisleCount ?: 3
        scrollXRange = (aisleToAisleScrollWidth * (aisleCount - 3)).toInt()

        val isScrolling = scroller.computeScrollOffset()
        // Clamped again here because scrollXRange may have shrunk since finalX was set.
        val currentScrollX = max(0, min(if (isScrolling) scroller.currX else scroller.finalX, scrollXRange))
        // Snaps to the nearest aisle only when there is no touch and no fling, and once the view has
        // a size. For example, with a step of 100 and a scroll of 130, it animates to 100.
        if (!isTouchDown && !isScrolling && aisleToAisleScrollWidth > 0f) {
            val snappedScrollX =
                ((currentScrollX / aisleToAisleScrollWidth).roundToInt() * aisleToAisleScrollWidth).toInt()
            if (snappedScrollX != currentScrollX) {
                scroller.startScroll(currentScrollX, 0, snappedScrollX - currentScrollX, 0)
                postInvalidate()
            }
        }

        // Setting scrollX triggers onScrollChanged, which updates the index and scrollOffset that
        // onDraw reads.
        if (scrollX != currentScrollX) {
            scrollX = currentScrollX
        }
        // Keeps invalidating each frame until the Scroller reports it is done.
        if (isScrolling) {
            postInvalidate()
        }
    }

    /**
     * Derives the index from the nearest step and the offset from the distance to it. Example:
     * step 100 and l 130 give index 2 and offset -0.3; l 170 gives index 3 and offset 0.3. The
     * listener runs only when the index actually changes.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val aisleToAisleScrollWidth = aisleToAisleScrollWidth
        val nextAisleIndex = (l / aisleToAisleScrollWidth).roundToInt() + 1
        val offset = l % aisleToAisleScrollWidth
        val normalizedScrollOffset =
            (if (offset < aisleToAisleScrollWidth / 2f) -offset else aisleToAisleScrollWidth - offset) /
                    aisleToAisleScrollWidth
        if (_currentAisleIndex != nextAisleIndex) {
            _currentAisleIndex = nextAisleIndex
            onCurrentAisleIndexChanged?.invoke(nextAisleIndex)
        }
        scrollOffset = normalizedScrollOffset
    }

    /**
     * All geometry scales with the height. Example: h 300 gives a base of 99, cabinets 84.15 by
     * 99, aisles 47.124 wide and a step of 131.274. The cabinet center sits at 60% of the height,
     * the name baseline at 33% and the icon at the bottom edge; offsets are stored relative to the
     * vertical center.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w == 0 || h == 0) return

        centerPoint = PointF(w / 2f, h / 2f)

        cabinetVerticalOffset = h * 0.60f - centerPoint.y
        val cabinetBaseSize = h * 0.33f
        cabinetSize = PointF(cabinetBaseSize * 0.85f, cabinetBaseSize)
        cabinetCornerRadius = cabinetBaseSize * 0.05f

        aisleLineSize = PointF(cabinetBaseSize * 0.85f * 0.03f, cabinetBaseSize * 0.35f)

        aisleWidth = cabinetSize.x * 0.56f

        aisleNameTextSize = cabinetBaseSize
        aisleNameVerticalOffset = cabinetBaseSize - centerPoint.y
        aisleNameDotSize = aisleNameTextSize * 0.15f

        aisleIconSize = h * 0.15f
        aisleIconVerticalOffset = h - aisleIconSize - centerPoint.y

        leftGradientPaint.shader =
            LinearGradient(0f, 0f, w * gradientSize, 0f, Color.TRANSPARENT, Color.WHITE, Shader.TileMode.CLAMP)
        rightGradientPaint.shader =
            LinearGradient(w * (1 - gradientSize), 0f, w * 1f, 0f, Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP)

        // When the step changes, the scroll is pinned to the current index at the new step so the
        // same aisle stays centered.
        val oldScrollWidth = aisleToAisleScrollWidth
        val newScrollWidth = aisleWidth + cabinetSize.x
        aisleToAisleScrollWidth = newScrollWidth
        if (newScrollWidth != oldScrollWidth) {
            if (!scroller.isFinished) {
                scroller.forceFinished(true)
            }
            scroller.finalX = (newScrollWidth * (_currentAisleIndex - 1)).toInt()
            scroller.abortAnimation()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val adapter = this.adapter ?: return
        canvas ?: return

        val width = width * 1.0f
        val height = height * 1.0f
        val scrollOffset = scrollOffset
        val currentAisleIndex = currentAisleIndex
        val aisleCount = adapter.aisleCount

        // Drawing into an offscreen layer lets the DST_IN gradients fade only what this view drew;
        // restoreToCount then composites it back.
        val count=canvas.saveLayer(null, null)
        // The framework has already shifted the canvas by -scrollX; undoing it keeps the layout in
        // view coordinates, so scrolling shows only through scrollOffset and the index.
        canvas.translate(scrollX * 1f, 0f)

        // Center
        adapter.onBindAisle(aisleStyle, currentAisleIndex, true)
        // The center aisle slides by scrollOffset of a full step at its current width. Example:
        // offset -0.3 moves it left by 30% of its width plus a cabinet width.
        val centerAisleX = centerPoint.x + (getAisleWidth(abs(scrollOffset)) + cabinetSize.x) * scrollOffset
        // Cleared so the centered aisle may always draw its name; the name flags then alternate
        // outward so an aisle and the cabinet drawn next to it never both draw text.
        didDrawCabinetName = false
        val centerAisleWidth = drawAisle(canvas, centerAisleX, centerPoint.y, Paint.Align.CENTER, abs(scrollOffset))

        // Left
        val didDrawAisleName = didDrawAisleName // Save draw state of the center aisle
        var currentOffset = centerAisleX - centerAisleWidth / 2f
        var slotIndex = 1
        // Walks left: each slot draws the cabinet bound to index + 1, then aisle index, each
        // placed against the previous outer edge. The cabinet before aisle 0 ends the walk, so
        // aisle 0 itself is not drawn; the walk also stops once an edge passes x 0. Example:
        // current 2 draws cabinet 2, aisle 1, cabinet 1.
        while (slotIndex <= currentAisleIndex) {
            val index = currentAisleIndex - slotIndex
            adapter.onBindCabinet(cabinetStyle, index + 1, true, slotIndex == 1)
            // slotIndex - 1 - scrollOffset is the distance in slots used for scaling; for the
            // nearest cabinet it can drop below 0, which getSizeForPosition treats as the first
            // scale.
            currentOffset = drawCabinet(canvas, currentOffset, centerPoint.y, Paint.Align.LEFT, slotIndex - 1f - scrollOffset)
            if (index == 0) break
            adapter.onBindAisle(aisleStyle, index, false)
            currentOffset = drawAisle(canvas, currentOffset, centerPoint.y, Paint.Align.LEFT, slotIndex - scrollOffset)
            if (currentOffset < 0 || slotIndex == currentAisleIndex) break
            slotIndex++
        }
        // Restored so the first right cabinet checks the center aisle's name, not the last left
        // aisle's.
        this.didDrawAisleName = didDrawAisleName // Restore draw state

        // Right slots
        currentOffset = centerAisleX + centerAisleWidth / 2f
        slotIndex = 1
        // Walks right the same way; the cabinet bound to index - 1 comes before aisle index, and
        // the walk stops at the cabinet before aisle aisleCount - 1 or once an edge passes the
        // width.
        while (slotIndex < aisleCount - currentAisleIndex) {
            val index = currentAisleIndex + slotIndex
            adapter.onBindCabinet(cabinetStyle, index - 1, false, slotIndex == 1)
            currentOffset =
                drawCabinet(canvas, currentOffset, centerPoint.y, Paint.Align.RIGHT, slotIndex - 1f + scrollOffset)
            if (index == aisleCount - 1) break
            adapter.onBindAisle(aisleStyle, index, false)
            currentOffset = drawAisle(canvas, currentOffset, centerPoint.y, Paint.Align.RIGHT, slotIndex + scrollOffset)
            if (currentOffset > width) break
            slotIndex++
        }

        // Gradients
        canvas.drawRect(0f, 0f, width * gradientSize, height, leftGradientPaint)
        canvas.drawRect(width * (1 - gradientSize), 0f, width, height, rightGradientPaint)

        canvas.restoreToCount(count)
    }

    /**
     * Draws the lines, name or dot, and icon centered in a span of getAisleWidth(indexOffset),
     * placed by align relative to offset.
     */
    private fun drawAisle(
        canvas: Canvas,
        offset: Float,
        offsetY: Float,
        align: Paint.Align,
        indexOffset: Float
    ): Float {
        val lineWidth = aisleLineSize.x
        val aisleWidth = getAisleWidth(indexOffset)

        val startX = when (align) {
            Paint.Align.LEFT -> offset - aisleWidth
            Paint.Align.RIGHT -> offset
            Paint.Align.CENTER -> offset - aisleWidth / 2f
        }
        val endX = startX + aisleWidth
        val aisleVisualCenterX = startX + aisleWidth / 2f

        drawAisleLine(canvas, aisleVisualCenterX, offsetY, 1f, indexOffset)
        // Simplifies to 0.5 base widths minus one line width; the pair is drawn when the aisle is
        // at least one base width plus one line width wide.
        val trinityLineOffset = (this.aisleWidth * 1.5f - lineWidth * 3f) / 3f
        if (aisleWidth >= trinityLineOffset * 2.0f + aisleLineSize.x * 3.0f) {
            drawAisleLine(canvas, aisleVisualCenterX + trinityLineOffset, offsetY, 1.6f, indexOffset)
            drawAisleLine(canvas, aisleVisualCenterX - trinityLineOffset, offsetY, 1.6f, indexOffset)
        }
        // Simplifies to 1.04 base widths minus two line widths; the pair is drawn only when the
        // aisle is wider than 2.08 base widths minus one line width, which takes a size above 0.5
        // within one slot of the center.
        val quartetLineOffset = (this.aisleWidth * 2.6f - lineWidth * 5f) / 5f * 2
        if (aisleWidth > quartetLineOffset * 2.0f + lineWidth * 3f) {
            drawAisleLine(canvas, aisleVisualCenterX + quartetLineOffset, offsetY, 3.0f, indexOffset)
            drawAisleLine(canvas, aisleVisualCenterX - quartetLineOffset, offsetY, 3.0f, indexOffset)
        }
        drawAisleName(canvas, aisleVisualCenterX, offsetY, indexOffset)
        drawAisleIcon(canvas, aisleVisualCenterX, offsetY, indexOffset)

        // A centered aisle returns its width, the others their outer edge
        return when (align) {
            Paint.Align.LEFT -> startX
            Paint.Align.RIGHT -> endX
            Paint.Align.CENTER -> aisleWidth
        }
    }

    /**
     * Returns the base aisle width times 1 + min(size, 0.5), plus, within one slot of the center,
     * a bonus of up to 1.1 for sizes above 0.5 that falls linearly to 0 at one slot. Example: size
     * 1 gives 2.6 at offset 0, 2.05 at 0.5 and 1.5 from 1 on.
     */
    private fun getAisleWidth(indexOffset: Float): Float {
        val widthFactor = aisleStyle.size
        val minSize = 0.5f
        val bigFactor = 1.1f
        val sizeFactor = 1 + minOf(widthFactor, minSize) / minSize * minSize
        val f = 1f
        return this.aisleWidth * if (indexOffset < f) {
            sizeFactor + bigFactor * (f - (indexOffset % f)) * (maxOf(0.0f, (widthFactor - minSize)) / minSize)
        } else {
            sizeFactor
        }
    }

    private fun drawAisleLine(
        canvas: Canvas,
        aisleCenterX: Float,
        offsetY: Float,
        lineWidthFactor: Float,
        indexOffset: Float
    ) {
        // The height falls from the full line height at size 0 to 60% at size 1, and is multiplied
        // by the outer-line factor before scaling by position.
        val normalLineHeight = aisleLineSize.y * 0.6f - aisleLineSize.y
        val lineHeight = aisleLineSize.y + normalLineHeight * aisleStyle.size
        val realLineHeight = getSizeForPosition(
            lineHeight * lineWidthFactor,
            aisleLineScales,
            indexOffset
        )
        val lineLeftX = aisleCenterX - aisleLineSize.x / 2f
        val lineTopY = offsetY + cabinetVerticalOffset - realLineHeight / 2f

        val lineRightX = lineLeftX + aisleLineSize.x
        val lineBottomY = lineTopY + realLineHeight

        // Outer lines, with a larger factor, come out more opaque. Example: size 1 gives alpha
        // multipliers 0.5, 0.8 and 1.0 for factors 1, 1.6 and 3.0.
        val transparency = minOf((1 - aisleStyle.size * 0.5f) * lineWidthFactor, 1f)
        val aisleDefaultColor = aisleStyle.color
        val aisleLineColor =
            ColorUtils.setAlphaComponent(aisleDefaultColor, (Color.alpha(aisleDefaultColor) * transparency).toInt())
        aisleLinePaint.color = aisleLineColor
        canvas.drawRect(lineLeftX, lineTopY, lineRightX, lineBottomY, aisleLinePaint)
    }

    private fun drawAisleName(
        canvas: Canvas,
        aisleCenterX: Float,
        offsetY: Float,
        indexOffset: Float
    ) {
        val aisleName = aisleStyle.name
        // Records whether a name is drawn here; it is skipped when the cabinet drawn just before
        // showed its name. A missing name draws a dot instead, which that flag does not gate.
        didDrawAisleName = !didDrawCabinetName && aisleName != null
        if (aisleName == null) {
            aisleNamePaint.color = aisleStyle.nameColor
            val dotSize = getSizeForPosition(aisleNameDotSize, aisleNameDotSizeScales, indexOffset)
            canvas.drawCircle(
                aisleCenterX,
                offsetY + aisleNameVerticalOffset - dotSize,
                dotSize / 2f,
                aisleNamePaint
            )
            return
        }
        if (!didDrawAisleName) return
        aisleNamePaint.color = aisleStyle.nameColor
        aisleNamePaint.textSize =
            getSizeForPosition(aisleNameTextSize, aisleNameTextSizeScales, indexOffset)
        // Bold holds for the center and for side aisles until they are 1.5 slots out.
        aisleNamePaint.typeface = if (indexOffset < 1.5) aisleNameBoldTypeface else aisleNameRegularTypeface
        canvas.drawText(aisleName, aisleCenterX, offsetY + aisleNameVerticalOffset, aisleNamePaint)
    }

    private fun drawAisleIcon(
        canvas: Canvas,
        aisleCenterX: Float,
        offsetY: Float,
        indexOffset: Float
    ) {
        val aisleIcon = aisleStyle.icon ?: return
        // Scales the drawable to fit a square of iconSize keeping its aspect ratio. Example: a 48
        // by 24 icon with size 30 becomes 30 by 15, hung from aisleIconVerticalOffset.
        val iconSize = getSizeForPosition(aisleIconSize, aisleIconSizeScales, indexOffset)
        val scale = minOf(
            iconSize / aisleIcon.intrinsicWidth,
            iconSize / aisleIcon.intrinsicHeight
        )
        val iconWidth = aisleIcon.intrinsicWidth * scale
        val iconHeight = aisleIcon.intrinsicHeight * scale

        val iconLeftX = aisleCenterX - iconWidth / 2f
        val iconTopY = offsetY + aisleIconVerticalOffset
        val iconRightX = aisleCenterX + iconWidth / 2f
        val iconBottomY = iconTopY + iconHeight

        aisleIcon.setBounds(iconLeftX.toInt(), iconTopY.toInt(), iconRightX.toInt(), iconBottomY.toInt())
        aisleIcon.setTint(aisleStyle.iconColor)
        aisleIcon.draw(canvas)
    }

    /**
     * Cabinets are only placed beside another element, so CENTER alignment is rejected; the return
     * value is the outer edge where the next element starts.
     */
    private fun drawCabinet(
        canvas: Canvas,
        offset: Float,
        offsetY: Float,
        align: Paint.Align,
        indexOffset: Float
    ): Float {
        val cabinetCenterY = cabinetVerticalOffset + offsetY
        val width = getSizeForPosition(cabinetSize.x, cabinetWidthScales, indexOffset)
        val height = getSizeForPosition(cabinetSize.y, cabinetHeightScales, indexOffset)
        val radius = cabinetCornerRadius

        val startX = when (align) {
            Paint.Align.LEFT -> offset - width
            Paint.Align.RIGHT -> offset
            Paint.Align.CENTER -> throw IllegalArgumentException()
        }
        val topY = cabinetCenterY - height / 2f
        val endX = startX + width
        val bottomY = cabinetCenterY + height / 2f

        cabinetPaint.color = cabinetStyle.color
        canvas.drawRoundRect(
            startX, topY, endX, bottomY,
            radius, radius, cabinetPaint
        )
        // The optional gradient drawable is drawn over the filled shape within the same bounds.
        cabinetGradient?.apply {
            setBounds(startX.toInt(), topY.toInt(), endX.toInt(), bottomY.toInt())
            draw(canvas)
        }

        drawCabinetName(canvas, startX + (endX - startX) / 2f, offsetY,  indexOffset)

        return when (align) {
            Paint.Align.LEFT -> startX
            Paint.Align.RIGHT -> endX
            Paint.Align.CENTER -> throw IllegalArgumentException()
        }
    }

    private fun drawCabinetName(canvas: Canvas, cabinetCenterX: Float, offsetY: Float, indexOffset: Float) {
        val cabinetName = cabinetStyle.name
        // Mirrors drawAisleName: a cabinet shows its name only if the aisle drawn just before did
        // not.
        didDrawCabinetName = !didDrawAisleName && cabinetName != null
        if (!didDrawCabinetName) return
        cabinetName ?: return
        aisleNamePaint.color = cabinetStyle.nameColor
        aisleNamePaint.textSize =
            getSizeForPosition(aisleNameTextSize, cabinetNameTextSizeScales, indexOffset)
        // Bold only while the cabinet is within half a slot of the center position.
        aisleNamePaint.typeface = if (indexOffset < 0.5) aisleNameBoldTypeface else aisleNameRegularTypeface
        canvas.drawText(cabinetName, cabinetCenterX, offsetY + aisleNameVerticalOffset, aisleNamePaint)
    }


    /**
     * Linearly interpolates between the two table entries around positionOffset and multiplies by
     * originalSize. Example: 1.25 with aisleLineScales gives 0.88 + (0.77 - 0.88) × 0.25 = 0.8525.
     * Negative positions use the first entry, and positions past the table use the last.
     */
    private fun getSizeForPosition(originalSize: Float, sizes: Array<Float>, positionOffset: Float): Float {
        val floor = max(0, floor(positionOffset).toInt())
        val ceil = max(0, ceil(positionOffset).toInt())
        val delta = positionOffset % 1
        val firstSize = originalSize * (if (floor in 0..sizes.lastIndex) sizes[floor] else sizes.last())
        val secondSize = originalSize * (if (ceil in 0..sizes.lastIndex) sizes[ceil] else sizes.last())
        return firstSize + (secondSize - firstSize) * delta
    }

}
