/*
 * A FrameLayout that inflates its binding into itself and, once setItems is called, fills a
 * description, an empty-state header, a footer link, a vertical FAQ list and a horizontal video
 * list from one QuateTraConfiguration. Nothing is populated until setItems runs. FAQ header taps
 * rebuild the adapter's list so that at most the tapped item is expanded, then report it through
 * actionHeader. Deep-link and footer taps are forwarded to actionDeeplink and actionFooter, and
 * each of these callbacks is optional.
 */
package com.calnono.one.components.view.footer.help

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setGone
import com.calnono.one.components.databinding.OneQuateTraViewBinding
import quatetra.FaqAdapter
import quatetra.FaqItem
import quatetra.QuateTraConfiguration
import quatetra.VideoAdapter

@app.common.kotlin.ApiMarker
class OneQuateTraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr){

    /**
     * Passing this as the parent attaches the inflated layout to this view at construction time,
     * so the bound views exist before setItems.
     */
    private val binding: OneQuateTraViewBinding = OneQuateTraViewBinding.inflate(LayoutInflater.from(context), this)

    fun setItems(oneQuateTraConfiguration: QuateTraConfiguration){
        with(binding){
            // A fresh adapter is made on each call, and the header-click handler below keeps a
            // reference to this adapter and to this call's faqList.
            val faqAdapter = FaqAdapter()
            descriptionText.apply {
                val headerText = oneQuateTraConfiguration.headerText
                // headerText is a string resource id, resolved with getString; when it is null the
                // description is hidden.
                if (headerText != null) {
                    text = context.getString(headerText)
                } else {
                    setGone()
                }
            }
            // Shown only when there are neither FAQs nor videos
            headerView.visibility = if (oneQuateTraConfiguration.faqList.isNullOrEmpty() &&
                oneQuateTraConfiguration.videoList.isNullOrEmpty()) View.VISIBLE else View.GONE

            titleText.apply {
                visibility = if (oneQuateTraConfiguration.footerText != null) View.VISIBLE else View.GONE
                oneQuateTraConfiguration.footerText?.let { footerText ->
                    text = context.getString(footerText)
                    // A throttled click on the footer text ends in actionFooter through
                    // onLinkClicked.
                    setDefaultThrottledClickListener { footer ->
                        onLinkClicked(oneQuateTraConfiguration, footer)
                    }
                }
            }

            oneQuateTraConfiguration.faqList?.let {
                firstList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                firstList.adapter = faqAdapter
                faqAdapter.faqs = it
                // The deep-link listener passes the adapter position and URL straight to
                // actionDeeplink.
                faqAdapter.setOnDeepLinkClickListener { position, url ->
                    oneQuateTraConfiguration.invokeItemCallback(position, url)
                }
                // The original faqList is passed on every tap, so each rebuild starts from the
                // list given to setItems, not from the adapter's current contents.
                faqAdapter.setOnHeaderClickListener { position, isExpanded ->
                    onItemCheckChanged(it, faqAdapter, oneQuateTraConfiguration, position, isExpanded)
                }
            }

            oneQuateTraConfiguration.videoList?.let {
                secondList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                secondList.adapter = VideoAdapter(it, oneQuateTraConfiguration.actionVideo)
            }
        }
    }

    // Collapses every item, then applies the new state to the tapped one
    private fun onItemCheckChanged(
        oldData: List<FaqItem>,
        faqAdapter: FaqAdapter,
        config: QuateTraConfiguration,
        position: Int,
        isExpanded: Boolean
    ) {
        // Each item is copied with expanded = false, so the items in oldData are left as they were
        // and only the copies change.
        val rawData = oldData.map { it.copy(expanded = false) }
        val newData = rawData.toMutableList()
        // For example, with three items and a tap that expands item 1, the result is [false, true,
        // false]; collapsing it again gives all false. A position outside oldData throws.
        newData[position].expanded = isExpanded
        faqAdapter.faqs = newData
        // The item comes from oldData, so its own expanded flag is the original one; null is sent
        // when the tap collapses the item.
        config.actionHeader
            ?.invoke(oldData[position].takeIf { isExpanded })
    }

    private fun onLinkClicked(config: QuateTraConfiguration, footer: View) {
        config.invokeDismissCallback()
    }

    private fun QuateTraConfiguration.invokeDismissCallback() {
        actionFooter?.invoke(Unit)
    }

    private fun QuateTraConfiguration.invokeItemCallback(position: Int, url: String) {
        actionDeeplink?.invoke(position, url)
    }

}
