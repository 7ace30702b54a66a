/*
 * Maps every semantic text style type to the matching text style from a caller-supplied
 * SemanticTextStyle, so a style can be held as an enum value and resolved only at composition
 * time. The one extension function switches on the receiver and calls the style method of the same
 * name, forwarding the font scaling flag untouched. It keeps no state of its own, so the same type
 * may resolve differently when a different style set is passed in.
 */
package app.theme.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.calnono.flame.components.theme.style.text.SemanticTextStyleType
import app.ui.typography.SemanticTextStyle

/**
 * Being composable, it can only be called from composition, which also lets any composable style
 * method below be called from here.
 */
@Composable
fun SemanticTextStyleType.toTextStyle(semanticStyle: SemanticTextStyle, fontScaling: Boolean): TextStyle {
    // Used as an expression over an enum with no else branch, this when must cover each constant,
    // so adding a SemanticTextStyleType stops compilation until a branch is added; for example
    // AMOUNT with fontScaling true returns semanticStyle.amount(true).
    return when (this) {
        SemanticTextStyleType.BADGE_SMALL -> semanticStyle.badgeSmall(fontScaling)
        SemanticTextStyleType.BADGE_MEDIUM -> semanticStyle.badgeMedium(fontScaling)
        SemanticTextStyleType.BODY_MEDIUM_DEFAULT -> semanticStyle.bodyMediumDefault(fontScaling)
        SemanticTextStyleType.BODY_MEDIUM_STRONG -> semanticStyle.bodyMediumStrong(fontScaling)
        SemanticTextStyleType.BODY_LARGE_DEFAULT -> semanticStyle.bodyLargeDefault(fontScaling)
        SemanticTextStyleType.BODY_LARGE_STRONG -> semanticStyle.bodyLargeStrong(fontScaling)
        // Casing of method names is not uniform: bodyXlarge and headlineXlarge use a lowercase l,
        // while the figure, icon label and avatar methods use XLarge or XSmall, so copy the exact
        // name when adding a branch.
        SemanticTextStyleType.BODY_XLARGE_DEFAULT -> semanticStyle.bodyXlargeDefault(fontScaling)
        SemanticTextStyleType.BODY_XLARGE_STRONG -> semanticStyle.bodyXlargeStrong(fontScaling)
        SemanticTextStyleType.CAPTION_DEFAULT -> semanticStyle.captionDefault(fontScaling)
        SemanticTextStyleType.CAPTION_STRONG -> semanticStyle.captionStrong(fontScaling)
        SemanticTextStyleType.TAG -> semanticStyle.tag(fontScaling)
        SemanticTextStyleType.LABEL_MEDIUM -> semanticStyle.labelMedium(fontScaling)
        SemanticTextStyleType.LABEL_LARGE -> semanticStyle.labelLarge(fontScaling)
        SemanticTextStyleType.PLACEHOLDER -> semanticStyle.placeholder(fontScaling)
        SemanticTextStyleType.HELPER_TEXT -> semanticStyle.helperText(fontScaling)
        SemanticTextStyleType.AMOUNT -> semanticStyle.amount(fontScaling)
        SemanticTextStyleType.BUTTON_LARGE -> semanticStyle.buttonLarge(fontScaling)
        SemanticTextStyleType.BUTTON_MEDIUM -> semanticStyle.buttonMedium(fontScaling)
        SemanticTextStyleType.ACTION_LINK -> semanticStyle.actionLink(fontScaling)
        SemanticTextStyleType.ACTION_LINK_SMALL -> semanticStyle.actionLinkSmall(fontScaling)
        // Navbar icon labels map to their own methods, separate from the ICON_LABEL_XSMALL and
        // ICON_LABEL_SMALL branches below.
        SemanticTextStyleType.NAVBAR_ICON_LABEL_DEFAULT -> semanticStyle.navbarIconLabelDefault(fontScaling)
        SemanticTextStyleType.NAVBAR_ICON_LABEL_STRONG -> semanticStyle.navbarIconLabelStrong(fontScaling)
        SemanticTextStyleType.DISPLAY_SMALL_DEFAULT -> semanticStyle.displaySmallDefault(fontScaling)
        SemanticTextStyleType.DISPLAY_SMALL_STRONG -> semanticStyle.displaySmallStrong(fontScaling)
        SemanticTextStyleType.DISPLAY_LARGE_DEFAULT -> semanticStyle.displayLargeDefault(fontScaling)
        SemanticTextStyleType.DISPLAY_LARGE_STRONG -> semanticStyle.displayLargeStrong(fontScaling)
        SemanticTextStyleType.HEADLINE_SMALL -> semanticStyle.headlineSmall(fontScaling)
        SemanticTextStyleType.HEADLINE_MEDIUM -> semanticStyle.headlineMedium(fontScaling)
        SemanticTextStyleType.HEADLINE_LARGE -> semanticStyle.headlineLarge(fontScaling)
        SemanticTextStyleType.HEADLINE_XLARGE -> semanticStyle.headlineXlarge(fontScaling)
        SemanticTextStyleType.ICON_LABEL_XSMALL_DEFAULT -> semanticStyle.iconLabelXSmallDefault(fontScaling)
        SemanticTextStyleType.ICON_LABEL_XSMALL_STRONG -> semanticStyle.iconLabelXSmallStrong(fontScaling)
        SemanticTextStyleType.ICON_LABEL_SMALL_DEFAULT -> semanticStyle.iconLabelSmallDefault(fontScaling)
        SemanticTextStyleType.ICON_LABEL_SMALL_STRONG -> semanticStyle.iconLabelSmallStrong(fontScaling)
        // Each figure size from XSMALL to XXLARGE has exactly one default and one strong branch,
        // and each branch calls its own method.
        SemanticTextStyleType.FIGURE_XSMALL_DEFAULT -> semanticStyle.figureXSmallDefault(fontScaling)
        SemanticTextStyleType.FIGURE_XSMALL_STRONG -> semanticStyle.figureXSmallStrong(fontScaling)
        SemanticTextStyleType.FIGURE_SMALL_DEFAULT -> semanticStyle.figureSmallDefault(fontScaling)
        SemanticTextStyleType.FIGURE_SMALL_STRONG -> semanticStyle.figureSmallStrong(fontScaling)
        SemanticTextStyleType.FIGURE_MEDIUM_DEFAULT -> semanticStyle.figureMediumDefault(fontScaling)
        SemanticTextStyleType.FIGURE_MEDIUM_STRONG -> semanticStyle.figureMediumStrong(fontScaling)
        SemanticTextStyleType.FIGURE_LARGE_DEFAULT -> semanticStyle.figureLargeDefault(fontScaling)
        SemanticTextStyleType.FIGURE_LARGE_STRONG -> semanticStyle.figureLargeStrong(fontScaling)
        SemanticTextStyleType.FIGURE_XLARGE_DEFAULT -> semanticStyle.figureXLargeDefault(fontScaling)
        SemanticTextStyleType.FIGURE_XLARGE_STRONG -> semanticStyle.figureXLargeStrong(fontScaling)
        SemanticTextStyleType.FIGURE_XXLARGE_DEFAULT -> semanticStyle.figureXXLargeDefault(fontScaling)
        SemanticTextStyleType.FIGURE_XXLARGE_STRONG -> semanticStyle.figureXXLargeStrong(fontScaling)
        // Avatar sizes have no default or strong split; each of the four sizes maps straight to
        // one method.
        SemanticTextStyleType.AVATAR_SMALL -> semanticStyle.avatarSmall(fontScaling)
        SemanticTextStyleType.AVATAR_MEDIUM -> semanticStyle.avatarMedium(fontScaling)
        SemanticTextStyleType.AVATAR_LARGE -> semanticStyle.avatarLarge(fontScaling)
        SemanticTextStyleType.AVATAR_XLARGE -> semanticStyle.avatarXLarge(fontScaling)
    }
}
