/*
 * Exposes an extra-large Compose radio button as an Android View. Each text, callback and flag is
 * held in snapshot state, so setting it from view code redraws the content. `renderContent` maps
 * these fields onto an `ExtraLarge` description together with the view's own enabled and selected
 * state.
 */
package com.calnono.flame.components.view.selectable

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.AnnotatedString
import accessibility.plainToAnnotatedString
import com.calnono.flame.components.bridge.ComposeWrapperView
import com.calnono.flame.components.utils.AccessibleString
import theme.FlameTheme

@OptIn
internal class RadioButtonExtraLargeViewStartContent constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ComposeWrapperView(context, attrs, defStyleAttr) {

    /**
     * All text fields start as empty annotated strings rather than null, so each slot always
     * receives a value.
     */
    var title: AnnotatedString by mutableStateOf("".plainToAnnotatedString())
    var selectedAction: (() -> Unit)? by mutableStateOf(null)
    var helpIconAction: (() -> Unit)? by mutableStateOf(null)
    var primaryDescription: AnnotatedString by mutableStateOf("".plainToAnnotatedString())
    var secondaryDescription: AnnotatedString by mutableStateOf("".plainToAnnotatedString())
    var additionalInfo: AnnotatedString by mutableStateOf("".plainToAnnotatedString())
    var tertiaryDescription: AnnotatedString by mutableStateOf("".plainToAnnotatedString())
    var accessibilityLabel: String by mutableStateOf("")
    var customContentDescription: String? by mutableStateOf(null)
    var subtitle: String? by mutableStateOf(null)
    var radioImageVisible: Boolean by mutableStateOf(true)
    var testTag: String by mutableStateOf("radioButton")

    @Composable
    override fun renderContent(theme: FlameTheme) {
        // The mapping is not by name. `secondaryDescription` feeds `additionalInfo`, and
        // `subtitle` feeds the help icon's content description. `additionalInfo` feeds `endTitle`,
        // and `tertiaryDescription` feeds `endDescription`.
        radioButtonExtraLarge(
            title = title,
            description = ExtraLarge(
                description = primaryDescription,
                additionalInfo = secondaryDescription,
                helpIconContentDescription = subtitle,
                helpIconAction = helpIconAction,
                endTitle = additionalInfo,
                endDescription = tertiaryDescription.let {
                    // The displayed text and its spoken label are paired here. Suppose
                    // `tertiaryDescription` shows "3/5" and `accessibilityLabel` is "three of
                    // five". The end description then displays the first and announces the second.
                    // An `AccessibleString` is built even when both are empty.
                    AccessibleString(
                        displayString = it,
                        accessibleString = accessibilityLabel
                    )
                }
            ),
            enabled = isEnabled,
            selected = isSelected,
            selectedAction = { selectedAction?.invoke() },
            customContentDescription = customContentDescription,
            radioImageVisible = radioImageVisible,
            testTag = testTag
        )
    }
}
