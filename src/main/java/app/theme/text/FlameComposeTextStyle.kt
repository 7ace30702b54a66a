/*
 * Builds the Compose TextStyle values for the theme's heading, body and caption scales. Each
 * public function picks a weight and passes it, with the layout flag, to a private builder for one
 * size step. The builder reads the colour and font family from FlameConfigState.config and fixes
 * the font size and line height. Every layout flag defaults to flagLocal.current, so these
 * functions must run inside a composition. When the flag is false, sizes are written in dp and
 * turned into sp through LocalDensity, which keeps them from following the user's font scale; when
 * it is true they are plain sp and do scale.
 */
package app.theme.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calnono.flame.components.theme.config.FlameConfigState
import theme.FlameTheme

/**
 * Object to generate the TextStyle of Flame theme
 */
internal object FlameComposeTextStyle {

    //region headers

    @Composable
    private fun createH1(
        deviceIsMobileLayout: Boolean = flagLocal.current,
        fontWeight: FontWeight? = null,
        theme: FlameTheme = FlameConfigState.config
    ): TextStyle {
        // On a non-mobile layout, 42.dp.toSp() divides by the current font scale. At a font scale
        // of 1.5 it yields 28.sp, which draws at the same pixel height as 42 dp, while the mobile
        // branch's 42.sp would draw 1.5 times taller. Line height uses the same rule, so the 42/52
        // ratio holds on both branches. Only a Light weight selects headingLight; Bold and null
        // both fall through to heading().
        return TextStyle(
            color = theme.color.textHeadline(),
            fontSize = if (deviceIsMobileLayout) 42.sp else  with(LocalDensity.current) { 42.dp.toSp() },
            lineHeight = if (deviceIsMobileLayout) 52.sp else  with(LocalDensity.current) { 52.dp.toSp() },
            fontWeight = fontWeight,
            fontFamily =
                if(fontWeight == FontWeight.Light) theme.fontFamily.headingLight()
                else theme.fontFamily.heading()
        )
    }

    /**
     * Same shape as H1 at 28 over 36. Like H1, a Light weight swaps the family to headingLight,
     * which is what h2Light relies on.
     */
    @Composable
    private fun createH2(
        deviceIsMobileLayout: Boolean = flagLocal.current,
        fontWeight: FontWeight? = null,
        theme: FlameTheme = FlameConfigState.config
    ): TextStyle {
        return TextStyle(
            color = theme.color.textHeadline(),
            fontSize = if (deviceIsMobileLayout) 28.sp else  with(LocalDensity.current) { 28.dp.toSp() },
            lineHeight = if (deviceIsMobileLayout) 36.sp else  with(LocalDensity.current) { 36.dp.toSp() },
            fontWeight = fontWeight,
            fontFamily =
                if(fontWeight == FontWeight.Light) theme.fontFamily.headingLight()
                else theme.fontFamily.heading()
        )
    }

    /**
     * From H3 down the family is always heading(). A Light weight passed here would only set the
     * weight without swapping the family, and no public function in this object does that.
     */
    @Composable
    private fun createH3(
        deviceIsMobileLayout: Boolean = flagLocal.current,
        fontWeight: FontWeight? = null,
        theme: FlameTheme = FlameConfigState.config
    ): TextStyle {
        return TextStyle(
            color = theme.color.textHeadline(),
            fontSize = if (deviceIsMobileLayout) 24.sp else  with(LocalDensity.current) { 24.dp.toSp() },
            lineHeight = if (deviceIsMobileLayout) 32.sp else  with(LocalDensity.current) { 32.dp.toSp() },
            fontWeight = fontWeight,
            fontFamily = theme.fontFamily.heading()
        )
    }

    /**
     * The colour moves from textHeadline to textPrimary at H4. H4 through H6 therefore share the
     * colour used by the body and caption styles.
     */
    @Composable
    private fun createH4(
        deviceIsMobileLayout: Boolean = flagLocal.current,
        fontWeight: FontWeight? = null,
        theme: FlameTheme = FlameConfigState.config
    ): TextStyle {
        return TextStyle(
            color = theme.color.textPrimary(),
            fontSize = if (deviceIsMobileLayout) 20.sp else  with(LocalDensity.current) { 20.dp.toSp() },
            lineHeight = if (deviceIsMobileLayout) 24.sp else  with(LocalDensity.current) { 24.dp.toSp() },
            fontWeight = fontWeight,
            fontFamily = theme.fontFamily.heading()
        )
    }

    /**
     * H5 has the same 18/24 metrics and colour as bodyXLarge. The two differ only in using the
     * heading family instead of body.
     */
    @Composable
    private fun createH5(
        deviceIsMobileLayout: Boolean = flagLocal.current,
        fontWeight: FontWeight? = null,
        theme: FlameTheme = FlameConfigState.config
    ): TextStyle {
        return TextStyle(
            color = theme.color.textPrimary(),
            fontSize = if (deviceIsMobileLayout) 18.sp else  with(LocalDensity.current) { 18.dp.toSp() },
            lineHeight = if (deviceIsMobileLayout) 24.sp else  with(LocalDensity.current) { 24.dp.toSp() },
            fontWeight = fontWeight,
            fontFamily = theme.fontFamily.heading()
        )
    }

    /**
     * H6 matches bodyLarge at 16/24, apart from the font family.
     */
    @Composable
    private fun createH6(
        deviceIsMobileLayout: Boolean = flagLocal.current,
        fontWeight: FontWeight? = null,
        theme: FlameTheme = FlameConfigState.config
    ): TextStyle {
        // Both branches use the same numbers, so switching the layout flag changes only whether
        // font scale applies, not the base size.
        return TextStyle(
            color = theme.color.textPrimary(),
            fontSize = if (deviceIsMobileLayout) 16.sp else  with(LocalDensity.current) { 16.dp.toSp() },
            lineHeight = if (deviceIsMobileLayout) 24.sp else  with(LocalDensity.current) { 24.dp.toSp() },
            fontWeight = fontWeight,
            fontFamily = theme.fontFamily.heading()
        )
    }

    /**
     * A Regular variant passes no weight, so fontWeight stays null. The style then sets no weight,
     * and the weight comes from any style it is merged with or from the platform default. None of
     * the public functions forward a theme, so they always use FlameConfigState.config as read
     * at the time of the call.
     */
    @Composable
    fun h1Regular(deviceIsMobileLayout: Boolean = flagLocal.current): TextStyle =
        createH1(deviceIsMobileLayout = deviceIsMobileLayout)

    /**
     * Light changes the family through headingLight as well as setting the weight. Only the H1 and
     * H2 builders handle this, which is why these are the only Light variants.
     */
    @Composable
    fun h1Light(deviceIsMobileLayout: Boolean = flagLocal.current): TextStyle =
        createH1(deviceIsMobileLayout = deviceIsMobileLayout, fontWeight = FontWeight.Light)

    /**
     * Bold keeps the heading() family and relies on the weight alone to thicken the glyphs.
     */
    @Composable
    fun h1Bold(deviceIsMobileLayout: Boolean = flagLocal.current): TextStyle =
        createH1(deviceIsMobileLayout = deviceIsMobileLayout, fontWeight = FontWeight.Bold)

    @Composable
    fun h2Regular(deviceIsMobileLayout: Boolean = flagLocal.current): TextStyle =
        createH2(deviceIsMobileLayout = deviceIsMobileLayout)

    @Composable
    fun h2Light(deviceIsMobileLayout: Boolean = flagLocal.current): TextStyle =
        createH2(deviceIsMobileLayout = deviceIsMobileLayout, fontWeight = FontWeight.Light)

    @Composable
    fun h2Bold(deviceIsMobileLayout: Boolean = flagLocal.current): TextStyle =
        createH2(deviceIsMobileLayout = deviceIsMobileLayout, fontWeight = FontWeight.Bold)

    @Composable
    fun h3Regular(deviceIsMobileLayout: Boolean = flagLocal.current): TextStyle =
        createH3(deviceIsMobileLayout = deviceIsMobileLayout)

    /**
     * H3 has no Light variant, in line with its builder never choosing headingLight.
     */
    @Composable
    fun h3Bold(deviceIsMobileLayout: Boolean = flagLocal.current): TextStyle =
        createH3(deviceIsMobileLayout = deviceIsMobileLayout, fontWeight = FontWeight.Bold)

    @Composable
    fun h4Regular(deviceIsMobileLayout: Boolean = flagLocal.current): TextStyle =
        createH4(deviceIsMobileLayout = deviceIsMobileLayout)

    @Composable
    fun h4Bold(deviceIsMobileLayout: Boolean = flagLocal.current): TextStyle =
        createH4(deviceIsMobileLayout = deviceIsMobileLayout, fontWeight = FontWeight.Bold)

    @Composable
    fun h5Regular(deviceIsMobileLayout: Boolean = flagLocal.current): TextStyle =
        createH5(deviceIsMobileLayout = deviceIsMobileLayout)

    @Composable
    fun h5Bold(deviceIsMobileLayout: Boolean = flagLocal.current): TextStyle =
        createH5(deviceIsMobileLayout = deviceIsMobileLayout, fontWeight = FontWeight.Bold)

    @Composable
    fun h6Regular(deviceIsMobileLayout: Boolean = flagLocal.current): TextStyle =
        createH6(deviceIsMobileLayout = deviceIsMobileLayout)

    @Composable
    fun h6Bold(deviceIsMobileLayout: Boolean = flagLocal.current): TextStyle =
        createH6(deviceIsMobileLayout = deviceIsMobileLayout, fontWeight = FontWeight.Bold)

    //endregion

    //region body

    @Composable
    private fun createBodyXLarge(
        deviceIsMobileLayout: Boolean = flagLocal.current,
        fontWeight: FontWeight? = null,
        theme: FlameTheme = FlameConfigState.config
    ): TextStyle {
        // Every body and caption builder reads theme.fontFamily.body() and never changes the
        // family by weight. Bold versions differ from Regular only in the weight field.
        return TextStyle(
            color = theme.color.textPrimary(),
            fontSize = if (deviceIsMobileLayout) 18.sp else with(LocalDensity.current) { 18.dp.toSp() },
            lineHeight = if (deviceIsMobileLayout) 24.sp else with(LocalDensity.current) { 24.dp.toSp() },
            fontWeight = fontWeight,
            fontFamily = theme.fontFamily.body()
        )
    }

    @Composable
    private fun createBodyLarge(
        deviceIsMobileLayout: Boolean = flagLocal.current,
        fontWeight: FontWeight? = null,
        theme: FlameTheme = FlameConfigState.config
    ): TextStyle {
        // 16 over 24 gives a 1.5 line-height ratio. Here, as in all builders, the non-mobile
        // branch converts the line height with the same density as the font size, so the ratio
        // holds under any font scale.
        return TextStyle(
            color = theme.color.textPrimary(),
            fontSize = if (deviceIsMobileLayout) 16.sp else  with(LocalDensity.current) { 16.dp.toSp() },
            lineHeight = if (deviceIsMobileLayout) 24.sp else  with(LocalDensity.current) { 24.dp.toSp() },
            fontWeight = fontWeight,
            fontFamily = theme.fontFamily.body()
        )
    }

    /**
     * Medium body at 14/20 sits between bodyLarge and caption. It carries the same colour and
     * family as the other body steps.
     */
    @Composable
    private fun createBodyMedium(
        deviceIsMobileLayout: Boolean = flagLocal.current,
        fontWeight: FontWeight? = null,
        theme: FlameTheme = FlameConfigState.config
    ): TextStyle {
        return TextStyle(
            color = theme.color.textPrimary(),
            fontSize = if (deviceIsMobileLayout) 14.sp else  with(LocalDensity.current) { 14.dp.toSp() },
            lineHeight = if (deviceIsMobileLayout) 20.sp else  with(LocalDensity.current) { 20.dp.toSp() },
            fontWeight = fontWeight,
            fontFamily = theme.fontFamily.body()
        )
    }

    /**
     * Caption at 12/16 still uses the body family and textPrimary colour. Only the size separates
     * it from the body steps.
     */
    @Composable
    private fun createCaption(
        deviceIsMobileLayout: Boolean = flagLocal.current,
        fontWeight: FontWeight? = null,
        theme: FlameTheme = FlameConfigState.config
    ): TextStyle {
        return TextStyle(
            color = theme.color.textPrimary(),
            fontSize = if (deviceIsMobileLayout) 12.sp else  with(LocalDensity.current) { 12.dp.toSp() },
            lineHeight = if (deviceIsMobileLayout) 16.sp else  with(LocalDensity.current) { 16.dp.toSp() },
            fontWeight = fontWeight,
            fontFamily = theme.fontFamily.body()
        )
    }

    /**
     * The smallest step sets line height only 2 above the size, 10 to 12, a ratio of 1.2. Larger
     * styles leave more room, up to 1.5 for bodyLarge.
     */
    @Composable
    private fun createCaptionSmall(
        deviceIsMobileLayout: Boolean = flagLocal.current,
        fontWeight: FontWeight? = null,
        theme: FlameTheme = FlameConfigState.config
    ): TextStyle {
        // With the flag false and a font scale of 2, 10.dp.toSp() gives 5.sp, which renders at the
        // 10 dp height. Caption text therefore keeps its size on such layouts even when the user
        // enlarges fonts.
        return TextStyle(
            color = theme.color.textPrimary(),
            fontSize = if (deviceIsMobileLayout) 10.sp else  with(LocalDensity.current) { 10.dp.toSp() },
            lineHeight = if (deviceIsMobileLayout) 12.sp else  with(LocalDensity.current) { 12.dp.toSp() },
            fontWeight = fontWeight,
            fontFamily = theme.fontFamily.body()
        )
    }

    /**
     * Regular body styles pass no weight, so, as with the heading Regular variants, the weight is
     * left for a merged style to supply.
     */
    @Composable
    fun bodyXLargeRegular(deviceIsMobileLayout: Boolean = flagLocal.current): TextStyle =
        createBodyXLarge(deviceIsMobileLayout = deviceIsMobileLayout)

    @Composable
    fun bodyLargeRegular(deviceIsMobileLayout: Boolean = flagLocal.current): TextStyle =
        createBodyLarge(deviceIsMobileLayout = deviceIsMobileLayout)

    @Composable
    fun bodyLargeBold(deviceIsMobileLayout: Boolean = flagLocal.current): TextStyle =
        createBodyLarge(deviceIsMobileLayout = deviceIsMobileLayout, fontWeight = FontWeight.Bold)

    /**
     * Declared after the bodyLarge pair, but each function is independent, so declaration order
     * has no effect on the result.
     */
    @Composable
    fun bodyXLargeBold(deviceIsMobileLayout: Boolean = flagLocal.current): TextStyle =
        createBodyXLarge(deviceIsMobileLayout = deviceIsMobileLayout, fontWeight = FontWeight.Bold)

    @Composable
    fun bodyMediumRegular(deviceIsMobileLayout: Boolean = flagLocal.current): TextStyle =
        createBodyMedium(deviceIsMobileLayout = deviceIsMobileLayout)

    /**
     * Goes through the same builder as bodyMediumRegular. Only the weight differs, so both keep
     * the 14/20 metrics.
     */
    @Composable
    fun bodyMediumBold(deviceIsMobileLayout: Boolean = flagLocal.current): TextStyle =
        createBodyMedium(deviceIsMobileLayout = deviceIsMobileLayout, fontWeight = FontWeight.Bold)

    @Composable
    fun captionRegular(deviceIsMobileLayout: Boolean = flagLocal.current): TextStyle =
        createCaption(deviceIsMobileLayout = deviceIsMobileLayout)

    /**
     * Bold caption keeps the caption's 12/16 metrics and the body family; only the weight field is
     * set.
     */
    @Composable
    fun captionBold(deviceIsMobileLayout: Boolean = flagLocal.current): TextStyle =
        createCaption(deviceIsMobileLayout = deviceIsMobileLayout, fontWeight = FontWeight.Bold)

    @Composable
    fun captionSmallRegular(deviceIsMobileLayout: Boolean = flagLocal.current): TextStyle =
        createCaptionSmall(deviceIsMobileLayout = deviceIsMobileLayout)

    /**
     * Ends the caption scale. Both caption sizes and every body size are offered in exactly
     * Regular and Bold, with no Light variant.
     */
    @Composable
    fun captionSmallBold(deviceIsMobileLayout: Boolean = flagLocal.current): TextStyle =
        createCaptionSmall(deviceIsMobileLayout = deviceIsMobileLayout, fontWeight = FontWeight.Bold)

    //endregion
}
