/*
 * Adapts OcAliasExpirationTime entries for a spinner on top of ListAdapterBase, using one item
 * layout and a separate dropdown layout. Every label comes from stringLoader through the entry's
 * resId. bindViewHolder writes the label into a holder and records that entry as selectedItem.
 * bindTextView styles a text view against that record: NONE gets the hint colour, the recorded
 * entry gets the selected font, and every other entry gets the default font. createViewHolder
 * keeps the holder view's arrow so rotateArrow can turn it.
 */
package com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.changeexpirationdate

import android.content.Context
import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat

import app.adapter4.ListAdapterBase
import blik.BlikLayoutIds
import app.resources10.ViewIds
import app.activity.result.ColorIds
import design.FontIds
import app.activity.result.IdIds
import design.LayoutIds
import app.resources5.LocalizedStrings
import app.common.view.getColorCompat

import com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.changeexpirationdate.state.OcAliasExpirationTime

class OcAliasExpirationTimeAdapter(
    context: Context,
    items: List<OcAliasExpirationTime>,
    private val stringLoader: LocalizedStrings
) : ListAdapterBase<OcAliasExpirationTime, ExpirationTimeViewHolder>(
    context,
    BlikLayoutIds.expirationTimeSpinnerItem,
    LayoutIds.spinnerDropdownItem,
    IdIds.spinnerDropdownText,
    items
) {

    /**
     * Written only by bindViewHolder. It stays null until the first bind, and until then no entry
     * gets the selected style.
     */
    var selectedItem: OcAliasExpirationTime? = null
        private set

    /**
     * Replaced on every createViewHolder call, so only the arrow of the most recently created view
     * turns. rotateArrow does nothing while it is null.
     */
    private var arrow: CheckedTextView? = null

    fun rotateArrow(spinnerOpened: Boolean) {
        // A value of 180 flips the arrow while the spinner is open, and 0 restores it.
        arrow?.rotation = if (spinnerOpened) 180.0f else 0.0f
    }

    // The first entry cannot be picked.
    override fun isEnabled(position: Int) = position != 0

    override fun createViewHolder(view: View): ExpirationTimeViewHolder {
        arrow = view.findViewById(ViewIds.spinnerArrow)
        return ExpirationTimeViewHolder(view.findViewById(ViewIds.spinnerText))
    }

    override fun bindTextView(target: TextView, data: OcAliasExpirationTime) {
        target.text = stringLoader.getString(data.resId)
        // NONE is checked first, so NONE keeps the hint styling even when it is the recorded
        // selectedItem.
        when (data) {
            OcAliasExpirationTime.NONE -> target.styleNone()
            selectedItem -> target.styleSelected()
            else -> target.styleDefault()
        }
    }

    override fun bindViewHolder(holder: ExpirationTimeViewHolder, data: OcAliasExpirationTime) {
        holder.textView.text = stringLoader.getString(data.resId)
        selectedItem = data
    }

    private fun TextView.styleNone() {
        typeface = ResourcesCompat.getFont(this@OcAliasExpirationTimeAdapter.context, FontIds.defaultFont)
        setTextColor(this@OcAliasExpirationTimeAdapter.context.getColorCompat(ColorIds.hintColor))
    }

    /**
     * Changes only the typeface and leaves the text colour as it is.
     */
    private fun TextView.styleSelected() {
        typeface = ResourcesCompat.getFont(this@OcAliasExpirationTimeAdapter.context, FontIds.selectedFont)
    }

    private fun TextView.styleDefault() {
        typeface = ResourcesCompat.getFont(this@OcAliasExpirationTimeAdapter.context, FontIds.defaultFont)
    }

    companion object
}
