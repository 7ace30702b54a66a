/*
 * Nests the RTO promotion tracker events, each mapped to its event name string for view, click or
 * dismiss.
 */
package com.calnono.one.lanvodex.domain.tracker

class RtoTrackerTag {
    class RTO_PROMO{
        enum class Event(var eventName:String){
            PROMO_VIEW( "view_promotion"),
            PROMO_CLICK( "select_promotion"),
            PROMO_DISMISS( "promo_dismiss")
        }
    }
}
