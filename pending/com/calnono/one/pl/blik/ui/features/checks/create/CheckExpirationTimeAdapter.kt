/*
 * Shows the check expiry-time choices in a spinner, binding the closed view through bindViewHolder
 * and each dropdown row through bindTextView. Binding the closed view records its item as
 * selectedItem, and dropdown rows compare against it to choose their font. The expanded flag set
 * by setExpanded only affects the chevron rotation on the next bindViewHolder call, so a rebind
 * must follow it.
 */
package com.calnono.one.pl.blik.ui.features.checks.create

import app.adapter4.ListAdapterBase
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.activity.result.IdIds
import app.resources10.LayoutIds
import app.resources10.ViewIds
import app.resources5.LocalizedStrings

class CheckExpirationTimeAdapter(
    context: Context,
    items: List<CreateBlikCheckViewModel.CheckExpirationTime>,
    private val hintResId: Int,
    private val stringLoader: LocalizedStrings
) : ListAdapterBase<CreateBlikCheckViewModel.CheckExpirationTime, TimeSpinnerViewHolder>(
    context,
    LayoutIds.timeSpinnerLayout,
    LayoutIds.timeSpinnerDropdownLayout,
    ViewIds.timeSpinnerDropdownText,
    items
) {

    /**
     * Read only when the closed view is bound; changing it does not redraw the chevron by itself.
     */
    private var expanded = false

    var selectedItem: CreateBlikCheckViewModel.CheckExpirationTime? = null
        private set

    companion object {
        private const val ROTATION_CHEVRON_EXPANDED = 180f
        private const val ROTATION_CHEVRON_COLLAPSED = 0f
    }

    override fun createViewHolder(view: View) = TimeSpinnerViewHolder(
        view.findViewById(ViewIds.timeSpinnerValue),
        view.findViewById(ViewIds.timeSpinnerLabel),
        view.findViewById(ViewIds.timeSpinnerChevron)
    )

    override fun bindTextView(textView: TextView, item: CreateBlikCheckViewModel.CheckExpirationTime) {
        textView.text = stringLoader.getString(item.resId)
        when (item) {
            // Matched by equality against whatever item the closed view showed last; before any
            // bind it is null, so every row gets the normal font.
            selectedItem -> textView.typeface = ResourcesCompat.getFont(context, IdIds.selectedItemFont)
            else -> textView.typeface = ResourcesCompat.getFont(context, IdIds.itemFont)
        }
    }

    override fun bindViewHolder(
        holder: TimeSpinnerViewHolder,
        item: CreateBlikCheckViewModel.CheckExpirationTime
    ) {
        holder.textView.text = stringLoader.getString(item.resId)
        holder.labelTextView.text = stringLoader.getString(hintResId)
        holder.chevron.rotation =
            if (expanded) ROTATION_CHEVRON_EXPANDED else ROTATION_CHEVRON_COLLAPSED
        // Set as a side effect of binding, so the selection follows what the closed view shows
        // rather than any separate selection event.
        selectedItem = item
    }

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }
}
