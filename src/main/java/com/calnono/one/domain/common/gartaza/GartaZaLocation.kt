package com.calnono.one.domain.common.gartaza

/**
 * One pull-offer slot of a screen (Location's nested enums, PersonalAreaLocation). [value] is the
 * slot's key string, getMetricTag() the analytics screen name reported with it; hasBanner() says
 * whether the slot shows a banner and isTutorial() whether it is a tutorial slot.
 */
interface GartaZaLocation {
    val value: String

    fun getMetricTag(): String

    fun hasBanner(): Boolean

    fun isTutorial(): Boolean
}
