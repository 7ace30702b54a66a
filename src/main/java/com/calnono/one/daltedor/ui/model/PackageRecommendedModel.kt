/*
 * Lists the products the recommended tier covers, each with a title and description resources,
 * exposed through PackageDisplayInfo and taken by DalteDorProductPackageType.RECOMMENDED. Its
 * lists combine resources of its own with basic-tier and full-tier resources. Declaration order
 * matches the other tier enums.
 */
package com.calnono.one.daltedor.ui.model

import app.resources5.R

enum class PackageRecommendedModel(
    override val title: Int,
    override val packageDescriptions: List<Int>
) : PackageDisplayInfo {
    /**
     * Six descriptions: two recommended-tier resources, then three basic-tier ones, then the full
     * tier's my_account. It has the full tier's account entries except automatic payments.
     */
    ACCOUNT(
        title = R.string.alerts_management_products_account_title,
        packageDescriptions = listOf(
            R.string.alerts_management_package_recommended_account_account_movements,
            R.string.alerts_management_package_recommended_account_transfers_and_receipts,
            R.string.alerts_management_package_basic_account_card_movements,
            R.string.alerts_management_package_basic_account_bizum,
            R.string.alerts_management_package_basic_account_cross_border,
            R.string.alerts_management_package_full_account_my_account
        )
    ),
    /**
     * The result and my_card resources in the middle appear only in this tier. The first and last
     * entries are shared with the other tiers.
     */
    CARD(
        title = R.string.alerts_management_products_cards_title,
        packageDescriptions = listOf(
            R.string.alerts_management_package_basic_cards_payment_movements,
            R.string.alerts_management_package_recommended_cards_result,
            R.string.alerts_management_package_recommended_cards_my_card,
            R.string.alerts_management_package_basic_cards_account_bizum
        )
    ),
    /**
     * Reuses the full tier's update_contributions resource, so this list equals the full tier's
     * loans list.
     */
    LOANS(
        title = R.string.alerts_management_products_loans_title,
        packageDescriptions = listOf(
            R.string.alerts_management_package_basic_loans_change_conditions,
            R.string.alerts_management_package_full_loans_update_contributions
        )
    ),
    /**
     * Identical to the investments entry in the basic and full tiers.
     */
    INVESTMENTS(
        title = R.string.alerts_management_products_investments_title,
        packageDescriptions = listOf(
            R.string.alerts_management_package_basic_investments_investment_portfolio
        )
    )
}
