/*
 * Resolves an icon banner layout code through a map built from entries. Any unmatched code, such
 * as "9", gives ICON_LEFT.
 */
package com.calnono.one.lanvodex.domain.model.types

enum class IconBannerTemplateType(val value: String) {
    ICON_LEFT("1"),
    ROUNDED("2"),
    ACTION_LINK("3");

    companion object {
        private val map = entries.associateBy(IconBannerTemplateType::value)

        fun fromValue(value: String): IconBannerTemplateType {
            return map[value] ?: ICON_LEFT
        }
    }
}
