/*
 * Builds the adapter provider for autopay items. A description-text converter, a click action
 * wrapping the given item action, the highway action and the rich-text service all go into the
 * view creator from AutopayViews. The result is a single-view-type provider keyed by the
 * autopay_item layout.
 */
package eu.pelravex.vas.invoices

import android.content.Context
import app.image.ApiService
import app.view2.ActionFactory
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.toolkit.adapters.SingleAdapterViewsProvider
import eu.pelravex.vas.items.AutopayItem
import eu.pelravex.vas.standalone.autopay.AutopayRequest
import eu.pelravex.vas.standalone.autopay.AutopayViews
import eu.pelravex.vas.text.DescriptionConverters

object InvoiceAdapterFactory {

    /**
     * The layout resource id doubles as the adapter view type handed to the provider.
     */
    val viewType: Int
        get() = R.layout.autopay_item

    fun createProvider(
        activity: Context,
        action: ValueAction<AutopayItem>,
        highwayAction: ValueAction<AutopayRequest>,
        richTextApi: ApiService
    ): SingleAdapterViewsProvider<AutopayItem> {
        val dateTextBinder = DescriptionConverters.descriptionText()
        val actionCreator = ActionFactory.clickAction<AutopayItem>(action)
        // The converter's getFrom is passed as a function reference, so each item view gets its
        // description text through this converter.
        val viewActionCreator = AutopayViews.createItemViewCreator(activity, dateTextBinder::getFrom, actionCreator, highwayAction, richTextApi)

        return SingleAdapterViewsProvider<AutopayItem>(viewType, viewActionCreator)
    }
}
