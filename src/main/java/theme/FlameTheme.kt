package theme

import app.font.style.FlameFontFamily
import app.font.style.FlameFontStyle
import app.ui.radius.BorderRadius
import app.ui.spacing.Spacing
import app.ui.typography.DecisionColors
import app.ui.typography.DecisionShapes
import app.ui.typography.DecisionTheme
import app.ui.typography.SemanticTextStyle
import ui.elevation.Elevation

/**
 * Default elevation is built from the color passed in the same call, because defaults evaluate in
 * order; copy(color = ...) keeps the old elevation.
 */
data class FlameTheme(
    val color: ButtonColorScheme = ButtonColorScheme(),
    val borderRadius: BorderRadius = BorderRadius(),
    val elevation: Elevation = Elevation(color),
    val spacing: Spacing = Spacing(),
    val flameFontStyle: FlameFontStyle = FlameFontStyle(),
    val fontFamily: FlameFontFamily = FlameFontFamily(),
    val decision: DecisionTheme = DecisionTheme(),
) {
    /**
     * These read from decision each time and are not constructor properties, so equals and copy
     * ignore them.
     */
    val colors: ButtonColorScheme
        get() = color

    /** The shadows of the theme, by role. */
    val shadows: Elevation
        get() = elevation

    val decisionColors: DecisionColors
        get() = decision.colors

    val decisionShapes: DecisionShapes
        get() = decision.shapes

    val decisionTypography: SemanticTextStyle
        get() = decision.typography

    /** The semantic text styles, as most components read them. */
    val typography: SemanticTextStyle
        get() = decision.typography

    /** The colour palette under the name some components read it by. */
    val palette: ButtonColorScheme
        get() = color

    /** The spacing scale under the name some components read their sizes by. */
    val dimens: Spacing
        get() = spacing

    /** [spacing], [typography], [color] and [colors] read as calls, the form some components use. */
    fun spacing(): Spacing = spacing

    fun typography(): SemanticTextStyle = typography

    fun color(): ButtonColorScheme = color

    fun colors(): ButtonColorScheme = colors
}
