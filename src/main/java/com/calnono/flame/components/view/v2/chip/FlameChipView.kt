/*
 * Hosts a FlameChip composable inside a classic Android view so it can be declared in XML layouts.
 * Its chip data, decoration, interaction, accessibility, test tag and theme are Compose snapshot
 * state, so reassigning any of them from code after inflation makes the composable render again
 * with the new values. The init block first fills them from styled attributes. Then renderContent
 * passes them to FlameChip, together with the theme it receives, and rejects a chip whose text is
 * blank.
 */
package com.calnono.flame.components.view.v2.chip

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.chip.ChipAccessibilityBuilder
import app.chip.ChipAccessibilitySource
import app.chip.ChipDataBuilder
import app.chip.ChipDecorationBuilder
import app.chip.ChipDecorationSource
import app.chip.ChipInteractionBuilder
import app.chip.ChipInteractionSource
import app.chip.ChipTextSource
import app.chip.FlameChip
import com.calnono.flame.components.bridge.ComposeWrapperView
import com.calnono.flame.components.theme.config.FlameConfigState
import app.ids3.ResourceIds
import app.ui.wrapper.FlameImage
import accessibility.plainToAnnotatedString
import theme.FlameTheme

/**
 * View containing a chip component. Parameters can be passed through XML or through Android code.
 * Parameters from XML can be replaced by variables set in the Android code.
 *
 * FlameChip for the view level, use it when you need vary a state of it. Compose level have the FlameChip.
 *
 */
public class FlameChipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ComposeWrapperView(context, attrs, defStyleAttr) {

    /**
     * Chip data.
     */
    public var chipData: ChipTextSource by mutableStateOf(value = ChipDataBuilder().build())

    /**
     * Chip Decorations.
     */
    public var chipDecoration: ChipDecorationSource by mutableStateOf(value = ChipDecorationBuilder().build())

    /**
     * Chip Interaction.
     */
    public var chipInteraction: ChipInteractionSource by mutableStateOf(value = ChipInteractionBuilder().build())

    /**
     * Chip Accessibility.
     */
    public var chipAccessibility: ChipAccessibilitySource by mutableStateOf(
        value = ChipAccessibilityBuilder().build(),
    )

    /**
     * Chip Test Tag.
     */
    public var testTag: String by mutableStateOf(value = "chip")

    /**
     * Interface for the theme.
     */
    public var theme: FlameTheme by mutableStateOf(value = FlameConfigState.config)

    init {
        // Attributes are read with a default style of 0, ignoring the defStyleAttr passed to the
        // constructor, so only the XML tag and its style supply values.
        val ta = context.obtainStyledAttributes(attrs, ResourceIds.chipViewAttributes, 0, 0)
        chipData = ChipDataBuilder().apply {
            val textAttr = ta.getString(ResourceIds.chipText)
            // A missing chipText becomes an empty string, which renderContent later rejects as
            // blank.
            text = (textAttr ?: "").plainToAnnotatedString()
        }.build()
        chipDecoration = ChipDecorationBuilder().apply {
            hasRemoveIcon = ta.getBoolean(ResourceIds.chipHasRemoveIcon, false)
            leftIcon =
                ta.getDrawable(ResourceIds.chipLeftIcon)?.let {
                    FlameImage.DrawableImage(it)
                }
            // An absent attribute gives 0, which maps to ENABLED, and an unknown integer such as 7
            // also falls back to ENABLED.
            state = (
                FlameChipState.fromValue(
                    status = ta.getInt(
                        ResourceIds.chipState,
                        0,
                    ),
                ) ?: FlameChipState.ENABLED
            )
        }.build()
        // Font scaling stays off and the chip stays important for accessibility unless the XML
        // says otherwise; interaction is never read from XML and keeps its builder default.
        chipAccessibility = ChipAccessibilityBuilder().apply {
            isFontScalingEnabled = ta.getBoolean(ResourceIds.chipFontScaling, false)
            contentDescription = ta.getString(ResourceIds.chipContentDescription)
            accessibilityImportance = ta.getBoolean(ResourceIds.chipImportantForAccessibility, true)
        }.build()
        testTag = ta.getString(ResourceIds.chipTestTag) ?: "chip"
        // Recycles the TypedArray after all reads, since reading from it afterwards is invalid.
        ta.recycle()
    }

    @Composable
    override fun renderContent(theme: FlameTheme) {
        // This check runs on every composition, so setting chipData to blank text from code also
        // throws here.
        if (chipData.getText().isBlank()) {
            throw IllegalStateException("All chip needs a text. Add param chipText in xml")
        }
        // The theme parameter shadows the view's theme property, so the theme passed here is the
        // one supplied by the caller of renderContent.
        FlameChip(
            text = chipData,
            modifier = Modifier.wrapContentSize(),
            accessibility = chipAccessibility,
            interaction = chipInteraction,
            decoration = chipDecoration,
            testTag = testTag,
            theme = theme,
        )
    }
}
