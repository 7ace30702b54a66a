/*
 * Defines SCA calls keyed by a CategoryTransactionsRequestModel. By default getScaStatus succeeds
 * with TorlaDexScaModel.NOT_APPLY whatever the request, and ScaProviderImpl keeps every default
 * and is bound as a singleton.
 */
package app.di.bindings

import app.core.result.Result2
import app.core.result.success
import app.sca.ValidateScaModel
import com.calnono.one.domain.model.sca.CommonScaErrorModel
import com.calnono.one.torladex.domain.model.sca.TorlaDexScaModel
import com.squareup.anvil.annotations.ContributesBinding
import sysafen.CategoryTransactionsRequestModel
import kotlin.Unit
import javax.inject.Singleton

interface ScaProvider {
    /**
     * Reporting NOT_APPLY as a success keeps the CommonScaErrorModel side for errors.
     */
    fun getScaStatus(request: CategoryTransactionsRequestModel): Result2<TorlaDexScaModel, CommonScaErrorModel> =
        success(TorlaDexScaModel.NOT_APPLY)

    fun getScaValidation(
        missingOtp: Boolean,
        request: CategoryTransactionsRequestModel
    ): Result2<ValidateScaModel, CommonScaErrorModel> {
        TODO("Implement if SCA is used.")
    }

    /**
     * validateScaModel is nullable while otp is not, so the OTP check can be called without a
     * prior ValidateScaModel.
     */
    fun validateSca(
        validateScaModel: ValidateScaModel?,
        otp: String,
        request: CategoryTransactionsRequestModel
    ): Result2<Unit, CommonScaErrorModel> {
        TODO("Implement if SCA is used.")
    }

    @Singleton
    @ContributesBinding(Singleton::class)
    class ScaProviderImpl: ScaProvider
}
