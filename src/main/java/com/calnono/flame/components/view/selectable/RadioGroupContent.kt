/*
 * Renders a list of SelectableView radio buttons as a Compose RadioGroupItems group inside a
 * classic view. Each recomposition rebuilds the items from the views. Picking an option first
 * updates selectedValue, then notifies onValueChange with the chosen value.
 */
package com.calnono.flame.components.view.selectable

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.viewinterop.AndroidView
import com.calnono.flame.components.bridge.ComposeWrapperView
import theme.FlameTheme

internal class RadioGroupContent(
    private val radioButtons: List<SelectableView>,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ComposeWrapperView(context, attrs, defStyleAttr) {

    var selectedValue by mutableStateOf("")

    var onValueChange by mutableStateOf<((String) -> Unit)?>(null)

    var testTag by mutableStateOf("radioGroup")

    var customContentDescription by mutableStateOf<String?>(null)

    /**
     * Kept as a raw float and converted with dpOrDefault only at render time.
     */
    var spacing by mutableFloatStateOf(0f)

    /**
     * When set, the factory is wrapped in AndroidView so a classic view can fill the group's
     * anchor slot. When null, no anchor content is passed.
     */
    var anchorView by mutableStateOf<(() -> View)?>(null)

    var separatorType by mutableStateOf<SeparatorType?>(null)

    @Composable
    override fun renderContent(theme: FlameTheme) {
        // selectedValue is written before the callback, so the group shows the new choice even
        // when onValueChange is null.
        RadioGroupItems(
            modifier = null,
            options = radioButtons.map {
                it.toRadioButtonItem()
            },
            selectedOption = selectedValue,
            testTag = testTag,
            customContentDescription = customContentDescription,
            onOptionSelected = {
                selectedValue = it
                onValueChange?.invoke(it)
            },
            spacing = spacing.dpOrDefault(),
            anchorContent = anchorView?.let { anchor ->
                { AndroidView(factory = { anchor.invoke() }) }
            },
            separatorType = separatorType
        )
    }
}
