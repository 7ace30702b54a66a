package com.calnono.one.pl.mobileauth.ui.feature.error

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTor
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.emptystate.EmptyStateAccessibility
import com.calnono.flame.components.view.v2.emptystate.EmptyStateContent
import com.calnono.flame.components.view.v2.emptystate.EmptyStateData
import com.calnono.flame.components.view.v2.emptystate.EmptyStateDecoration
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.res2.DrawableIds
import app.ui.wrapper.FlameImage
import localization.StringIds
import text.asFlameText

/**
 * Lays out a scrollable, background-filled column with an error illustration, a title and a
 * description, and a large primary retry button below them only when onRetry is non-null. All
 * texts arrive already resolved, except the button label, which is loaded here. Passing null for
 * onRetry gives a purely informational screen with no action.
 */
@Composable
fun MobileAuthError(
    modifier: Modifier,
    title: String,
    description: String,
    onRetry: (() -> Unit)?
) {
    // Background is applied before padding, so the 16dp inset is painted too; scrolling applies to
    // the padded content.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(FlameConfigState.getConfig().getDecisionColors().getBackground())
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Weighted equally with the spacer after the content, so any height the column gives to
        // weighted children is split evenly above and below the empty-state block.
        Spacer(modifier = Modifier.weight(1f))
        // Plain strings become Flame text; the small contextual decoration adds 160dp of top inset
        // and draws no background of its own, leaving the column's colour visible.
        EmptyStateContent(
            data = EmptyStateData.Contextual(
                image = FlameImage.Resource(DrawableIds.error_illustration),
                title = title.asFlameText(),
                description = description.asFlameText()
            ),
            decoration = EmptyStateDecoration.ContextualSmall(
                internalPaddingTop = 160.dp,
                hasBackground = false
            ),
            accessibility = EmptyStateAccessibility.Contextual(
            )
        )
        Spacer(modifier = Modifier.weight(1f))
        if (onRetry != null) {
            // The label comes from StringLoader rather than from the caller, and onRetry is passed
            // unchanged as the click handler.
            PelmeTor(
                modifier = Modifier.padding(vertical = 4.dp),
                data = PelmeTorData(
                    title = StringLoader.getString(StringIds.mobile_auth_retry).toString()
                ),
                decoration = ButtonDecoration(
                    layout = ButtonLayout.Large(true),
                    type = PelmeTorType.Kind.Primary
                ),
                interaction = PelmeTorInteraction(
                    onClick = onRetry
                )
            )
            Spacer(modifier = Modifier.padding(horizontal = 8.dp))
        }
    }
}
