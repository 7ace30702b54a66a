/*
 * Fills a shortcut option view's label, icon and test tags from the destination of a
 * NavigationOption. The extension matches item.navigation against destinations from several
 * feature modules. It writes the matching text, icon key, tint flag and three tag strings onto the
 * receiver, then returns the same view so calls can be chained. Destinations not listed here, and
 * web view options other than the "pos" offer, leave the view exactly as it was.
 */
package navigation.shortcuts2

import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.OfferInput
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.invoicing.common.navigation.InvoicingNavigation
import com.calnono.one.mybusiness.common.navigation.MyBusinessNavigation
import com.calnono.one.lanvodex.domain.navigation.RtoNavigation
import com.calnono.one.receipts.navigation.ReceiptNavigation
import app.shortcut.CommonOptionView
import app.resids2.DrawableIds
import app.ids3.IconKeys
import app.resources5.ResourceIds2

fun CommonOptionView.applyNavigationShortcut(item: NavigationOption) : CommonOptionView = this.apply {
    // The when has no else branch, so an unmatched destination sets nothing. Branches that skip
    // icon or iconTintable keep whatever values those properties already held.
    when (item.navigation) {
        CoreNavigation.FINANCE_ZONE -> {
            text = ResourceIds2.financeZoneText
            icon = IconKeys.financeZoneIcon
            // Each destination's three tags share one suffix, with shortcut_, btn_ and text_
            // prefixes; MORE_OPTIONS uses a mybusiness_ prefix on its button tag instead.
            buttonTag = "shortcut_financing"
            iconTag = "btn_financing"
            labelTag = "text_financing"
        }

        ReceiptNavigation.SHORTCUT_BILLS -> {
            text = ResourceIds2.billsText
            buttonTag = "shortcut_bills_taxes"
            iconTag = "btn_bills_taxes"
            labelTag = "text_bills_taxes"
        }

        CoreNavigation.SHORTCUT_FINANCIAL_DIARY -> {
            text = ResourceIds2.financialDiaryText
            buttonTag = "shortcut_financial_diary"
            iconTag = "btn_financial_diary"
            labelTag = "text_financial_diary"
        }

        CoreNavigation.SHORTCUT_OFFER -> {
            text = ResourceIds2.offerText
            buttonTag = "shortcut_explore_products"
            iconTag = "btn_explore_products"
            labelTag = "text_explore_products"
        }

        CoreNavigation.CUSTOMER_SERVICE -> {
            text = ResourceIds2.customerServiceText
            icon = IconKeys.customerServiceIcon
            iconTintable = false
            buttonTag = "shortcut_help_centre"
            iconTag = "btn_help_centre"
            labelTag = "text_help_centre"
        }

        MyBusinessNavigation.MORE_OPTIONS -> {
            text = ResourceIds2.moreOptionsText
            icon = IconKeys.moreOptionsIcon
            iconTintable = false
            buttonTag = "mybusiness_more_options"
            iconTag = "btn_more_options"
            labelTag = "text_more_options"
        }

        // Only navigationData of type OfferInput whose offerId is non-null and exactly "pos" fills
        // the view. Other data, a null offerId or any other code leaves it untouched.
        RtoNavigation.WEBVIEW_NAVIGATION -> {
            item.navigationData.let { data ->
                if (data is OfferInput) {
                    data.offerId?.let { offerCode ->
                        when (offerCode) {
                            "pos" -> {
                                text = ResourceIds2.posText
                                // This branch takes its icon from DrawableIds rather than IconKeys
                                // and does not set iconTintable.
                                icon = DrawableIds.posIcon
                                buttonTag = "shortcut_pos"
                                iconTag = "btn_pos"
                                labelTag = "text_pos"
                            }
                        }
                    }
                }
            }
        }

        InvoicingNavigation.INVOICING_WEBVIEW -> {
            text = ResourceIds2.invoicingText
            icon = IconKeys.invoicingIcon
            iconTintable = false
            buttonTag = "shortcut_einvoicing"
            iconTag = "btn_einvoicing"
            labelTag = "text_einvoicing"
        }
    }
}
