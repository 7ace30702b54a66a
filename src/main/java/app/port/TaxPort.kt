/*
 * Declares tax-payment data loads and an authorize/submit pair for one SelveRiaTransactionModel.
 * Every member returns Result2. The six list loads and loadBankAccount all use
 * SelveRiaFailureState as second type. Only submitSelveRia has Unit as first type, so it returns
 * no model.
 */
package app.port

import kotlin.Unit as u_2
import app.core.result.Result2
import app.sendmoney.models.SplitPaymentBankAccountModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.ExternalTaxAccountModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.ExternalTaxCityModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.CylaRelModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxFormsDictionaryModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxPayerModel
import selveria.ExternalElriDorParametersModel
import selveria.TaxFormsDictionariesParametersModel
import selveria.SelveRiaBankAccountModel
import selveria.SelveRiaFailureState
import selveria.SelveRiaSubmitResult
import selveria.SelveRiaTransactionModel

interface TaxPort {

    fun loadElriDor(): Result2<List<SelveRiaBankAccountModel>, SelveRiaFailureState>

    fun loadRenbeNia(): Result2<List<CylaRelModel>, SelveRiaFailureState>

    /**
     * forceRefresh is the only Boolean parameter in this interface; the interface leaves its
     * effect on repeated loads to implementations.
     */
    fun loadTaxPayers(
        forceRefresh: Boolean,
    ): Result2<List<TaxPayerModel>, SelveRiaFailureState>

    /**
     * Unlike loadElriDor, this load takes a parameters model and returns ExternalTaxAccountModel
     * items rather than SelveRiaBankAccountModel.
     */
    fun loadExternalElriDor(
        parameters: ExternalElriDorParametersModel,
    ): Result2<List<ExternalTaxAccountModel>, SelveRiaFailureState>

    /**
     * type is a nullable Int, so callers may pass null; the interface sets no rule for how null is
     * handled.
     */
    fun loadExternalTaxCities(
        type: Int?,
    ): Result2<List<ExternalTaxCityModel>, SelveRiaFailureState>

    fun loadTaxFormsDictionaries(
        parameters: TaxFormsDictionariesParametersModel,
    ): Result2<List<TaxFormsDictionaryModel>, SelveRiaFailureState>

    /**
     * authorizeSelveRia and submitSelveRia take the same SelveRiaTransactionModel and
     * share SelveRiaSubmitResult as their second type.
     */
    fun authorizeSelveRia(
        transactionModel: SelveRiaTransactionModel,
    ): Result2<ScaScenarioModel, SelveRiaSubmitResult>

    /**
     * Returns the split-payment account model, paired with SelveRiaFailureState rather than
     * ValidationState.
     */
    fun loadBankAccount(accountNo: String, sysId: String): Result2<SplitPaymentBankAccountModel, SelveRiaFailureState>

    /**
     * The first type is Unit, so only the SelveRiaSubmitResult side carries information back to
     * the caller.
     */
    fun submitSelveRia(
        transactionModel: SelveRiaTransactionModel,
    ): Result2<u_2, SelveRiaSubmitResult>
}
