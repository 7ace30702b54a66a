/*
 * Lists the products the full tier covers, each with a title and description resources, exposed
 * through PackageDisplayInfo and taken as a whole by DalteDorProductPackageType.FULL. It mixes
 * resources of its own with ones shared with the basic tier. Declaration order ACCOUNT, CARD,
 * LOANS, INVESTMENTS matches the other two tier enums.
 */
package com.calnono.one.daltedor.ui.model

import app.resources5.R

enum class PackageFullModel(
    override val title: Int,
    override val packageDescriptions: List<Int>
) : PackageDisplayInfo {
    /**
     * Seven descriptions, the longest list. The third to fifth are basic-tier resources. The
     * automatic payments resource appears in no other tier, and my_account is shared with the
     * recommended tier.
     */
    ACCOUNT(
        title = R.string.alerts_management_products_account_title,
        packageDescriptions = listOf(
            R.string.alerts_management_package_full_account_account_movements,
            R.string.alerts_management_package_full_account_transfers_and_receipts,
            R.string.alerts_management_package_basic_account_card_movements,
            R.string.alerts_management_package_basic_account_bizum,
            R.string.alerts_management_package_basic_account_cross_border,
            R.string.alerts_management_package_full_account_automatic_payments,
            R.string.alerts_management_package_full_account_my_account
        )
    ),
    /**
     * The first and last entries are basic-tier resources. my_card and contactless here are
     * full-tier resources, not the basic contactless one.
     */
    CARD(
        title = R.string.alerts_management_products_cards_title,
        packageDescriptions = listOf(
            R.string.alerts_management_package_basic_cards_payment_movements,
            R.string.alerts_management_package_full_cards_my_card,
            R.string.alerts_management_package_full_cards_contactless,
            R.string.alerts_management_package_basic_cards_account_bizum
        )
    ),
    /**
     * Identical to the recommended tier's loans list. Both add update_contributions to the basic
     * change_conditions entry.
     */
    LOANS(
        title = R.string.alerts_management_products_loans_title,
        packageDescriptions = listOf(
            R.string.alerts_management_package_basic_loans_change_conditions,
            R.string.alerts_management_package_full_loans_update_contributions
        )
    ),
    /**
     * Same single description in all three tiers.
     */
    INVESTMENTS(
        title = R.string.alerts_management_products_investments_title,
        packageDescriptions = listOf(
            R.string.alerts_management_package_basic_investments_investment_portfolio
        )
    )
}
