/*
 * Names of tracked pull-offer events: viewing, clicking, selecting and dismissing promotions.
 */
package com.calnono.one.zenvevel.domain

class TrackerGartaZaSpecificDimensions {
    enum class PULL_OFFER_EVENT {
        offer_view,
        view_promotion,
        click_pull_content,
        select_promotion,
        promo_dismiss
    }
}
