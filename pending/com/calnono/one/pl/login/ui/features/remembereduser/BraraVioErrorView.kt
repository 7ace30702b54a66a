/*
 * Shows an error alert whose title, text and start icon are chosen from a BraraVioEvent by three
 * private mapping functions. Dismissed and Idle get their own title and text, and every other
 * event shares a generic pair. The alert is focusable through the caller's requester. Clicking it
 * hands the same event back through onEvent, so the caller decides what a click means for each
 * state.
 */
package com.calnono.one.pl.login.ui.features.remembereduser

import androidx.annotation.StringRes
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.view.v2.alert.Alert
import com.calnono.flame.components.view.v2.alert.AlertAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.AlertInteractionBuilder
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.braravio.model.BraraVioEvent
import resources.ResourceIds
import accessibility.toAnnotatedString

@Composable
internal fun BraraVioErrorView(
    uiState: BraraVioEvent,
    requester: FocusRequester,
    onEvent: (BraraVioEvent) -> Unit
) {
    // The title is resolved once and used twice, as the alert title and as its semantics content
    // description.
    val title = StringLoader.getString(errorTitle(uiState))

    // Width 250 dp with 18 dp of padding on each side leaves 214 dp for the alert.
    Box(
        modifier = Modifier
            .width(250.dp)
            .padding(18.dp),
        contentAlignment = Alignment.Center
    ) {
        Alert(
            modifier = Modifier
                .semantics { contentDescription = title.toString() }
                .focusRequester(requester)
                .focusable()
                .wrapContentHeight(),
            data = with(AlertDataBuilder()) {
                title(title)
                // A newline is appended to the resolved text before it is converted to an
                // annotated string.
                description("${StringLoader.getString(errorText(uiState))}\n".toAnnotatedString())
                // For Idle, errorIconResId returns null, so null is passed to iconStart. Every
                // other event resolves the link resource through StringLoader.
                iconStart(errorIconResId(uiState)?.let { iconResId -> StringLoader.getString(iconResId) })
                build()
            },
            decoration = AlertDecoration.Kind.Error,
            interaction = with(AlertInteractionBuilder()) {
                // The click reports the current uiState, not a new event.
                onClicked { onEvent(uiState) }
                build()
            },
            accessibility = with(AlertAccessibilityBuilder()) {
                accessibilityContentDescription(StringLoader.getString(ResourceIds.braraVioErrorAccessibilityDescription).toString())
                semantics(true)
                semanticsLabel(StringLoader.getString(ResourceIds.braraVioErrorSemanticsLabel).toString())
                build()
            }
        )
    }
}

/**
 * Uses an is-check, so only Idle maps to null. Every other event maps to the link resource.
 */
@StringRes
private fun errorIconResId(event: BraraVioEvent): Int? {
    return when (event) {
        is BraraVioEvent.Idle -> null
        else -> ResourceIds.braraVioErrorLink
    }
}

/**
 * For example, Dismissed gives braraVioDismissedErrorText, Idle gives braraVioIdleErrorText, and
 * any other event falls through to braraVioErrorText.
 */
@StringRes
private fun errorText(event: BraraVioEvent): Int =
    when (event) {
        BraraVioEvent.Dismissed -> ResourceIds.braraVioDismissedErrorText
        BraraVioEvent.Idle -> ResourceIds.braraVioIdleErrorText
        else -> ResourceIds.braraVioErrorText
    }

/**
 * Follows the same three-way split as errorText but for titles. It is internal so that other code
 * in the module can reuse it.
 */
@StringRes
internal fun errorTitle(event: BraraVioEvent): Int =
    when (event) {
        BraraVioEvent.Dismissed -> ResourceIds.braraVioDismissedErrorTitle
        BraraVioEvent.Idle -> ResourceIds.braraVioIdleErrorTitle
        else -> ResourceIds.braraVioErrorTitle
    }
