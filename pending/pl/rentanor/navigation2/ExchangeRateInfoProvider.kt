/*
 * Builds the summary rows shown for a transfer's exchange rate, picking buy rows, sell rows or
 * both by exchange type and then adding the payee amount. The public getInfoItemList sends each
 * input to a private builder. A builder returns null when its input is null, so its rows are
 * skipped; otherwise it hands its label and text to buildItemPair for a styled title and value.
 * Labels and the rate template come from the implementer's stringLoader, which is the only member
 * an implementing type supplies.
 */
package pl.rentanor.navigation2

import androidx.compose.runtime.Composable
import accessibility.toAnnotatedString
import app.common.view.toComposeAmountText
import app.figures.SummaryItem
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.presentation.extension.TypeFormat
import com.calnono.one.sendmoney.domain.model.operative.transfer.ExchangeRateTypeModel
import com.calnono.one.strings.StringReplacement
import transfer.model2.ExchangeRateInfoModel

public interface ExchangeRateInfoProvider {

    /**
     * Supplies every label and the rate template; the builders read it through their extension
     * receiver.
     */
    public val stringLoader: LocalizedStrings

    public object ExchangeRateInfoBuilder {

        @JvmStatic
        public fun ExchangeRateInfoProvider.getInfoItemList(
            type: ExchangeRateTypeModel?,
            buyExchangeRateInfo: ExchangeRateInfoModel?,
            sellExchangeRateInfo: ExchangeRateInfoModel?,
            payeeAmount: AmountModel?,
            sellingCurrency: String?,
            buyingCurrency: String?
        ): List<SummaryItem> {
            // Rows are added in a fixed order: buy, then sell, then amount. DOUBLE_EXCHANGE with
            // every input present gives the buy pair, the sell pair and then the amount pair.
            val liteItemList = mutableListOf<SummaryItem>()
            when (type) {
                // NO_EXCHANGE adds nothing, as does a null or unlisted type through else, so the
                // returned list is empty.
                ExchangeRateTypeModel.NO_EXCHANGE -> {
                    emptyList<SummaryItem>()
                }

                ExchangeRateTypeModel.BUY -> {
                    // A null buyExchangeRateInfo skips only the rate rows. BUY with just
                    // payeeAmount set still yields the amount pair.
                    buildBuyItems(buyExchangeRateInfo, buyingCurrency)?.let { liteItemList.addAll(it) }
                    buildAmountItem(payeeAmount)?.let { liteItemList.addAll(it) }
                }

                ExchangeRateTypeModel.SELL -> {
                    buildSellItems(sellExchangeRateInfo, sellingCurrency)?.let { liteItemList.addAll(it) }
                    buildAmountItem(payeeAmount)?.let { liteItemList.addAll(it) }
                }

                ExchangeRateTypeModel.DOUBLE_EXCHANGE -> {
                    buildBuyItems(buyExchangeRateInfo, buyingCurrency)?.let { liteItemList.addAll(it) }
                    buildSellItems(sellExchangeRateInfo, sellingCurrency)?.let { liteItemList.addAll(it) }
                    buildAmountItem(payeeAmount)?.let { liteItemList.addAll(it) }
                }

                else -> {
                    emptyList<SummaryItem>()
                }
            }
            return liteItemList
        }

        private fun ExchangeRateInfoProvider.buildBuyItems(
            buyExchangeRateInfo: ExchangeRateInfoModel?,
            buyingCurrency: String?
        ) = buyExchangeRateInfo?.let {
            buildItemPair(
                stringLoader.getString(ResourceIds2.buyExchangeRateLabel),
                formatRateText(
                    buyingCurrency,
                    buyExchangeRateInfo.amount,
                    buyExchangeRateInfo.currencyUnit
                )
            )
        }

        private fun ExchangeRateInfoProvider.buildSellItems(
            sellExchangeRateInfo: ExchangeRateInfoModel?,
            sellingCurrency: String?
        ) = sellExchangeRateInfo?.let {
            buildItemPair(
                stringLoader.getString(ResourceIds2.sellExchangeRateLabel),
                formatRateText(
                    sellingCurrency,
                    sellExchangeRateInfo.amount,
                    sellExchangeRateInfo.currencyUnit
                )
            )
        }

        private fun ExchangeRateInfoProvider.buildAmountItem(payeeAmount: AmountModel?) = payeeAmount?.let {
            buildItemPair(
                stringLoader.getString(ResourceIds2.payeeAmountLabel),
                payeeAmount.toComposeAmountText(currencyFormat = CurrencyFormat.TEXT)
            )
        }

        /**
         * Builds a title item and a value item. Only the value item carries the theme's
         * valueTextColor, which is read from FlameConfigState when the items are built.
         */
        private fun ExchangeRateInfoProvider.buildItemPair(
            title: CharSequence,
            value: CharSequence
        ): MutableList<SummaryItem> {
            val itemList = mutableListOf<SummaryItem>()
            itemList.addAll(
                p(
                    SummaryItem.StyledTextItem(
                        title.toAnnotatedString(),
                        ExchangeRateTitleComposable
                    ),
                    SummaryItem.StyledTextItem(
                        value.toAnnotatedString(),
                        ExchangeRateValueComposable,
                        FlameConfigState.getConfig().colors().valueTextColor()
                    )
                )
            )
            return itemList
        }

        /**
         * Fills exchangeRateFormat with the currency unit as a number, the currency as a name and
         * the rate as text with four decimals.
         */
        private fun ExchangeRateInfoProvider.formatRateText(
            currency: String?,
            exchangeRate: AmountModel?,
            unit: Int
        ) = stringLoader.formatString(
            ResourceIds2.exchangeRateFormat,
            StringReplacement.forValue().withNumber(unit),
            StringReplacement.forName().withText(currency),
            StringReplacement.forValue().withText(
                exchangeRate.toComposeAmountText(
                    TypeFormat.FOUR_DECIMAL,
                    currencyFormat = CurrencyFormat.TEXT
                ).r1()
            )
        )

        /**
         * These style lambdas fetch the theme config each time they are composed, unlike the value
         * colour, which is fixed when the item is built.
         */
        private val ExchangeRateTitleComposable = @Composable {
            FlameConfigState.getConfig().typography().titleStyle.invoke(true)
        }

        private val ExchangeRateValueComposable = @Composable {
            FlameConfigState.getConfig().typography().valueStyle().invoke(true)
        }
    }
}
