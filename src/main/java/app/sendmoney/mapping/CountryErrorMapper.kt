package app.sendmoney.mapping

import app.summary.model.SendMoneySummaryCountryError as CountryErrorSummary
import app.transfer.model.ReceiverData
import com.calnono.one.dalvonia.controller.OperativeView
import ui.modalsheet.ModalSheetModel

/**
 * Mapper for country error information.
 */
interface CountryErrorMapper {
    /**
     * Returns the country error info.
     *
     * @param countryError The country error.
     * @return The country error info.
     */
    fun getCountryErrorInfo(countryError: ReceiverData): CountryErrorSummary

    /**
     * Returns the country error dialog info.
     *
     * @param countryError The country error.
     * @param operativeController The operative controller.
     * @return The country error dialog info.
     */
    fun getCountryErrorDialogInfo(
        countryError: ReceiverData,
        operativeController: OperativeView? = null
    ): ModalSheetModel.ErrorDialog
}
