/*
 * Standard basket kinds implementing BasketTypeModel. getName returns the constant's own enum
 * name, so FUND gives FUND.
 */
package com.calnono.one.domain.type

enum class CoreBasketTypeModel : BasketTypeModel {
    ACCOUNT,
    CARD,
    SAVING_PRODUCT,
    STOCK,
    LOAN,
    DEPOSIT,
    PENSION,
    FUND,
    NOT_MANAGED_PORTFOLIO,
    MANAGED_PORTFOLIO,
    INSURANCE_SAVINGS,
    INSURANCE_PROTECTIONS;

    override fun getName(): String {
        return name
    }
}
