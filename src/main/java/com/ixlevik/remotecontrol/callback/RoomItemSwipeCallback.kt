/*
 * Lets the user swipe a room row to the left to log out of that room, and paints a red strip with
 * a logout label behind the row while it moves. ItemTouchHelper first asks getMovementFlags
 * whether a row may be swiped. Once a swipe completes, onSwiped passes the row's adapter position
 * to the adapter's logoutItem. During the drag, onChildDraw draws the strip, the text and an
 * erasing mask into an offscreen layer. The paints, text and colour are built once in init from
 * the context's resources.
 */
package com.ixlevik.remotecontrol.callback

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import android.text.TextPaint
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixlevik.remotecontrol.R
import com.ixlevik.remotecontrol.adapter.RoomItemsAdapter

/**
 * The SimpleCallback flags passed here are not the ones used, because getMovementFlags is
 * overridden and decides swipe flags per row.
 */
class RoomItemSwipeCallback(
    context: Context,
    private val adapter: RoomItemsAdapter
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    private val background: ColorDrawable
    private val text: String
    private val textPaint: TextPaint
    private val maskPaint: Paint

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Rows can't be dragged to a new place, so no move is ever accepted.
        return false
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
    ): Int {
        var swipeFlags = 0
        if (viewHolder is RoomItemsAdapter.ViewHolder) {
            // A row whose binding has no room, or whose room is not authenticated, gets no swipe
            // flags and can't be swiped.
            if (viewHolder.binding.room?.isAuthenticated == true) {
                swipeFlags = ItemTouchHelper.LEFT
            }
        }
        return makeMovementFlags(0, swipeFlags)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition
        adapter.logoutItem(position)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // The base class moves the item view by dX first; the strip is then drawn in the space
        // this opens up.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        // An offscreen layer keeps the DST_OUT mask below from erasing anything outside the text
        // drawn here.
        val prevSaveCount = c.saveLayer(null, null)
        val itemView = viewHolder.itemView

        if (dX < 0) {
            // The gap left over once the text size is centred in the row height is reused as the
            // right margin, e.g. height 120 and text size 60 give 30.
            val delta = (itemView.height - textPaint.textSize) / 2
            val textPosX: Float = itemView.right - delta - textPaint.measureText(text)
            val textPosY: Float = itemView.top + delta + (textPaint.textSize / 1.4f)
            val rightEdge = (itemView.right + dX.toInt()).toFloat()

            // If the strip's left edge (right + dX) is still right of the text start, the part of
            // the text not yet uncovered is erased. With right 1000, textPosX 760 and dX -100,
            // that is 760 to 900. Once dX reaches -300, the rectangle from 0 to 0 erases nothing
            // and the whole label shows.
            val clipLeft = if (rightEdge > textPosX) textPosX else 0F
            val clipRight = if (rightEdge > textPosX) rightEdge else 0F

            background.setBounds(
                itemView.right + dX.toInt(),
                itemView.top,
                itemView.right,
                itemView.bottom
            )
            background.draw(c)

            c.drawText(text, textPosX, textPosY, textPaint)

            c.drawRect(
                clipLeft,
                itemView.top.toFloat(),
                clipRight,
                itemView.bottom.toFloat(),
                maskPaint
            )
        }

        // Restoring merges the layer, with its erased part, back onto the canvas.
        c.restoreToCount(prevSaveCount)
    }

    init {
        background = ColorDrawable(ContextCompat.getColor(context, R.color.red_700))
        text = context.getString(R.string.rooms_item_logout)
        textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            // The 20dp text size is turned into pixels for the device's display density.
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                20F,
                context.resources.displayMetrics
            )
            color = ContextCompat.getColor(context, R.color.white)
            typeface = ResourcesCompat.getFont(context, R.font.titillium_web_regular)
        }
        maskPaint = Paint().apply {
            // DST_OUT clears the pixels that are already in the layer wherever this paint draws.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        }
    }
}
