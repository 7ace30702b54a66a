package com.calnono.flame.components.theme.config

/**
 * Each starts null, so any reader must handle the unset case.
 */
object ThemeIntOverrides {
    var firstOverride: Int? = null
    var secondOverride: Int? = null
    var thirdOverride: Int? = null

    // The navigation bar reads the three as its background, icon and title colours.
    fun backgroundColorOverride(): Int? = firstOverride

    fun iconColorOverride(): Int? = secondOverride

    fun titleColorOverride(): Int? = thirdOverride
}
