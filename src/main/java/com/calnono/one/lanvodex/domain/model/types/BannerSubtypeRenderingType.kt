/*
 * Maps a banner subtype string code onto one of five templates. The codes "1", "2", "4", "5" and
 * "6" match directly, and there is no "3".
 */
package com.calnono.one.lanvodex.domain.model.types

enum class BannerSubtypeRenderingType(val valueRenderingType: String) {
    TEMPLATE_1("1"),
    TEMPLATE_2("2"),
    TEMPLATE_4("4"),
    TEMPLATE_5("5"),
    TEMPLATE_6("6");

    companion object {
        /**
         * Matching uses the exact string, so " 4" or "04" does not resolve to TEMPLATE_4.
         */
        fun fromValue(value: String): BannerSubtypeRenderingType {
            return when (value) {
                TEMPLATE_1.valueRenderingType -> TEMPLATE_1
                TEMPLATE_2.valueRenderingType -> TEMPLATE_2
                TEMPLATE_4.valueRenderingType -> TEMPLATE_4
                TEMPLATE_5.valueRenderingType -> TEMPLATE_5
                TEMPLATE_6.valueRenderingType -> TEMPLATE_6
                // Unknown values fall back to TEMPLATE_2
                else -> TEMPLATE_2
            }
        }
    }
}
