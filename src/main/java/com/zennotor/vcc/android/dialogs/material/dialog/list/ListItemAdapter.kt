/*
 * Binds CheckableItem rows into a ListView. getView reuses recycled row views through a cached
 * ItemViewHolder, and fills in the label, data label, icon, highlight and checkbox. Checkbox
 * changes are written back into the same items list, so a rebound row shows the stored state.
 * setItems and updateItem change that list in place and then call notifyDataSetChanged.
 */
package com.zennotor.vcc.android.dialogs.material.dialog.list

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.dialogs.material.theme.DialogThemeBuilder
import com.zennotor.vcc.android.helpers.HtmlHelper
import app.ui.option.CheckableItem

/**
 * itemTheme is nullable but getView dereferences it with !!, so it must be non-null before any row
 * is drawn. dismissListener runs after every row click.
 */
internal class ListItemAdapter(context: Context, val items: MutableList<CheckableItem>, private val itemTheme : DialogThemeBuilder.ListItemTheme?, private val dismissListener : (() -> Unit)?) : ArrayAdapter<CheckableItem>(context, 0, items) {
    // Same list as items; checked states are read and written through it, indexed by item id
    private var checkStateItems = items

    /**
     * Holds the row's child views, stored in view.tag, so that recycled rows skip findViewById.
     */
    class ItemViewHolder {
        lateinit var checkBox: CheckBox
        lateinit var titleText: TextView
        lateinit var subtitleText: TextView
        lateinit var iconView: ImageView
        lateinit var checkIcon : ImageView
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view: View? = convertView
        if (view == null) {
            val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(LayoutIds.dialogListItem, null)

            val holder = ItemViewHolder()
            holder.titleText = view!!.findViewById(ViewIds.listItemTitle)
            holder.checkBox = view.findViewById(ViewIds.listItemCheckBox)
            holder.subtitleText = view.findViewById(ViewIds.listItemDataLabel)
            holder.iconView = view.findViewById(ViewIds.listItemIcon)
            holder.checkIcon = view.findViewById(ViewIds.listItemHighlight)
            view.tag = holder
        }

        val item = items[position]
        // The tag was set either just above or when this recycled view was first inflated.
        val holder = view!!.tag as ItemViewHolder
        holder.titleText.apply {
            // A null label shows as empty text. toString() keeps the parsed HTML's plain text and
            // drops any styling spans.
            text = HtmlHelper.fromHtml(item.label ?: "").toString()
            setTextColor(itemTheme!!.textColor)
        }

        item.dataLabel?.let {
            holder.subtitleText.setTextColor(itemTheme!!.textColor)
            holder.subtitleText.text = HtmlHelper.fromHtml(it).toString()
        }

        item.icon?.let {
            holder.iconView.setImageResource(it)
            holder.iconView.visibility = View.VISIBLE
        }

        // The tint is applied whether or not the item has an icon.
        holder.iconView.setColorFilter(itemTheme!!.mainColor, PorterDuff.Mode.SRC_ATOP)

        item.highlighted?.let {
            // When highlighted is null, the highlight's visibility is left as it was.
            holder.checkIcon.visibility = if (it) View.VISIBLE else View.GONE
            if (it) holder.checkIcon.setColorFilter(itemTheme!!.notificationColor, PorterDuff.Mode.SRC_ATOP)
        }

        holder.checkBox.visibility = View.VISIBLE

        item.id?.let {
            // The checked state is read from the element at index id, not from position.
            holder.checkBox.isChecked = checkStateItems[it].checked
        }

        view.apply {
            // The item's own action runs first, then the dismiss callback.
            setOnClickListener {
                item.onClickListener?.invoke()

                dismissListener?.invoke()
            }
        }

        holder.checkBox.setOnCheckedChangeListener { _, hasChecked ->
            item.onCheckedListener?.invoke(hasChecked)
            // Stores the new state so that the row shows it again when it is rebound.
            item.id?.let { checkStateItems[it].checked = hasChecked }
        }

        return view
    }

    /**
     * The list is changed in place because it is the same list the ArrayAdapter was built on.
     */
    fun setItems(list: List<CheckableItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun updateItem(item: CheckableItem) {
        // If no item has this id, index is -1 and the assignment throws IndexOutOfBoundsException.
        val index = items.indexOfFirst { it.id == item.id }
        items[index] = item
        notifyDataSetChanged()
    }
}
