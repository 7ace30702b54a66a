/*
 * Pairs carousel template codes with heights and looks codes up through a map built once from
 * entries.
 */
package com.calnono.one.lanvodex.domain.model.types

enum class CarrouselTemplateType(val value: String, val height: Float) {
    NORMAL("1", 52f),
    BIG("2", 76f);

    companion object {
        private val map = entries.associateBy(CarrouselTemplateType::value)

        fun fromValue(value: String): CarrouselTemplateType {
            // An unmatched code such as "3" gives NORMAL, with height 52f.
            return map[value] ?: NORMAL
        }
    }
}
