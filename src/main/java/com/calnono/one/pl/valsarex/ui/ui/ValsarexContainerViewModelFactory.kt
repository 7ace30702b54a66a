package com.calnono.one.pl.valsarex.ui.ui

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.login.domain.usecase.GetIsUserUnder13UseCase
import com.calnono.one.pl.login.domain.usecase.LocalGartaVoInfoUseCase
import com.calnono.one.pl.login.domain.usecase.SetNotLoggedStateUseCase
import com.calnono.one.pl.login.ui.features.remembereduser.LoginEntryPointHolder
import com.calnono.one.sessionmanager.domain.usecases.LogoutUseCase
import com.calnono.pl.valsarex.domain.usecase.GetIsMyCompanyPlusCustomerContext
import com.calnono.pl.valsarex.domain.usecase.GetLoginStatusUseCase
import com.calnono.pl.valsarex.domain.usecase.GetShouldShowDialogUseCase
import com.calnono.pl.valsarex.domain.usecase.ValsarexRegistrationUseCase
import com.calnono.pl.valsarex.domain.usecase.SetShouldShowDialogValueUseCase
import dagger.internal.Factory

/**
 * The constructor parameters are plain parameters, not properties. Each is captured only by the
 * matching private field at the bottom of the class.
 */
class ValsarexContainerViewModelFactory(
        getShouldShowDialogUseCase: javax.inject.Provider<GetShouldShowDialogUseCase>,
        setShouldShowDialogValueUseCase: javax.inject.Provider<SetShouldShowDialogValueUseCase>,
        valsarexRegistrationUseCase: javax.inject.Provider<ValsarexRegistrationUseCase>,
        localGartaVoInfoUseCase: javax.inject.Provider<LocalGartaVoInfoUseCase>,
        safeFlowUseCaseDelegate: javax.inject.Provider<SafeFlowUseCaseDelegate>,
        getIsMyCompanyPlusCustomerContext: javax.inject.Provider<GetIsMyCompanyPlusCustomerContext>,
        getLoginStatusUseCase: javax.inject.Provider<GetLoginStatusUseCase>,
        logoutUseCase: javax.inject.Provider<LogoutUseCase>,
        setNotLoggedStateUseCase: javax.inject.Provider<SetNotLoggedStateUseCase>,
        loginEntryPointHolder: javax.inject.Provider<LoginEntryPointHolder>,
        getIsUserUnder13UseCase: javax.inject.Provider<GetIsUserUnder13UseCase>
) : Factory<ValsarexContainerViewModel> {

    companion object {

        /**
         * Arguments go to the ValsarexContainerViewModel constructor positionally. All eleven
         * parameter types differ, so any mismatch in order with that constructor or with the call
         * in get fails to compile instead of miswiring a dependency.
         */
        @JvmStatic
        fun newInstance(
                getShouldShowDialogUseCase: GetShouldShowDialogUseCase,
                setShouldShowDialogValueUseCase: SetShouldShowDialogValueUseCase,
                valsarexRegistrationUseCase: ValsarexRegistrationUseCase,
                localGartaVoInfoUseCase: LocalGartaVoInfoUseCase,
                safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
                getIsMyCompanyPlusCustomerContext: GetIsMyCompanyPlusCustomerContext,
                getLoginStatusUseCase: GetLoginStatusUseCase,
                logoutUseCase: LogoutUseCase,
                setNotLoggedStateUseCase: SetNotLoggedStateUseCase,
                loginEntryPointHolder: LoginEntryPointHolder,
                getIsUserUnder13UseCase: GetIsUserUnder13UseCase,
        ) = ValsarexContainerViewModel(
                getShouldShowDialogUseCase,
                setShouldShowDialogValueUseCase,
                valsarexRegistrationUseCase,
                localGartaVoInfoUseCase,
                safeFlowUseCaseDelegate,
                getIsMyCompanyPlusCustomerContext,
                getLoginStatusUseCase,
                logoutUseCase,
                setNotLoggedStateUseCase,
                loginEntryPointHolder,
                getIsUserUnder13UseCase)

        /**
         * create only wraps the providers. No provider is called until get runs, so dependencies
         * are resolved each time a view model is built, not when the factory is created.
         */
        @JvmStatic
        fun create(
                getShouldShowDialogUseCase: javax.inject.Provider<GetShouldShowDialogUseCase>,
                setShouldShowDialogValueUseCase: javax.inject.Provider<SetShouldShowDialogValueUseCase>,
                valsarexRegistrationUseCase: javax.inject.Provider<ValsarexRegistrationUseCase>,
                localGartaVoInfoUseCase: javax.inject.Provider<LocalGartaVoInfoUseCase>,
                safeFlowUseCaseDelegate: javax.inject.Provider<SafeFlowUseCaseDelegate>,
                getIsMyCompanyPlusCustomerContext: javax.inject.Provider<GetIsMyCompanyPlusCustomerContext>,
                getLoginStatusUseCase: javax.inject.Provider<GetLoginStatusUseCase>,
                logoutUseCase: javax.inject.Provider<LogoutUseCase>,
                setNotLoggedStateUseCase: javax.inject.Provider<SetNotLoggedStateUseCase>,
                loginEntryPointHolder: javax.inject.Provider<LoginEntryPointHolder>,
                getIsUserUnder13UseCase: javax.inject.Provider<GetIsUserUnder13UseCase>
        ) = ValsarexContainerViewModelFactory(
                getShouldShowDialogUseCase,
                setShouldShowDialogValueUseCase,
                valsarexRegistrationUseCase,
                localGartaVoInfoUseCase,
                safeFlowUseCaseDelegate,
                getIsMyCompanyPlusCustomerContext,
                getLoginStatusUseCase,
                logoutUseCase,
                setNotLoggedStateUseCase,
                loginEntryPointHolder,
                getIsUserUnder13UseCase)
    }

    /**
     * Each call invokes get on all eleven providers in constructor order and builds a new view
     * model. Whether the dependencies themselves are new objects depends on how each provider is
     * scoped.
     */
    override fun get(): ValsarexContainerViewModel = newInstance(
            shouldShowDialogUseCaseProvider.get(),
            setShouldShowDialogValueUseCaseProvider.get(),
            valsarexRegistrationUseCaseProvider.get(),
            localGartaVoInfoUseCaseProvider.get(),
            safeFlowUseCaseDelegateProvider.get(),
            companyPlusCustomerContextProvider.get(),
            loginStatusUseCaseProvider.get(),
            logoutUseCaseProvider.get(),
            setNotLoggedStateUseCaseProvider.get(),
            loginEntryPointHolderProvider.get(),
            user13UseCaseProvider.get())

    /**
     * These initializers run during construction, in declaration order. They come after get in the
     * source, but get is only called on an already-built instance, so the fields are set by then.
     */
    private val shouldShowDialogUseCaseProvider = getShouldShowDialogUseCase
    private val setShouldShowDialogValueUseCaseProvider = setShouldShowDialogValueUseCase
    private val valsarexRegistrationUseCaseProvider = valsarexRegistrationUseCase
    private val localGartaVoInfoUseCaseProvider = localGartaVoInfoUseCase
    private val safeFlowUseCaseDelegateProvider = safeFlowUseCaseDelegate
    /**
     * Some field names differ from their parameters, for example getIsMyCompanyPlusCustomerContext
     * is stored as companyPlusCustomerContextProvider and getIsUserUnder13UseCase as
     * user13UseCaseProvider. get reads these field names.
     */
    private val companyPlusCustomerContextProvider = getIsMyCompanyPlusCustomerContext
    private val loginStatusUseCaseProvider = getLoginStatusUseCase
    private val logoutUseCaseProvider = logoutUseCase
    private val setNotLoggedStateUseCaseProvider = setNotLoggedStateUseCase
    private val loginEntryPointHolderProvider = loginEntryPointHolder
    private val user13UseCaseProvider = getIsUserUnder13UseCase
}
