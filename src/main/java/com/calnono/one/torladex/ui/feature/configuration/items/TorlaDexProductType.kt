/*
 * Lists four product kinds: accounts and credit cards, each in two variants.
 */
package com.calnono.one.torladex.ui.feature.configuration.items

enum class TorlaDexProductType {
    SANTANDER_ACCOUNT,
    SANTANDER_CREDIT_CARD,
    NO_SANTANDER_ACCOUNT,
    NO_SANTANDER_CREDIT_CARD,
}
