/*
 * Spinner adapter over a list of CodedLabel. The closed spinner row is inflated from
 * list_item_spinner and shows getName(), and it reuses recycled rows through a ViewHolder stored
 * in the view's tag. Drop-down rows use list_item_dropdown and are built by ArrayAdapter itself.
 */
package com.calnono.one.environments.ui.feature

import labels.CodedLabel
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.calnono.one.pl.app.R

class EnvironmentsAdapter(context: Context, data: List<CodedLabel>) :
    ArrayAdapter<CodedLabel>(context, R.layout.list_item_spinner, data) {

    private class ViewHolder {
        var nameView: TextView? = null
    }

    private val items: List<CodedLabel> = data

    init {
        setDropDownViewResource(R.layout.list_item_dropdown)
    }

    override fun getItem(position: Int) = items[position]

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView

        val holder: ViewHolder

        if (convertView == null) {
            holder = ViewHolder()
            val inflater = LayoutInflater.from(context)
            convertView = inflater.inflate(R.layout.list_item_spinner, parent, false)

            // If the layout has no R.id.text view, nameView stays null, and the safe call below
            // leaves the row text unset.
            holder.nameView = convertView.findViewById(R.id.text) as TextView?

            convertView.tag = holder

        } else {
            holder = convertView.tag as ViewHolder
        }

        val item = items[position]
        holder.nameView?.text = item.getName()
        return convertView
    }
}
