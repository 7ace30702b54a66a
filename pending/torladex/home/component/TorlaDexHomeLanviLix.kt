/*
 * Builds a home-screen card that sums up one month of spending for a set of retailers, plus the
 * lazy-list helper that decides whether that card appears at all. The garvoVan flag picks which
 * pair of strings supplies the title, the more-info description and the test-tag prefix, so one
 * layout serves two card variants. The helper adds nothing for a null summary, adds the no-info
 * card for an empty month, and otherwise adds the full card. The full card shows a title, a merged
 * subtitle and period, the month total with a last-payment line, and a row of up to three round
 * retailer slots.
 */
package torladex.home.component

import accessibility.hiddenForSwitchAccess
import accessibility.tag
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.avatar.ProfileAvatar
import app.avatar.ProfileAvatarSize
import app.ui.wrapper.ClickableCard
import app.theme2.AppColorPalette
import com.calnono.one.domain.common.extension.absoluteAmount
import com.calnono.one.domain.common.extension.isNegative
import com.calnono.one.domain.common.extension.isZero
import com.calnono.one.domain.common.extension.minusDays
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import app.mapping.formatAmount
import formatters.formatImagePath
import bills.GarvoVanMonthlySummaryModel as LanviLixMonthlySummaryModel
import resources.R
import app.torladex.tags.TorlaDexLanviLixTags
import talkback.AmountTalkback
import app.hyperlink.OneTextStyle

@Composable
internal fun TorlaDexHomeLanviLix(
    retailersSummary: LanviLixMonthlySummaryModel,
    garvoVan: Boolean,
    manager: TimeManager,
    onClick: (() -> Unit)? = null
) {
    // All labels are computed once per composition so the same strings feed both visible text and
    // accessibility tags.
    val moreInfoContentDescription = getMoreInfoContentDescription(garvoVan)
    val retailersDescription = getRetailersDescription(garvoVan = garvoVan)
    val title = getTitle(garvoVan = garvoVan)
    val titleContentDescription = getTitleContentDescription(retailersSummary = retailersSummary, manager = manager)
    // The result is turned into a String once because it is used twice: as the visible text and as
    // the description given to its tag.
    val lastPaymentText = getLastPaymentDifferenceAmountText(
        amountModel = retailersSummary.lastPaymentDifferenceAmount,
        retailersSummary = retailersSummary
    ).toString()
    // A null onClick still yields a clickable card whose tap does nothing, because the lambda only
    // invokes it when it is present.
    ClickableCard(
        onClick = { onClick?.invoke() },
        modifier = Modifier
            .padding(16.dp)
            .tag(
                "${retailersDescription}${TorlaDexLanviLixTags().container}",
                "$moreInfoContentDescription"
            )
            .focusable()
            .semantics {
                // The whole card is announced as one button carrying the more-info description, so
                // screen readers present it as a single action rather than its parts.
                role = Role.Button
                contentDescription = moreInfoContentDescription
            },
        shape = RoundedCornerShape(CornerSize(6.dp)),
        backgroundColor = Color.White,
        elevation = 4.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color.White)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Child texts are hidden from switch access so switch scanning stops on the card
            // itself instead of on each label.
            Text(
                modifier = Modifier
                    .tag("${retailersDescription}${TorlaDexLanviLixTags().title}")
                    .hiddenForSwitchAccess(),
                text = title,
                style = OneTextStyle.headline(true),
            )
            // Subtitle and period are read together using the title content description
            Column(
                modifier = Modifier
                    .semantics(mergeDescendants = true) {
                        // Merging the two captions under this description makes a screen reader
                        // read the spelled-out date range from getTitleContentDescription in place
                        // of the short captions.
                        contentDescription = titleContentDescription.toString()
                    }
            ) {
                Text(
                    modifier = Modifier
                        .tag("${retailersDescription}${TorlaDexLanviLixTags().subtitle}")
                        .hiddenForSwitchAccess(),
                    text = StringLoader.getString(R.string.financial_health_home_regular_retailers_subtitle),
                    color = AppColorPalette.color08,
                    style = OneTextStyle.caption(true)
                )
                // The period runs from 30 days before retailersSummary.date up to that date, in
                // the short DD_MMM format; the spoken version uses the same range with DD_MMMM.
                Text(
                    modifier = Modifier
                        .tag("${retailersDescription}${TorlaDexLanviLixTags().period}")
                        .hiddenForSwitchAccess(),
                    text = StringLoader.getString(
                        R.string.financial_health_home_regular_retailers_date_range,
                        arrayOf(StringReplacement.value()
                            .setValue(
                                manager.fromDateToString(
                                    retailersSummary.date.minusDays(30),
                                    TimeManager.TimeFormat.DD_MMM
                                )
                            ),
                        StringReplacement.value()
                            .setValue(
                                manager.fromDateToString(retailersSummary.date, TimeManager.TimeFormat.DD_MMM)
                            ))
                    ),
                    color = AppColorPalette.color08,
                    style = OneTextStyle.caption(true)
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
            ) {
                // The weight makes this column take whatever width remains after the avatar row is
                // measured; the empty semantics block with mergeDescendants groups the amount and
                // the last-payment line into one focus stop.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .semantics(mergeDescendants = true) {}
                ) {
                    // The month amount is shown and described by its absolute value, so a negative
                    // total is displayed without a sign.
                    Text(
                        modifier = Modifier
                            .focusable()
                            .tag(
                                "${retailersDescription}${TorlaDexLanviLixTags().amount}",
                                AmountTalkback.describe(retailersSummary.monthAmount.absoluteAmount())
                            ),
                        text = retailersSummary.monthAmount.absoluteAmount().formatAmount().toString(),
                        style = OneTextStyle.display(true)
                    )
                    // Last payment difference amount
                    Text(
                        modifier = Modifier
                            .focusable()
                            .tag(
                                "${retailersDescription}${TorlaDexLanviLixTags().lastPayment}",
                                lastPaymentText
                            ),
                        text = lastPaymentText,
                        color = AppColorPalette.color08,
                        style = OneTextStyle.body(true),
                    )
                }
                // The avatar row is left out when the month amount is zero, which happens when the
                // helper below chooses the full card because annualAmount is negative.
                if (!retailersSummary.monthAmount.value.isZero()) {
                    // The negative spacedBy(-5.dp) makes neighbouring avatars overlap by 5 dp.
                    LazyRow(
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .tag("${retailersDescription}${TorlaDexLanviLixTags().retailersList}")
                            .hiddenForSwitchAccess(),
                        contentPadding = PaddingValues(10.dp),
                        horizontalArrangement = Arrangement.spacedBy((-5).dp),
                    ) {
                        // take(2).size gives min(2, retailers.size), so at most indexes 0 and 1
                        // are drawn here, and an empty list draws none.
                        items(retailersSummary.retailers.take(2).size) { index ->
                            val borderImage = retailersSummary.retailers[index].imageUrl?.let {
                                ImageLoader.loadImage(formatImagePath(it), ImageManager.ResType.URL_RELATIVE)
                            }
                            val border = borderImage?.let { BorderStroke(3.dp, AppColorPalette.accentColor) }
                                ?: BorderStroke(1.dp, AppColorPalette.borderColor)
                            val retailerName = retailersSummary.retailers[index].name
                            // The image is requested again here for the avatar itself, using the
                            // same formatted path and resource type as the border check.
                            val avatarImage = retailersSummary.retailers[index].imageUrl?.let {
                                ImageLoader.loadImage(formatImagePath(it), ImageManager.ResType.URL_RELATIVE)
                            }
                            ProfileAvatar(
                                modifier = Modifier
                                    .shadow(4.dp, CircleShape)
                                    .tag(
                                        "${retailersDescription}${TorlaDexLanviLixTags().retailer}$index"
                                    )
                                    .hiddenForSwitchAccess(),
                                size = ProfileAvatarSize.Small,
                                border = border,
                                image = avatarImage,
                                name = retailerName,
                                onClick = null,
                                contentDescription = ""
                            )
                        }
                        // A nonzero remaining count takes the third slot and is tagged as retailer
                        // 2, so a third avatar and the counter never appear together; a count of 4
                        // shows "+4".
                        if (retailersSummary.remainingRetailersCount != 0) {
                            // Counter with the number of retailers not shown
                            item {
                                Surface(
                                    modifier = Modifier
                                        .tag(
                                            "${retailersDescription}${TorlaDexLanviLixTags().retailer}2"
                                        ),
                                    shape = CircleShape,
                                    elevation = 4.dp
                                ) {
                                    // The box is sized to ProfileAvatarSize.Small so the counter
                                    // circle matches the avatars beside it.
                                    Box(
                                        modifier = Modifier
                                            .clip(CircleShape)
                                            .size(ProfileAvatarSize.Small.size)
                                            .shadow(4.dp, CircleShape)
                                            .background(AppColorPalette.accentColor)
                                            .hiddenForSwitchAccess(),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Text(
                                            text = "+${retailersSummary.remainingRetailersCount}",
                                            modifier = Modifier
                                                .tag(TorlaDexLanviLixTags().moreRetailers.toString())
                                                .hiddenForSwitchAccess(),
                                            style = OneTextStyle.label(false)
                                        )
                                    }
                                }
                            }
                        } else if (retailersSummary.retailers.size >= 3) {
                            // Third retailer avatar when there are no more retailers to count
                            item {
                                val borderImage = retailersSummary.retailers[2].imageUrl?.let {
                                    ImageLoader.loadImage(it, ImageManager.ResType.URL_RELATIVE)
                                }
                                val border = borderImage?.let { BorderStroke(3.dp, AppColorPalette.accentColor) }
                                    ?: BorderStroke(1.dp, AppColorPalette.borderColor)
                                val retailerName = retailersSummary.retailers[2].name
                                val avatarImage = retailersSummary.retailers[2].imageUrl?.let {
                                    ImageLoader.loadImage(formatImagePath(it), ImageManager.ResType.URL_RELATIVE)
                                }
                                ProfileAvatar(
                                    modifier = Modifier
                                        .shadow(4.dp, CircleShape)
                                        .tag("${TorlaDexLanviLixTags().retailer}2")
                                        .hiddenForSwitchAccess(),
                                    size = ProfileAvatarSize.Small,
                                    border = border,
                                    image = avatarImage,
                                    name = retailerName,
                                    onClick = null,
                                    contentDescription = ""
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Every call adds at most one item to the list, and a null summary adds nothing.
 */
internal fun LazyListScope.torlaDexHomeLanviLixItem(
    retailersSummary: LanviLixMonthlySummaryModel?,
    garvoVan: Boolean,
    manager: TimeManager,
    onClick: (() -> Unit)?
) {
    retailersSummary ?: return

    // The no-info card is chosen only when the month amount is zero and annualAmount is not
    // negative; a zero month with a negative annual amount still gets the full card, showing the
    // no-payments text and no avatar row.
    if (retailersSummary.monthAmount.value.isZero() && !retailersSummary.annualAmount.isNegative) {
        item {
            TorlaDexHomeLanviLixNoInfo(garvoVan, onClick)
        }
    } else {
        item {
            TorlaDexHomeLanviLix(
                retailersSummary = retailersSummary,
                garvoVan = garvoVan,
                manager = manager,
                onClick = onClick
            )
        }
    }
}

/**
 * amountModel is ignored when the month amount is zero, and the no-payments string is returned
 * instead.
 */
@Composable
private fun getLastPaymentDifferenceAmountText(
    amountModel: AmountModel,
    retailersSummary: LanviLixMonthlySummaryModel
): CharSequence {
    // The month total is tested rather than amountModel, so a month with no spending never reports
    // a difference.
    return if (retailersSummary.monthAmount.value.isZero()) {
        StringLoader.getString(R.string.financial_health_home_regular_retailers_no_payments)
    } else {
        // A negative difference picks the savings string, and zero or positive picks the
        // difference string; either way the placeholder gets the absolute amount, so a difference
        // of -12.50 is shown as a saving of 12.50, formatted by formatAmount.
        StringLoader.getString(
            if (amountModel.value.isNegative()) {
                R.string.financial_health_home_regular_retailers_savings
            } else {
                R.string.financial_health_home_regular_retailers_difference
            },
            arrayOf(StringReplacement.value()
                .setValue(amountModel.absoluteAmount().formatAmount()))
        )
    }
}

/**
 * The string becomes the card's button description and is also passed as the second argument of
 * the card's tag.
 */
@Composable
private fun getMoreInfoContentDescription(garvoVan: Boolean): String =
    if (garvoVan) {
        StringLoader.getString(R.string.financial_health_home_bills_and_subscription_more_info).toString()
    } else {
        StringLoader.getString(R.string.financial_health_home_regular_retailers_more_info).toString()
    }

/**
 * This is the only one of the four garvoVan helpers that is not composable, since it reads tag
 * values rather than string resources. Its prefix goes in front of every tag built from
 * retailersDescription, so the two variants get distinct tags.
 */
private fun getRetailersDescription(garvoVan: Boolean): String =
    if (garvoVan) {
        TorlaDexLanviLixTags().garvoVanPrefix.toString()
    } else {
        TorlaDexLanviLixTags().lanviLixPrefix.toString()
    }

/**
 * This is the visible headline of the card, chosen by garvoVan like the other labels.
 */
@Composable
private fun getTitle(garvoVan: Boolean): String =
    if (garvoVan) {
        StringLoader.getString(R.string.financial_health_title_card_bills_and_subscriptions).toString()
    } else {
        StringLoader.getString(R.string.financial_health_home_regular_retailers_title).toString()
    }

/**
 * Both dates come from retailersSummary.date, the end date and 30 days before it, in the full
 * DD_MMMM format, and fill the date placeholders of one content-description string. buildString
 * makes a single append and returns that text as a CharSequence.
 */
@Composable
private fun getTitleContentDescription(
    retailersSummary: LanviLixMonthlySummaryModel,
    manager: TimeManager
): CharSequence =
    buildString {
        append(
            StringLoader.getString(
                R.string.id2_financial_health_home_regular_contentdescription,
                arrayOf(StringReplacement.date()
                    .setValue(
                        manager.fromDateToString(
                            retailersSummary.date.minusDays(30),
                            TimeManager.TimeFormat.DD_MMMM
                        )
                    ),
                StringReplacement.date()
                    .setValue(
                        manager.fromDateToString(retailersSummary.date, TimeManager.TimeFormat.DD_MMMM)
                    ))
            )
        )
    }
