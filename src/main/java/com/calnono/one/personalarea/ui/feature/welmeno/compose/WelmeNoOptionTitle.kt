/*
 * Holds a section's icon and title as Ints with its SectionTitleRow tag.
 */
package com.calnono.one.personalarea.ui.feature.welmeno.compose

import app.settings.model.SectionTitleRow

data class WelmeNoOptionTitle(
    val icon: Int,
    val title: Int,
    val tag: SectionTitleRow
) : WelmeNoComposable
