/*
 * Builds the rows of a card's detail screen as CardDetailItem values. Implementations supply
 * navigator, buildItems and createDateItem, while the default helpers each turn one optional card
 * field into a single row. Every helper returns null when its input is null, so a missing field
 * yields no row instead of an empty one. Each row pairs a localized title resource with the shown
 * value and a TitleValueTag holding its test identifiers.
 */
package cards.detail.items

import androidx.annotation.StringRes
import app.cards.model.CardSummary
import app.cards.detail.CardDetailItem
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.cards.ui.feature.detail.CardDetailViewModel
import com.calnono.one.domain.common.manager.datetime.DatePattern
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import icons.R
import java.util.Date
import localization.R as GlobalR
import strings.toSentenceCase
import app.cards.tags.TitleValueTag
import uiext.toComposeAmountText

interface CardDetailItemFactory {
    /**
     * Among the default helpers, only createAccountItem uses this, through its formatIban call.
     */
    val navigator: CardDetailMapper

    /**
     * The action callback receives the view-model events that rows raise, such as ChangeAlias from
     * the alias row.
     */
    fun buildItems(
        cardModel: CardSummary,
        action: (CardDetailViewModel.Event) -> Unit,
        isEnabledPan: Boolean
    ): List<CardDetailItem>

    /**
     * Takes a non-null date, and descriptionFormat defaults to DD_MMMM_YYYY. createDateItemImpl is
     * the null-tolerant variant and has no default.
     */
    fun createDateItem(
        @StringRes title: Int,
        date: Date,
        format: DatePattern,
        descriptionFormat: DatePattern = TimeManager.TimeFormat.DD_MMMM_YYYY,
        testTag: TitleValueTag?
    ): CardDetailItem.CardDetailDateItem

    fun createAliasItem(
        alias: String?,
        action: (CardDetailViewModel.Event) -> Unit
    ): CardDetailItem.CardDetailActionItem? {
        // The edit action captures the alias as it was when the row was built, so ChangeAlias
        // carries the alias the row shows.
        return alias?.let { value ->
            CardDetailItem.CardDetailActionItem(
                title = GlobalR.string.aliasTitle,
                value = value,
                testTag = TitleValueTag(
                    title = "productDetail_label_alias",
                    value = "cardsDetailsAliasName"
                ),
                icon = R.drawable.aliasIcon,
                actionIcon = "oneIcnEdit",
                accessibilityLabelId = GlobalR.string.aliasAccessibilityLabel,
                GlobalR.string.aliasActionDescription,
                action = { action(CardDetailViewModel.Event.ChangeAlias(value)) }
            )
        }
    }

    fun createAmountItem(
        @StringRes title: Int,
        amount: AmountModel?,
        testTag: TitleValueTag?
    ): CardDetailItem.CardDetailInfoItem? {
        // The amount is rendered with toComposeAmountText, and the row is created only when an
        // amount is present.
        return amount
            ?.let { CardDetailItem.CardDetailInfoItem(title, it.toComposeAmountText(), testTag = testTag) }
    }

    fun createDateItemImpl(
        @StringRes title: Int,
        date: Date?,
        format: DatePattern,
        descriptionFormat: DatePattern,
        testTag: TitleValueTag?
    ): CardDetailItem.CardDetailDateItem? {
        // A null date gives no row. Otherwise all arguments pass unchanged into the date item.
        return date?.let {
            CardDetailItem.CardDetailDateItem(
                title,
                it,
                format,
                descriptionFormat,
                testTag
            )
        }
    }

    fun createHolderItem(title: String?): CardDetailItem.CardDetailInfoItem? {
        return title?.let {
            // The holder name is shown in sentence case, and orEmpty makes a null result display
            // as an empty value.
            CardDetailItem.CardDetailInfoItem(
                GlobalR.string.holderTitle,
                it.toSentenceCase().orEmpty(),
                testTag = TitleValueTag(
                    title = "productDetail_label_holder",
                    value = "cardsDetailsHolderName"
                )
            )
        }
    }

    fun createAccountItem(formattedAccount: String?): CardDetailItem.CardDetailInfoItem? {
        return formattedAccount?.let {
            // The raw account string is formatted by navigator.formatIban before display.
            CardDetailItem.CardDetailInfoItem(
                GlobalR.string.chargeAccountTitle,
                navigator.formatIban(it),
                testTag = TitleValueTag(
                    title = "cardDetail_label_accountId",
                    value = "cardsDetailsChargeAccount"
                )
            )
        }
    }
}
