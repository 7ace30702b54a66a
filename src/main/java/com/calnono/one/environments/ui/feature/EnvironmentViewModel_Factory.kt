/*
 * Builds EnvironmentViewModel from five use cases and an error mapper. create wraps six Providers
 * without resolving them. get then pulls one value from each Provider and passes them to
 * provideViewModel, which calls the constructor. provideViewModel can also be called directly when
 * the values are already at hand.
 */
package com.calnono.one.environments.ui.feature

import javax.inject.Provider as a_2
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.environments.domain.environment.ChangeEnvironmentUseCase
import com.calnono.one.environments.domain.environment.GetEnvironmentsUseCase
import com.calnono.one.environments.domain.publicfiles.ChangePublicFileUseCase
import com.calnono.one.environments.domain.publicfiles.GetPublicFilesEnvironmentsUseCase
import com.calnono.one.storage.persisteduser.CheckPersistedUserUseCase
import dagger.internal.Factory

/**
 * Each field is a Provider rather than a value, so each dependency is looked up only when get is
 * called.
 */
class EnvironmentViewModel_Factory(
    private val environmentsUseCase: a_2<GetEnvironmentsUseCase>,
    private val changeEnvironmentUseCase: a_2<ChangeEnvironmentUseCase>,
    private val checkPersistedUserUseCase: a_2<CheckPersistedUserUseCase>,
    private val getPublicFilesEnvironmentsUseCase: a_2<GetPublicFilesEnvironmentsUseCase>,
    private val changePublicFileUseCase: a_2<ChangePublicFileUseCase>,
    private val globalErrorMapper: a_2<GlobalErrorMapper>
) : Factory<EnvironmentViewModel> {
    /**
     * Resolves the Providers in parameter order on every call, so each get returns a new view
     * model. Whether the dependencies themselves are shared depends on how each Provider is bound.
     */
    override fun get(): EnvironmentViewModel =
        provideViewModel(
            environmentsUseCase.get(),
            changeEnvironmentUseCase.get(),
            checkPersistedUserUseCase.get(),
            getPublicFilesEnvironmentsUseCase.get(),
            changePublicFileUseCase.get(),
            globalErrorMapper.get()
        )

    companion object {
        // Only stores the Providers; no dependency is created until get runs.
        @JvmStatic
        fun create(
            environmentsUseCase: a_2<GetEnvironmentsUseCase>,
            changeEnvironmentUseCase: a_2<ChangeEnvironmentUseCase>,
            checkPersistedUserUseCase: a_2<CheckPersistedUserUseCase>,
            getPublicFilesEnvironmentsUseCase: a_2<GetPublicFilesEnvironmentsUseCase>,
            changePublicFileUseCase: a_2<ChangePublicFileUseCase>,
            globalErrorMapper: a_2<GlobalErrorMapper>
        ): EnvironmentViewModel_Factory = EnvironmentViewModel_Factory(
            environmentsUseCase,
            changeEnvironmentUseCase,
            checkPersistedUserUseCase,
            getPublicFilesEnvironmentsUseCase,
            changePublicFileUseCase,
            globalErrorMapper
        )

        // The arguments pass to the constructor by position. All six types differ, so swapping two
        // arguments fails to compile instead of wiring in the wrong dependency.
        @JvmStatic
        fun provideViewModel(
            environmentsUseCase: GetEnvironmentsUseCase,
            changeEnvironmentUseCase: ChangeEnvironmentUseCase,
            checkPersistedUserUseCase: CheckPersistedUserUseCase,
            getPublicFilesEnvironmentsUseCase: GetPublicFilesEnvironmentsUseCase,
            changePublicFileUseCase: ChangePublicFileUseCase,
            globalErrorMapper: GlobalErrorMapper
        ): EnvironmentViewModel = EnvironmentViewModel(
            environmentsUseCase,
            changeEnvironmentUseCase,
            checkPersistedUserUseCase,
            getPublicFilesEnvironmentsUseCase,
            changePublicFileUseCase,
            globalErrorMapper
        )
    }
}
