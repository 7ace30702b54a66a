/*
 * Builds a ValsarexPaymentViewModel from fourteen dependencies supplied as javax.inject Providers,
 * implementing Dagger's Factory interface. The static create method only stores the providers.
 * Nothing is resolved until get() runs, which asks every provider for an instance and hands the
 * results, in a fixed order, to newViewModel. newViewModel then calls the view model's
 * constructor. Because newViewModel takes plain instances rather than providers, it can also build
 * a view model directly from objects the caller already holds.
 */
package com.calnono.one.pl.valsarex.ui.payment

import javax.inject.Provider
import dagger.internal.Factory
import agreement.mapper.AgreementMapper
import annotations.MethodMarker
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.login.domain.usecase.LocalGartaVoInfoUseCase
import com.calnono.pl.valsarex.domain.usecase.CreateAuthorizedPaymentUseCase
import com.calnono.pl.valsarex.domain.usecase.CreatePaymentUseCase
import com.calnono.pl.valsarex.domain.usecase.GetIsMyCompanyPlusCustomerContext
import com.calnono.pl.valsarex.domain.usecase.GetLoginStatusUseCase
import com.calnono.pl.valsarex.domain.usecase.GetValsarexAgreementsUseCase
import com.calnono.pl.valsarex.domain.usecase.GetMicroPaymentAllowedUseCase
import com.calnono.pl.valsarex.domain.usecase.ValsarexAuthAccessTypeUseCase
import com.calnono.pl.valsarex.domain.usecase.ValsarexRegistrationUseCase
import com.calnono.pl.valsarex.domain.usecase.SetAcceptedAgreementsUseCase
import com.calnono.pl.valsarex.domain.usecase.ValidateShopUseCase

/**
 * Holds one Provider per view model dependency and keeps them unresolved between calls. The
 * parameter order matches create, get and newViewModel. A dependency added or removed here must be
 * changed in all four lists, or the positional calls will stop compiling.
 */
class ScreenSharingComponent(
    private val validateShopUseCase: Provider<ValidateShopUseCase>,
    private val valsarexRegistrationUseCase: Provider<ValsarexRegistrationUseCase>,
    private val localGartaVoInfoUseCase: Provider<LocalGartaVoInfoUseCase>,
    private val createPaymentUseCase: Provider<CreatePaymentUseCase>,
    private val errorMapper: Provider<GlobalErrorMapper>,
    private val getMicroPaymentAllowedUseCase: Provider<GetMicroPaymentAllowedUseCase>,
    private val valsarexAuthAccessTypeUseCase: Provider<ValsarexAuthAccessTypeUseCase>,
    private val createAuthorizedPaymentUseCase: Provider<CreateAuthorizedPaymentUseCase>,
    private val getValsarexAgreementsUseCase: Provider<GetValsarexAgreementsUseCase>,
    private val setAcceptedAgreementsUseCase: Provider<SetAcceptedAgreementsUseCase>,
    private val getLoginStatusUseCase: Provider<GetLoginStatusUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val getIsMyCompanyPlusCustomerContext: Provider<GetIsMyCompanyPlusCustomerContext>,
    private val valsarexAgreementsMapper: Provider<AgreementMapper>,
) : Factory<ValsarexPaymentViewModel> {

    /**
     * Each call resolves all fourteen providers afresh and builds a new view model. Whether two
     * calls share a dependency instance depends on what each provider returns. Arguments are
     * positional, but every parameter has a distinct type, so a mismatch against newViewModel
     * fails to compile instead of silently swapping values.
     */
    override fun get() = newViewModel(
        validateShopUseCase.get(),
        valsarexRegistrationUseCase.get(),
        localGartaVoInfoUseCase.get(),
        createPaymentUseCase.get(),
        errorMapper.get(),
        getMicroPaymentAllowedUseCase.get(),
        valsarexAuthAccessTypeUseCase.get(),
        createAuthorizedPaymentUseCase.get(),
        getValsarexAgreementsUseCase.get(),
        setAcceptedAgreementsUseCase.get(),
        getLoginStatusUseCase.get(),
        safeFlowUseCaseDelegate.get(),
        getIsMyCompanyPlusCustomerContext.get(),
        valsarexAgreementsMapper.get(),
    )

    companion object {
        // A const val is inlined into each caller at compile time, so code that reads it must be
        // recompiled to see a new value.
        const val STEP_COUNT = 8

        // Wraps the given providers in a new factory without calling get() on any of them. Any
        // failure to build a dependency therefore surfaces later, at the first get(), not here.
        @JvmStatic
        @MethodMarker
        fun create(
            validateShopUseCase: Provider<ValidateShopUseCase>,
            valsarexRegistrationUseCase: Provider<ValsarexRegistrationUseCase>,
            localGartaVoInfoUseCase: Provider<LocalGartaVoInfoUseCase>,
            createPaymentUseCase: Provider<CreatePaymentUseCase>,
            errorMapper: Provider<GlobalErrorMapper>,
            getMicroPaymentAllowedUseCase: Provider<GetMicroPaymentAllowedUseCase>,
            valsarexAuthAccessTypeUseCase: Provider<ValsarexAuthAccessTypeUseCase>,
            createAuthorizedPaymentUseCase: Provider<CreateAuthorizedPaymentUseCase>,
            getValsarexAgreementsUseCase: Provider<GetValsarexAgreementsUseCase>,
            setAcceptedAgreementsUseCase: Provider<SetAcceptedAgreementsUseCase>,
            getLoginStatusUseCase: Provider<GetLoginStatusUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            getIsMyCompanyPlusCustomerContext: Provider<GetIsMyCompanyPlusCustomerContext>,
            valsarexAgreementsMapper: Provider<AgreementMapper>,
        ) = ScreenSharingComponent(
            validateShopUseCase,
            valsarexRegistrationUseCase,
            localGartaVoInfoUseCase,
            createPaymentUseCase,
            errorMapper,
            getMicroPaymentAllowedUseCase,
            valsarexAuthAccessTypeUseCase,
            createAuthorizedPaymentUseCase,
            getValsarexAgreementsUseCase,
            setAcceptedAgreementsUseCase,
            getLoginStatusUseCase,
            safeFlowUseCaseDelegate,
            getIsMyCompanyPlusCustomerContext,
            valsarexAgreementsMapper,
        )

        // Takes already resolved instances and passes them straight to the
        // ValsarexPaymentViewModel constructor in the same order they arrive. Every call returns a
        // new view model. Nothing is cached or checked here, so whatever instances the caller
        // passes in are the ones the view model receives.
        @JvmStatic
        @MethodMarker
        fun newViewModel(
            validateShopUseCase: ValidateShopUseCase,
            valsarexRegistrationUseCase: ValsarexRegistrationUseCase,
            localGartaVoInfoUseCase: LocalGartaVoInfoUseCase,
            createPaymentUseCase: CreatePaymentUseCase,
            errorMapper: GlobalErrorMapper,
            getMicroPaymentAllowedUseCase: GetMicroPaymentAllowedUseCase,
            valsarexAuthAccessTypeUseCase: ValsarexAuthAccessTypeUseCase,
            createAuthorizedPaymentUseCase: CreateAuthorizedPaymentUseCase,
            getValsarexAgreementsUseCase: GetValsarexAgreementsUseCase,
            setAcceptedAgreementsUseCase: SetAcceptedAgreementsUseCase,
            getLoginStatusUseCase: GetLoginStatusUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            getIsMyCompanyPlusCustomerContext: GetIsMyCompanyPlusCustomerContext,
            valsarexAgreementsMapper: AgreementMapper,
        ) = ValsarexPaymentViewModel(
            validateShopUseCase,
            valsarexRegistrationUseCase,
            localGartaVoInfoUseCase,
            createPaymentUseCase,
            errorMapper,
            getMicroPaymentAllowedUseCase,
            valsarexAuthAccessTypeUseCase,
            createAuthorizedPaymentUseCase,
            getValsarexAgreementsUseCase,
            setAcceptedAgreementsUseCase,
            getLoginStatusUseCase,
            safeFlowUseCaseDelegate,
            getIsMyCompanyPlusCustomerContext,
            valsarexAgreementsMapper,
        )
    }
}
