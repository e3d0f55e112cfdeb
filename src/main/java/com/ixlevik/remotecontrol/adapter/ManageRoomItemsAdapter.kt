/*
 * Lists rooms with their name and system count and passes the tapped room's Item to the caller.
 * The whole row is clickable. The listener is set once per holder in onCreateViewHolder and reads
 * the item at the holder's current position when tapped. Submitted lists are diffed with rows
 * matched by room id.
 */
package com.ixlevik.remotecontrol.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixlevik.remotecontrol.databinding.ManageRoomItemBinding

class ManageRoomItemsAdapter(
    private val onItemClicked: (item: Item) -> Unit
) : ListAdapter<ManageRoomItemsAdapter.Item, ManageRoomItemsAdapter.ViewHolder>(DIFF_CALLBACK) {
    data class Item(
        val id: String,
        val name: String,
        val systemCount: Int
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ManageRoomItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false)

        val viewHolder = ViewHolder(binding)

        binding.apply {
            root.setOnClickListener {
                // A negative position means the holder has no current row, for example while it is
                // being removed, so the tap is ignored.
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
        val room = getItem(position)

        holder.binding.apply {
            // The layout's room variable receives the full Item.
            this.room = room
        }
    }

    class ViewHolder(
        val binding: ManageRoomItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Item>() {
            override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
                // Matching on id lets a rename or a new system count update the same row in place
                // rather than replacing it.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
                // Compares name and systemCount as well as id.
                return oldItem == newItem
            }
        }
    }
}
