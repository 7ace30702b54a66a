/*
 * Draws one debit card beneath an account card as a divider followed by a row. The row has the
 * title and description text on the left and the card image on the right. The image comes from a
 * relative URL, and the money drawable is used when no painter is returned. For accessibility, the
 * row is merged into one button node, and each text sets its own spoken description in place of
 * its visible text.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.product.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import app.ui.wrapper.FlameImage
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import alerts24.sections.DebitCardItem
import resources.R

@Composable
fun Alerts24ProductSubitem(item: DebitCardItem) {
    // The elvis fallback means a card without a loadable URL still shows an icon instead of
    // leaving the slot empty.
    val cardIcon = ImageLoader.painterFromUrl((item).imageUrl, resType = ImageManager.ResType.URL_RELATIVE)
        ?: FlameImage.Resource(R.drawable.ic_money)

    val spacing = FlameConfigState.config.spacing
    // The divider comes before each row, so every related card is set apart from the content above
    // it, including the first one.
    HorizontalDivider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = spacing.medium),
        thickness = 1.dp,
        color = FlameConfigState.config.colors.divider
    )

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {
                role = Role.Button
                // When contentPrefix is null, no row-level description is set, and only the merged
                // child descriptions remain.
                item.contentPrefix?.let { prefix ->
                    contentDescription = prefix
                }
            },
        horizontalArrangement = Arrangement.SpaceBetween
    )
    {
        Column {
            // The title is kept to one line and cut with an ellipsis, while the description below
            // it has no line limit.
            Text(
                text = item.title,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = FlameConfigState.config.typography.titleStyle(true),
                modifier = Modifier
                    .semantics {
                        contentDescription = item.titleContentDescription
                    }
            )
            Text(
                text = item.description,
                style = FlameConfigState.config.typography.bodyStyle(true),
                modifier = Modifier
                    .padding(top = spacing.extraSmall)
                    .semantics {
                        contentDescription = item.numberContentDescription
                    }
            )
        }

        Column {
            // The image is decorative and has a null description, because the texts already
            // describe the card. Its fixed 56 by 35 dp size keeps the card proportions.
            Image(
                painter = cardIcon.painter(),
                contentDescription = null,
                modifier = Modifier.size(56.dp, 35.dp)
            )
        }
    }
}
