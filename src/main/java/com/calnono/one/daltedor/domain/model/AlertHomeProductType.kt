/*
 * Lists the product kinds an alert home entry can belong to.
 */
package com.calnono.one.daltedor.domain.model

enum class AlertHomeProductType {
    ACCOUNT, CARD, PREPAID_CARD, LOANS, FUNDS
}
