package com.ixlevik.remotecontrol.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.ixlevik.remotecontrol.R

/**
 * Two segments side by side, inventory (0) and aisle (1); one of them is checked, at first the
 * inventory one. Tapping the other checks it and reports its index.
 */
class SegmentedBar(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private var onSegmentChecked: ((index: Int) -> Unit)? = null
    private val segments = listOf(R.string.search_segment_inventory, R.string.search_segment_aisle)
        .mapIndexed { index, label ->
            TextView(context).apply {
                setText(label)
                gravity = Gravity.CENTER
                setOnClickListener { check(index) }
                this@SegmentedBar.addView(this, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            }
        }
    private var checkedIndex = 0

    init {
        orientation = HORIZONTAL
        setBackgroundResource(R.drawable.bg_rounded)
        showChecked()
    }

    fun setOnSegmentChecked(listener: (index: Int) -> Unit) {
        onSegmentChecked = listener
    }

    private fun check(index: Int) {
        if (index == checkedIndex) return
        checkedIndex = index
        showChecked()
        onSegmentChecked?.invoke(index)
    }

    private fun showChecked() {
        segments.forEachIndexed { index, segment ->
            segment.isSelected = index == checkedIndex
            if (index == checkedIndex) {
                segment.setBackgroundColor(context.getColor(R.color.green_500))
            } else {
                segment.background = null
            }
        }
    }
}
