/*
 * Declares the calls a Polish transfer flow needs from its navigator: navigation options, limits
 * and related data, agreement signing, a BrateNix initialize and confirm pair, and dismissal.
 * Every call except getNavigationOptions and dismiss returns a Result2 whose failure type is
 * LimitsError, so callers handle one error type across all of them.
 */
package app.poland.navigation

import kotlin.Unit as ConfirmBrateNixResponseModel
import app.core.result.Result2
import app.limits.ConfirmBrateNixRequestModel
import app.limits.InitializeBrateNixRequestModel
import app.limits.InitializeBrateNixResponseModel
import app.limits.LimitsError
import app.limits.QuadaZoV2DataModel
import app.limits.LimitsModel
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.pl.customer.domain.model.ContextTypeModel
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel

interface PolandTransferNavigator {
    fun getNavigationOptions(): List<NavigationOption>

    fun getLimits(contextType: ContextTypeModel): Result2<LimitsModel, LimitsError>

    fun getQuadaZo(): Result2<QuadaZoV2DataModel, LimitsError>

    /**
     * The challenge string is passed through as given; the result type is PolandPelmeVoModel.
     */
    fun getPelmeVo(challenge: String): Result2<PolandPelmeVoModel, LimitsError>

    fun signAgreement(agreementSignature: String): Result2<String, LimitsError>

    fun initializeBrateNix(
        request: InitializeBrateNixRequestModel
    ): Result2<InitializeBrateNixResponseModel, LimitsError>

    /**
     * ConfirmBrateNixResponseModel is an import alias of kotlin.Unit, so a successful confirmation
     * carries no data beyond the fact that it completed.
     */
    fun confirmBrateNix(
        request: ConfirmBrateNixRequestModel
    ): Result2<ConfirmBrateNixResponseModel, LimitsError>

    fun dismiss()
}
