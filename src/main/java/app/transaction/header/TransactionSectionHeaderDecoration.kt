package app.transaction.header

import accessibility.color
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.theme.text.FlameComposeTextStyle
import theme.FlameTheme

/**
 * Represents the configurable options of the decoration of [TransactionSectionHeader]
 *
 * @see TransactionSectionHeader
 */
interface TransactionSectionHeaderDecoration {

    /**
     * Provides the title style of the section. Defaults to [FlameComposeTextStyle.h5Bold]
     */
    val titleTextStyle: TextStyle?

    /**
     * Provides the default title style: [FlameComposeTextStyle.h5Bold] in the theme's n0 color
     */
    @Composable
    fun getDefaultTitleTextStyle(
        theme: FlameTheme,
        isDynamic: Boolean,
    ): TextStyle = FlameComposeTextStyle.h5Bold(isDynamic).color(theme.decisionColors.n0)
}
