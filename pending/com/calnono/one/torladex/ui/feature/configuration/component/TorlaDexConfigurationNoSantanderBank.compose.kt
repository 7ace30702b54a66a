/*
 * Renders the card for one account held at another bank on the TorlaDex configuration screen. The
 * composable first works out a "last updated" subtitle from the item's timestamp against today's
 * date from the TimeManager, then builds a product card with the bank's name, that subtitle and
 * its icon. Inside the card it adds a warning notification when the item's status is not OK, and
 * an action link below it. Both clickable parts report the item's id through the caller's nullable
 * callbacks, and the notification's action text also depends on the view model's offer state.
 */
package com.calnono.one.torladex.ui.feature.configuration.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.calnono.flame.components.view.info.ActionInfo
import com.calnono.flame.components.view.info.Notification
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.flame.components.view.v2.product.FlameProductCard
import com.calnono.flame.components.view.v2.product.ProductCardAccessibilityBuilder
import com.calnono.flame.components.view.v2.product.ProductCardDataBuilder
import com.calnono.flame.components.view.v2.product.ProductCardDecoration
import com.calnono.flame.components.view.v2.product.ProductCardDecorationBuilder
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.torladex.domain.model.TorlaDexProductStatusModel
import com.calnono.one.torladex.ui.feature.configuration.TorlaDexConfigurationViewModel
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import app.common.view.formatDate
import app.util.android.DateUtils2 as DateUtils
import drawables.FinancialHealthDrawables
import icons.FlameIcons
import app.ui.wrapper.FlameImage
import wh.TorlaDexItem
import notification.NotificationData
import strings.FinancialHealthStrings
import app.torladex.tags.TorlaDexConfigurationTags
import text.plainToAnnotatedString
import text.toAnnotatedString
import theme.FlameTheme

/**
 * Stateless apart from its inputs: every string, image and visibility choice is recomputed from
 * item, offerState and timeManager on each recomposition. The callbacks are nullable, and a click
 * does nothing when its callback is null.
 */
@Composable
@Suppress("CyclomaticComplexMethod", "LongMethod")
fun TorlaDexConfigurationNoSantanderBank(
    theme: FlameTheme,
    timeManager: TimeManager,
    item: TorlaDexItem.OtherBankItem,
    offerState: TorlaDexConfigurationViewModel.OfferState,
    modifier: Modifier = Modifier,
    onInfoClick: ((CharSequence) -> Unit)?,
    onActionClick: ((CharSequence) -> Unit)?
) {
    // Null when the item has no lastUpdated time, and the card subtitle is then set to null.
    val lastUpdated = item.lastUpdated?.let {
        // Branches on the whole-day count from the update time to today. For example, an update at
        // 09:30 on the same day gives 0, and the subtitle then shows just the HHMM-formatted time.
        when (DateUtils.daysBetween(it.time, timeManager.getToday().time)) {
            // Same-day update: uses the updatedTime template with only the time of day filled in.
            0L -> StringLoader.getString(
                FinancialHealthStrings.updatedTime,
                arrayOf(StringReplacement.value()
                    .setValue(timeManager.formatDate(it.time, TimeManager.TimeFormat.HHMM)))
            )

            // Update one day apart: uses the updatedAt template, again filled with only the HHMM
            // time.
            1L -> StringLoader.getString(
                FinancialHealthStrings.updatedAt,
                arrayOf(StringReplacement.value()
                    .setValue(timeManager.formatDate(it.time, TimeManager.TimeFormat.HHMM)))
            )

            else -> {
                // Any other day count falls here and shows both day and time in DD_MM_HH_mm
                // format, so older updates stay distinguishable.
                StringLoader.getString(
                    FinancialHealthStrings.updatedAtDate,
                    arrayOf(StringReplacement.value()
                        .setValue(timeManager.formatDate(it.time, TimeManager.TimeFormat.DD_MM_HH_mm)))
                )
            }
        }
    }
    // The outer column receives the caller's modifier, and the card below is given the same
    // modifier as well.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        FlameProductCard(
            data = ProductCardDataBuilder()
                .setTitle(item.name.toAnnotatedString())
                .setSubtitle(lastUpdated)
                .setImage(item.iconRelativeUrl?.let {
                    // Loads a relative URL through ImageLoader. The elvis operator falls back to
                    // the bundled otherBankIcon when iconRelativeUrl is null.
                    ImageLoader.painterFromUrl(it, ImageManager.ResType.URL_RELATIVE)
                } ?: FlameImage.Resource(FinancialHealthDrawables.otherBankIcon))
                .build(),
            modifier = modifier,
            decoration = ProductCardDecorationBuilder()
                .setImageSize(ProductCardDecoration.ImageSize.ImageSizeMedium)
                .build(),
            testTag = TorlaDexConfigurationTags().otherBankAccountSuffix,
            accessibility = ProductCardAccessibilityBuilder()
                .setFontScaling(true)
                .setImportantForAccessibility(true)
                .setContentDescription(item.name.toString())
                .setAllowsParentFocusRequest(true)
                .build(),
            theme = theme,
            content = {
                Column(
                    verticalArrangement = Arrangement.spacedBy(theme.spacing.medium),
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .padding(top = theme.spacing.medium)
                        .fillMaxWidth()
                        .wrapContentHeight()
                ) {
                    // The warning is shown for every status other than OK, not only for one
                    // specific failure status.
                    if (item.status != TorlaDexProductStatusModel.OK) {
                        // The literal "credentials" in item.message selects the
                        // expired-notification text. Any other message, including null, gets the
                        // pull-to-refresh text instead.
                        val message = if (item.message == "credentials") {
                            StringLoader.getString(FinancialHealthStrings.otherBankNotificationExpired)
                        } else {
                            StringLoader.getString(FinancialHealthStrings.pullToRefresh)
                        }
                        val manageText = StringLoader.getString(FinancialHealthStrings.manage)
                        // Action text appears only when two conditions both hold: the message is
                        // "credentials" and the offer state carries a non-null
                        // manageLorroRenOffer. In every other case the text is null.
                        val action = if (item.message == "credentials"
                            && offerState.manageLorroRenOffer != null
                        ) {
                            manageText
                        } else {
                            null
                        }
                        // The notification is a warning that the user cannot dismiss. Its action
                        // is built with the chosen text (possibly null) and always wires
                        // onInfoClick with the item id.
                        Notification(
                            data = NotificationData(
                                modifier = Modifier.wrapContentHeight(unbounded = true),
                                isWarning = true,
                                message = message,
                                isDismissible = false
                            ),
                            action = ActionInfo.WithTextAction(
                                text = action,
                                icon = FlameImage.Resource(FlameIcons.actionIcon),
                                onClick = { onInfoClick?.invoke(item.id) }
                            )
                        )
                    }

                    // Always shown, whatever the item's status, and aligned to the end of the
                    // column. A click passes item.id to onActionClick. The accessibility
                    // description reads the plain text of seeActionButtonText.
                    FlameActionLink(
                        data = ActionLinkDataBuilder()
                            .setText(
                                StringLoader.getString(FinancialHealthStrings.seeActionButtonText)
                            )
                            .setText("See actions".plainToAnnotatedString())
                            .setIcon(
                                ActionLinkIconBuilder()
                                    .setIcon(
                                        FlameImage.Resource(FlameIcons.actionIcon)
                                    )
                                    .setPosition(IconPosition.RIGHT)
                                    .build()
                            )
                            .build(),
                        modifier = Modifier.align(Alignment.End),
                        interaction = ActionLinkInteractionBuilder()
                            .setOnClick { onActionClick?.invoke(item.id) }
                            .build(),
                        accessibility = ActionLinkAccessibilityBuilder()
                            .setImportantForAccessibility(true)
                            .setDescription(
                                StringLoader.getString(FinancialHealthStrings.seeActionButtonText).text
                            )
                            .build(),
                        theme = theme
                    )
                }
            }
        )
    }
}
