/*
 * Builds a savings "financial status" card as a lazy-list item.
 * `torlaDexSavingsYourFinancialStatusItem` filters the view-model state and emits
 * `TorlaDexSavingsYourFinancialStatus` only when a buffer month count and a situation other than
 * INSUFFICIENT_ANALYSIS are both present. That composable maps the situation enum to a compose
 * model holding a localized label, a Lottie raw resource and a numeric level, then lays out two
 * columns inside `segmentedControl`: a title and month-count block with a tappable info icon, and
 * a status tag with a one-shot animation. Accessibility descriptions are assembled from the same
 * strings shown on screen.
 */
package com.calnono.one.torladex.ui.feature.savings.components

import accessibility.automationTag
import accessibility.textAccessibility
import accessibility.toAnnotatedString
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.activity.result.CurrencyResourceIds
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.calnono.flame.components.utils.segmentedControl
import com.calnono.flame.components.view.text.Tag
import com.calnono.flame.components.view.text.TagType
import com.calnono.one.torladex.domain.model.savings.TorlaDexSavingsSituationModel
import com.calnono.one.torladex.ui.feature.savings.TorlaDexSavingsViewModel
import com.calnono.one.torladex.ui.feature.savings.FinancialSituationComposeModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import app.resourceids2.Drawables
import app.compose.image.BitmapImage
import resources.ResourceIds
import app.torladex.tags.TorlaDexSavingsFinancialStatusTags
import app.theme2.AppColorPalette
import app.hyperlink.OneTextStyle

@Composable
fun TorlaDexSavingsYourFinancialStatus(
    model: TorlaDexSavingsSituationModel,
    savingMonths: Int?,
    onClick: (() -> Unit)?
) {
    // The mapping is redone on every recomposition. STANDARD, for example, yields a level of 66,
    // the standard animation and the standard label.
    val financialSituationModel = getFinancialSituationModel(model)
    // The level is substituted as a number into the description string. With STANDARD the text is
    // built from 66, and it becomes the merged spoken description of the tag column below.
    val description = StringLoader.getString(
        ResourceIds.financialStatusDescription,
        arrayOf(StringReplacement.number().withInt(financialSituationModel.savingsLevel))
    ).toString()
    Column(modifier = Modifier.padding(bottom = 8.dp)) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColorPalette.color17)
                .wrapContentHeight()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 20.dp)
        ) {
            // Top spacing of the status tag, switched by the control's callback
            var statusTagPadding by remember { mutableStateOf(0.dp) }
            // The Boolean lambda drives the tag column's top padding: true sets it to 8.dp and
            // false sets it back to 0.dp. Because the value lives in remembered state, a change
            // recomposes that column with the new offset.
            segmentedControl(
                { isWrapped: Boolean -> statusTagPadding = (if (isWrapped) 8 else 0).dp },
                Modifier.fillMaxWidth(),
                Arrangement.SpaceBetween,
                Arrangement.Center
            ) {
                Column(modifier = Modifier.wrapContentWidth()) {
                    // This passes the situation label rather than the formatted description built
                    // above.
                    YourFinancialStatusAndSavingMonths(financialSituationModel.description, savingMonths, onClick)
                }
                // Merging descendants makes the tag and the animation read as one node, announced
                // with the level description.
                Column(
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(top = statusTagPadding)
                        .semantics(mergeDescendants = true) { contentDescription = description },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    YourFinancialStatusTag(financialSituationModel)
                }
            }
        }
    }
}

@Composable
private fun YourFinancialStatusAndSavingMonths(
    description: CharSequence,
    savingMonths: Int?,
    onClick: (() -> Unit)?
) {
    // The singular string is used only when the count is exactly 1. A null count, 0, or 2 and
    // above all take the plural string.
    val stateStatusMesId =
        if (savingMonths == 1) {
            ResourceIds.savingMonthSingular
        } else {
            ResourceIds.savingMonthsPlural
        }
    // A null month count is formatted as 0, so a null count is shown as the plural string with 0.
    val stateStatus = StringLoader.getString(
        stateStatusMesId,
        arrayOf(StringReplacement.number().withInt(savingMonths ?: 0))
    )
    val financialStatusTitle = StringLoader.getString(resId = ResourceIds.financialStatusTitle).toAnnotatedString()
    val liveOnSavingsTitle = StringLoader.getString(resId = ResourceIds.liveOnSavingsTitle).toAnnotatedString()
    // The title's automation tag carries the title together with the situation label as its text,
    // for example "title, label".
    Text(
        text = financialStatusTitle,
        modifier = Modifier.automationTag(
            TorlaDexSavingsFinancialStatusTags().financialStatusLabel.toString(),
            "$financialStatusTitle, $description"
        ),
        style = OneTextStyle.primaryStyle(true)
    )
    // Merging this column makes a screen reader announce the live-on-savings title and the month
    // count as one phrase, instead of reading the two Text nodes separately.
    Column(
        modifier = Modifier
            .wrapContentWidth()
            .semantics(mergeDescendants = true) {
                contentDescription = "$liveOnSavingsTitle, $stateStatus"
            }
    ) {
        Text(
            text = liveOnSavingsTitle,
            modifier = Modifier
                .padding(top = 12.dp)
                .automationTag(TorlaDexSavingsFinancialStatusTags().liveOnSavingsLabel.toString(), null)
                .textAccessibility(),
            style = OneTextStyle.secondaryStyle(true)
        )
        Row(
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = stateStatus.toAnnotatedString(),
                modifier = Modifier
                    .padding(top = 8.dp, end = 4.dp)
                    .automationTag(TorlaDexSavingsFinancialStatusTags().globalBudgetLabel.toString(), null)
                    .textAccessibility(),
                style = OneTextStyle.primaryStyle(true)
            )
            // The icon is exposed with the Button role and carries the info-icon description
            // through its automation tag. When `onClick` is null, a tap does nothing.
            BitmapImage(
                Modifier
                    .padding(top = 11.dp)
                    .clickable(role = Role.Button) {
                        onClick?.invoke()
                    }
                    .automationTag(
                        TorlaDexSavingsFinancialStatusTags().icon.toString(),
                        stringResource(ResourceIds.infoIconDescription)
                    ),
                null,
                Drawables.infoIcon
            )
        }
    }
}

@Composable
private fun YourFinancialStatusTag(financialSituationModel: FinancialSituationComposeModel) {
    // The tag shows the same localized situation label that the left column also receives.
    Tag(
        tagType = TagType.DEFAULT,
        text = financialSituationModel.description.toAnnotatedString(),
        isFilled = true,
        indicatorCompleteSection = true,
        tag = TorlaDexSavingsFinancialStatusTags().statusTag.toString()
    )
    Row(
        modifier = Modifier.padding(top = 8.dp),
        horizontalArrangement = Arrangement.Start
    ) {
        // The composition is loaded from the raw resource chosen for the situation. Until it has
        // loaded, its value is null, and LottieAnimation draws nothing.
        val composition by rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(
                resId = financialSituationModel.resourceAnimationId
            )
        )
        // The animation sits inside a 64.dp circle. The animation itself is 42 by 48 dp with 8.dp
        // vertical padding.
        Surface(
            modifier = Modifier.size(64.dp),
            shape = CircleShape,
            color = AppColorPalette.color06
        ) {
            // With `iterations` set to 1, the animation plays once and stops on its last frame
            // rather than looping.
            LottieAnimation(
                composition = composition,
                modifier = Modifier
                    .width(42.dp)
                    .height(48.dp)
                    .padding(top = 8.dp, bottom = 8.dp)
                    .automationTag(
                        TorlaDexSavingsFinancialStatusTags().financialStatusAnimation.toString(),
                        null
                    ),
                iterations = 1
            )
        }
    }
}

/**
 * Adds at most one item to the list and adds none when the state is incomplete. The callback's
 * parameter is always given null from this path.
 */
fun LazyListScope.torlaDexSavingsYourFinancialStatusItem(
    stateStatus: TorlaDexSavingsViewModel.StateStatus,
    onClickExtraordinaryIncome: ((isIncomeSectionNull: TorlaDexSavingsSituationModel?) -> Unit)?
) {
    // Requiring a non-null buffer means `savingMonths` reaches the card non-null here. Excluding
    // INSUFFICIENT_ANALYSIS leaves only situations that have a status to show.
    if (stateStatus.globalFinancialBuffer != null &&
        stateStatus.financialSituation != null &&
        stateStatus.financialSituation != TorlaDexSavingsSituationModel.INSUFFICIENT_ANALYSIS
    ) {
        item {
            // The click is wrapped so that the info icon invokes `onClickExtraordinaryIncome` with
            // null, or does nothing if that callback is null.
            TorlaDexSavingsYourFinancialStatus(
                model = stateStatus.financialSituation,
                savingMonths = stateStatus.globalFinancialBuffer,
                onClick = { onClickExtraordinaryIncome?.invoke(null) }
            )
        }
    }
}

@Composable
private fun getFinancialSituationModel(model: TorlaDexSavingsSituationModel): FinancialSituationComposeModel {
    // IMPROVE, STANDARD and GOOD map to levels 33, 66 and 100 with their own label and animation.
    // Any other value falls back to the IMPROVE values, including INSUFFICIENT_ANALYSIS if this is
    // called directly.
    return when (model) {
        TorlaDexSavingsSituationModel.IMPROVE -> FinancialSituationComposeModel(
            description = StringLoader.getString(
                resId = ResourceIds.situationImprove
            ),
            resourceAnimationId = CurrencyResourceIds.improveAnimation,
            savingsLevel = 33
        )

        TorlaDexSavingsSituationModel.STANDARD -> FinancialSituationComposeModel(
            description = StringLoader.getString(
                resId = ResourceIds.situationStandard
            ),
            resourceAnimationId = CurrencyResourceIds.standardAnimation,
            savingsLevel = 66
        )

        TorlaDexSavingsSituationModel.GOOD -> FinancialSituationComposeModel(
            description = StringLoader.getString(resId = ResourceIds.situationGood),
            resourceAnimationId = CurrencyResourceIds.goodAnimation,
            savingsLevel = 100
        )

        else -> FinancialSituationComposeModel(
            description = StringLoader.getString(resId = ResourceIds.situationImprove),
            resourceAnimationId = CurrencyResourceIds.improveAnimation,
            savingsLevel = 33
        )
    }
}
