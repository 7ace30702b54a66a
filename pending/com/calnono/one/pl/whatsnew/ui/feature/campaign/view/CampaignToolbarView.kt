/*
 * Builds the campaign header row: a logo loaded from a URL, a title, an optional info/help icon
 * and a close icon. The logo and title sit in an inner row that is merged into one focusable
 * heading, which the caller can focus through the passed FocusRequester. The info/help icon is
 * left out completely while TalkBack is reported as enabled. Until the remote logo has loaded, a
 * local placeholder is drawn in its place.
 */
package com.calnono.one.pl.whatsnew.ui.feature.campaign.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import imageresources.ImageRequestValues
import app.drawables.ImageIds
import resources.ResourceIds
import uiextensions.LocalTalkBackEnabled
import uiextensions.automationTag

@Composable
fun CampaignToolbarView(
    imageLogoUrl: String,
    contentDescription: String,
    showInfoHelpIcon: Boolean,
    onInfoHelpClick: () -> Unit,
    onCloseClick: () -> Unit,
    focusRequester: FocusRequester
) {
    // Read from a composition local, so the row recomposes and adds or drops the info/help icon
    // when the provided value changes.
    val isDeviceAccessibilityTalkBackEnabled = LocalTalkBackEnabled.current

    // The painter is remembered across recompositions and loads the URL asynchronously using the
    // current Context.
    val image = rememberAsyncImagePainter(
        ImageRequest.Builder(LocalContext.current)
            .data(imageLogoUrl)
            .r(ImageRequestValues.logoRequestValue)
            .build()
    )

    val state = image.state
    // Any state other than Success, such as loading or error, shows the placeholder; when loading
    // finishes, the state change recomposes the row and swaps in the loaded painter.
    val imageDrawable = if (state is AsyncImagePainter.State.Success) {
        image
    } else {
        painterResource(ImageIds.ic_logo_placeholder)
    }

    // Marks the merged logo and title as a heading, so screen readers can jump to it by heading
    // navigation.
    val onSemanticsContent: SemanticsPropertyReceiver.() -> Unit = {
        heading()
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Logo and title are merged into a single focusable heading
        Row(
            modifier = Modifier
                .weight(1f)
                .semantics(mergeDescendants = true, properties = onSemanticsContent)
                .focusRequester(focusRequester)
                .focusable(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The empty description keeps the logo silent, so the merged node is announced only by
            // the title text.
            Image(
                painter = imageDrawable,
                contentDescription = "",
                modifier = Modifier.height(32.dp)
            )
            // The contentDescription parameter is shown here as the visible title, and it is also
            // what the merged heading announces.
            Text(
                text = contentDescription,
                modifier = Modifier.padding(start = FlameConfigState.getConfig().spacing.regular),
                style = FlameConfigState.getConfig().typography.titleStyle(true)
            )
        }
        if (!isDeviceAccessibilityTalkBackEnabled) {
            // Both icon variants share the same label and click handler; showInfoHelpIcon only
            // picks which drawable is shown.
            Image(
                painter = painterResource(
                    if (showInfoHelpIcon) {
                        ImageIds.ic_header_help
                    } else {
                        ImageIds.ic_whats_new_info
                    }
                ),
                contentDescription = StringLoader.getString(ResourceIds.info_help_label).toString(),
                modifier = Modifier
                    .size(24.dp)
                    .padding(start = FlameConfigState.getConfig().spacing.regular)
                    .clickable(onClick = onInfoHelpClick)
            )
        }
        // The start padding is applied inside the 24dp size, and clickable comes after it, so the
        // tappable area excludes that padding. focusable lets keyboard and accessibility focus
        // reach the close button, and the automation tag lets UI tests find it.
        Image(
            painter = painterResource(ImageIds.ic_close),
            contentDescription = StringLoader.getString(ResourceIds.close_label).toString(),
            modifier = Modifier
                .size(24.dp)
                .padding(start = FlameConfigState.getConfig().spacing.regular)
                .clickable(onClick = onCloseClick)
                .focusable()
                .automationTag("whatsnew_close_button")
        )
    }
}
