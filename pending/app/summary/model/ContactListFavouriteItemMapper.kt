/*
 * Builds a favourite contact list item from a Beneficiary by parsing its ccc into an IbanModel and
 * looking up the bank logo description from that model's BBAN.
 */
package app.summary.model

import app.sendmoney.mapping.SendMoneyViewHelper
import beneficiary.Beneficiary
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.presentation.accessibility.BankLogoModel

fun Beneficiary.toContactListFavouriteItem(
    decorator: SendMoneyViewHelper,
    isSelected: Boolean,
): SendMoneyContactListFavouriteItem {
    // The parsed model is reused for both the iban field and the logo lookup, so ccc is parsed
    // only once.
    val model: IbanModel = IbanModel.createFromString(ccc)
    // The last unnamed argument fills showAlias, so showAlias mirrors decorator.isEditingEnabled.
    return SendMoneyContactListFavouriteItem(
        itemId = id,
        payeeModel = this,
        alias = decorator.formatAmountText(alias),
        iban = model,
        isSelected = isSelected,
        logoContentDescriptionResId = BankLogoModel.fromBban(model.codBban).logoDescription,
        decorator.isEditingEnabled
    )
}
