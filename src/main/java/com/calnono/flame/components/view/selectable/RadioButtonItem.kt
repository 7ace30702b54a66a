/*
 * Adapts the classic Android View-based selectable items into RadioButtonItem models for a Compose
 * radio group, and adds a helper that turns a pixel Float into dp with a fallback. Each view type
 * maps to its own field variant, while the shared properties are copied the same way. Embedded end
 * views are hosted through AndroidView, so the same View instance is placed inside Compose.
 */
package com.calnono.flame.components.view.selectable

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.calnono.flame.components.utils.AccessibleString
import com.calnono.flame.components.view.selectable.Custom as CustomEnd

// Converts a pixel value to dp, falling back to [default] when the value is zero.
@Composable
fun Float.dpOrDefault(
    default: Dp = RadioGroupDefaults.padding
): Dp = takeIf { it != 0f }
    ?.let { it / LocalDensity.current.density }
    ?.dp ?: default

/**
 * Builds one RadioButtonItem from this view's current state. A null id becomes an empty string.
 * Only View.VISIBLE counts as visible, so both INVISIBLE and GONE give visible = false.
 */
internal fun SelectableView.toRadioButtonItem(): RadioButtonItem {
    // The when has no else branch, so a new SelectableView subtype will not compile until it gets
    // a branch here. In the branches with end content, AndroidView's factory returns the existing
    // view. The update block passes the Compose selected and enabled flags to
    // endContentStateChanged each time it runs. testTag falls back to "radioButton" only for
    // RadioItemContainer and RadioButtonView2. The ExtraLarge branch has no end view; it pairs
    // endDescription with its content description in an AccessibleString.
    return when (this) {
        is RadioItemContainer -> RadioButtonItem(
            id = this.id.orEmpty(),
            fields = CustomEnd { isSelected, isEnabled ->
                endContent?.let { view ->
                    AndroidView(
                        factory = { view },
                        update = {
                            endContentStateChanged?.invoke(isSelected, isEnabled)
                        })
                }
            },
            visible = this.visibility == View.VISIBLE,
            customDebounceTimeMs = CUSTOM_DEBOUNCE_TIME_MS,
            enabled = isEnabled,
            contentDescription = customContentDescription,
            testTag = testTag ?: "radioButton",
            radioImageVisible = radioImageVisible,
        )
        is RadioButtonView -> RadioButtonItem(
            id = id.orEmpty(),
            fields = Large(
                description = description,
                additionalInfo = additionalInfo,
                endContent = { isSelected, isEnabled ->
                    endContent?.let { view ->
                        AndroidView(
                            factory = { view },
                            update = {
                                endContentStateChanged?.invoke(isSelected, isEnabled)
                            })
                    }
                },
                helpIconAction = helpIconAction
            ),
            visible = visibility == View.VISIBLE,
            title = title,
            customDebounceTimeMs = CUSTOM_DEBOUNCE_TIME_MS,
            enabled = isEnabled,
            contentDescription = customContentDescription,
            testTag = testTag,
            radioImageVisible = radioImageVisible,
        )
        is RadioButtonView2 -> RadioButtonItem(
            id = id.orEmpty(),
            fields = StandardEndSlots(
                endContent = { isSelected, isEnabled ->
                    endContent?.let { view ->
                        AndroidView(
                            factory = { view },
                            update = {
                                endContentStateChanged?.invoke(isSelected, isEnabled)
                            })
                    }
                },
                helpIconAction = helpIconAction
            ),
            visible = visibility == View.VISIBLE,
            title = title,
            customDebounceTimeMs = CUSTOM_DEBOUNCE_TIME_MS,
            enabled = isEnabled,
            contentDescription = customContentDescription,
            testTag = testTag ?: "radioButton",
            radioImageVisible = radioImageVisible,
        )
        is RadioButtonExtraLargeView -> RadioButtonItem(
            id = id.orEmpty(),
            fields = ExtraLarge(
                description = description,
                additionalInfo = additionalInfo,
                helpIconAction = helpIconAction,
                endTitle = endTitle,
                endDescription = AccessibleString(
                    displayString = endDescription,
                    accessibleString = endDescriptionContentDescription,
                )
            ),
            visible = visibility == View.VISIBLE,
            title = title,
            customDebounceTimeMs = CUSTOM_DEBOUNCE_TIME_MS,
            enabled = isEnabled,
            contentDescription = customContentDescription,
            testTag = testTag,
            radioImageVisible = radioImageVisible,
        )
    }
}

/**
 * Every branch above uses this one value, so changing it changes the debounce for all four item
 * kinds at once.
 */
private const val CUSTOM_DEBOUNCE_TIME_MS: Long = 450
