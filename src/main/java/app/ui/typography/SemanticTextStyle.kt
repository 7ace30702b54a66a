/*
 * Holds a set of named text styles, each stored as a composable function that takes a Boolean and
 * returns a TextStyle. Most are built by fontFactory from one font constant, two numbers and one
 * shared color, grouped as badge, body, call-to-action, headline, figure and avatar roles. The
 * figure character entries default to the figure factories declared above them. The getters and
 * functions in the class body give role names (loader, tab, accordion, progress bar, navigation
 * title) to existing properties, so they always return whatever that instance currently holds.
 */
package app.ui.typography

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.calnono.flame.components.theme.style.font.FlameFont.SANTANDERHEADLINEBOLD
import com.calnono.flame.components.theme.style.font.FlameFont.SANTANDERHEADLINELIGHT
import com.calnono.flame.components.theme.style.font.FlameFont.SANTANDERHEADLINEREGULAR
import com.calnono.flame.components.theme.style.font.FlameFont.SANTANDERMICROTEXT
import com.calnono.flame.components.theme.style.font.FlameFont.SANTANDERMICROTEXTBD

// Composable style provider; the Boolean argument is passed through by callers.
typealias TextStyleFactory = @Composable (Boolean) -> TextStyle

/**
 * Default and Strong pairs use the same two numbers and differ only in font: bodyMediumDefault and
 * bodyMediumStrong both pass 14 and 20, with the regular and bold micro-text fonts. Display pairs
 * go from light to regular headline, and figure pairs go from regular to bold headline. Entries
 * with identical arguments, such as tag, buttonMedium and actionLink (bold micro-text, 14, 20),
 * are still separate parameters, so replacing one leaves the others as they were. A default that
 * names an earlier parameter, like xSmall = figureXSmallDefault, uses the value given in the same
 * constructor call. copy() is different: it passes every current value, so
 * copy(figureXSmallDefault = x) leaves xSmall on the old factory.
 */
data class SemanticTextStyle(
    // —— Badge ——
    val badgeSmall: TextStyleFactory = fontFactory(SANTANDERMICROTEXTBD, 8, 10, Color(0xFF222222)),
    val badgeMedium: TextStyleFactory = fontFactory(SANTANDERMICROTEXTBD, 11, 16, Color(0xFF222222)),

    // —— Body ——
    val bodyMediumDefault: TextStyleFactory = fontFactory(SANTANDERMICROTEXT, 14, 20, Color(0xFF222222)),
    val bodyMediumStrong: TextStyleFactory = fontFactory(SANTANDERMICROTEXTBD, 14, 20, Color(0xFF222222)),
    val bodyLargeDefault: TextStyleFactory = fontFactory(SANTANDERMICROTEXT, 16, 24, Color(0xFF222222)),
    val bodyLargeStrong: TextStyleFactory = fontFactory(SANTANDERMICROTEXTBD, 16, 24, Color(0xFF222222)),
    val bodyXlargeDefault: TextStyleFactory = fontFactory(SANTANDERMICROTEXT, 18, 24, Color(0xFF222222)),
    val bodyXlargeStrong: TextStyleFactory = fontFactory(SANTANDERMICROTEXTBD, 18, 24, Color(0xFF222222)),

    val captionDefault: TextStyleFactory = fontFactory(SANTANDERMICROTEXT, 12, 16, Color(0xFF222222)),
    val captionStrong: TextStyleFactory = fontFactory(SANTANDERMICROTEXTBD, 12, 16, Color(0xFF222222)),
    val tag: TextStyleFactory = fontFactory(SANTANDERMICROTEXTBD, 14, 20, Color(0xFF222222)),
    val labelMedium: TextStyleFactory = fontFactory(SANTANDERMICROTEXT, 14, 24, Color(0xFF222222)),
    val labelLarge: TextStyleFactory = fontFactory(SANTANDERMICROTEXT, 16, 24, Color(0xFF222222)),
    val placeholder: TextStyleFactory = fontFactory(SANTANDERMICROTEXT, 16, 24, Color(0xFF222222)),
    val helperText: TextStyleFactory = fontFactory(SANTANDERMICROTEXT, 14, 20, Color(0xFF222222)),
    val amount: TextStyleFactory = fontFactory(SANTANDERMICROTEXT, 32, 40, Color(0xFF222222)),

    // —— CTA ——
    val buttonLarge: TextStyleFactory = fontFactory(SANTANDERMICROTEXTBD, 16, 24, Color(0xFF222222)),
    val buttonMedium: TextStyleFactory = fontFactory(SANTANDERMICROTEXTBD, 14, 20, Color(0xFF222222)),
    val actionLink: TextStyleFactory = fontFactory(SANTANDERMICROTEXTBD, 14, 20, Color(0xFF222222)),
    val actionLinkSmall: TextStyleFactory = fontFactory(SANTANDERMICROTEXTBD, 12, 16, Color(0xFF222222)),
    val navbarIconLabelDefault: TextStyleFactory = fontFactory(SANTANDERMICROTEXT, 10, 16, Color(0xFF222222)),
    val navbarIconLabelStrong: TextStyleFactory = fontFactory(SANTANDERMICROTEXTBD, 10, 16, Color(0xFF222222)),
    val iconLabelXSmallDefault: TextStyleFactory = fontFactory(SANTANDERMICROTEXT, 10, 16, Color(0xFF222222)),
    val iconLabelXSmallStrong: TextStyleFactory = fontFactory(SANTANDERMICROTEXTBD, 10, 16, Color(0xFF222222)),
    val iconLabelSmallDefault: TextStyleFactory = fontFactory(SANTANDERMICROTEXT, 12, 16, Color(0xFF222222)),
    val iconLabelSmallStrong: TextStyleFactory = fontFactory(SANTANDERMICROTEXTBD, 12, 16, Color(0xFF222222)),

    // —— Headline ——
    val displaySmallDefault: TextStyleFactory = fontFactory(SANTANDERHEADLINELIGHT, 28, 32, Color(0xFF222222)),
    val displaySmallStrong: TextStyleFactory = fontFactory(SANTANDERHEADLINEREGULAR, 28, 32, Color(0xFF222222)),
    val displayLargeDefault: TextStyleFactory = fontFactory(SANTANDERHEADLINELIGHT, 42, 52, Color(0xFF222222)),
    val displayLargeStrong: TextStyleFactory = fontFactory(SANTANDERHEADLINEREGULAR, 42, 52, Color(0xFF222222)),
    val headlineSmall: TextStyleFactory = fontFactory(SANTANDERHEADLINEBOLD, 16, 24, Color(0xFF222222)),
    val headlineMedium: TextStyleFactory = fontFactory(SANTANDERHEADLINEBOLD, 18, 24, Color(0xFF222222)),
    val headlineLarge: TextStyleFactory = fontFactory(SANTANDERHEADLINEBOLD, 20, 24, Color(0xFF222222)),
    val headlineXlarge: TextStyleFactory = fontFactory(SANTANDERHEADLINEBOLD, 24, 32, Color(0xFF222222)),

    val figureXXXXLargeDefault: TextStyleFactory =
        fontFactory(SANTANDERHEADLINEREGULAR, 54, 64, Color(0xFF222222)),
    val figureXXXXLargeStrong: TextStyleFactory =
        fontFactory(SANTANDERHEADLINEBOLD, 54, 64, Color(0xFF222222)),

    val figureXXXLargeDefault: TextStyleFactory =
        fontFactory(SANTANDERHEADLINEREGULAR, 42, 52, Color(0xFF222222)),
    val figureXXXLargeStrong: TextStyleFactory =
        fontFactory(SANTANDERHEADLINEBOLD, 42, 52, Color(0xFF222222)),

    val figureXXLargeDefault: TextStyleFactory =
        fontFactory(SANTANDERHEADLINEREGULAR, 32, 36, Color(0xFF222222)),
    val figureXXLargeStrong: TextStyleFactory =
        fontFactory(SANTANDERHEADLINEBOLD, 32, 36, Color(0xFF222222)),

    val figureXLargeDefault: TextStyleFactory =
        fontFactory(SANTANDERHEADLINEREGULAR, 24, 28, Color(0xFF222222)),
    val figureXLargeStrong: TextStyleFactory =
        fontFactory(SANTANDERHEADLINEBOLD, 24, 28, Color(0xFF222222)),

    val figureLargeDefault: TextStyleFactory =
        fontFactory(SANTANDERHEADLINEREGULAR, 18, 24, Color(0xFF222222)),
    val figureLargeStrong: TextStyleFactory =
        fontFactory(SANTANDERHEADLINEBOLD, 18, 24, Color(0xFF222222)),

    val figureMediumDefault: TextStyleFactory =
        fontFactory(SANTANDERHEADLINEREGULAR, 16, 24, Color(0xFF222222)),
    val figureMediumStrong: TextStyleFactory =
        fontFactory(SANTANDERHEADLINEBOLD, 16, 24, Color(0xFF222222)),

    val figureSmallDefault: TextStyleFactory =
        fontFactory(SANTANDERHEADLINEREGULAR, 14, 20, Color(0xFF222222)),
    val figureSmallStrong: TextStyleFactory =
        fontFactory(SANTANDERHEADLINEBOLD, 14, 20, Color(0xFF222222)),

    val figureXSmallDefault: TextStyleFactory =
        fontFactory(SANTANDERHEADLINEREGULAR, 12, 16, Color(0xFF222222)),
    val figureXSmallStrong: TextStyleFactory =
        fontFactory(SANTANDERHEADLINEBOLD, 12, 16, Color(0xFF222222)),

    // —— Figures characters (CharactersStyle): the sign and integer part take the "sign" token,
    // the decimals and currency the "symbol" token one step smaller; "Boxed" is the strong cut. ——
    val xSmall: TextStyleFactory = figureXSmallDefault,
    val xSmallBoxed: TextStyleFactory = figureXSmallStrong,
    val symbol: TextStyleFactory = figureSmallDefault,
    val boxedSymbol: TextStyleFactory = figureSmallStrong,
    val sign: TextStyleFactory = figureMediumDefault,
    val boxedSign: TextStyleFactory = figureMediumStrong,
    val largeSymbol: TextStyleFactory = figureMediumDefault,
    val largeBoxedSymbol: TextStyleFactory = figureMediumStrong,
    val largeSign: TextStyleFactory = figureLargeDefault,
    val largeBoxedSign: TextStyleFactory = figureLargeStrong,
    val xLargeSign: TextStyleFactory = figureXLargeDefault,
    val xLargeBoxedSign: TextStyleFactory = figureXLargeStrong,
    val xxLargeSign: TextStyleFactory = figureXXLargeDefault,
    val xxLargeBoxedSign: TextStyleFactory = figureXXLargeStrong,
    val xxxLargeSign: TextStyleFactory = figureXXXLargeDefault,
    val xxxLargeBoxedSign: TextStyleFactory = figureXXXLargeStrong,

    // —— Avatar ——
    val avatarSmall: TextStyleFactory = fontFactory(SANTANDERHEADLINEBOLD, 14, 20, Color(0xFF222222)),
    val avatarMedium: TextStyleFactory = fontFactory(SANTANDERHEADLINEBOLD, 16, 24, Color(0xFF222222)),
    val avatarLarge: TextStyleFactory = fontFactory(SANTANDERHEADLINEBOLD, 20, 24, Color(0xFF222222)),
    val avatarXLarge: TextStyleFactory = fontFactory(SANTANDERHEADLINEBOLD, 28, 32, Color(0xFF222222)),
) {
    /** Small loader: its title and its label. */
    fun loaderTitle(): TextStyleFactory = bodyLargeStrong

    // Like loaderTitle, it is a function rather than a property, so callers need parentheses. It
    // reads bodyMediumDefault from this instance on each call, so a copy with a new
    // bodyMediumDefault also changes the loader label.
    fun loaderLabel(): TextStyleFactory = bodyMediumDefault

    /** The title of a navigation bar. */
    val title: TextStyleFactory
        get() = headlineMedium

    /** An action link's label beside its icon, and below a top icon. */
    val horizontal: TextStyleFactory
        get() = actionLink

    // The link under a top icon uses actionLinkSmall, one step below the horizontal link: 12 and
    // 16 against actionLink's 14 and 20. Both are bold micro-text, so only the size changes
    // between the two layouts.
    val vertical: TextStyleFactory
        get() = actionLinkSmall

    /** Running text of loaders, accordions and dropdowns. */
    val body: TextStyleFactory
        get() = bodyMediumDefault

    /** Plain running text: the design system's body style is body-medium regular (ActionLinkDefaults.bodyStyle). */
    val bodyStyle: TextStyleFactory
        get() = bodyMediumDefault

    /** A sheet's or screen's heading, read with heading semantics: the headline size of [title]. */
    val headingStyle: TextStyleFactory
        get() = headlineMedium

    /** An accordion header: its label and the counter beside it. */
    val label: TextStyleFactory
        get() = bodyLargeStrong

    // It is the regular-weight twin of label: both pass 16 and 24, so the header label and its
    // counter share a size and line height and differ only in weight.
    val counter: TextStyleFactory
        get() = bodyLargeDefault

    /** A progress bar: its steps ("2 of 5") and its title. */
    val stepsStyle: TextStyleFactory
        get() = captionStrong

    // The progress bar title and stepsStyle both resolve to the caption pair (12 and 16). The
    // steps text uses the bold cut and the title the regular one.
    val titleStyle: TextStyleFactory
        get() = captionDefault

    /** A tab's label: strong while its tab is selected. */
    val tabSelected: TextStyleFactory
        get() = bodyMediumStrong

    // Selected and unselected tabs both resolve to the body-medium pair with 14 and 20. Switching
    // a tab changes only the font weight, never the label's size or line height.
    val tabUnselected: TextStyleFactory
        get() = bodyMediumDefault

    /** Small running text (an error message, a position number) and a medium title (a code digit). */
    val bodySmall: TextStyleFactory
        get() = captionDefault

    /** Small notes under running text. */
    val caption: TextStyleFactory
        get() = captionDefault

    // It matches title and headingStyle. All three getters read headlineMedium each time they are
    // accessed, so replacing headlineMedium in a copy moves the navigation title, the heading and
    // this medium title together.
    val titleMedium: TextStyleFactory
        get() = headlineMedium

    /** The line under an empty state's title: the contextual empty state's description style. */
    val subtitleStyle: TextStyleFactory
        get() = bodyLargeDefault
}
