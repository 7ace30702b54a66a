/*
 * Lists the products the basic tier covers, each with a title and the description resources shown
 * for it, exposed through PackageDisplayInfo. entries returns ACCOUNT, CARD, LOANS and INVESTMENTS
 * in declaration order. DalteDorProductPackageType.BASIC takes that list as it stands, so
 * reordering constants here reorders the tier's products.
 */
package com.calnono.one.daltedor.ui.model

import app.resources5.R

enum class PackageBasicModel(
    override val title: Int,
    override val packageDescriptions: List<Int>
) : PackageDisplayInfo {
    /**
     * Four descriptions. The full and recommended tiers reuse the last three of these resources
     * for their own account lists.
     */
    ACCOUNT(
        title = R.string.alerts_management_products_account_title,
        packageDescriptions = listOf(
            R.string.alerts_management_package_basic_account_account_movements,
            R.string.alerts_management_package_basic_account_card_movements,
            R.string.alerts_management_package_basic_account_bizum,
            R.string.alerts_management_package_basic_account_cross_border
        )
    ),
    CARD(
        title = R.string.alerts_management_products_cards_title,
        packageDescriptions = listOf(
            R.string.alerts_management_package_basic_cards_payment_movements,
            R.string.alerts_management_package_basic_cards_account_movements,
            R.string.alerts_management_package_basic_cards_contactless,
            R.string.alerts_management_package_basic_cards_account_bizum
        )
    ),
    /**
     * Loans and investments have one description each here. The other tiers add a second loans
     * description.
     */
    LOANS(
        title = R.string.alerts_management_products_loans_title,
        packageDescriptions = listOf(
            R.string.alerts_management_package_basic_loans_change_conditions
        )
    ),
    INVESTMENTS(
        title = R.string.alerts_management_products_investments_title,
        packageDescriptions = listOf(
            R.string.alerts_management_package_basic_investments_investment_portfolio
        )
    )
}
