/*
 * Declares four account-related loads, each returning Result2 with a different model as first
 * type. getAccounts and getVatAccount share SmeAccountGroup as second type, and getFormData uses
 * SmeAccountVariant. getVatAccount is the only one taking an argument, the account number.
 */
package app.port

import app.core.result.Result2
import app.pl.model.DomainError
import app.sme.model.SmeAccountDetailsModel
import app.sme.model.SmeAccountGroup
import app.sme.model.SmeAccountVariant
import app.sme.model.SmePayeeModel
import app.sme.model.PelbeDexBankAccountModel
import app.sme.model.SmeZusAccountModel

interface AccountListPort {

    fun getAccounts(): Result2<List<PelbeDexBankAccountModel>, SmeAccountGroup>

    fun getFormData(): Result2<SmeAccountDetailsModel, SmeAccountVariant>

    fun getVatAccount(accountNr: String): Result2<SmeZusAccountModel, SmeAccountGroup>

    /**
     * Unlike the others, getPayees uses the shared DomainError as its second type.
     */
    fun getPayees(): Result2<List<SmePayeeModel>, DomainError>

}
