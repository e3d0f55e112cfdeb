/*
 * Shows search results in a RecyclerView and diffs each submitted list, so only rows that changed
 * are rebound. A tapped row is reported through the callback given at construction. Each row's
 * data-bound layout receives the whole Item.
 */
package com.ixlevik.remotecontrol.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixlevik.remotecontrol.databinding.SearchResultItemBinding

/**
 * Rows of the search results: an aisle with the cabinet sides left and right of it. A tap reports
 * the row.
 */
class SearchResultsAdapter(
    private val onItemClicked: (item: Item) -> Unit
) : ListAdapter<SearchResultsAdapter.Item, SearchResultsAdapter.ViewHolder>(DIFF_CALLBACK) {
    /**
     * index and systemId together form a row's identity in DIFF_CALLBACK. The nullable cabinet
     * fields are handed to the layout as they are.
     */
    data class Item(
        val index: Int,
        val systemId: String,
        val aisleName: String,
        val cabinetLName: String?,
        val cabinetLItem: String?,
        val cabinetLMatches: String?,
        val cabinetRName: String?,
        val cabinetRItem: String?,
        val cabinetRMatches: String?
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SearchResultItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = ViewHolder(binding)
        /**
         * The position is read at tap time because the holder is reused for other rows. A negative
         * value (NO_POSITION, -1) means the row is being removed or is not laid out yet, so the
         * tap is dropped.
         */
        binding.root.setOnClickListener {
            if (viewHolder.adapterPosition >= 0) {
                onItemClicked(getItem(viewHolder.adapterPosition))
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.item = getItem(position)
    }

    class ViewHolder(
        val binding: SearchResultItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Item>() {
            // Rows match only when both systemId and index agree. For example, two results from
            // the same system at indexes 0 and 1 are separate rows that animate separately.
            override fun areItemsTheSame(oldItem: Item, newItem: Item) =
                oldItem.systemId == newItem.systemId && oldItem.index == newItem.index
            // Data-class equality compares all nine fields, so a change in any one of them rebinds
            // the row.
            override fun areContentsTheSame(oldItem: Item, newItem: Item) = oldItem == newItem
        }
    }
}
