/*
 * Turns a Poland send-money error into a summary model with resolved strings, and into an error
 * dialog model. Both are taken from the PolandSendMoneyErrorType that matches the domain error.
 */
package pl.rentanor.navigation2

import app.resources5.LocalizedStrings
import app.transfer.model.ReceiverData as CountryError
import app.sendmoney.mapping.CountryErrorMapper
import app.summary.model.SendMoneySummaryCountryError as CountryErrorSummary
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.pl.sendmoney.domain.model.transfer.PolandSendMoneyErrorDomainType
import com.calnono.one.pl.sendmoney.ui.feature.operative.transfer.model.PolandSendMoneyErrorType
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Singleton
import ui.modalsheet.ModalSheetModel

@Singleton
@ContributesBinding(Singleton::class)
public class PolandSendMoneyErrorMapper @Inject constructor(
    private val stringLoader: LocalizedStrings
) : CountryErrorMapper {

    override fun getCountryErrorInfo(countryError: CountryError): CountryErrorSummary {
        // The cast throws ClassCastException for any CountryError that is not a
        // PolandSendMoneyErrorDomainType.
        val errorInfo = PolandSendMoneyErrorType.fromDomainType(countryError as PolandSendMoneyErrorDomainType)
        // The title is always resolved; the description stays null when the type has no
        // description resource.
        return CountryErrorSummary(
            title = stringLoader.getString(errorInfo.summaryTitleRes),
            description = errorInfo.descriptionRes?.let { stringLoader.getString(it) },
            icon = errorInfo.iconSummary
        )
    }

    /**
     * Unlike the summary, the title and description go into the dialog as the type's resource
     * values, not as resolved strings.
     */
    override fun getCountryErrorDialogInfo(
        countryError: CountryError,
        operativeController: OperativeView?
    ): ModalSheetModel.ErrorDialog {
        val errorInfo = PolandSendMoneyErrorType.fromDomainType(countryError as PolandSendMoneyErrorDomainType)
        return ModalSheetModel.ErrorDialog(
            titleText = errorInfo.titleRes,
            descriptionText = errorInfo.descriptionRes,
            icon = errorInfo.iconDialog,
            acceptButtonText = errorInfo.buttonText,
            acceptButtonAction = {
                if (errorInfo.hasAction) {
                    // Runs only when the type has an action and a controller was passed; otherwise
                    // the button does nothing here.
                    operativeController?.onErrorAction()
                }
            }
        )
    }
}
