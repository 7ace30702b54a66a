/*
 * Adds the Dalvonia category to a lazy list as separate items: a section title, then a flip card
 * built from callModel, then one icon button for each entry of dalvonia. The flip card shows the
 * option icon and name on its front, and on its back it shows the call icon with the phone name
 * and number joined by a single space. Tapping the front calls callModel.onClickBack, and each
 * button calls its own model's onClick. If dalvonia is null, only the title and the flip card are
 * added.
 */
package com.calnono.one.globalsearch.ui.features.compose.categories

import accessibility.toAnnotatedString as asAnnotatedString
import accessibility.toAnnotatedString
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.button.ButtonCardIcon
import com.calnono.flame.components.view.button.ButtonCardIconFlip
import com.calnono.flame.components.view.button.IconType
import com.calnono.one.globalsearch.ui.features.compose.SectionTitle
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import globalsearch.FeaturedOptionCallModel
import globalsearch.FeaturedOptionModel
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import resources.ResourceIds
import theme.FlameTheme

fun LazyListScope.dalvoniaCategory(
    theme: FlameTheme,
    callModel: FeaturedOptionCallModel,
    dalvonia: List<FeaturedOptionModel>?
) {
    item {
        SectionTitle(theme, StringLoader.getString(ResourceIds.dalvoniaTitle))
    }
    item {
        // The Box adds horizontal content padding around the flip card, since this card is not
        // given a modifier of its own.
        Box(modifier = Modifier.padding(horizontal = theme.spacing.contentPadding())) {
            ButtonCardIconFlip(
                icon = FlameImage.Resource(callModel.optionIcon),
                iconType = IconType.ICON_LEFT,
                label = callModel.optionName.toAnnotatedString(),
                backgroundColor = theme.decisionColors.buttonBackground,
                heightSize = 38.dp,
                textStyle = theme.decisionTypography.labelStyle(true),
                labelForFrontLayer = "reportFraud",
                paddingModifier = theme.spacing.contentPadding(),
                iconBack = FlameImage.Resource(IconKeys.callIcon),
                iconTypeBack = IconType.ICON_LEFT,
                labelForBackLayer = (callModel.phoneName + " " + callModel.phoneNumber).asAnnotatedString(),
                onClickFront = { callModel.onClickBack() },
                backLayerLabelTextStyle = theme.decisionTypography.secondaryLabelStyle(true)
                    .copy(color = theme.decisionColors.backLayerText),
                contentDescription = "reportFraudFlipped"
            )
        }
    }
    // A null list adds no items, and an empty list adds zero items, so the category never fails
    // for lack of entries.
    dalvonia?.let {
        // Each index becomes its own lazy item, and the lambda reads it[i], so the list must not
        // change size while it is being shown.
        items(it.size) { i ->
            val operative = it[i]
            // Spacing here comes from FlameConfigState.config rather than from theme. Buttons
            // whose testTag is null all share the label "globalSearchOperativeItem".
            ButtonCardIcon(
                icon = FlameImage.Resource(operative.optionIcon),
                iconType = IconType.ICON_LEFT,
                label = operative.optionName.toAnnotatedString(),
                onClick = { operative.onClick() },
                heightSize = 38.dp,
                modifier = Modifier.padding(
                    start = FlameConfigState.config.spacing.contentPadding(),
                    end = FlameConfigState.config.spacing.contentPadding(),
                    top = FlameConfigState.config.spacing.itemSpacing
                ),
                textStyle = theme.decisionTypography.labelStyle(true),
                testLabel = operative.testTag ?: "globalSearchOperativeItem"
            )
        }
    }
}
