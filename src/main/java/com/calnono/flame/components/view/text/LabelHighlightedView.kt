package com.calnono.flame.components.view.text

import accessibility.color
import accessibility.fontLineHeightUnit
import accessibility.fontSizeUnit
import accessibility.getColorOrNull
import accessibility.getIntOrNull
import accessibility.getTextStyleOrDefault
import accessibility.plainToAnnotatedString
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.calnono.flame.components.bridge.ComposeWrapperView
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.theme.style.text.FlameViewAttrsTextStyle
import app.ids3.ResourceIds
import theme.FlameTheme
import app.theme.text.toTextStyle

/**
 * Display a label with a highlighted text.
 *
 * - Label with customizable highlighted background color, ratio of highlighted part, and highlighted corner radius.
 *
 * **Parameters**
 * @property text Text to display.
 * @property textColor Text color.
 * @property textStyle Text style (default is H3_BOLD).
 * @property fontScalingTag defines whether the font scaling is enabled or not (default is false).
 * @property highlightedColor Color of the highlighted part.
 * @property highlightHeightRatio Highlight height ratio (default is 1).
 * @property highlightWidthRatio Highlight width ratio (default is 1).
 * @property highlightVerticalSkewer Highlight vertical skew.
 * @property highlightHorizontalSkewer Highlight horizontal skew.
 * @property highlightCornerRadius Highlight corner radius (default is 4).
 * @property fontSize Font size.
 * @property fontLineHeight Font line height.
 * @property testTag Test tag of the view.
 * @property customContentDescription the value to be spoken by the screen reader for accessibility.
 * @property customImportantForAccessibility Accessibility importance. (default is true)
 * @property onClickAction Lambda expression for onClick behavior {() -> Unit}
 * @property onClickActionDescription the value to be spoken by the screen reader for description.
 */
class LabelHighlightedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ComposeWrapperView(context, attrs, defStyleAttr) {

    /**
     * Nullable so it can be cleared at runtime; renderContent then falls back to the config
     * highlight color again.
     */
    var highlightedColor by mutableStateOf<Color?>(null)
    /**
     * Plain fields, unlike the state properties: assigning them alone does not trigger
     * recomposition, so a change shows only on the next redraw caused by something else.
     */
    var highlightHeightRatio: Float = 1F
    var highlightWidthRatio: Float = 1F
    var highlightCornerRadius: Float = 4F
    /**
     * Starts empty, so nothing is drawn until text is set.
     */
    var text by mutableStateOf<AnnotatedString>(
        value = AnnotatedString.Builder().toAnnotatedString()
    )
    var onClickAction by mutableStateOf<(() -> Unit)?>(null)
    var onClickActionDescription by mutableStateOf<String?>(null)
    var fontScalingTag by mutableStateOf(value = false)
    var customContentDescription by mutableStateOf<String?>(null)
    var customImportantForAccessibility by mutableStateOf(value = true)
    var textColor by mutableStateOf<Color?>(null)
    var fontSize: TextUnit? by mutableStateOf(null)
    var fontLineHeight: Int? by mutableStateOf(null)
    var testTag: String by mutableStateOf("")
    var theme: FlameTheme by mutableStateOf<FlameTheme>(FlameConfigState.config)
    var textStyle: FlameViewAttrsTextStyle by mutableStateOf(
        FlameViewAttrsTextStyle.H3_BOLD
    )
    var highlightVerticalSkewer: Int = 0
    var highlightHorizontalSkewer: Int = 0

    init {
        // Shadows the property and serves only as the fallback when the textStyle attribute is
        // absent.
        val textStyle = FlameViewAttrsTextStyle.H3_BOLD
        val styledAttributes: TypedArray =
            context.obtainStyledAttributes(attrs, ResourceIds.LabelHighlightedView, 0, 0)
        highlightedColor = styledAttributes.getColorOrNull(
            ResourceIds.LabelHighlightedView_highlightedColor
        ) ?: FlameConfigState.config.color.highlightColor

        highlightHeightRatio = styledAttributes.getFloat(ResourceIds.LabelHighlightedView_highlightHeightRatio, 1F)
        highlightWidthRatio = styledAttributes.getFloat(ResourceIds.LabelHighlightedView_highlightWidthRatio, 1F)
        highlightVerticalSkewer = styledAttributes.getInt(ResourceIds.LabelHighlightedView_highlightVerticalSkewer, 0)
        highlightHorizontalSkewer = styledAttributes.getInt(ResourceIds.LabelHighlightedView_highlightHorizontalSkewer, 0)
        highlightCornerRadius = styledAttributes.getFloat(ResourceIds.LabelHighlightedView_highlightCornerRadius, 4F)

        // A missing text attribute becomes an empty string, and renderContent draws nothing for
        // it.
        this.text = styledAttributes.getString(ResourceIds.LabelHighlightedView_text).orEmpty().plainToAnnotatedString()

        fontScalingTag = styledAttributes.getBoolean(ResourceIds.LabelHighlightedView_fontScaling, false)

        customImportantForAccessibility =
            styledAttributes.getBoolean(ResourceIds.LabelHighlightedView_importantForAccessibility, true)

        this.textStyle = styledAttributes.getTextStyleOrDefault(
            ResourceIds.LabelHighlightedView_textStyle,
            textStyle
        )
        this.textColor = styledAttributes.getColorOrNull(
            ResourceIds.LabelHighlightedView_textColor
        )

        // Defaults to 14 sp, so fontSize is never null after init even without the attribute.
        fontSize = styledAttributes.getFloat(ResourceIds.LabelHighlightedView_fontSize, 14F).sp
        // Stays null when absent, so no line height override is applied.
        fontLineHeight = styledAttributes.getIntOrNull(ResourceIds.LabelHighlightedView_fontLineHeight)

        // Falls back to "labelHighlighted" when no testTag attribute is given.
        testTag = styledAttributes.getString(ResourceIds.LabelHighlightedView_testTag) ?: "labelHighlighted"
        // Must come after every read, because the TypedArray cannot be used once recycled.
        styledAttributes.recycle()
    }

    @Composable
    override fun renderContent(theme: FlameTheme) {
        // Blank or whitespace-only text renders nothing at all, not even the highlight.
        if (this.text.isNotBlank()) {
            // The line height attribute is given in dp and converted to sp
            val lineHeight = fontLineHeight?.let {
                // Dp.toSp divides by the font scale, so 20 dp gives 20 sp at scale 1.0 but about
                // 13.3 sp at scale 1.5. The pixel line height therefore stays fixed regardless of
                // the user's font size.
                LocalDensity.current.run { Dp(it.toFloat()).toSp() }
            }
            // The highlight color is re-resolved here because highlightedColor may have been set
            // to null after init.
            LabelHighlighted(
                annotatedText = text,
                color = highlightedColor
                    ?: FlameConfigState.config.color.highlightColor,
                heightScale = highlightHeightRatio,
                widthScale = highlightWidthRatio,
                offsetX = highlightHorizontalSkewer,
                offsetY = highlightVerticalSkewer,
                cornerRadius = highlightCornerRadius,
                onClick = onClickAction,
                onClickLabel = onClickActionDescription,
                contentDescription = customContentDescription,
                visibleToAccessibility = customImportantForAccessibility,
                textStyle = this.textStyle.toTextStyle(false).color(textColor).fontSizeUnit(fontSize)
                    .fontLineHeightUnit(lineHeight = lineHeight),
                testTag = this.testTag
            )
        }
    }
}
