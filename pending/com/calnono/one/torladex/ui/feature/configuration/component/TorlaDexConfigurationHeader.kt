/*
 * Draws the header of the TorlaDex configuration screen as one full-width column: a square image,
 * a title marked as a heading, an optional warning alert, and a body message, all center-aligned
 * or centered text. The alert appears only when the caller passes a sync result that toAlertData
 * maps to alert content, so a null result, or a subtype the mapping does not cover, leaves just
 * the image and the two texts. Tapping the alert's action runs onAlertAction. Each element carries
 * its own tag from TorlaDexConfigurationTags.
 */
package com.calnono.one.torladex.ui.feature.configuration.component

import accessibility.tag
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.view.v2.alert.AlertAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.AlertInteractionBuilder
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.resourceids2.Drawables
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import products.sync.ProductsSyncResult
import resources.Strings
import app.torladex.tags.TorlaDexConfigurationTags
import theme.FlameTheme

/**
 * Theme supplies both spacing and typography; productsResult defaults to null, which shows the
 * header with no alert.
 */
@Composable
fun TorlaDexConfigurationHeader(
    theme: FlameTheme,
    productsResult: ProductsSyncResult? = null,
    onAlertAction: () -> Unit
) {
    // The same medium spacing is used for the outer vertical padding and for the gap between
    // children, so the alert, when present, gets equal space above and below.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = theme.spacing.medium),
        verticalArrangement = Arrangement.spacedBy(theme.spacing.medium)
    ) {

        // Fixed at 92 by 92 dp; Crop fills that square and cuts off any overflow, and the null
        // content description leaves the image out of screen reader output.
        Image(
            modifier = Modifier
                .width(92.dp)
                .height(92.dp)
                .align(Alignment.CenterHorizontally)
                .tag(TorlaDexConfigurationTags().headerImage),
            painter = painterResource(id = Drawables.torlaDexHeader),
            contentDescription = null,
            contentScale = ContentScale.Crop
        )

        val title = StringLoader.getString(Strings.headerTitle)
        val titleStyle = theme.decisionTypography.title(true)
        // The heading semantics let accessibility services jump to this title as a section
        // heading.
        Text(
            text = title,
            modifier = Modifier
                .tag(TorlaDexConfigurationTags().headerTitle)
                .semantics { heading() },
            style = titleStyle,
            textAlign = TextAlign.Center
        )
        // The alert sits between title and message. For example a SyncError result yields an alert
        // with the sync error title, error description and error icon, while an unmapped subtype
        // yields null and nothing is drawn here.
        productsResult?.toAlertData()?.let { alertData ->

            val alert = AlertDataBuilder().apply {
                title(alertData.title)
                description(alertData.description)
                // The action link shows the mapped icon to the right of its text.
                actionLinkIcon(
                    ActionLinkIconBuilder().apply {
                        icon(alertData.icon)
                        iconPosition(IconPosition.RIGHT)
                    }.build()
                )
            }.build()
            // Warning decoration applies to every mapped case, the update case included.
            val decoration = AlertDecoration.Warning
            val interaction = AlertInteractionBuilder().apply {
                // Remembering the wrapper keyed on onAlertAction keeps one lambda instance across
                // recompositions until the callback itself changes; no close handler is given.
                onActionClick(remember(onAlertAction) { { onAlertAction() } })
                onCloseClick(null)
            }.build()
            val notificationTag = TorlaDexConfigurationTags().notification
            FlameAlert(
                data = alert,
                decoration = decoration,
                alertInteraction = interaction,
                accessibility = AlertAccessibilityBuilder().build(),
                testTag = notificationTag
            )
        }

        val message = StringLoader.getString(Strings.headerMessage)
        val messageStyle = theme.decisionTypography.body(true)
        Text(
            text = message,
            modifier = Modifier.tag(TorlaDexConfigurationTags().headerMessage),
            style = messageStyle,
            textAlign = TextAlign.Center
        )
    }
}

// Maps a sync result to the alert shown in the header, or null when no alert applies.
@Composable
private fun ProductsSyncResult.toAlertData(): TorlaDexAlertData? {
    // The three error subtypes share the error description and error icon and differ only in
    // title; UpdateError reuses the sync error title but pairs it with the update description and
    // update icon.
    return when (this) {
        is ProductsSyncResult.CredentialsError -> TorlaDexAlertData(
            StringLoader.getString(Strings.credentialsErrorTitle),
            StringLoader.getString(Strings.errorDescription),
            FlameImage.Resource(IconKeys.errorIcon)
        )

        is ProductsSyncResult.ProductStatusError -> TorlaDexAlertData(
            StringLoader.getString(Strings.productStatusErrorTitle),
            StringLoader.getString(Strings.errorDescription),
            FlameImage.Resource(IconKeys.errorIcon)
        )

        is ProductsSyncResult.SyncError -> TorlaDexAlertData(
            StringLoader.getString(Strings.syncErrorTitle),
            StringLoader.getString(Strings.errorDescription),
            FlameImage.Resource(IconKeys.errorIcon)
        )

        is ProductsSyncResult.UpdateError -> TorlaDexAlertData(
            StringLoader.getString(Strings.syncErrorTitle),
            StringLoader.getString(Strings.updateDescription),
            FlameImage.Resource(IconKeys.updateIcon)
        )

        else -> null
    }
}
