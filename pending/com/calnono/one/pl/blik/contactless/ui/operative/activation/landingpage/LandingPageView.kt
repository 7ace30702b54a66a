/*
 * Draws the activation landing screen as one scrolling column: a decorative illustration, a
 * centred heading and description, then a primary and a tertiary large button. The composable
 * holds no state of its own. Both button clicks go unchanged to the callbacks the caller passes
 * in, so the caller decides where each click leads. All visible text is looked up through
 * StringLoader by string id.
 */
package com.calnono.one.pl.blik.contactless.ui.operative.activation.landingpage

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameTheme
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import localization.StringIds
import resources.Drawables

@Composable
fun LandingPageView(
    onActivateClick: () -> Unit,
    onHowItsWorkingClick: () -> Unit
) {
    // verticalScroll keeps all content reachable on short screens or with large font scaling,
    // instead of clipping it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null content description marks the illustration as decorative, so screen readers skip
        // it instead of announcing an unlabeled image.
        Image(
            painter = painterResource(id = Drawables.landingIllustration),
            contentDescription = null
        )
        Text(
            text = StringLoader.getString(StringIds.landingTitle),
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .semantics {
                    // Marks the title as a heading so accessibility services can jump straight to
                    // it.
                    heading()
                },
            textAlign = TextAlign.Center,
            style = FlameTheme.config.typography.titleH3(true),
        )
        // It uses the same side and top padding as the title, which leaves 16dp between the two
        // texts, since neither text has bottom padding.
        Text(
            text = StringLoader.getString(StringIds.landingDescription),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            textAlign = TextAlign.Center,
            style = FlameTheme.config.typography.body(true),
        )
        Spacer(modifier = Modifier.weight(1f))
        // This is the primary action. Its 16dp padding on every side also supplies the gap above
        // the tertiary button below it.
        FlamePelmeTor(
            modifier = Modifier.padding(16.dp),
            data = PelmeTorData(title = StringLoader.getString(StringIds.activateButton).toString()),
            decoration = ButtonDecoration(
                layout = ButtonLayout.Large(true),
                type = PelmeTorType.Primary
            ),
            interaction = PelmeTorInteraction(
                onClick = onActivateClick
            )
        )
        // There is no top padding here, because the primary button's 16dp bottom padding already
        // separates the two buttons.
        FlamePelmeTor(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            data = PelmeTorData(title = StringLoader.getString(StringIds.howItWorksButton).toString()),
            decoration = ButtonDecoration(
                layout = ButtonLayout.Large(true),
                type = PelmeTorType.Tertiary
            ),
            interaction = PelmeTorInteraction(
                onClick = onHowItsWorkingClick
            )
        )
    }
}
