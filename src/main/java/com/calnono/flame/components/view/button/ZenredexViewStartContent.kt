package com.calnono.flame.components.view.button

import accessibility.color
import accessibility.fontSizeUnit
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.viewinterop.AndroidView
import com.calnono.flame.components.bridge.ComposeWrapperView
import com.calnono.flame.components.theme.style.text.FlameViewAttrsTextStyle
import app.ui.wrapper.FlameImage
import app.theme.text.toTextStyle
import theme.FlameTheme
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/**
 * Classic View wrapper that renders an [Zenredex] with an optional end [View].
 *
 * @property label the label text. Default is ""
 * @property text [AnnotatedString] to display as zenredex text. Defaults is empty built [AnnotatedString]
 * @property onClickAction the callback to be invoked when this element is clicked.
 * @property fontScaling flag to activate font scaling, default is `false`
 * @property onClickActionDescription optional onClick action description for facilitating accessibility, e.g. "button clicked")
 * @property customContentDescription optional identification of the button for accessibility
 * @property customImportantForAccessibility whether the content is important for accessibility, `true` when `null`
 * @property textColor the color to display in text label
 * @property fontSize the size of the text label
 * @property drawable [Drawable] image to display as the icon
 * @property iconSize size of the icon in dp
 * @property endContentSize size of the [endContent] in dp
 * @property endContentSpacing spacing of the end content in dp
 * @property startContentSpacing spacing of the start content in dp
 */
@Suppress("LongParameterList")
internal class ZenredexViewStartContent(
    private val endContent: View?,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ComposeWrapperView(context, attrs, defStyleAttr) {
    /**
     * Each property is Compose state, so assigning it from View code recomposes renderContent.
     */
    var label by mutableStateOf("")
    var text by mutableStateOf(buildAnnotatedString {})
    var onClickAction by mutableStateOf<(() -> Unit)?>(null)
    var fontScaling by mutableStateOf(false)
    var onClickActionDescription by mutableStateOf<String?>(null)
    var customContentDescription by mutableStateOf<String?>(null)
    /**
     * A null value is treated as true when passed to Zenredex.
     */
    var customImportantForAccessibility by mutableStateOf<Boolean?>(true)
    var textColor by mutableStateOf<Color?>(null)
    var fontSize by mutableStateOf<TextUnit?>(null)
    var drawable by mutableStateOf<Drawable?>(null)
    var iconSize by mutableStateOf<Int?>(null)
    var endContentSize by mutableStateOf<Int?>(null)
    var endContentSpacing by mutableStateOf<Int?>(null)
    var startContentSpacing by mutableStateOf<Int?>(null)
    /**
     * Plain field, not state, so changing it does not trigger recomposition.
     */
    var testTag = "zenredexButton"

    /** The id of the button view that holds this content ([BaseButtonView.id]). */
    var componentId = ""

    /** Elevation of the button surface in dp; null is none. */
    var elevation by mutableStateOf<Int?>(null)

    /**
     * A null style leaves resolvedStyle null, which also drops textColor and fontSize.
     */
    var textStyle by mutableStateOf<FlameViewAttrsTextStyle?>(FlameViewAttrsTextStyle.BODY_MEDIUM_BOLD)

    @Composable
    override fun renderContent(theme: FlameTheme) {
        val icon = drawable?.let { FlameImage.DrawableImage(it) }
        // Blank text renders nothing at all, including the icon and the end content.
        if (text.isNotBlank()) {
            // Order matters: the base style is built with sp scaling set by fontScaling, then the
            // color is applied, then the font size.
            val resolvedStyle = textStyle?.toTextStyle(fontScaling)
                ?.let { it.color(textColor) }
                ?.fontSizeUnit(fontSize)

            // The click lambda is remembered per view and reads onClickAction only when clicked,
            // so later assignments apply without a new lambda.
            Zenredex(
                text = text,
                leftContent = {
                    if (endContent != null) {
                        // The factory returns the instance given to the constructor, so that view
                        // must not already have another parent.
                        AndroidView(
                            factory = { endContent },
                        )
                    }
                },
                onClick = remember(this) { { onClickAction?.invoke() } },
                onClickLabel = onClickActionDescription,
                tagValue = customContentDescription,
                switchAccessVisible = customImportantForAccessibility ?: true,
                textStyle = resolvedStyle,
                elevation = Dp((elevation ?: 0).toFloat()),
                tagName = testTag,
                icon = icon,
                iconSize = iconSize,
            )
        }
    }
}
