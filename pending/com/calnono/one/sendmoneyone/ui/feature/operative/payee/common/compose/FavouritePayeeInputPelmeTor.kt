/*
 * Places a favourite button at the trailing end of a Row, after a flexible spacer. The button uses
 * a large layout with a tick animation, and its visual state comes from the caller's
 * PelmeTorState. Tapping it calls the caller's onClick and then forcibly clears focus through the
 * given FocusManager.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.semantics.D0
import androidx.compose.ui.semantics.semantics

import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorState
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.one.ui.compose.text.stringloader.StringLoader

import app.resources5.ResourceIds2

import pelmetor.PelmeTorAccessibility
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction

import theme.FlameTheme

/**
 * Being a RowScope extension is what allows Modifier.weight to be used on the spacer below.
 * Because of that, this can only be called inside a Row.
 */
@Composable
fun RowScope.FavouritePayeeInputPelmeTor(
    theme: FlameTheme,
    focusManager: FocusManager,
    onClick: () -> Unit,
    state: PelmeTorState
) {
    // With weight 1f, the spacer takes all width left over by its siblings. This pushes the button
    // to the end of the row.
    Spacer(modifier = Modifier.weight(1f))
    // Semantics are set without merging descendants. In onClick the callback runs before
    // clearFocus(force = true), so focus is dropped even if the focused element would otherwise
    // keep it. The title text is loaded through StringLoader, and font scaling is switched on in
    // the accessibility settings.
    FlamePelmeTor(
        modifier = Modifier
            .padding(
                horizontal = theme.spacing.medium,
                vertical = theme.spacing.small
            )
            .semantics(
                mergeDescendants = false,
                properties = {
                    this.D0(true)
                }
            ),
        data = PelmeTorData(
            title = StringLoader.getString(ResourceIds2.favouriteButtonTitle).text()
        ),
        decoration = ButtonDecoration(
            layout = ButtonLayout.Large(
                showTickAnimation = true
            ),
            state = state
        ),
        interaction = PelmeTorInteraction(
            onClick = {
                onClick()
                focusManager.clearFocus(force = true)
            }
        ),
        accessibility = PelmeTorAccessibility(
            fontScaling = true
        )
    )
}
