/*
 * Turns a card's PAN, CVV and expiry date into an ordered list of detail rows for display.
 * buildDetails adds a card number row and a CVV row only when those values are non-null. Each of
 * those rows has a copy icon whose click goes through onPanIconClick or onCvvIconClick and reaches
 * the caller's iconAction as a copy event. The expiry row is always appended last. Labels come
 * from the injected string loader, and month and date text come from the time manager helpers.
 */
package app.navigation.share

import app.activity.result.DrawableIds
import app.datetime.formatDateText
import app.datetime.monthName
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.cards.ui.feature.operative.cvvpan.details.CardCvvPanDetailsViewModel.Event
import com.calnono.one.cards.ui.feature.operative.cvvpan.details.CardDetailItem
import com.calnono.one.cards.ui.feature.operative.cvvpan.details.IconItem
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.squareup.anvil.annotations.ContributesBinding
import java.util.Calendar
import java.util.Date

/**
 * Callers depend on this interface, and the Anvil annotation binds CvvPanDetailsBuilder to it in
 * AppScope.
 */
interface CvvPanDetailsFactory {
    fun buildDetails(
        isSingleTalkBackEnabled: Boolean,
        pan: String?,
        cvv: String?,
        expirationDate: Date?,
        iconAction: (Event) -> Unit
    ): List<CardDetailItem>

    @injection.config.AppScope
    @ContributesBinding(scope = injection.config.AppScope::class)
    class CvvPanDetailsBuilder(
        private val stringLoader: LocalizedStrings,
        private val timeManager: TimeManager,

    ) : CvvPanDetailsFactory {
        // The result holds one to three rows in a fixed order: number (if pan is non-null), CVV
        // (if cvv is non-null), then expiry.
        override fun buildDetails(
            isSingleTalkBackEnabled: Boolean,
            pan: String?,
            cvv: String?,
            expirationDate: Date?,
            iconAction: (Event) -> Unit
        ): List<CardDetailItem> = buildList {
            // The PAN is split into groups of four, joined by spaces. For example,
            // "1234567812345678" becomes "1234 5678 1234 5678", and a 15-digit PAN ends with a
            // 3-digit group. An empty PAN still produces a row with an empty value. The spaced
            // text is what the copy event carries.
            pan?.chunked(4)?.joinToString(" ")?.let { formattedPan ->
                add(
                    CardDetailItem(
                        title = stringLoader.getString(ResourceIds2.contractDetail_label_number),
                        description = "cardDetail_label_cardNumber",
                        value = formattedPan,
                        secondaryValue = null,
                        cardDetailStylingTag = "oneLabelCardNumberValue",
                        isSingleTalkBackEnabled = isSingleTalkBackEnabled,
                        iconItem = IconItem(
                            DrawableIds.ic_copy,
                            stringLoader.getString(ResourceIds2.cardDetail_label_copy).toString(),
                            stringLoader.getString(ResourceIds2.cardDetail_desc_copyCardNumber).toString(),
                            "panOneIcn",
                            onClickListener = { onPanIconClick(iconAction, formattedPan, it) }
                        )
                    )
                )
            }
            // The CVV row shows the raw string unchanged, and its copy event carries that same
            // string.
            cvv?.let {
                add(
                    CardDetailItem(
                        title = stringLoader.getString(ResourceIds2.onecardHome_label_cvv),
                        description = "cardHome_label_cvv",
                        value = it,
                        secondaryValue = null,
                        cardDetailStylingTag = "oneLabelCvvValue",
                        isSingleTalkBackEnabled = isSingleTalkBackEnabled,
                        iconItem = IconItem(
                            DrawableIds.ic_copy,
                            stringLoader.getString(ResourceIds2.cardDetail_label_copy).toString(),
                            stringLoader.getString(ResourceIds2.cardDetail_desc_copyCardNumber).toString(),
                            "cvvOneIcn",
                            onClickListener = { onCvvIconClick(iconAction, cvv, it) }
                        )
                    )
                )
            }
            // This text is null when expirationDate is null. Otherwise it is the localized month
            // name, a space, and the calendar year, read with the default time zone.
            val expirationText = expirationDate?.let {
                val expiryMonth = monthName(timeManager, expirationDate, stringLoader)
                val calendar = Calendar.getInstance().apply { time = expirationDate }
                val expiryYear = calendar.get(Calendar.YEAR)
                "$expiryMonth $expiryYear"
            }
            // The expiration row is always shown; a blank formatted date falls back to "-"
            val accountExpirationDate = formatDateText(timeManager, expirationDate, TimeManager.TimeFormat.MMYY, stringLoader)

            // This row has no icon item, so it offers no copy action. Its secondaryValue is null
            // whenever expirationDate is null.
            add(
                CardDetailItem(
                    title = stringLoader.getString(ResourceIds2.cardDetail_label_expirationDate),
                    description = "cardDetail_label_expirationDate",
                    value = accountExpirationDate.ifBlank { "-" },
                    secondaryValue = expirationText,
                    cardDetailStylingTag = "oneLabelExpirationDateValue",
                    isSingleTalkBackEnabled = isSingleTalkBackEnabled,
                )
            )
        }

        // Wraps the space-grouped PAN in a CopyPanEvent and hands it to the callback given to
        // buildDetails.
        private fun onPanIconClick(
            iconAction: (Event) -> Unit,
            pan: String,
            description: String
        ) {
            iconAction(
                Event.CopyPanEvent(pan)
            )
        }

        // Wraps the CVV in a CopyCvvEvent and hands it to the callback given to buildDetails.
        private fun onCvvIconClick(
            iconAction: (Event) -> Unit,
            cvv: String,
            description: String
        ) {
            iconAction(
                Event.CopyCvvEvent(cvv)
            )
        }
    }
}
