/*
 * Backs a spinner with a caller-supplied mutable list and renders each item by its toString.
 * getView fills the closed view through a holder cached in the view's tag, and records the item it
 * bound as the selection. getDropDownView then gives the row equal to that item the selected font
 * and every other row the regular font. It also sets a content description that gives each row's
 * position.
 */
package app.ui.spinner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import app.activity.result.IdIds
import app.common.view.setAccessibilityImportant

import ui.resources2.LayoutIds
import ui.resources2.ViewIds

/**
 * Customized adapter for OneSpinner
 */
class OneSpinnerAdapter(context: Context, private val items: MutableList<Any>) :
    ArrayAdapter<Any>(context, LayoutIds.spinnerItem, items) {

    /**
     * Last item bound by getView. It stays null until the first bind, so no dropdown row gets the
     * selected font before then.
     */
    private var selectedItem: Any? = null

    private fun bindViewHolder(viewHolder: OneSpinnerViewHolder, item: Any) {
        viewHolder.textView.text = item.toString()
        selectedItem = item
    }

    /**
     * Changes the backing list directly, then notifies observers so the spinner reads its count
     * and rows again.
     */
    override fun addAll(collection: Collection<Any>) {
        items.addAll(collection)
        notifyDataSetChanged()
    }

    override fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View = convertView ?: LayoutInflater.from(context).inflate(
            LayoutIds.spinnerDropdownItem, parent,
            false
        )
        view.findViewById<TextView>(ViewIds.spinnerTextView).apply {
            setAccessibilityImportant(true)
            // Reads as "Savings 2 / 5", counting from one, so the first row reads "1 / 5".
            contentDescription = "${items[position]} ${position + 1} / ${items.size}"
        }.also { applyTextStyle(it, items[position]) }
        return view!!
    }

    override fun getItem(position: Int): Any? {
        return items[position]
    }

    /**
     * Inflates a view and tags it with a new holder only when no recycled view is passed in;
     * otherwise it reuses the holder from the tag.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        if (view == null) {
            view = LayoutInflater.from(context).inflate(LayoutIds.spinnerItem, parent, false)
        }
        val viewHolder: OneSpinnerViewHolder
        if (convertView == null) {
            viewHolder = OneSpinnerViewHolder(view?.findViewById(ViewIds.spinnerTextView)!!)
            view?.tag = viewHolder
        } else {
            viewHolder = view?.tag as OneSpinnerViewHolder
        }
        bindViewHolder(viewHolder, items[position])
        return view!!
    }

    /**
     * Sets the row text again and picks the font by equality with selectedItem. Every row whose
     * item equals the bound item therefore gets the selected font.
     */
    private fun applyTextStyle(text: TextView, item: Any) {
        text.text = item.toString()
        // Before any item is bound, Unit stands in for the selection so nothing matches
        text.typeface = if (item == selectedItem ?: Unit) ResourcesCompat.getFont(
            context,
            IdIds.selectedItemFont
        ) else ResourcesCompat.getFont(
            context,
            IdIds.itemFont
        )
    }

    data class OneSpinnerViewHolder(val textView: CheckedTextView)
}
