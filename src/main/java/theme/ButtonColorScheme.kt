package theme

import androidx.compose.ui.graphics.Color

/**
 * The flame colour palette: one Color per option token of theme/option_tokens_{light,dark}.json
 * (ColorDTO.toFlameColor fills it; the defaults are the light palette). The functions name the
 * roles components colour themselves with, each read from one palette token.
 */
data class ButtonColorScheme(
    val colorPrimary01: Color = Color(0xFFEC0000),
    val colorPrimary02: Color = Color(0xFFCC0000),
    val colorPrimary03: Color = Color(0xFF990000),
    val colorPrimary05: Color = Color(0xFFF66666),
    val colorPrimary06: Color = Color(0xFFFBB2B2),
    val colorPrimary07: Color = Color(0xFFFDDADA),
    val colorPrimary08: Color = Color(0xFFFEEDED),
    val colorPrimary09: Color = Color(0xFFFFF5F5),
    val colorPrimary10: Color = Color(0xFF767676),
    val colorPrimary11: Color = Color(0xFF444444),
    val colorPrimary12: Color = Color(0xFF222222),
    val colorPrimary20: Color = Color(0xFFFFFFFF),
    val colorSecondary01: Color = Color(0xFF137E84),
    val colorSecondary02: Color = Color(0xFF1BB3BC),
    val colorSecondary03: Color = Color(0xFF9E3667),
    val colorSecondary04: Color = Color(0xFF3366FF),
    val colorSecondary05: Color = Color(0xFFFFCC33),
    val colorSecondary06: Color = Color(0xFF63BA68),
    val colorSecondary20: Color = Color(0xFFDEEDF2),
    val colorSecondaryAccessible01: Color = Color(0xFF0D5B60),
    val colorSecondaryAccessible02: Color = Color(0xFF12787E),
    val colorSecondaryAccessible03: Color = Color(0xFF7A2A50),
    val colorSecondaryAccessible04: Color = Color(0xFF1F4FD6),
    val colorSecondaryAccessible05: Color = Color(0xFF7A5C00),
    val colorSecondaryAccessible06: Color = Color(0xFF2E7D32),
    val colorSecondaryAccessible20: Color = Color(0xFFC3DEE7),
    val colorNeutral01: Color = Color(0xFF222222),
    val colorNeutral02: Color = Color(0xFFFFFFFF),
    val colorError01: Color = Color(0xFFCC0000),
    val colorError02: Color = Color(0xFFFEE5E5),
    val colorSuccess01: Color = Color(0xFF008035),
    val colorSuccess02: Color = Color(0xFFE6F2EB),
    val colorWarning01: Color = Color(0xFF946F00),
    val colorWarning02: Color = Color(0xFFFFF6DB),
    val colorInfo01: Color = Color(0xFF1F4FD6),
    val colorInfo02: Color = Color(0xFFE5ECFF),
    val colorUtilities01: Color = Color(0xFFCCCCCC),
    val colorUtilities02: Color = Color(0xFF8F8F8F),
    val colorUtilities03: Color = Color(0xFFF5F5F5),
    val colorPrivateBanking01: Color = Color(0xFF1D252D),
    val colorPrivateBanking02: Color = Color(0xFFB59A5B),
    val colorElevation00: Color = Color(0xFFFFFFFF),
    val colorElevation01: Color = Color(0xFFFFFFFF),
    val colorElevation02: Color = Color(0xFFFFFFFF),
    val colorElevation03: Color = Color(0xFFFFFFFF),
    val colorElevation04: Color = Color(0xFFFFFFFF),
    val colorElevation05: Color = Color(0x33222222),
) {
    /** Shadows are drawn with the strongest elevation token. */
    val shadowColor: Color
        get() = colorElevation05

    /** The base surface colour; also the text colour on filled primary tags. */
    fun baseColor(): Color = colorNeutral02

    fun primaryColor(): Color = colorPrimary01

    fun defaultTextColor(): Color = colorNeutral01

    fun defaultBorderColor(): Color = colorUtilities01

    fun disabledColor(): Color = colorUtilities02

    fun inactiveColor(): Color = colorPrimary10

    fun alertColor(): Color = colorError01

    fun successTextColor(): Color = colorSuccess01

    fun successBorderColor(): Color = colorSuccess01

    fun warningColor(): Color = colorWarning01

    fun pendingColor(): Color = colorInfo01

    fun promotionColor(): Color = colorSecondary01

    /** Text on promotion tags uses the accessible variant of the promotion colour. */
    fun promotionTextColor(): Color = colorSecondaryAccessible01

    fun textPrimary(): Color = colorNeutral01

    fun textHeadline(): Color = colorPrimary12

    /** Navigation bar: its surface, its title, and the title drawn over a transparent bar. */
    fun backgroundColor(): Color = colorElevation00

    fun titleColor(): Color = colorPrimary12

    fun transparentTitleColor(): Color = colorNeutral02

    /** Card surfaces: an active card and an inactive one. */
    fun defaultCardBackground(): Color = colorNeutral02

    fun inactiveCardBackground(): Color = colorUtilities03

    /** Slider: ticks, thumb and active track (accent), thumb border, inactive track, range labels. */
    fun defaultTickColor(): Color = colorUtilities01

    fun defaultAccentColor(): Color = colorPrimary01

    fun defaultThumbBorderColor(): Color = colorNeutral02

    fun defaultInactiveTrackColor(): Color = colorUtilities03

    fun defaultRangeLabelColor(): Color = colorPrimary10

    /** Slider when read-only or disabled. */
    fun disabledTickColor(): Color = colorUtilities01

    fun disabledAccentColor(): Color = colorUtilities02

    fun disabledActiveTrackColor(): Color = colorUtilities02

    fun disabledInactiveTrackColor(): Color = colorUtilities03

    fun disabledRangeLabelColor(): Color = colorUtilities02

    /** Default body text. */
    val defaultText: Color
        get() = colorNeutral01

    /** Action links on light surfaces: enabled, pressed and disabled. */
    val linkEnabled: Color
        get() = colorPrimary01

    val linkPressed: Color
        get() = colorPrimary03

    val linkDisabled: Color
        get() = colorUtilities02

    /** Action links drawn on coloured (transparent-background) surfaces. */
    val linkTransparentEnabled: Color
        get() = colorNeutral02

    val linkTransparentPressed: Color
        get() = colorPrimary07

    /** Dashed separators between selectable rows. */
    val dashedLine: Color
        get() = colorUtilities01

    /** Operative footer: the colour of its texts and icons. */
    val contentColor: Color
        get() = colorNeutral01

    /** Grey border of profile avatars. */
    val grey: Color
        get() = colorUtilities01

    /** Stacked selectors: background when selected, border when not, border and helper text when selected. */
    val selectedBackgroundColor: Color
        get() = colorPrimary09

    val borderColor: Color
        get() = colorUtilities01

    val accentColor: Color
        get() = colorPrimary01

    /** Full-page loader: the veil drawn over the page (with the loader's alpha). */
    fun loaderBackground(): Color = colorNeutral02

    /** Stepper bar: the progress fill, the title text and the step number text. */
    val title: Color
        get() = colorSecondary01

    val titleValue: Color
        get() = colorNeutral01

    val number: Color
        get() = colorPrimary11

    /** Scope bar: its background, the progress fill while incomplete and once complete, and its texts. */
    fun scopeBarTitle(): Color = colorUtilities03

    fun scopeBarLabel(): Color = colorSecondary20

    fun scopeBarValue(): Color = colorSuccess02

    fun scopeBarLabelText(): Color = colorNeutral01

    fun scopeBarValueText(): Color = colorNeutral01

    /** Segmented control: the pill behind the selected tab, and the text of the other tabs. */
    val indicator: Color
        get() = colorNeutral02

    val unselected: Color
        get() = colorPrimary10

    /** Handle line at the top of bottom sheets. */
    val line: Color
        get() = colorUtilities01

    /** Close icon of bottom sheets. */
    val icon: Color
        get() = colorNeutral01

    /** Informative icons (tint of InfoIcon by default). */
    val iconColor: Color
        get() = colorPrimary11

    /** Background behind the matched part of a highlighted text. */
    val highlightColor: Color
        get() = colorWarning02

    /** Loaders on light surfaces and on secondary (coloured) surfaces. */
    val loader: Color
        get() = colorPrimary01

    val loaderOnSecondary: Color
        get() = colorPrimary20

    /** Ripple drawn over filled primary components. */
    val rippleOnPrimary: Color
        get() = colorPrimary20

    /** Filled part and track of a progress bar. */
    val progressBarMain: Color
        get() = colorSecondary01

    val progressBarBackground: Color
        get() = colorUtilities03

    /** Page control dots: the others and the selected one. */
    val defaultIndicatorColor: Color
        get() = colorUtilities01

    val selectedIndicatorColor: Color
        get() = colorPrimary01

    /** Icon of a slider button, enabled and disabled. */
    val enabledIconColor: Color
        get() = colorPrimary20

    val disabledIconColor: Color
        get() = colorUtilities02

    /** Label text of selectable controls. */
    val textColor: Color
        get() = colorPrimary12

    /** Filled primary buttons: background, background while pressed, label and icon. */
    val primaryBackground: Color
        get() = colorPrimary01

    val primaryPressedBackground: Color
        get() = colorPrimary02

    val primaryContent: Color
        get() = colorPrimary20

    /** Outlined secondary buttons. */
    val secondaryBackground: Color
        get() = colorPrimary20

    val secondaryPressedBackground: Color
        get() = colorPrimary08

    val secondaryContent: Color
        get() = colorPrimary01

    /** Tertiary (text-only) buttons. */
    val tertiaryBackground: Color
        get() = Color.Transparent

    val tertiaryPressedBackground: Color
        get() = colorPrimary09

    val tertiaryContent: Color
        get() = colorPrimary01

    /** Any disabled button. */
    val disabledBackground: Color
        get() = colorUtilities03

    val disabledContent: Color
        get() = colorUtilities02

    /** Helper messages under inputs: error and success text and counter. */
    val errorColor: Color
        get() = colorError01

    val successColor: Color
        get() = colorSuccess01

    /** Alert backgrounds, one per alert kind. */
    val error: Color
        get() = colorError02

    val info: Color
        get() = colorInfo02

    val success: Color
        get() = colorSuccess02

    val warning: Color
        get() = colorWarning02

    /** Thin separator lines between rows. */
    val divider: Color
        get() = colorUtilities01

    /** Button and control roles: filled primary and the content on it, the secondary colour and its pressed shade. */
    val primary: Color
        get() = colorPrimary01

    fun primary(): Color = primary

    /** Figures (amounts): default text colour and the colour that highlights a searched term. */
    val defaultColor: Color
        get() = colorNeutral01

    val selectionColor: Color
        get() = highlightColor

    /** Stepper bar: the track and the filled progress, as the progress bar. */
    fun stepperBarTrack(): Color = progressBarBackground

    fun stepperBarProgress(): Color = progressBarMain

    /** v2 tags: background of each tag type, and the tints of their info icons and texts. */
    val secondaryColor: Color
        get() = colorSecondary01

    val iconTint: Color
        get() = colorPrimary12

    val successBackground: Color
        get() = colorSuccess02

    val alertBackground: Color
        get() = colorError02

    val alertTextColor: Color
        get() = colorError01

    val warningBackground: Color
        get() = colorWarning02

    val warningTextColor: Color
        get() = colorWarning01

    val neutralBackground: Color
        get() = colorUtilities03

    val infoBackground: Color
        get() = colorInfo02

    val infoIconTint: Color
        get() = colorInfo01

    val promotionBackground: Color
        get() = colorSecondary20

    val promotionIconTint: Color
        get() = colorSecondaryAccessible01

    val redBackground: Color
        get() = colorPrimary08

    val redStrongBackground: Color
        get() = colorPrimary06

    val blueElectricBackground: Color
        get() = colorInfo02

    /** v2 action links: primary while pressed, and the inverted link (on coloured surfaces) resting and pressed. */
    val primaryPressed: Color
        get() = linkPressed

    val inverted: Color
        get() = linkTransparentEnabled

    val invertedPressed: Color
        get() = linkTransparentPressed

    val onPrimary: Color
        get() = colorPrimary20

    fun onPrimary(): Color = onPrimary

    val secondary: Color
        get() = colorSecondary01

    fun secondary(): Color = secondary

    val secondaryPressed: Color
        get() = colorSecondaryAccessible01

    fun secondaryPressed(): Color = secondaryPressed

    /** Plain surfaces, their outline, and content of disabled controls while pressed. */
    val surface: Color
        get() = colorNeutral02

    fun surface(): Color = surface

    fun outline(): Color = colorUtilities01

    fun disabledPressedContent(): Color = colorPrimary10

    /** Navigation bar icons and labels: white on coloured bars, red on light ones. */
    val white: Color
        get() = colorPrimary20

    val redIcon: Color
        get() = colorPrimary01

    val redText: Color
        get() = colorPrimary01

    /** Chips: resting (raised) background, selected background, and text when disabled. */
    fun enabledBackground(): Color = colorNeutral02

    fun activeBackground(): Color = colorPrimary08

    fun disabledText(): Color = colorUtilities02

    /** Disabled toggle switches: the track and the thumb. */
    val disabled: Color
        get() = colorUtilities01

    val disabledSecondary: Color
        get() = colorUtilities03

    /** v2 chips: background and text, resting, selected and disabled. */
    val enabledBackgroundColor: Color
        get() = enabledBackground()

    val enabledTextColor: Color
        get() = colorPrimary01

    val activeBackgroundColor: Color
        get() = activeBackground()

    val disabledBackgroundColor: Color
        get() = colorUtilities03

    val disabledTextColor: Color
        get() = disabledText()

    /** Inputs and dropdowns: field background, borders (resting, focused, error), disabled surface and content. */
    val background: Color
        get() = colorNeutral02

    val borderDefault: Color
        get() = colorUtilities02

    val borderActive: Color
        get() = colorPrimary12

    val borderError: Color
        get() = colorError01

    val surfaceDisabled: Color
        get() = colorUtilities03

    val textDisabled: Color
        get() = colorUtilities02

    val iconDisabled: Color
        get() = colorUtilities02

    /** Input texts: value and label, placeholder and helper, error and success counters; the field's icons. */
    val textPrimary: Color
        get() = textPrimary()

    val textSecondary: Color
        get() = colorPrimary10

    val textError: Color
        get() = colorError01

    val textSuccess: Color
        get() = colorSuccess01

    val iconPrimary: Color
        get() = colorPrimary11

    /** Text inputs: outline and its variant, label/counter text (surfaceVariant), placeholder/helper text
     *  (onSurfaceVariant), symbols (onSurface), and the error counter drawn on the field (errorContainer). */
    val outline: Color
        get() = outline()

    val outlineVariant: Color
        get() = colorPrimary12

    val surfaceVariant: Color
        get() = colorNeutral01

    val onSurfaceVariant: Color
        get() = colorPrimary10

    val onSurface: Color
        get() = colorPrimary11

    val errorContainer: Color
        get() = colorError01

    /**
     * Badges: the default badge is a primary disc with a white label; the inverted ones are white
     * discs with a primary (or secondary) label. Outlined badges draw a white, primary or
     * secondary stroke.
     */
    fun defaultLabelColor(): Color = colorNeutral02

    fun invertedLabelColor(): Color = colorPrimary01

    fun secondaryInvertedLabelColor(): Color = colorSecondary01

    fun invertedColor(): Color = colorNeutral02

    fun strokeColor(): Color = colorNeutral02

    fun secondaryStroke(): Color = colorSecondary01

    /** Transaction list items: the ring around the icon and the amount text. */
    val iconBorderColor: Color
        get() = colorUtilities01

    val amountTextColor: Color
        get() = colorNeutral01

    /** Dropdowns: the help icon, the arrow when disabled / read-only / otherwise (defaultIcon), the
     *  value text when empty or muted and otherwise, and the accent of the press ripple and cursor. */
    val helpIcon: Color
        get() = iconColor

    val disabledIcon: Color
        get() = iconDisabled

    val readOnlyIcon: Color
        get() = iconPrimary

    val defaultIcon: Color
        get() = iconPrimary

    val mutedText: Color
        get() = textSecondary

    val primaryText: Color
        get() = textPrimary()

    val accent: Color
        get() = accentColor

    /** Profile avatar: the fill behind the letters or picture, and the letters and outer ring. */
    val avatarBackground: Color
        get() = colorUtilities03

    val avatarContent: Color
        get() = colorSecondary01

    /** Profile avatar progress ring: the thin track, the inner track (letters only) and the arc. */
    val progressTrack: Color
        get() = progressBarBackground

    val progressInnerTrack: Color
        get() = colorUtilities01

    val progressIndicator: Color
        get() = progressBarMain

    /** Bottom navigation bar: the selected item (label, icon, indicator), the others, the bar. */
    val selectedItem: Color
        get() = colorPrimary01

    val unselectedItem: Color
        get() = colorPrimary10

    val navBarBackground: Color
        get() = colorElevation00
}
