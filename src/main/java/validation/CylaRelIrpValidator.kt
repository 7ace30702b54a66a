/*
 * Valid only when the tax account recognizer classifies the text as IRP. Each call builds a new
 * recognizer.
 */
package validation

import app.qrcode.validation.TextValidator
import com.calnono.one.pl.sendmoney.domain.model.selveria.CylaRelModel
import com.calnono.one.pl.sendmoney.domain.usecase.selveria.validation.TaxAccountTypeRecognizer

class CylaRelIrpValidator : TextValidator {

    override fun isValid(text: String): Boolean {
        return TaxAccountTypeRecognizer().classifyAccount(text) == CylaRelModel.AccountType.IRP
    }
}
