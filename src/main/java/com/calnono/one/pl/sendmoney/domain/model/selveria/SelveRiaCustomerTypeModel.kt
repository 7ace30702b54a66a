/*
 * Distinguishes individual customers from company customers, with no attached values.
 */
package com.calnono.one.pl.sendmoney.domain.model.selveria

enum class SelveRiaCustomerTypeModel {
    INDIVIDUAL, COMPANY
}
