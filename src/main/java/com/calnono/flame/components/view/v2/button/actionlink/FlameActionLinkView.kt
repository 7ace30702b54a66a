/*
 * Android view wrapper around the FlameActionLink composable. It reads XML attributes once in init
 * and turns them into accessibility, data and decoration values. Each value is held in Compose
 * state, so reassigning a property later recomposes renderContent. interaction keeps its builder
 * defaults. theme stays null unless set, and then falls back to the default theme passed to
 * renderContent.
 */
package com.calnono.flame.components.view.v2.button.actionlink

import android.content.Context
import android.util.AttributeSet
import accessibility.plainToAnnotatedString
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.ids3.ResourceIds
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.bridge.ComposeWrapperView
import theme.FlameTheme

internal class FlameActionLinkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ComposeWrapperView(context, attrs, defStyleAttr) {

    /**
     * These properties are backed by mutableStateOf, so assigning one from code after inflation
     * makes renderContent recompose with the new value.
     */
    var testTag by mutableStateOf("actionLink")
    var data by mutableStateOf(ActionLinkDataBuilder().build())
    var decoration by mutableStateOf(
        ActionLinkDecorationBuilder().apply {
            setType(ActionLinkDecoration.DecorationColors.PrimaryDecorationColors)
            setEnabled(true)
        }.build()
    )
    var accessibility by mutableStateOf(ActionLinkAccessibilityBuilder().build())
    var interaction by mutableStateOf(ActionLinkInteractionBuilder().build())
    var theme by mutableStateOf<FlameTheme?>(null)

    init {
        // Both default style arguments are 0, so only values written in attrs are read here; every
        // other attribute gets the default given at its read.
        val attributes = context.obtainStyledAttributes(
            attrs,
            ResourceIds.FlameActionLinkStyleable,
            0, 0
        )

        accessibility = ActionLinkAccessibilityBuilder().apply {
            // When the description is missing, the builder's null default is kept.
            attributes.getString(ResourceIds.contentDescription)?.let {
                setContentDescription(it)
            }
            // The fallbacks match EmptyActionLinkAccessibility: important for accessibility true,
            // font scaling false.
            setImportantForAccessibility(
                attributes.getBoolean(ResourceIds.importantForAccessibility, true)
            )
            setFontScaling(
                attributes.getBoolean(ResourceIds.fontScaling, false)
            )
        }.build()

        data = ActionLinkDataBuilder().apply {
            // A missing text becomes an empty string before conversion to AnnotatedString.
            setText(
                attributes.getString(ResourceIds.text)
                    .orEmpty()
                    .plainToAnnotatedString()
            )

            // An icon is built only when a drawable is set; otherwise the icon is null and
            // iconPosition is never read. The position goes through toIconPosition, so 1 gives
            // RIGHT and any value outside 0 to 2 gives LEFT.
            setIcon(
                attributes.getDrawable(ResourceIds.icon)?.let { drawable ->
                    ActionLinkIconBuilder().also {
                        it.setIcon(
                            FlameImage.DrawableImage(
                                image = FlameImage.DrawableImage(image = drawable).image
                            )
                        )
                        it.setPosition(
                            ActionLinkData.toIconPosition(
                                attributes.getInt(
                                    ResourceIds.iconPosition,
                                    0
                                )
                            )
                        )
                    }.build()
                }
            )
        }.build()

        decoration = ActionLinkDecorationBuilder().apply {
            // The type attribute defaults to 0 and is converted by DecorationTypeFactory.typeOf.
            setType(
                ActionLinkDecoration.DecorationTypeFactory.typeOf(
                    attributes.getInt(ResourceIds.type, 0)
                )
            )

            // enabled defaults to true, the same as the initial decoration.
            setEnabled(
                attributes.getBoolean(ResourceIds.enabled, true)
            )
        }.build()

        // The view's testTag stays "actionLink" unless the attribute is set. It is this value, not
        // the tag inside data, that renderContent passes to FlameActionLink.
        attributes.getString(ResourceIds.testTag)?.let {
            testTag = it
        }

        // recycle must come after every read, because a recycled TypedArray may no longer be used.
        attributes.recycle()
    }

    @Composable
    override fun renderContent(defaultTheme: FlameTheme) {
        // theme overrides defaultTheme only when it has been set.
        FlameActionLink(
            data = data,
            decoration = decoration,
            interaction = interaction,
            accessibility = accessibility,
            testTag = testTag,
            theme = theme ?: defaultTheme
        )
    }
}
