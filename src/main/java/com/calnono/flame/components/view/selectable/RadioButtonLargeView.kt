/*
 * Lets View-based code show a large radio button by holding its inputs in Compose state and
 * rendering them through radioButtonLarge. Every property is backed by mutableStateOf, so
 * assigning one from View code is picked up by the next composition of renderContent. An optional
 * View given at construction is embedded as end content through AndroidView, and its enabled and
 * selected flags are reported back through endContentStateChanged.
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
 * Large sized radio-button. Consists of a label,
 * start and end texts, an optional end content view
 * and a radio-selector.
 *
 * This is a View implementation.
 */
@ApiMarker
internal class RadioButtonLargeView internal constructor(
    private val endContent: View?,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ComposeWrapperView(context, attrs, defStyleAttr) {

    /**
     * Starts as an empty annotated string rather than null, so the composable always receives a
     * title.
     */
    public var title: AnnotatedString by mutableStateOf(plainToAnnotatedString(""))

    public var selectedAction: (() -> Unit)? by mutableStateOf(null)

    /**
     * Receives the end slot's enabled flag first and selected flag second, on each update of the
     * embedded end view.
     */
    public var endContentStateChanged: ((Boolean, Boolean) -> Unit)? by mutableStateOf(null)

    public var helpIconAction: (() -> Unit)? by mutableStateOf(null)

    public var startText: AnnotatedString by mutableStateOf(plainToAnnotatedString(""))

    public var endText: AnnotatedString by mutableStateOf(plainToAnnotatedString(""))

    var customContentDescription: String? by mutableStateOf(null)

    public var label: String? by mutableStateOf(null)

    /**
     * Defaults to showing the radio image.
     */
    public var radioImageVisible: Boolean by mutableStateOf(true)

    /**
     * Default tag for locating the composable in UI tests.
     */
    public var testTag: String by mutableStateOf("radioButton")

    /**
     * Reads the callback only when a selection fires, so the latest assignment is the one run;
     * while it is null, selecting does nothing.
     */
    private fun invokeSelectedAction() {
        selectedAction?.invoke()
    }

    @Composable
    override fun renderContent(theme: FlameTheme) {
        // Reading the state properties inside composition records them as dependencies, so
        // changing any of them re-renders the button.
        val titleVal = title
        val intIconActionVal = helpIconAction
        val labelVal = label
        val startTextVal = startText
        val endTextVal = endText
        // The end-slot values are positional: start text, end text, end-content slot, help icon
        // action, then label.
        radioButtonLarge(
            title = titleVal,
            endSlots = Large(
                startTextVal,
                endTextVal,
                { endEnabled, endSelected ->
                    endContent?.let {
                        // The factory returns the constructor's View as is; update passes the
                        // slot's enabled and selected flags to whatever endContentStateChanged
                        // holds at that moment, and nothing is shown when no end View was given.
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
