/*
 * Wraps one existing ComposeView as a list item. Its view holder always reuses that same view, and
 * its bind step does nothing.
 */
package es.landatec.apps.mobile.android.base.viewmodel

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.adapter2.ListItem
import ui.adapter2.ComposeItemViewHolder

class ComposeViewItemAdapter(private val composeView: ComposeView) :
    ListItem<ComposeItemViewHolder>() {

    /**
     * Each instance takes a fresh id from View.generateViewId as its view type, so it differs from
     * the types of other instances.
     */
    private val viewId = View.generateViewId()

    override fun getViewType(): Int = viewId

    override fun bindViewHolder(viewHolder: ComposeItemViewHolder) = Unit

    override fun createViewHolder(parent: ViewGroup): ComposeItemViewHolder =
        ComposeItemViewHolder(composeView)
}
