/*
 * Renders a standard radio button through radioButtonStandard, keeping each input in Compose state
 * so that writes from View code, such as those made by RadioButtonView2, trigger recomposition.
 * Unlike the large variant it has no start or end texts, and its title and test tag may be null.
 * An optional end View given at construction is hosted through AndroidView and told about the end
 * slot's enabled and selected state.
 */
package com.calnono.flame.components.view.selectable

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.viewinterop.AndroidView
import accessibility.plainToAnnotatedString
import app.common.kotlin.ApiMarker
import com.calnono.flame.components.bridge.ComposeWrapperView
import theme.FlameTheme

/**
 * Basic radio-button. Consists of a label(title)
 * and a radio-selector.
 *
 * This is a View implementation.
 */
@ApiMarker
internal class RadioButtonStandardView internal constructor(
    private val endContent: View?,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ComposeWrapperView(context, attrs, defStyleAttr) {

    /**
     * Defaults to an empty string, but RadioButtonView2 copies its own title over it, and that
     * title may be null.
     */
    public var title: AnnotatedString? by mutableStateOf(plainToAnnotatedString(""))

    public var selectedAction: (() -> Unit)? by mutableStateOf(null)

    public var endContentStateChanged: ((Boolean, Boolean) -> Unit)? by mutableStateOf(null)

    public var helpIconAction: (() -> Unit)? by mutableStateOf(null)

    public var customContentDescription: String? by mutableStateOf(null)

    /**
     * Passed as the last end-slot value; RadioButtonView2 fills it from
     * helpIconCustomContentDescription.
     */
    public var label: String? by mutableStateOf(null)

    /**
     * Defaults to visible here, though RadioButtonView2 overwrites it with its own default of
     * false when it adds this view.
     */
    public var radioImageVisible: Boolean by mutableStateOf(true)

    public var testTag: String? by mutableStateOf("radioButton")


    /**
     * Resolves the callback when the selection fires, not when composed, so the latest assignment
     * wins; a null callback makes selection a no-op.
     */
    private fun invokeSelectedAction() {
        selectedAction?.invoke()
    }

    @Composable
    override fun renderContent(theme: FlameTheme) {
        // These reads happen inside composition, so a change to the title, the help icon action or
        // the label re-renders the button.
        val titleVal = title
        val intIconActionVal = helpIconAction
        val labelVal = label
        radioButtonStandard(
            title = titleVal,
            endSlots = StandardEndSlots(
                { endEnabled, endSelected ->
                    endContent?.let {
                        // Embeds the constructor's end View unchanged; each update passes the
                        // slot's enabled and selected flags to the current endContentStateChanged.
                        AndroidView(
                            factory = { endContent },
                            update = {
                                endContentStateChanged?.invoke(endEnabled, endSelected)
                            },
                        )
                    }
                },
                intIconActionVal,
                labelVal,
            ),
            isEnabled = isEnabled,
            isSelected = isSelected,
            customContentDescription = customContentDescription,
            onSelected = { invokeSelectedAction() },
            radioImageVisible = radioImageVisible,
            testTag = testTag,
        )
    }
}
