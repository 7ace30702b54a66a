package app.ui.spacing

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Defaults grow by 4.dp up to 24.dp, then by 8.dp up to 96.dp; indices 16 to 19 are absent, so
 * sizeSpacing20 is 128.dp.
 */
data class Spacing(
    val sizeSpacing00: Dp = 2.0.dp,
    val sizeSpacing01: Dp = 4.0.dp,
    val sizeSpacing02: Dp = 8.0.dp,
    val sizeSpacing03: Dp = 12.0.dp,
    val sizeSpacing04: Dp = 16.0.dp,
    val sizeSpacing05: Dp = 20.0.dp,
    val sizeSpacing06: Dp = 24.0.dp,
    val sizeSpacing07: Dp = 32.0.dp,
    val sizeSpacing08: Dp = 40.0.dp,
    val sizeSpacing09: Dp = 48.0.dp,
    val sizeSpacing10: Dp = 56.0.dp,
    val sizeSpacing11: Dp = 64.0.dp,
    val sizeSpacing12: Dp = 72.0.dp,
    val sizeSpacing13: Dp = 80.0.dp,
    val sizeSpacing14: Dp = 88.0.dp,
    val sizeSpacing15: Dp = 96.0.dp,
    val sizeSpacing20: Dp = 128.0.dp
) {
    /** Alerts: inner padding, gap before the close icon, and the close icon's size. */
    fun contentPadding(): Dp = sizeSpacing04

    fun closeIconPadding(): Dp = sizeSpacing02

    fun closeIconSize(): Dp = sizeSpacing06

    /** Full-page loader: page padding, gap between title and subtitle, gap after the footer icon. */
    fun pagePadding(): Dp = sizeSpacing06

    fun textSpacing(): Dp = sizeSpacing02

    fun iconPadding(): Dp = sizeSpacing02

    /** Stepper bar: track height, gap above the labels, minimum width of the label row, gap between labels. */
    fun stepperBarHeight(): Dp = sizeSpacing01

    fun stepperBarLabelGap(): Dp = sizeSpacing02

    fun stepperBarLabelMinWidth(): Dp = sizeSpacing20

    fun stepperBarLabelSpacing(): Dp = sizeSpacing01

    /** Default gap between texts and side padding of loaders. */
    fun defaultSpacing(): Dp = sizeSpacing04

    /** End padding of a keypad row's text, before its chevron. */
    val end: Dp
        get() = sizeSpacing02

    /** Shadow height of the segmented control's selection pill. */
    val elevation: Dp
        get() = sizeSpacing00

    /** Gap between the sections of a loader (animation and texts). */
    fun sectionSpacing(): Dp = sizeSpacing06

    /** Gap between a top icon and the label below it. */
    val iconTopGap: Dp
        get() = sizeSpacing01

    /** Gap between a side icon and the label beside it. */
    val iconSideGap: Dp
        get() = sizeSpacing02

    /** Inset of shortcut content from the button's edges. */
    val edgeSpacing: Dp
        get() = sizeSpacing02

    /** Gap above a shortcut's content. */
    val topSpacing: Dp
        get() = sizeSpacing02

    /** Gap between a shortcut's image and its label. */
    val labelSpacing: Dp
        get() = sizeSpacing01

    /** Inner padding of text inputs. */
    val inputPadding: Dp
        get() = sizeSpacing04

    /** The base step of the scale (the highlight padding of figures). */
    val base: Dp
        get() = sizeSpacing01

    /** Smallest named step of the scale. */
    val xSmall: Dp
        get() = sizeSpacing01

    val extraSmall: Dp
        get() = sizeSpacing01

    val small: Dp
        get() = sizeSpacing02

    /** The step between small and medium (vertical padding beside a medium side padding). */
    val regular: Dp
        get() = sizeSpacing03

    val medium: Dp
        get() = sizeSpacing04

    val large: Dp
        get() = sizeSpacing06

    val xLarge: Dp
        get() = sizeSpacing07

    val extraLarge: Dp
        get() = xLarge

    /** Gap between neighbouring items, e.g. a badge and the image below it. */
    val itemSpacing: Dp
        get() = sizeSpacing02

    /** Gap between a tab's icon and its label. */
    val iconGap: Dp
        get() = sizeSpacing01

    /** Tabs: height of the selected tab's indicator bar, and the padding round a tab's label. */
    val indicatorHeight: Dp
        get() = sizeSpacing01

    val tabPadding: Dp
        get() = sizeSpacing03

    /** Side inset of rows and their separators. */
    val padding: Dp
        get() = sizeSpacing04

    /** A navigation bar item's box. */
    val itemWidth: Dp
        get() = sizeSpacing09

    val itemHeight: Dp
        get() = sizeSpacing09

    /** A profile picture in a navigation bar item, and its side padding within the item. */
    val profileSize: Dp
        get() = sizeSpacing06

    val profilePadding: Dp
        get() = sizeSpacing03

    /** The navigation bar: its height, the gap at its edges and around its sections, its info icon. */
    val barHeight: Dp
        get() = sizeSpacing10

    val iconSpacing: Dp
        get() = sizeSpacing02

    val iconSize: Dp
        get() = sizeSpacing06

    /** Dropdowns: the gap between the label row, the field and the helper message; the field's side padding. */
    val spacing: Dp
        get() = sizeSpacing02

    val horizontalPadding: Dp
        get() = sizeSpacing04

    /** Vertical padding of a row beside horizontalPadding (list headers, list rows). */
    val verticalPadding: Dp
        get() = sizeSpacing03

    /** Gap between an action link's icon and its label. */
    val iconMargin: Dp
        get() = sizeSpacing01

    /** Inner padding of a notification box, and the gap between its label and its help icon. */
    val horizontal: Dp
        get() = sizeSpacing04

    val vertical: Dp
        get() = sizeSpacing03

    /** Top padding of an empty state shown inside a section, and of one filling the page. */
    fun contextualPaddingTop(): Dp = sizeSpacing06

    fun fullPagePaddingTop(): Dp = sizeSpacing11

    /** Top gap of an empty state inside a section, read as a property (favourites' empty list). */
    val topPadding: Dp
        get() = contextualPaddingTop()

    /** Side padding of a badge's label: medium and small badges. */
    fun spacingMedium(): Dp = sizeSpacing01

    fun spacingSmall(): Dp = sizeSpacing00

    /** Full-page loader: side and bottom margin of the page, bottom margin of the footer, size of the still image. */
    val pageMargin: Dp
        get() = sizeSpacing06

    val footerMargin: Dp
        get() = sizeSpacing04

    val imageSize: Dp
        get() = sizeSpacing20

    /** Gap above a progress bar's action link. */
    val linkPadding: Dp
        get() = sizeSpacing02

    /** Empty states: side and bottom padding, gap above the title, gap above the button. */
    val containerPadding: Dp
        get() = sizeSpacing04

    val titleSpacing: Dp
        get() = sizeSpacing04

    val buttonSpacing: Dp
        get() = sizeSpacing06

    /** Chips: corner radius (pill ends) at normal and large font scale, gap beside an icon, gap at the chip's edges. */
    val cornerRadius: Dp
        get() = sizeSpacing04

    val scaledCornerRadius: Dp
        get() = sizeSpacing06

    val innerSpacing: Dp
        get() = sizeSpacing01

    val outerSpacing: Dp
        get() = sizeSpacing03

    /** Operative footer: padding at its top and bottom edges, and the gap below its title. */
    fun edgePadding(): Dp = sizeSpacing06

    fun titlePadding(): Dp = sizeSpacing02

    /** Empty state: the gap below its title and below its description (before the button). */
    val titleBottom: Dp
        get() = sizeSpacing02

    val descriptionBottom: Dp
        get() = sizeSpacing04

    /** Avatar: the lift of the initials above the circle's centre. */
    fun avatarLetterBottom(): Dp = sizeSpacing00

    /**
     * Radio button: the gap between its icon and label (and between its rows), the label's
     * vertical padding, the start inset of the texts under the label (icon width plus that gap),
     * their end inset, and the gap above the error row.
     */
    val contentGap: Dp
        get() = sizeSpacing02

    val labelVerticalPadding: Dp
        get() = sizeSpacing00

    val textStartPadding: Dp
        get() = sizeSpacing07

    val textEndPadding: Dp
        get() = sizeSpacing04

    val errorSpacing: Dp
        get() = sizeSpacing01
}
