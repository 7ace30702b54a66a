/*
 * Builds a transfer footer as a Composable column: a row pairs a secure-connection icon with its
 * label, a themed spacer follows, and a large primary continue button sits below. The caller's
 * enabled flag sets the button's state, and onClick is wrapped in PelmeTorInteraction as its
 * action. Test tags come from the supplied TransferInformationFooterTags, or a default instance
 * when none is passed.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import accessibility.automationTag
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.semantics
import app.activity.result.DrawableIds
import app.resources5.ResourceIds2
import app.sendmoney.tracking.TransferInformationFooterTags
import app.theme2.AppColorPalette
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorState
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import pelmetor.PelmeTorAccessibility
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import images.loadPainter
import theme.FlameTheme

/**
 * Footer with a secure connection message and a primary action button.
 */
@Composable
fun SendMoneyOperativeFooterView(
    enabled: Boolean,
    theme: FlameTheme,
    tags: TransferInformationFooterTags = TransferInformationFooterTags(),
    onClick: () -> Unit,
) = Column(
    verticalArrangement = Arrangement.h(),
    horizontalAlignment = Alignment.g()
) {
    // Merging descendants lets accessibility services treat the icon and label as one element, and
    // the empty block adds no further semantics.
    Row(
        modifier = Modifier.semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.b(),
        verticalAlignment = Alignment.i(),
    ) {
        // The tint comes from AppColorPalette, not from the passed theme, so the icon color does
        // not follow the theme argument.
        Image(
            painter = loadPainter(DrawableIds.icSecureConnection),
            contentDescription = "",
            modifier = Modifier.size(theme.spacing.iconSize).automationTag(tags.iconSecureConnection),
            colorFilter = ColorFilter.tint(AppColorPalette.iconTint)
        )
        // Color and typography come from the theme's decision styles, and the automation tag lets
        // UI tests find this label on its own.
        Text(
            text = StringLoader.getString(ResourceIds2.secureConnectionLabel),
            modifier = Modifier.automationTag(tags.genericLabelSecureConnection),
            color = theme.decisionColors.labelText,
            style = theme.decisionTypography.label(true)
        )
    }
    // Height comes from theme spacing, keeping the message row apart from the button.
    Spacer(modifier = Modifier.height(theme.spacing.sectionSpacing()))
    // The continue string is loaded twice, as the accessible description and as the button text,
    // so both stay the same, while enabled=false yields PelmeTorState.DISABLED.
    FlamePelmeTor(
        testTag = tags.pelmeTorContinue,
        accessibility = PelmeTorAccessibility(
            contentDescription = StringLoader.getString(ResourceIds2.continueLabel).toString()
        ),
        data = PelmeTorData(StringLoader.getString(ResourceIds2.continueLabel).toString()),
        decoration = ButtonDecoration(
            layout = ButtonLayout.Large(true),
            type = PelmeTorType.Primary,
            state = if (enabled) PelmeTorState.ENABLED else PelmeTorState.DISABLED
        ),
        interaction = PelmeTorInteraction(onClick),
    )
}
