package app.port

import app.core.result.Result2
import app.pl.model.DomainError
import app.sme.model.SmeAccountDetailsModel
import app.sme.model.SmeAccountGroup
import app.sme.model.SmeAccountVariant
import app.sme.model.SmePayeeModel
import app.sme.model.PelbeDexBankAccountModel
import app.sme.model.SmeZusAccountModel

internal interface AccountListPort {

    fun loadAccounts(): Result2<List<PelbeDexBankAccountModel>, SmeAccountGroup>

    fun loadDetails(): Result2<SmeAccountDetailsModel, SmeAccountVariant>

    fun loadZusAccount(accountNr: String): Result2<SmeZusAccountModel, SmeAccountGroup>

    /**
     * Unlike the other loads, loadPayees uses the shared DomainError as its second type.
     */
    fun loadPayees(): Result2<List<SmePayeeModel>, DomainError>

}
