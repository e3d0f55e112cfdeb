/*
 * Lists the systems of a room with their selected and selectable state. Each title is the system
 * name, optionally followed by its group name in smaller, faded text. Tapping a row passes its
 * Item to the caller. The two text spans are built once per adapter from the Context's display
 * metrics and attached to every grouped title at bind time. Submitted lists are diffed with rows
 * matched by system id.
 */
package com.ixlevik.remotecontrol.adapter

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixlevik.remotecontrol.databinding.ManageRoomSystemItemBinding

class ManageRoomSystemItemAdapter(
    context: Context,
    private val onItemClicked: (Item) -> Unit
) : ListAdapter<ManageRoomSystemItemAdapter.Item, ManageRoomSystemItemAdapter.ViewHolder>(DIFF_CALLBACK) {
    /**
     * A null groupName makes the title the plain system name with no styled suffix.
     */
    data class Item(
        val id: String,
        val systemName: String,
        val groupName: String?,
        val isSelected: Boolean,
        val isSelectable: Boolean
    )

    // cache the styles to reduce memory allocation
    private val groupNameSizeStyle = AbsoluteSizeSpan(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
        15f,
        context.resources.displayMetrics).toInt())
    /**
     * Alpha 77 of 255 is white at about 30% opacity.
     */
    private val groupNameColorStyle = ForegroundColorSpan(Color.argb(77, 255, 255, 255))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ManageRoomSystemItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false)

        val viewHolder = ViewHolder(binding)

        binding.apply {
            root.setOnClickListener {
                // Taps on a holder without a current position are ignored.
                if (viewHolder.adapterPosition < 0) {
                    // invalid position
                    return@setOnClickListener
                }
                onItemClicked(getItem(viewHolder.adapterPosition))
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        holder.binding.apply {
            // These layout variables drive the row's selection appearance.
            isSelectable = item.isSelectable
            isSelected = item.isSelected

            // if there is a group name, use a string style with custom styling applied
            title = item.groupName?.let {
                // For systemName "TV" and group "Den" this gives "TV  (Den)", which is 9
                // characters long, so the spans cover indices 2 to 9: the two spaces and the
                // parenthesised group.
                val fullTitle = SpannableString("${item.systemName}  ($it)")
                // INCLUSIVE_EXCLUSIVE: text inserted at the span's start would take the style, but
                // text appended at its end would not.
                fullTitle.setSpan(groupNameSizeStyle, item.systemName.length, fullTitle.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                fullTitle.setSpan(groupNameColorStyle, item.systemName.length, fullTitle.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                // The let yields the styled string; when groupName is null, the elvis operator
                // falls back to the plain name, so title receives a CharSequence in both cases.
                fullTitle
            } ?: item.systemName
        }
    }

    class ViewHolder(
        val binding: ManageRoomSystemItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Item>() {
            override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
                // Rows match by system id, so selection changes update the existing row.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
                // Any field change, including isSelected or isSelectable, causes a rebind.
                return oldItem == newItem
            }
        }
    }
}
