/*
 * Supplies fixed string keys for reading deep-link parts; any implementer inherits them as getters
 * without overriding anything.
 */
package com.calnono.one.domain.common.navigation

interface DeepLinkIntentKeys {

    val DEEPLINK_HOST_KEY
        get() = "deeplink"
    val DEEPLINK_SCHEME_KEY
        get() = "santanderretail"
    val DEEPLINK_NAVIGATION_KEY
        get() = "n"
    val DEEPLINK_CATEGORY_KEY
        get() = "id"
    /**
     * Shares the value "id" with DEEPLINK_CATEGORY_KEY, so one query parameter is read as either a
     * category or an offer, depending on the caller.
     */
    val DEEPLINK_OFFER_KEY
        get() = "id"
    val DEEPLINK_TITLE_KEY
        get() = "title"
    val DEEPLINK_MESSAGE_KEY
        get() = "message"
    val DEEPLINK_AMOUNT
        get() = "amount"
    val DEEPLINK_ACCOUNT
        get() = "account"
    val DEEPLINK_CONCEPT
        get() = "concept"
    val DEEPLINK_PAYLOAD
        get() = "payload"
    /**
     * These four values match the field names of DateComparisonInput.
     */
    val DEEPLINK_START_DATE_1
        get() = "startDate1"
    val DEEPLINK_END_DATE_1
        get() = "endDate1"
    val DEEPLINK_START_DATE_2
        get() = "startDate2"
    val DEEPLINK_END_DATE_2
        get() = "endDate2"
}
