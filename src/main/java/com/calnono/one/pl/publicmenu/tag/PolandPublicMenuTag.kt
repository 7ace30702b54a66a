/*
 * Defines the string values used to tag public menu summary items. Each enum constant keeps its
 * tag text in item.
 */
package com.calnono.one.pl.publicmenu.tag

class PolandPublicMenuTag {
    enum class SummaryItems(val item: String) {
        CHANGE_USER("changeUser"),
        INFORMATION("Info"),
        TRANSPORT("LinkServices"),
        EXCHANGE_RATE_TABLE("ExchangeRateTable"),
        BRANCH_LOCATOR("CheckAtm"),
        BECOME_CLIENT("Offer"),
        CONTACT("Contact"),
        MOBILE_AUTHORIZATION("MobileAuthorization"),
        CARD_RESTRICTION("CardRestriction")
    }
}
