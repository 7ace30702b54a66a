/*
 * Hosts the PeriodSelector composable inside a classic view hierarchy. Layout XML seeds the font
 * scaling, test tag and title once at construction. Each recomposition then passes the current
 * property values to PeriodSelector. The previous and next sides each carry their own click
 * handler, content description and state, and these are set from code.
 */
package com.calnono.flame.components.view.selectable

import accessibility.plainToAnnotatedString
import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import app.ids3.ResourceIds
import com.calnono.flame.components.bridge.ComposeWrapperView
import theme.FlameTheme

/**
 * Classic-view wrapper around PeriodSelector. Every property is Compose state, so assigning
 * one from view code recomposes renderContent.
 */
class PeriodSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ComposeWrapperView(context, attrs, defStyleAttr) {

    var label by mutableStateOf(AnnotatedString(""))

    var previousOvalButtonClick by mutableStateOf<(() -> Unit)?>(SelectableDefaults2.emptyFirst)

    var previousOvalContentDescription by mutableStateOf("")

    var previousState by mutableStateOf(SelectableDefaults2.defaultState)

    var nextOvalButtonClick by mutableStateOf<(() -> Unit)?>(SelectableDefaults2.emptySecond)

    var nextOvalContentDescription by mutableStateOf("")

    var nextState by mutableStateOf(SelectableDefaults2.fallbackState)

    var theme by mutableStateOf(SelectableDefaults2.defaultTheme)

    var fontScaling by mutableStateOf(false)

    var testTag by mutableStateOf("periodSelector")

    /**
     * Reads the PeriodSelector styleable once. Missing attributes fall back to false,
     * "periodSelector" and an empty title. The typed array is recycled straight after the block,
     * so it must not be kept or read later.
     */
    init {
        context.obtainStyledAttributes(
            attrs,
            ResourceIds.PeriodSelector,
            0,
            0
        ).also {
            fontScaling = it.getBoolean(ResourceIds.PeriodSelector_font_scaling, false)
            testTag = it.getString(ResourceIds.PeriodSelector_testTag) ?: "periodSelector"
            val titleStr = it.getString(ResourceIds.PeriodSelector_title) ?: ""
            // The title arrives as a plain String from the typed array and is wrapped with
            // plainToAnnotatedString. Any styled label has to be assigned to label from code.
            label = titleStr.plainToAnnotatedString()
        }.recycle()
    }

    @Composable
    override fun renderContent(theme: FlameTheme) {
        // Arguments are passed by position, so their order must keep matching PeriodSelector's
        // parameter list when either side changes.
        PeriodSelector(
            Modifier,
            label,
            previousOvalButtonClick,
            previousOvalContentDescription,
            previousState,
            nextOvalButtonClick,
            nextOvalContentDescription,
            nextState,
            fontScaling,
            theme,
            testTag
        )
    }
}
