/*
 * Renders the confirmation screen for a phone-number transfer as a stateless composable that only
 * lays out what the caller passes in: an operation type, an optional title, a recipient name, a
 * phone number and a click callback. A full-size column stacks a localized heading, the operation
 * type, a bordered details card of label and value pairs, and a full-width large button at the
 * bottom. Labels come from StringLoader by resource id, while colors, borders and radii come from
 * FlameConfigState. The screen keeps no state of its own and redraws from its parameters alone.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.confirmation

import accessibility.roundedBorder
import accessibility.withColor
import accessibility.withFontSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTorV2
import com.calnono.one.pl.ui.extension.toAnnotatedString
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import resources.ResourceIds

@Composable
internal fun CyveRenV2ConfirmationView(
    operationType: String,
    title: String,
    recipientName: String,
    phoneNumber: String,
    onPrimaryButtonClick: () -> Unit,
) {
    // The background is applied before the 16dp padding, so it also fills the padded edge. The
    // column fills the screen so that the weighted spacer below has spare height to take.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = StringLoader.getString(ResourceIds.confirmationTitle),
            modifier = Modifier.padding(top = 32.dp),
            style = MaterialTheme.typography.body1,
        )
        // The operation type is drawn in the large h1 style but marked invisibleToUser, so
        // accessibility services skip this node.
        Text(
            text = operationType,
            modifier = Modifier.semantics {
                invisibleToUser()
            },
            style = MaterialTheme.typography.h1,
        )
        // The 40dp top padding comes before the border, so it is a gap outside the card. The
        // trailing 16dp comes after the border and background, so it spaces the content inside the
        // card. The background reuses the medium radius so its fill follows the rounded corners of
        // the border.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 40.dp)
                .roundedBorder(
                    FlameConfigState.config.borders.medium,
                    FlameConfigState.config.radii.medium,
                )
                .background(
                    MaterialTheme.colors.background,
                    RoundedCornerShape(FlameConfigState.config.radii.medium),
                )
                .padding(16.dp),
        ) {
            Text(
                text = StringLoader.getString(ResourceIds.detailsHeader),
                modifier = Modifier.semantics {
                    invisibleToUser()
                },
                style = MaterialTheme.typography.h3,
            )
            // Each field label is hidden from accessibility and drawn at 12sp in the palette label
            // color. The value below it sits 2dp lower and carries no such semantics.
            Text(
                text = StringLoader.getString(ResourceIds.recipientLabel),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .semantics {
                        invisibleToUser()
                    },
                style = MaterialTheme.typography.h4
                    .withColor(Color(FlameConfigState.config.palette.labelText))
                    .withFontSize(12.sp),
            )
            // A title that is empty or only whitespace drops this row entirely, leaving the
            // recipient name directly under its label.
            if (title.isNotBlank()) {
                Text(
                    text = title,
                    modifier = Modifier.padding(top = 2.dp),
                    style = MaterialTheme.typography.h6,
                )
            }
            // The name goes through toAnnotatedString instead of being passed as plain text. It
            // uses body1 in the label color, unlike the h6 style of the other values.
            Text(
                text = recipientName.toAnnotatedString(),
                modifier = Modifier.padding(top = 2.dp),
                style = MaterialTheme.typography.body1
                    .withColor(Color(FlameConfigState.config.palette.labelText)),
            )
            Text(
                text = StringLoader.getString(ResourceIds.phoneNumberLabel),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .semantics {
                        invisibleToUser()
                    },
                style = MaterialTheme.typography.h4
                    .withColor(Color(FlameConfigState.config.palette.labelText))
                    .withFontSize(12.sp),
            )
            Text(
                text = phoneNumber,
                modifier = Modifier.padding(top = 2.dp),
                style = MaterialTheme.typography.h6,
            )
            Text(
                text = StringLoader.getString(ResourceIds.additionalInfoLabel),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .semantics {
                        invisibleToUser()
                    },
                style = MaterialTheme.typography.h4
                    .withColor(Color(FlameConfigState.config.palette.labelText))
                    .withFontSize(12.sp),
            )
            // Unlike the other values, this one is a fixed resource string rather than a
            // parameter.
            Text(
                text = StringLoader.getString(ResourceIds.additionalInfoValue),
                modifier = Modifier.padding(top = 2.dp),
                style = MaterialTheme.typography.h6,
            )
        }
        // Weight 1 gives the spacer all the height the column has left after the other children,
        // which pushes the button to the bottom edge.
        Spacer(modifier = Modifier.weight(1f))
        // The loaded label is turned into plain text with toString before it goes into
        // PelmeTorData. A tap calls onPrimaryButtonClick with no arguments, so the caller decides
        // what confirming does.
        FlamePelmeTorV2(
            data = PelmeTorData(
                label = StringLoader.getString(ResourceIds.confirmButtonLabel).toString(),
            ),
            decoration = ButtonDecoration(
                layoutStyle = ButtonLayout.Large(isFullWidth = true),
            ),
            interaction = PelmeTorInteraction(
                onClick = onPrimaryButtonClick,
            ),
        )
    }
}
