package com.ixlevik.remotecontrol.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixlevik.remotecontrol.databinding.RoomItemBinding

/**
 * Rows of the rooms list. A tap reports the room; a swiped row asks to log out of it.
 */
class RoomItemsAdapter(
    private val onItemClicked: (item: Item) -> Unit,
    private val onItemLogout: (item: Item) -> Unit
) : ListAdapter<RoomItemsAdapter.Item, RoomItemsAdapter.ViewHolder>(DIFF_CALLBACK) {
    data class Item(
        val id: String,
        val name: String,
        val fromCache: Boolean,
        val canConnect: Boolean,
        val isAuthenticated: Boolean
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RoomItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = ViewHolder(binding)
        binding.root.setOnClickListener {
            if (viewHolder.adapterPosition >= 0) {
                onItemClicked(getItem(viewHolder.adapterPosition))
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.room = getItem(position)
    }

    /**
     * Asks to log out of the room at this position and puts the swiped row back in place.
     */
    fun logoutItem(position: Int) {
        if (position < 0) return
        onItemLogout(getItem(position))
        notifyItemChanged(position)
    }

    class ViewHolder(
        val binding: RoomItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Item>() {
            override fun areItemsTheSame(oldItem: Item, newItem: Item) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Item, newItem: Item) = oldItem == newItem
        }
    }
}
