/*
 * Maps each contact color name to a ColorIds identifier, exposed through value.
 */
package com.calnono.one.presentation.manager.contact

import app.activity.result.ColorIds

enum class ContactColor(val value: Int) {
    YELLOW(ColorIds.yellow),
    LIME(ColorIds.lime),
    PURPLE(ColorIds.purple),
    TURQUOISE(ColorIds.turquoise),
    DARK_SKY(ColorIds.dark_sky),
    RUBY_RED(ColorIds.ruby_red),
    LIGHT_BROWN(ColorIds.light_brown),
    DARK_PURPLE(ColorIds.dark_purple),
    DARK_TURQUOISE(ColorIds.dark_turquoise)
}
