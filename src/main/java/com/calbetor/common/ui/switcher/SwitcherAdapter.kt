/*
 * Feeds a list of SwitcherItem values to a RecyclerView, inflating one ListItemSwitcher per row
 * and reporting taps by index through the constructor callback. The owner writes the size fields
 * before rows are bound. replaceItems swaps the whole list and rebinds every row.
 */
package com.calbetor.common.ui.switcher

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.calbetor.common.ui.R

class SwitcherAdapter(items: ArrayList<SwitcherItem>, private val clickCallback: (Int) -> Unit) : RecyclerView.Adapter<SwitcherAdapter.SwitcherItemHolder>() {
    var items: ArrayList<SwitcherItem> = items
        private set

    var minHeight : Float = 0f
    var maxHeight : Float = 0f
    var minWidth : Float = 0f
    var maxWidth : Float = 0f

    override fun onBindViewHolder(holder: SwitcherItemHolder, position: Int) {
        val item = items[position]
        // Marks the holder non-recyclable, so RecyclerView will not reuse this view for a
        // different position.
        holder.setIsRecyclable(false)
        holder.switcher.minimumWidth = minWidth.toInt()
        holder.switcher.minimumHeight = minHeight.toInt()
        holder.switcher.setItemImage(item.imageUrl, item.placeholder)

        // Looks the index up at click time instead of capturing position, so the callback gets the
        // item's index in the current list. indexOf relies on SwitcherItem.equals, which matches
        // by class and id only.
        holder.switcher.setOnClickListener { _ -> clickCallback(items.indexOf(item)) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwitcherItemHolder {
        val switcher = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_switcher, parent, false) as ListItemSwitcher
        return SwitcherItemHolder(switcher)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun replaceItems(items: ArrayList<SwitcherItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    class SwitcherItemHolder(itemView: ListItemSwitcher) : RecyclerView.ViewHolder(itemView) {
        val switcher: ListItemSwitcher = itemView
    }
}
