/*
 * Models one product entry with display text, balances and alert items, and maps its product type
 * to string and icon resources. Two composable helpers turn the stored count string and the short
 * contract number into localized text through StringLoader. The nested enum supplies title and
 * toolbar resources for each type, plus optional contract description, icon and icon description
 * resources. The contract helper uses the presence of the contract description resource to decide
 * whether to return anything.
 */
package com.calnono.one.daltedor.ui.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.ids3.IconKeys
import app.resources5.R
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement

/**
 * alias, labelInfo, contract and contractShort are var, so they can change after construction. The
 * remaining properties are fixed once the item is built.
 */
data class DalteDorProductItem(
    var alias: String,
    var labelInfo: String = "0",
    var contract: String? = null,
    var contractShort: String? = null,
    val showEdit: Boolean = true,
    val showFrozen: Boolean = true,
    val showHidden: Boolean = true,
    val imageUrl: String? = null,
    val balance: AmountModel? = null,
    val drawnBalance: AmountModel? = null,
    val productType: DalteDorProductType = DalteDorProductType.ACCOUNT,
    val alertItems: List<ProductAlertItem> = emptyList()
) {
    /**
     * labelInfo is parsed with toInt(), so a non-numeric value throws NumberFormatException. The
     * parsed number selects the plural form, and the raw string fills the NUMBER placeholder. For
     * example, "3" picks the quantity-3 form with "3" inserted. The default "0" picks the
     * zero-quantity form.
     */
    @Composable
    fun getLabelInfo(): AnnotatedString = StringLoader.getQuantityString(
        R.plurals.alerts_management_products_alerts,
        labelInfo.toInt(),
        arrayOf(StringReplacement.of(StringReplacement.Placeholder.NUMBER).setValue(labelInfo))
    )

    /**
     * Returns null when the product type has no contract description resource, as with
     * FINANCIAL_COUCH and BILL_AND_SUBSCRIPTIONS. Otherwise the last four characters of
     * contractShort fill the value placeholder. For example, "123456789" gives "6789". A value
     * shorter than four characters is used whole. A null contractShort passes null to setValue.
     */
    @Composable
    fun getCardAlertContractContentDescription(): String? {
        return productType.contractContentDescription?.let { contentDesc ->
            StringLoader.getString(
                contentDesc,
                arrayOf(
                    StringReplacement.value().setValue(contractShort?.takeLast(4))
                )
            ).text
        }
    }

    /**
     * title and toolbarTitle are required. The other three resources default to null, so a type
     * can leave out its contract description and icon.
     */
    enum class DalteDorProductType(
        val title: Int,
        val toolbarTitle: Int,
        val contractContentDescription: Int? = null,
        val icon: Int? = null,
        val iconContentDescription: Int? = null
    ) {
        ACCOUNT(
            title = R.string.alerts_management_products_account_title,
            toolbarTitle = R.string.alerts_management_products_account_topbar,
            contractContentDescription = R.string.alerts_management_products_contract_description,
            icon = IconKeys.productIcon,
            iconContentDescription = R.string.one_accessibility_conversion_icon
        ),
        CARD(
            title = R.string.alerts_management_products_cards_title,
            toolbarTitle = R.string.alerts_management_products_cards_topbar,
            contractContentDescription = R.string.alerts_management_products_card_contract_description,
            icon = IconKeys.cardIcon,
            iconContentDescription = R.string.one_accessibility_conversion_icon_card
        ),
        /**
         * INVESTMENTS and LOANS share one contract description resource. ACCOUNT, INVESTMENTS and
         * LOANS share the same icon key.
         */
        INVESTMENTS(
            title = R.string.alerts_management_products_investments_title,
            toolbarTitle = R.string.alerts_management_products_investments_topbar,
            contractContentDescription = R.string.alerts_management_products_investments_loans_contract_description,
            icon = IconKeys.productIcon,
            iconContentDescription = R.string.one_accessibility_conversion_icon
        ),
        LOANS(
            title = R.string.alerts_management_products_loans_title,
            toolbarTitle = R.string.alerts_management_products_loans_topbar,
            contractContentDescription = R.string.alerts_management_products_investments_loans_contract_description,
            icon = IconKeys.productIcon,
            iconContentDescription = R.string.one_accessibility_conversion_icon
        ),
        /**
         * Only titles are given here, so getCardAlertContractContentDescription returns null and
         * icon is null for this type and the next.
         */
        FINANCIAL_COUCH(
            title = R.string.alerts_management_products_financial_couch_title,
            toolbarTitle = R.string.alerts_management_products_financial_couch_topbar
        ),
        BILL_AND_SUBSCRIPTIONS(
            title = R.string.alerts_management_products_bill_and_subscriptions_title,
            toolbarTitle = R.string.alerts_management_products_bill_and_subscriptions_topbar
        )
    }
}
