/*
 * Lists thirteen enum constants, twelve named product families plus UNKNOWN, with no attached
 * data.
 */
package com.calnono.one.domain.model.productdisplayoptions

enum class ProductDisplayBasketDomainType {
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
    INSURANCE_PROTECTIONS,
    UNKNOWN
}
