/*
 * Converts the alerts subscription state into the UI model. map keeps subscriptions whose status
 * is listed in SubscriptionStatuses and splits them by type into card and non-card lists. Each
 * subscription then goes through toUiModel, which builds its display text with formatDescription.
 * For a known type, that text comes from a localized template with the parameter value
 * substituted. Otherwise, the server description is shown with the value appended in a styled
 * span. Amount values are formatted with currency, without decimals and with non-breaking spaces.
 */
package subscription.presentation

import alerts24.model.Alerts24SubscriptionModel
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import app.alerts24.Alerts24SubscriptionUiModel
import app.alerts24.Alerts24SubscriptionsUiModel
import app.common.view.formatAmountText
import app.resources5.LocalizedStrings
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.pl.personalarea.domain.notification.model.Alerts24SubscriptionParameterType
import com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.subscription.Alerts24SubscriptionType
import com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.subscription.Alerts24SubscriptionsState
import com.calnono.one.presentation.extension.TypeFormat
import com.calnono.one.strings.StringReplacement
import java.math.BigDecimal

class SubscriptionMapper(
    private val stringLoader: LocalizedStrings,
) {

    private fun formatDescription(subscription: Alerts24SubscriptionModel, currencyCode: String?): CharSequence {
        // A value that does not parse as a number, or a null value, yields null here instead of
        // throwing.
        val amount = runCatching {
            subscription.parameterValue?.let { BigDecimal(it) }
        }.getOrNull()

        // Cases are tried in order: "5" with a non-amount type gives "5", "5" with the AMOUNT type
        // goes through currency formatting, non-numeric text is kept as it is, and null stays
        // null.
        val replacementValue = when {
            amount != null && subscription.parameterType != Alerts24SubscriptionParameterType.AMOUNT -> amount.toString()
            // A missing currency code is passed on as an empty string to CurrencyModel.fromCode.
            amount != null && subscription.parameterType == Alerts24SubscriptionParameterType.AMOUNT -> formatAmount(amount, currencyCode.orEmpty())
            subscription.parameterValue != null -> subscription.parameterValue
            else -> null
        }

        // An unknown type gives a null resource id, which leads to the fallback branch below.
        val subscriptionType = Alerts24SubscriptionType.fromType(subscription.type)
        val descriptionResId = subscriptionType?.descriptionResId

        return if (descriptionResId != null) {
            val replacement = StringReplacement.forValue().withText(replacementValue)
            val formatted = stringLoader.formatString(descriptionResId, replacement)
            // Only for the balance-above-zero type: a text ending in "0" loses that character and
            // gets "0 " plus the currency code as a styled span; with no code, the span is just "0
            // ".
            if (subscription.type == Alerts24SubscriptionType.BALANCE_ABOVE_ZERO.type && formatted.endsWith("0")) {
                // The trailing zero is shown as a highlighted amount with its currency
                buildAnnotatedString {
                    append(formatted.dropLast(1))
                    pushStyle(SpanStyle(fontWeight = FontWeight.Companion.a()))
                    append("0 ${currencyCode.orEmpty()}")
                    pop()
                }
            } else {
                formatted
            }
        } else {
            // Fallback for unknown types: the raw description, then a space and the styled value
            // only when a value exists.
            buildAnnotatedString {
                append(subscription.description)
                if (replacementValue != null) {
                    append(" ")
                    pushStyle(SpanStyle(fontWeight = FontWeight.Companion.a()))
                    append(replacementValue.toString())
                    pop()
                }
            }
        }
    }

    private fun formatAmount(amount: BigDecimal, currencyCode: String): String {
        return formatAmountText(
            amount = AmountModel(amount, CurrencyModel.fromCode(currencyCode)),
            typeFormat = TypeFormat.WITHOUT_DECIMAL,
            currencyFormat = CurrencyFormat.TEXT,
        ).toString().replaceSpacesWithNbsp()
    }

    /**
     * Types that fromType does not recognise count as non-card.
     */
    private fun isCardSubscription(type: Int): Boolean =
        Alerts24SubscriptionType.fromType(type)?.isCard == true

    /**
     * Email and SMS are merged into one flag, set when either is on. The amount picker needs both
     * the AMOUNT type and a non-empty list of allowed values.
     */
    private fun toUiModel(subscription: Alerts24SubscriptionModel, currencyCode: String?): Alerts24SubscriptionUiModel {
        return Alerts24SubscriptionUiModel(
            text = formatDescription(subscription, currencyCode),
            type = subscription.type,
            pushChannel = subscription.pushChannel,
            emailSmsChannel = subscription.emailChannel || subscription.smsChannel,
            isAmountPicker = subscription.parameterType == Alerts24SubscriptionParameterType.AMOUNT &&
                !subscription.parameterAllowedValues.isNullOrEmpty(),
            parameterSelected = subscription.parameterValue,
            allowedValues = subscription.parameterAllowedValues,
        )
    }

    /**
     * Non-breaking spaces keep a formatted amount such as the number and its currency on one line.
     */
    private fun String.replaceSpacesWithNbsp(): String = this.replace(" ", "\u00A0")

    /**
     * isEnabled is true when at least one subscription survives the status filter in either list;
     * with none, both lists are empty and it is false.
     */
    fun map(state: Alerts24SubscriptionsState): Alerts24SubscriptionsUiModel {
        val list = state.subscriptions
            .filter { it.status in SubscriptionStatuses.statuses && !isCardSubscription(it.type) }
            .map { toUiModel(it, state.currencyCode) }

        val cardList = state.subscriptions
            .filter { it.status in SubscriptionStatuses.statuses && isCardSubscription(it.type) }
            .map { toUiModel(it, state.currencyCode) }

        return Alerts24SubscriptionsUiModel(
            isSkeletonVisible = state.showSkeleton,
            isEnabled = list.isNotEmpty() || cardList.isNotEmpty(),
            subscriptionsType = state.subscriptionsType,
            subscriptions = list,
            cardSubscriptions = cardList,
            hasOtherChannel = state.hasOtherChannel,
            isChangeDetected = state.isChanged,
        )
    }
}
