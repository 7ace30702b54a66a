/*
 * Supplies default builders for the merchant detail screen's sheets, confirmation dialogs and card
 * list, plus its analytics calls. Implementers provide the image loader, tracker, string provider
 * and time manager, and every visible text comes from StringKey resources or templates. The card
 * list path sorts payment methods, formats last payment dates with a timeManager formatter and
 * resolves miniature images through imageLoader. Each tracking method reports under the one
 * BILLS_AND_SUBSCRIPTIONS_MERCHANT_DETAIL screen name.
 */
package com.calnono.one.garvovan.ui.feature.detail

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import accessibility.toAnnotatedString
import alert.AlertBuilder
import alert.AlertData
import analytics2.AnalyticsTracker
import com.calnono.one.pl.contactlesspayment.domain.model.PaymentMethodModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.one.garvovan.domain.tracker.GarvoVanTrackerTag.GarvoVanMerchantDetail.BILLS_AND_SUBSCRIPTIONS_MERCHANT_DETAIL
import com.calnono.one.garvovan.domain.tracker.GarvoVanTrackerTag.GarvoVanMerchantDetail.Event.CLICK_BACK
import com.calnono.one.garvovan.domain.tracker.GarvoVanTrackerTag.GarvoVanMerchantDetail.Event.CLICK_CHEVRON
import com.calnono.one.garvovan.domain.tracker.GarvoVanTrackerTag.GarvoVanMerchantDetail.Event.CLICK_ELEMENT
import com.calnono.one.garvovan.domain.tracker.GarvoVanTrackerTag.GarvoVanMerchantDetail.Event.CLICK_LOCATION
import com.calnono.one.garvovan.domain.tracker.GarvoVanTrackerTag.GarvoVanMerchantDetail.Event.CLICK_MENU
import com.calnono.one.garvovan.domain.tracker.GarvoVanTrackerTag.GarvoVanMerchantDetail.Event.CLICK_PERIOD
import com.calnono.one.garvovan.domain.tracker.GarvoVanTrackerTag.GarvoVanMerchantDetail.Event.CLICK_SEARCHER
import com.calnono.one.garvovan.domain.tracker.GarvoVanTrackerTag.GarvoVanMerchantDetail.Event.CLICK_SHORTCUT
import com.calnono.one.garvovan.domain.tracker.GarvoVanTrackerTag.GarvoVanMerchantDetail.Event.SELECT_CONTENT
import com.calnono.one.garvovan.ui.feature.detail.components.CardBottomSheetItem
import com.calnono.one.components.extension.dpToPx
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.type.cards.CardImageSizeModel
import com.calnono.one.strings.StringReplacement
import app.ui.wrapper.FlameImage
import icons.FlameImages
import app.images.CardImageProvider
import resources.StringKey
import resources.XmlResourcesProvider
import app.common.view.groupFirstFour
import java.text.SimpleDateFormat
import java.util.Date

interface MerchantDetailDependencies {

    /**
     * Turns card image codes into URLs; used only by buildBillsList.
     */
    val imageLoader: CardImageProvider

    val tracker: AnalyticsTracker

    val strings: XmlResourcesProvider

    /**
     * Supplies the DD7MM7YYYY formatter for last payment dates.
     */
    val timeManager: TimeManager

    /**
     * The four sheet builders share one shape: a fresh AlertBuilder with a resource title, a
     * subtitle and font scaling on; only the texts differ.
     */
    fun buildReminderSheet(): AlertData {
        return AlertBuilder().apply {
            setTitle(strings.getString(StringKey.bs_reminder_title).toString())
            setSubtitle(strings.getString(StringKey.bs_reminder_description))
            setFontScaling(true)
        }.build()
    }

    /**
     * The subtitle is the caller's name as given, not a resource string.
     */
    fun buildMessageSheet(name: CharSequence): AlertData {
        return AlertBuilder().apply {
            setTitle(strings.getString(StringKey.bs_message_title).toString())
            setSubtitle(name)
            setFontScaling(true)
        }.build()
    }

    fun buildAlertSheet(): AlertData {
        return AlertBuilder().apply {
            setTitle(strings.getString(StringKey.bs_alert_add_info_sheet_title).toString())
            setSubtitle(strings.getString(StringKey.bs_alert_add_info_sheet_message))
            setFontScaling(true)
        }.build()
    }

    fun buildInfoSheet(): AlertData {
        return AlertBuilder().apply {
            setTitle(strings.getString(StringKey.bs_information_title))
            setSubtitle(strings.getString(StringKey.bs_information_description))
            setFontScaling(true)
        }.build()
    }

    fun buildBillsList(
        title: CharSequence,
        cards: List<PaymentMethodModel>?,
        isActive: Boolean
    ): CardListBottomSheetConfig {
        // items stays empty when cards is null, and a config with the formatted title is still
        // returned.
        val items = mutableListOf<CardBottomSheetItem>()
        // One formatter is created per call and reused for every card.
        val dateFormatter = timeManager.instanceDateFormat(TimeManager.TimeFormat.DD7MM7YYYY)
        // Comparing next to current sorts the newest last payment first; compareValues ranks null
        // below any date, so undated cards go last, and sortedWith keeps equal dates in input
        // order. Example: days 1, none, 5 come out as 5, 1, none.
        cards?.sortedWith { current, next ->
            compareValues(next.lastPaymentDate, current.lastPaymentDate)
        }?.forEach { card ->
            items.add(CardBottomSheetItem(
                alias = card.alias,
                account = "${card.type} | *${card.number?.groupFirstFour()}",
                lastPayment = card.lastPaymentDate.formatDate(dateFormatter),
                imageUrl = card.imageCode?.let {
                    // Only cards with an imageCode get a URL, at the miniature size; others get
                    // null.
                    imageLoader.getCardImageUrl(
                        cardImageKey = it,
                        cardImageSize = CardImageSizeModel.MINIATURE
                    )
                },
                cardType = card.type
            ))
        }
        return CardListBottomSheetConfig(
            title = title.formatTitle(),
            data =  items,
            isActive = isActive
        )
    }

    /**
     * Both verification builders use a 48 by 48 dp icon, a title that is reused as the only
     * primary button label, and a message template with validName inserted.
     */
    fun buildCancellationVerification(validName: String): VerificationModel {
        return VerificationModel(
            icon = FlameImage.Resource(FlameImages.trash),
            iconWidth = 48f.dp,
            iconHeight = 48f.dp,
            title = strings.getString(StringKey.bs_deactivate_title).toString(),
            description = strings.formatString(
                stringRes = StringKey.bs_deactivate_verification_msg,
                replacements = StringReplacement.forNumber().withText(validName)
            ).toAnnotatedString(),
            buttons = VerificationModel.ButtonsLayout.HorizontalButtons(
                buttonPrimary = VerificationModel.ButtonInfo(
                    title = strings.getString(StringKey.bs_deactivate_title).toString()
                )
            )
        )
    }

    /**
     * Differs from the cancellation builder only in icon and string keys.
     */
    fun buildRemovalVerification(validName: String): VerificationModel {
        return VerificationModel(
            icon = FlameImage.Resource(FlameImages.displayBlock),
            iconWidth = 48f.dp,
            iconHeight = 48f.dp,
            title = strings.getString(StringKey.bs_remove_title).toString(),
            description = strings.formatString(
                stringRes = StringKey.bs_remove_verification_msg,
                replacements = StringReplacement.forNumber().withText(validName)
            ).toAnnotatedString(),
            buttons = VerificationModel.ButtonsLayout.HorizontalButtons(
                buttonPrimary = VerificationModel.ButtonInfo(
                    title = strings.getString(StringKey.bs_remove_title).toString()
                )
            )
        )
    }


    /**
     * screenWidth is in pixels, since the margin goes through dpToPx before subtraction, and the
     * scaled number is passed to .dp as is. Example: 1080 px with an 84 px margin gives (1080 -
     * 84) * 96 / 700, about 136.6 dp.
     */
    fun computeCarouselWidth(screenWidth: Int): Dp {
        // 96/700 of the screen width left after 32 dp of margins
        return ((screenWidth - 32f.dpToPx()) * 96 / 700).dp
    }


    /**
     * Places this title into the bs_bills_bottom_title template as its value replacement.
     */
    private fun CharSequence.formatTitle(): CharSequence {
        return strings.formatString(
            stringRes = StringKey.bs_bills_bottom_title,
            replacements = StringReplacement.forValue().withText(this)
        )
    }

    /**
     * A null date yields null, so the item has no last payment text; otherwise the epoch
     * milliseconds from time are formatted and put into the bs_last_payment_date template.
     */
    private fun Date?.formatDate(formatter: SimpleDateFormat): CharSequence? {
        return this?.let {
            strings.formatString(
            stringRes = StringKey.bs_last_payment_date,
            replacements = StringReplacement.forDate().withText(formatter.format(it.time))
        ) }
    }

    fun trackScreenView() {
        tracker.trackScreen(
            BILLS_AND_SUBSCRIPTIONS_MERCHANT_DETAIL.screenName
        )
    }

    // Shortcut click
    fun trackShortcutClick() {
        tracker.trackEvent(
            BILLS_AND_SUBSCRIPTIONS_MERCHANT_DETAIL.screenName,
            CLICK_SHORTCUT.eventName
        )
    }

    // Menu click
    fun trackMenuClick() {
        tracker.trackEvent(
            BILLS_AND_SUBSCRIPTIONS_MERCHANT_DETAIL.screenName,
            CLICK_MENU.eventName
        )
    }

    // Merchant selected
    fun trackMerchantSelected(merchantName: String) {
        // merchantName, sent as item_id, is the only variable entry; the other three are fixed
        // strings.
        tracker.trackEvent(
            BILLS_AND_SUBSCRIPTIONS_MERCHANT_DETAIL.screenName,
            SELECT_CONTENT.eventName,
            mapOf(
                "bills_and_subscription" to "bills_and_subscriptions",
                "merchant" to "bills_and_subscriptions",
                "item_id" to merchantName,
                "Click on the merchant" to "bills_and_subscriptions"
            )
        )
    }

    // Element click
    fun trackClickElement(
        eventLabel: String,
        pageType: String
    ) {
        // Only eventLabel and pageType come from the caller, under event_label and gp_type; all
        // other entries are fixed.
        tracker.trackEvent(
            BILLS_AND_SUBSCRIPTIONS_MERCHANT_DETAIL.screenName,
            CLICK_ELEMENT.eventName,
            mapOf(
                "event_label" to eventLabel,
                "page_type" to "product_carrousel",
                "page_category" to "consultative",
                "bills_and_subscription" to "bills_and_subscriptions",
                "gp_type" to pageType,
                "app_interface" to "personal",
            )
        )
    }

    // Location click
    fun trackLocationClick() {
        tracker.trackEvent(
            BILLS_AND_SUBSCRIPTIONS_MERCHANT_DETAIL.screenName,
            CLICK_LOCATION.eventName
        )
    }

    // Back click
    fun trackBackClick() {
        tracker.trackEvent(
            BILLS_AND_SUBSCRIPTIONS_MERCHANT_DETAIL.screenName,
            CLICK_BACK.eventName
        )
    }

    /**
     * Like the shortcut, menu, location and back clicks, the period, searcher and chevron clicks
     * send only screen and event name, with no parameter map.
     */
    fun trackPeriodClick() {
        tracker.trackEvent(
            BILLS_AND_SUBSCRIPTIONS_MERCHANT_DETAIL.screenName,
            CLICK_PERIOD.eventName
        )
    }

    fun trackSearcherClick() {
        tracker.trackEvent(
            BILLS_AND_SUBSCRIPTIONS_MERCHANT_DETAIL.screenName,
            CLICK_SEARCHER.eventName
        )
    }

    fun trackChevronClick() {
        tracker.trackEvent(
            BILLS_AND_SUBSCRIPTIONS_MERCHANT_DETAIL.screenName,
            CLICK_CHEVRON.eventName
        )
    }
}
