/*
 * Wraps the Compose FlameAlert in a view that can be inflated with an AttributeSet. Construction
 * reads the styled attributes once and turns them into data, interaction, accessibility and
 * decoration, each kept in Compose state. renderContent reads that state, so assigning any of
 * these properties later redraws the alert with the new values.
 */
package com.calnono.flame.components.view.v2.alert

import accessibility.plainToAnnotatedString
import android.content.Context
import android.util.AttributeSet
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.calnono.flame.components.bridge.ComposeWrapperView
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import app.ids3.IconKeys
import app.ids3.ResourceIds
import theme.FlameTheme
import app.ui.wrapper.FlameImage

class FlameAlertView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ComposeWrapperView(context, attrs, defStyleAttr) {

    /**
     * Placeholder with empty text. Property initializers run before the init block, so init can
     * overwrite this value.
     */
    var data by mutableStateOf(
        AlertDataBuilder().run {
            setText(text = "".plainToAnnotatedString())
            build()
        }
    )

    var interaction by mutableStateOf(
        AlertInteractionBuilder().build()
    )

    var accessibility by mutableStateOf(
        AlertAccessibilityBuilder().build()
    )

    var testTag: String by mutableStateOf("FlameAlert")

    /**
     * Starts as Success, but init always overwrites it from the decoration attribute.
     */
    var decoration by mutableStateOf<AlertDecoration>(
        AlertDecoration.Success
    )

    init {
        // Reads only from attrs, with no default style. Each value below has its own fallback for
        // when its attribute is absent.
        val typedArray = context.obtainStyledAttributes(attrs, ResourceIds.FlameAlertView, 0, 0)
        testTag = typedArray.getString(
            ResourceIds.FlameAlertView_testTag
        ) ?: "alert"

        val alertDataBuilder = AlertDataBuilder()
        alertDataBuilder.setTitle(
            typedArray.getString(
                ResourceIds.FlameAlertView_title
            )?.plainToAnnotatedString()
        )
        // Text is never null after this step: a missing attribute falls back to a fixed sample
        // sentence.
        alertDataBuilder.setText(
            typedArray.getString(
                ResourceIds.FlameAlertView_text
            )?.plainToAnnotatedString()
                ?: "Text to describe the FlameAlert".plainToAnnotatedString()
        )

        val actionLinkIconBuilder = ActionLinkIconBuilder().apply {
            setIcon(
                FlameImage.Resource(
                    typedArray.getResourceId(ResourceIds.FlameAlertView_linkIcon, IconKeys.defaultLinkIcon)
                )
            )
            setPosition(typedArray.getInt(ResourceIds.FlameAlertView_linkIconPosition, 0).toIconPosition())
        }
        alertDataBuilder.setLinkIcon(
            actionLinkIconBuilder.build()
        )
        alertDataBuilder.setLinkText(
            typedArray.getString(
                ResourceIds.FlameAlertView_linkText
            )?.plainToAnnotatedString()
        )
        alertDataBuilder.setExtraInfo(
            typedArray.getString(
                ResourceIds.FlameAlertView_extraInfo
            )?.plainToAnnotatedString()
        )
        data = alertDataBuilder.build()
        val alertInteractionBuilder = AlertInteractionBuilder().apply {
            // Both callbacks capture the construction context and only show a short Toast.
            setLinkAction { onLinkClick(context) }
            setCloseAction { onCloseClick(context) }
        }
        interaction = alertInteractionBuilder.build()

        val alertAccessibilityBuilder = AlertAccessibilityBuilder()
        alertAccessibilityBuilder.setContentDescriptionCloseAction(
            "Boton cerrar"
        )
        alertAccessibilityBuilder.setContentDescriptionLinkAction(
            "Boton accion"
        )
        // If the attribute is absent this is false, unlike the true that a fresh builder starts
        // with.
        alertAccessibilityBuilder.setLinkFontScaling(
            typedArray.getBoolean(
                ResourceIds.FlameAlertView_linkFontScaling, false
            )
        )
        accessibility = alertAccessibilityBuilder.build()

        // A missing attribute defaults to 1, which toDecoration maps to Error.
        decoration = typedArray.getInt(
            ResourceIds.FlameAlertView_decoration, 1
        ).toDecoration()
        // Recycled only after the last read, because the TypedArray must not be used once
        // recycled.
        typedArray.recycle()
    }

    /**
     * 0 maps to LEFT, 1 to RIGHT and 2 to TOP. Any other value, such as 7, falls back to LEFT.
     */
    private fun Int.toIconPosition() = when (this) {
        0 -> IconPosition.LEFT
        1 -> IconPosition.RIGHT
        2 -> IconPosition.TOP
        else -> IconPosition.LEFT
    }

    /**
     * 0 maps to Success, 1 to Error and 2 to Warning. Any other value, such as 3 or -1, gives
     * Info.
     */
    private fun Int.toDecoration() = when (this) {
        0 -> AlertDecoration.Success
        1 -> AlertDecoration.Error
        2 -> AlertDecoration.Warning
        else -> AlertDecoration.Info
    }

    @Composable
    override fun renderContent(fallbackTheme: FlameTheme) {
        // Rebuilds the data on every composition. Title, linkText and extraInfo are passed only
        // when this view has children, so with childCount 0 just text and linkIcon reach
        // FlameAlert.
        FlameAlert(
            data = AlertDataBuilder().run {
                setTitle(if(childCount >0) data.title else null)
                setText(data.text)
                setLinkText(if(childCount >0) data.linkText else null)
                setExtraInfo(if(childCount >0) data.extraInfo else null)
                setLinkIcon(data.linkIcon)
                build()
            },
            decoration = decoration,
            interaction = interaction,
            accessibility = accessibility
        )
    }

    private fun onLinkClick(context: Context) {
        Toast.makeText(
            context,
            "Do Something",
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun onCloseClick(context: Context) {
        Toast.makeText(
            context,
            "Do Something",
            Toast.LENGTH_SHORT
        ).show()
    }

}
