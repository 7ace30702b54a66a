package app.hyperlink

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.text.flagLocal
import app.theme2.AppColorPalette
import app.theme2.FontFamilies

// When fixedSize is false, sizes are converted from dp so they ignore the user's font scale.
object OneTextStyle {
    /**
     * The B styles always use the medium family whatever the weight, so a Bold variant only
     * changes fontWeight. The default for fixedSize is read from flagLocal at the caller's
     * composition, so changing that local restyles every caller that omits the argument.
     */
    @Composable
    private fun oneB100(fixedSize: Boolean = flagLocal.current, fontWeight: FontWeight? = null) =
        TextStyle(
            color = AppColorPalette.textColor,
            fontSize = if (fixedSize) 10.sp else with(LocalDensity.current) { 10.dp.toSp() },
            fontWeight = fontWeight,
            lineHeight = if (fixedSize) 12.sp else with(LocalDensity.current) { 12.dp.toSp() },
            fontFamily = FontFamilies.mediumFontFamily
        )

    /**
     * Colour is read from AppColorPalette.textColor each time a style is built, so palette changes
     * show up on the next composition.
     */
    @Composable
    private fun oneB200(fixedSize: Boolean = flagLocal.current, fontWeight: FontWeight? = null) =
        TextStyle(
            color = AppColorPalette.textColor,
            fontSize = if (fixedSize) 12.sp else with(LocalDensity.current) { 12.dp.toSp() },
            fontWeight = fontWeight,
            lineHeight = if (fixedSize) 16.sp else with(LocalDensity.current) { 16.dp.toSp() },
            fontFamily = FontFamilies.mediumFontFamily
        )

    @Composable
    private fun oneB300(fixedSize: Boolean = flagLocal.current, fontWeight: FontWeight? = null) =
        TextStyle(
            color = AppColorPalette.textColor,
            fontSize = if (fixedSize) 14.sp else with(LocalDensity.current) { 14.dp.toSp() },
            fontWeight = fontWeight,
            lineHeight = if (fixedSize) 20.sp else with(LocalDensity.current) { 20.dp.toSp() },
            fontFamily = FontFamilies.mediumFontFamily
        )

    @Composable
    private fun oneB400(fixedSize: Boolean = flagLocal.current, fontWeight: FontWeight? = null) =
        TextStyle(
            color = AppColorPalette.textColor,
            fontSize = if (fixedSize) 16.sp else with(LocalDensity.current) { 16.dp.toSp() },
            fontWeight = fontWeight,
            lineHeight = if (fixedSize) 24.sp else with(LocalDensity.current) { 24.dp.toSp() },
            fontFamily = FontFamilies.mediumFontFamily
        )

    /**
     * Family is picked by equality with FontWeight.Bold, not from the weight passed in.
     * Any other weight gets the regular family, and so does null. The
     * weight itself is still set separately on the style, so the two can disagree.
     */
    @Composable
    private fun oneH100(fixedSize: Boolean = flagLocal.current, fontWeight: FontWeight? = null) =
        TextStyle(
            color = AppColorPalette.textColor,
            fontSize = if (fixedSize) 18.sp else with(LocalDensity.current) { 18.dp.toSp() },
            fontWeight = fontWeight,
            lineHeight = if (fixedSize) 24.sp else with(LocalDensity.current) { 24.dp.toSp() },
            fontFamily = if (fontWeight == FontWeight.Bold) FontFamilies.boldFontFamily else FontFamilies.regularFontFamily
        )

    @Composable
    private fun oneH200(fixedSize: Boolean = flagLocal.current, fontWeight: FontWeight? = null) =
        TextStyle(
            color = AppColorPalette.textColor,
            fontSize = if (fixedSize) 20.sp else with(LocalDensity.current) { 20.dp.toSp() },
            fontWeight = fontWeight,
            lineHeight = if (fixedSize) 24.sp else with(LocalDensity.current) { 24.dp.toSp() },
            fontFamily = if (fontWeight == FontWeight.Bold) FontFamilies.boldFontFamily else FontFamilies.regularFontFamily
        )

    @Composable
    private fun oneH300(fixedSize: Boolean = flagLocal.current, fontWeight: FontWeight? = null) =
        TextStyle(
            color = AppColorPalette.textColor,
            fontSize = if (fixedSize) 24.sp else with(LocalDensity.current) { 24.dp.toSp() },
            fontWeight = fontWeight,
            lineHeight = if (fixedSize) 28.sp else with(LocalDensity.current) { 28.dp.toSp() },
            fontFamily = if (fontWeight == FontWeight.Bold) FontFamilies.boldFontFamily else FontFamilies.regularFontFamily
        )

    @Composable
    private fun oneH400(fixedSize: Boolean = flagLocal.current, fontWeight: FontWeight? = null) =
        TextStyle(
            color = AppColorPalette.textColor,
            fontSize = if (fixedSize) 28.sp else with(LocalDensity.current) { 28.dp.toSp() },
            fontWeight = fontWeight,
            lineHeight = if (fixedSize) 36.sp else with(LocalDensity.current) { 36.dp.toSp() },
            fontFamily = if (fontWeight == FontWeight.Bold) FontFamilies.boldFontFamily else FontFamilies.regularFontFamily
        )

    /**
     * The conversion scales both numbers by the same factor, so the line height ratio is kept in
     * either mode. For example, at fontScale 2.0, 32.dp.toSp() is 16.sp and 40.dp.toSp() is 20.sp,
     * which still render 32dp and 40dp tall. With fixedSize true, the user's font scale enlarges
     * both to 64 and 80.
     */
    @Composable
    private fun oneH500(fixedSize: Boolean = flagLocal.current, fontWeight: FontWeight? = null) =
        TextStyle(
            color = AppColorPalette.textColor,
            fontSize = if (fixedSize) 32.sp else with(LocalDensity.current) { 32.dp.toSp() },
            fontWeight = fontWeight,
            lineHeight = if (fixedSize) 40.sp else with(LocalDensity.current) { 40.dp.toSp() },
            fontFamily = if (fontWeight == FontWeight.Bold) FontFamilies.boldFontFamily else FontFamilies.regularFontFamily
        )

    /**
     * Passing no weight leaves fontWeight null, meaning unspecified in TextStyle. When styles are
     * merged, the weight then comes from the other style.
     */
    @Composable
    fun oneB100Regular(fixedSize: Boolean = flagLocal.current) = oneB100(fixedSize)

    /**
     * FontWeight.Bold goes through the same private builder, so size, line height and colour match
     * the Regular variant exactly.
     */
    @Composable
    fun oneB100Bold(fixedSize: Boolean = flagLocal.current) =
        oneB100(fixedSize, fontWeight = FontWeight.Bold)

    @Composable
    fun oneB200Regular(fixedSize: Boolean = flagLocal.current) = oneB200(fixedSize)

    @Composable
    fun oneB200Bold(fixedSize: Boolean = flagLocal.current) =
        oneB200(fixedSize, fontWeight = FontWeight.Bold)

    @Composable
    fun oneB300Regular(fixedSize: Boolean = flagLocal.current) = oneB300(fixedSize)

    @Composable
    fun oneB300Bold(fixedSize: Boolean = flagLocal.current) =
        oneB300(fixedSize, fontWeight = FontWeight.Bold)

    @Composable
    fun oneB400Regular(fixedSize: Boolean = flagLocal.current) = oneB400(fixedSize)

    @Composable
    fun oneB400Bold(fixedSize: Boolean = flagLocal.current) =
        oneB400(fixedSize, fontWeight = FontWeight.Bold)

    @Composable
    fun oneH100Regular(fixedSize: Boolean = flagLocal.current) = oneH100(fixedSize)

    @Composable
    fun oneH100Bold(fixedSize: Boolean = flagLocal.current) =
        oneH100(fixedSize, fontWeight = FontWeight.Bold)

    @Composable
    fun oneH200Regular(fixedSize: Boolean = flagLocal.current) = oneH200(fixedSize)

    @Composable
    fun oneH200Bold(fixedSize: Boolean = flagLocal.current) =
        oneH200(fixedSize, fontWeight = FontWeight.Bold)

    @Composable
    fun oneH300Regular(fixedSize: Boolean = flagLocal.current) = oneH300(fixedSize)

    @Composable
    fun oneH300Bold(fixedSize: Boolean = flagLocal.current) =
        oneH300(fixedSize, fontWeight = FontWeight.Bold)

    @Composable
    fun oneH400Regular(fixedSize: Boolean = flagLocal.current) = oneH400(fixedSize)

    @Composable
    fun oneH400Bold(fixedSize: Boolean = flagLocal.current) =
        oneH400(fixedSize, fontWeight = FontWeight.Bold)

    @Composable
    fun oneH500Regular(fixedSize: Boolean = flagLocal.current) = oneH500(fixedSize)

    @Composable
    fun oneH500Bold(fixedSize: Boolean = flagLocal.current) =
        oneH500(fixedSize, fontWeight = FontWeight.Bold)

    /**
     * Labels of the floating buttons: the title, the subtitle under it and the small button's
     * single line. fontScaling true lets the text follow the system font size.
     */
    @Composable
    fun primaryLabel(fontScaling: Boolean) = oneB300Bold(fontScaling)

    @Composable
    fun secondaryLabel(fontScaling: Boolean) = oneB100Regular(fontScaling)

    @Composable
    fun smallLabel(fontScaling: Boolean) = oneB200Bold(fontScaling)

    /**
     * Texts of the alert bottom sheet: its title, the subtitles under it and the checkbox label.
     * fontScaling true lets the text follow the system font size.
     */
    @Composable
    fun titleStyle(fontScaling: Boolean = flagLocal.current) = oneH300Bold(fontScaling)

    @Composable
    fun subtitleStyle(fontScaling: Boolean = flagLocal.current) = oneB300Regular(fontScaling)

    @Composable
    fun secondSubtitleStyle(fontScaling: Boolean) = oneB200Regular(fontScaling)

    @Composable
    fun checkBoxLabelStyle(fontScaling: Boolean) = oneB300Regular(fontScaling)

    /**
     * Texts of the shortcut buttons (components OneShortcutButtonCompose): the button's text and
     * the info label over its top edge, as the flame shortcut button's caption and small bold
     * caption. fontScaling true lets the text follow the system font size.
     */
    @Composable
    fun buttonText(fontScaling: Boolean) = oneB200Regular(fontScaling)

    @Composable
    fun infoLabel(fontScaling: Boolean) = oneB100Bold(fontScaling)

    /**
     * Plain body text (B300 regular), under the two names the screens read it by.
     */
    @Composable
    fun textStyle(fixedSize: Boolean = flagLocal.current) = oneB300Regular(fixedSize)

    @Composable
    fun regular(fixedSize: Boolean = flagLocal.current) = oneB300Regular(fixedSize)

    /** Small text (B200 regular, 12): a list's date line, a scope bar's percentage. */
    @Composable
    fun smallTextStyle(fixedSize: Boolean = flagLocal.current) = oneB200Regular(fixedSize)
}
