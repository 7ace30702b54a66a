/*
 * Draws the app-rating bottom sheet content as one stateless composable: a centered column with an
 * icon, a title, a description and two stacked buttons. The title text depends only on whether
 * name is empty. Each button hands its click straight to the callback the caller supplies, so all
 * behaviour lives with the caller. Colors and text styles come from the passed theme, and all text
 * comes from StringLoader.
 */
package com.calnono.one.pl.apprating.ui.feature.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import resources.ResourceIds
import theme.FlameTheme
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import app.ids3.IconKeys

@Composable
fun AppRatingView(
    theme: FlameTheme,
    name: String,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit
) {
    // Only the emptiness of name picks the title: an empty name loads the plain title, and any
    // other value loads the variant with a placeholder, filled through a StringReplacement. So a
    // name of a single space still takes the variant.
    val title = if (name.isEmpty()) {
        StringLoader.getString(ResourceIds.appRatingTitle)
    } else {
        StringLoader.getString(
            ResourceIds.appRatingTitleWithName,
            arrayOf(StringReplacement.value().setValue(name)),
        )
    }

    // background comes before padding, so the 8.dp bottom padding is painted in the surface color
    // too; swapping the two would leave that strip uncolored.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(theme.getDecisionColors().surfaceColor())
            .padding(bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            imageVector = ImageVector.vectorResource(id = IconKeys.appRatingIcon),
            // Decorative image, hidden from accessibility services
            modifier = Modifier
                .size(64.dp)
                .clearAndSetSemantics { },
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The heading semantics mark the title as a heading for accessibility services, so
        // screen-reader users can jump to it.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .semantics { heading() },
            text = title,
            style = theme.getTypography().headline().invoke(true),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            modifier = Modifier
                .fillMaxWidth(),
            text = StringLoader.getString(ResourceIds.appRatingDescription),
            style = theme.getTypography().body().invoke(true),
            textAlign = TextAlign.Center
        )
        // The 40.dp gap sets the buttons apart from the text block and is wider than the 16.dp
        // gaps used everywhere else.
        Spacer(modifier = Modifier.height(40.dp))
        // toString() turns the loaded text into the plain String that PelmeTorData receives.
        FlamePelmeTor(
            data = PelmeTorData(StringLoader.getString(ResourceIds.appRatingPrimaryButton).toString()),
            decoration = ButtonDecoration(
                type = PelmeTorType.Primary,
                layout = ButtonLayout.Large(true),
            ),
            interaction = PelmeTorInteraction(
                onClick = onPrimaryClick
            )
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Built like the primary button with the same Large layout; only the text, the Secondary
        // type and the callback differ, and the callback is passed through unchanged.
        FlamePelmeTor(
            data = PelmeTorData(StringLoader.getString(ResourceIds.appRatingSecondaryButton).toString()),
            decoration = ButtonDecoration(
                type = PelmeTorType.Secondary,
                layout = ButtonLayout.Large(true),
            ),
            interaction = PelmeTorInteraction(
                onClick = onSecondaryClick
            )
        )
    }
}
