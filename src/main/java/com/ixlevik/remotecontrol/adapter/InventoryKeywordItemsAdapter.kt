/*
 * Shows keyword rows in a RecyclerView and reports taps on each row's edit or delete button to the
 * caller together with that row's Item. Each row is bound through a data-binding layout that
 * receives the whole Item. The click listeners are attached once per holder when it is created,
 * and they look up the holder's current item only when a tap happens. Lists passed in are diffed
 * with rows matched by keyword.
 */
package com.ixlevik.remotecontrol.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixlevik.remotecontrol.databinding.InventoryKeywordItemBinding

class InventoryKeywordItemsAdapter(
    private val onItemClicked: (item: Item, action: ClickAction) -> Unit
) : ListAdapter<InventoryKeywordItemsAdapter.Item, InventoryKeywordItemsAdapter.ViewHolder>(DIFF_CALLBACK) {
    /**
     * Tells the callback which of the row's two buttons was tapped.
     */
    enum class ClickAction { EDIT, DELETE }

    data class Item(
        val index: Int,
        val keyword: String,
        val isEditable: Boolean,
        val isEnabled: Boolean
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = InventoryKeywordItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false)

        val viewHolder = ViewHolder(binding)

        binding.apply {
            editButton.setOnClickListener {
                // adapterPosition is negative while the holder is being removed or the list is
                // mid-update, so getItem would fail; such taps are dropped.
                if (viewHolder.adapterPosition < 0) {
                    // invalid position
                    return@setOnClickListener
                }
                // Resolving the position at tap time means the callback gets the item shown in
                // this row now, even after reordering.
                onItemClicked(getItem(viewHolder.adapterPosition), ClickAction.EDIT)
            }

            deleteButton.setOnClickListener {
                if (viewHolder.adapterPosition < 0) {
                    // invalid position
                    return@setOnClickListener
                }
                onItemClicked(getItem(viewHolder.adapterPosition), ClickAction.DELETE)
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        holder.binding.apply {
            // Hands the whole Item to the layout's item variable, which decides how its fields are
            // shown.
            this.item = item
        }
    }

    class ViewHolder(
        val binding: InventoryKeywordItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Item>() {
            override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
                // Rows match by keyword, so changing an entry's keyword counts as a removal plus
                // an insertion, and two entries sharing one keyword look like the same row.
                return oldItem.keyword == newItem.keyword
            }

            override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
                // Data-class equality compares all four fields, so a change in index, isEditable
                // or isEnabled alone rebinds the row.
                return oldItem == newItem
            }
        }
    }
}
