/*
 * Turns an availability result and a fee list into the transfer-type items shown to the user, with
 * localized names and formatted prices. buildTransferOptions always adds the Elixir item first and
 * preselected, then adds Express Elixir and Blue Cash items only when their status code is "0", in
 * that order. Each item's price comes from formatFee, which looks up the fee record by service id
 * and falls back to a placeholder text. It uses formatAmount, which truncates to two decimals and
 * swaps in the configured decimal separator.
 */
package sendmoney.options

import app.resources5.LocalizedStrings
import app.resources5.ResourceIds
import app.sendmoney.models.CheckAvailabilityModel
import app.sendmoney.transfertype.TransferTypeItemModel
import com.calnono.one.pl.sendmoney.domain.enum_.TransferType
import com.calnono.one.pl.sendmoney.domain.model.transfer.FinalFeeServiceIdTypeModel
import currency.format.CurrencyFormatConfig
import java.math.BigDecimal
import java.math.RoundingMode
import poland.transfer.FeeRecord
import poland.transfer.FinalFeeModel

class TransferOptionsMapper(
    private val stringLoader: LocalizedStrings
) {

    companion object

    /**
     * When types is null, only the Elixir item is returned and its radio button is hidden; when
     * fee is null, every price is the placeholder.
     */
    fun buildTransferOptions(
        types: CheckAvailabilityModel?,
        fee: FinalFeeModel?
    ): List<TransferTypeItemModel> {
        // Radio buttons only make sense when an alternative to Elixir is available
        val showRadioButton =
            (types?.expressElixirStatus?.code == "0" || types?.blueCashStatus?.code == "0")

        // Insertion order is the display order of the items.
        val items = mutableListOf<TransferTypeItemModel>()

        items.add(
            TransferTypeItemModel(
                name = stringLoader.getString(ResourceIds.sendmoney_transfer_type_elixir_title)
                    .toString(),
                description = stringLoader.getString(ResourceIds.sendmoney_transfer_type_elixir_description)
                    .toString(),
                price = formatFee(fee?.records?.firstOrNull { it.serviceId == FinalFeeServiceIdTypeModel.PRZ_ELIXIR_CASE1 }),
                showRadioButton = showRadioButton,
                isSelected = true,
                type = TransferType.Elixir
            )
        )

        if (types?.expressElixirStatus?.code == "0") {
            items.add(
                TransferTypeItemModel(
                    name = stringLoader.getString(ResourceIds.sendmoney_transfer_type_express_elixir_title)
                        .toString(),
                    description = stringLoader.getString(ResourceIds.sendmoney_transfer_type_express_elixir_description)
                        .toString(),
                    price = formatFee(fee?.records?.firstOrNull { it.serviceId == FinalFeeServiceIdTypeModel.PRZ_EX_ELIXIR_CASE8 }),
                    showRadioButton = showRadioButton,
                    isSelected = false,
                    type = TransferType.ExpressElixir
                )
            )
        }

        if (types?.blueCashStatus?.code == "0") {
            items.add(
                TransferTypeItemModel(
                    name = stringLoader.getString(ResourceIds.sendmoney_transfer_type_blue_cash_title)
                        .toString(),
                    description = stringLoader.getString(ResourceIds.sendmoney_transfer_type_blue_cash_description)
                        .toString(),
                    price = formatFee(fee?.records?.firstOrNull { it.serviceId == FinalFeeServiceIdTypeModel.PRZ_BLUE_CASH_CASEA }),
                    showRadioButton = showRadioButton,
                    isSelected = false,
                    type = TransferType.BlueCash
                )
            )
        }

        return items
    }

    /**
     * A missing record yields "-,-PLN"; otherwise the amount is followed directly by the record's
     * currency code, with no space between them.
     */
    private fun formatFee(data: FeeRecord?): String {
        val feeAmount = data?.let { "${formatAmount(it.fee.amount.value)}${it.fee.amount.currency.code}" }
        return feeAmount ?: "-,-PLN"
    }

    /**
     * Rounds toward zero, not half-up: 12.999 becomes "12.99", then "12,99" if the configured
     * separator is a comma.
     */
    private fun formatAmount(amount: BigDecimal): String {
        return amount
            .setScale(2, RoundingMode.DOWN)
            .toString()
            .replace(".", CurrencyFormatConfig.decimalSeparator.toString())
    }
}
