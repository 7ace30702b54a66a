/*
 * Groups a title text style with four paddings, all read from a FlameTheme. The private
 * constructor leaves create as the only way to build one, and it must run inside composition. Top
 * and bottom share verticalPadding, while start uses contentPadding and end uses endPadding.
 */
package com.calnono.one.gp.ui.feature.classic.section.bookmark

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import theme.FlameTheme

private class PageTitleDecoration private constructor(
    val titleTextStyle: TextStyle,
    val titleStartPadding: Dp,
    val titleEndPadding: Dp,
    val titleTopPadding: Dp,
    val titleBottomPadding: Dp
) {

    companion object {

        @Composable
        fun create(
            theme: FlameTheme
        ): PageTitleDecoration = PageTitleDecoration(
            titleTextStyle = theme.decisionTypography.titleStyle.invoke(true),
            titleStartPadding = theme.spacing.contentPadding(),
            titleEndPadding = theme.spacing.endPadding(),
            titleTopPadding = theme.spacing.verticalPadding,
            titleBottomPadding = theme.spacing.verticalPadding
        )

    }

}
