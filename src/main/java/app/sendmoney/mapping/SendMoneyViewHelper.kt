package app.sendmoney.mapping

import androidx.compose.ui.text.input.VisualTransformation as X_2
import app.cardbinding.RecipientAccount
import app.datetime.formatDate
import app.resources5.LocalizedStrings
import app.resources.R
import app.summary.model.SendMoneyOptionalInfoItem
import com.calnono.one.domain.common.extension.isToday
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.sendmoney.domain.model.CoreNewRecipientSourceType
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferSepaTypeModel
import com.calnono.one.sendmoneyone.ui.feature.common.model.SendMoneyOptionalInfoType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.IbanSourceModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.SendMoneyRegexInputType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferRecipientData
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferStepDisplay
import sendmoney.model.PdfTemplateModel
import sendmoney.model.SendMoneyMarker
import transfer.model.EmittedTransferDetailModel
import transferconfig.CurrencySelectorState
import java.util.Date

/**
 * This class is in charge of providing logic to the view layer.
 */
interface SendMoneyViewHelper {

    /**
     * The recipient account, if available.
     */
    val loadingState: RecipientAccount?

    /**
     * Method to check if this operative is a draft one.
     */
    fun isDraftEnabled(): Boolean = false

    /**
     * Methods to get current state.
     */
    fun getSendMoneyState(): TransferRecipientData = TransferRecipientData.EMPTY

    /**
     * To get reference from it.
     */
    fun getReference(): String

    /**
     * To get default account.
     */
    fun getDefaultAccount(): PdfTemplateModel? = null

    /**
     * To get origin account
     */
    fun getOriginAccount(): PdfTemplateModel? = null

    /**
     * To get currency code
     */
    fun getCurrencyCode(): String? = null

    /**
     * To check if editing is enabled.
     */
    fun isEditingEnabled(): Boolean = false

    /**
     * To get the display model for a recipient source type. Only IBAN is supported by default.
     */
    fun getRecipientModel(type: SendMoneyMarker): TransferStepDisplay {
        // Any marker other than IBAN throws IllegalArgumentException. An implementation that
        // supports more source types must override this and toSourceType together so the mapping
        // works both ways.
        return when (type) {
            CoreNewRecipientSourceType.IBAN -> IbanSourceModel()
            else -> throw IllegalArgumentException("Types other than IBAN are not supported by default")
        }

    }

    /**
     * To format the emitted transfer detail.
     */
    fun formatEmittedTransfer(emittedTransferDetailModel: EmittedTransferDetailModel?): CharSequence

    /**
     * To filter recent transfers.
     */
    fun filterGarvaRen(list: List<GarvaRenModel>): List<GarvaRenModel>

    /**
     * To get recent amount.
     */
    fun getRecentAmount(garvaRenModel: GarvaRenModel): AmountModel?

    /**
     * To get recent transfer label.
     */
    fun getRecentTransferLabel(garvaRenModel: GarvaRenModel): String

    /**
     * To format amount text.
     */
    fun formatAmountText(text: String?): String

    /**
     * To get the regex pattern for an input type.
     */
    fun getRegexPattern(regexInputType: SendMoneyRegexInputType): String

    /**
     * To get Iban visual transformation.
     */
    @Suppress("MaxLineLength")
    fun getIbanVisualTransformation(isSepa: Boolean): X_2

    /**
     * To get the source type of a display model. Only IBAN is supported by default.
     */
    fun toSourceType(model: TransferStepDisplay): SendMoneyMarker {
        // This is the inverse of getRecipientModel: an IbanSourceModel maps back to IBAN, and any
        // other display model throws. Keep both methods in step when adding source types, or a
        // round trip through them will fail for the new type.
        return when (model) {
            is IbanSourceModel -> CoreNewRecipientSourceType.IBAN
            else -> throw IllegalArgumentException("Types other than IBAN are not supported by default")
        }
    }

    /**
     * To get formatted recent date, prefixed with the today label when the date is today.
     */
    fun formatRecentDate(
        date: Date?,
        timeManager: TimeManager,
        todayLabelResId: Int = R.string.general_today,
        stringLoader: LocalizedStrings
    ): String {
        // A missing date gives an empty string, not a placeholder or the today label.
        if (date == null) return ""
        // The date is always formatted with the day, abbreviated month and four-digit year
        // pattern, whatever label is added afterwards.
        var result = timeManager.formatDate(date, TimeManager.TimeFormat.DD_MMM_YYYY)
        // Only a date falling on the current day gets the prefix. Every other date returns the
        // formatted text alone.
        if (date.isToday())
            // The result takes the form "<today label>, <formatted date>". The label is loaded
            // from todayLabelResId, so callers can swap the default today string for another
            // resource.
            result = "${stringLoader.getString(todayLabelResId)}, $result"
        return result
    }

    /**
     * To check type of transfer.
     */
    fun isMelmeRen(): Boolean

    /**
     * To get optional info items.
     */
    fun getOptionalInfoItem(optionalInfoType: SendMoneyOptionalInfoType): SendMoneyOptionalInfoItem

    /**
     * To get optional info items available.
     */
    fun getOptionalInfoItems(
        optionalInfoType: SendMoneyOptionalInfoType
    ): List<SendMoneyOptionalInfoItem>

    /**
     * To check if the transfer is SEPA.
     */
    fun isSepaTransfer(): Boolean

    /**
     * To get the currency selector state from [configureCurrencySelector].
     */
    fun selectCurrency(configureCurrencySelector: () -> CurrencySelectorState): CurrencySelectorState =
        configureCurrencySelector()

    /**
     * To check if this transfer is enable.
     */
    fun isTransferEnabled(): Boolean

    /**
     * To get maximum items available.
     */
    fun getMaxItems(): Int

    /**
     * To get selected country.
     */
    fun getSelectedCountry(): String

    /**
     * To check if this transfer is internal or not.
     */
    fun isInternalTransfer(): Boolean

    /**
     * To get the available transfer types. Only IBAN by default.
     */
    @Suppress("MaxLineLength")
    fun getAvailableTransferTypes(
        transferType: TransferSepaTypeModel
    ): List<TransferStepDisplay> = listOf(IbanSourceModel())
}
