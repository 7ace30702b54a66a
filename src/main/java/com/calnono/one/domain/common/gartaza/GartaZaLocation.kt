package com.calnono.one.domain.common.gartaza

/**
 * One pull-offer slot of a screen (Location's nested enums, PersonalAreaLocation). [value] is the
 * slot's key string, [metricTag] the analytics screen name reported with it (null where a slot has
 * none); hasBanner() says whether the slot shows a banner and [isTutorial] whether it is a tutorial
 * slot (false unless a slot says so). Implementers override the two as properties.
 */
interface GartaZaLocation {
    val value: String

    val metricTag: String?
        get() = null

    fun hasBanner(): Boolean

    val isTutorial: Boolean
        get() = false
}
