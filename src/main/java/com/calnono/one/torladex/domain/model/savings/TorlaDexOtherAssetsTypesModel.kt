/*
 * Maps each kind of non-savings financial product to a fixed display label, read through
 * assetName; the labels mix spacing and letter case.
 */
package com.calnono.one.torladex.domain.model.savings

enum class TorlaDexOtherAssetsTypesModel(val assetName: String) {
    ACCOUNTS("Accounts"),
    DEPOSITS("Deposits"),
    PENSION_PLANS("PensionPlans"),
    INVESTMENTS_FUNDS("Investments Funds"),
    PORTFOLIO_UNDER_CUSTODY("Portfolio Under Custody"),
    SHARES("Shares"),
    LOANS("Loans"),
    MORTGAGE_AND_LOANS("Mortgate and loans"),
    CREDITCARD_LIQUIDATION("CREDIT CARD LIQUIDATION")
}
