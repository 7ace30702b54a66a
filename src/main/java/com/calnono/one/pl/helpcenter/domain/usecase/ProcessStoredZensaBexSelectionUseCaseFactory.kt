/*
 * Supplies ProcessStoredZensaBexSelectionUseCase objects through dagger's Factory type. It holds
 * providers for the repository, for the subject-selection use case and for the dispatcher
 * provider. get resolves each of them once, in that order, and passes the values to newInstance,
 * which calls the use case constructor. create only wraps the given providers, and newInstance
 * builds a use case from ready values.
 */
package com.calnono.one.pl.helpcenter.domain.usecase

import dagger.internal.Factory as e_2
import javax.inject.Provider as a_2
import app.helpcenter3.HelpCenterRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class ProcessStoredZensaBexSelectionUseCaseFactory(
    private val repositoryProvider: a_2<HelpCenterRepository>,
    private val processZensaBexSubjectSelectionUseCaseProvider: a_2<ProcessZensaBexSubjectSelectionUseCase>,
    private val dispatcherProviderProvider: a_2<DispatcherProvider>,
) : e_2<ProcessStoredZensaBexSelectionUseCase> {
    /**
     * The subject-selection use case comes from its own provider at get time, so this use case
     * receives whatever instance that provider returns, new or shared.
     */
    override fun get(): ProcessStoredZensaBexSelectionUseCase = newInstance(
        repositoryProvider.get(),
        processZensaBexSubjectSelectionUseCaseProvider.get(),
        dispatcherProviderProvider.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            repositoryProvider: a_2<HelpCenterRepository>,
            processZensaBexSubjectSelectionUseCaseProvider: a_2<ProcessZensaBexSubjectSelectionUseCase>,
            dispatcherProviderProvider: a_2<DispatcherProvider>,
        ): ProcessStoredZensaBexSelectionUseCaseFactory = ProcessStoredZensaBexSelectionUseCaseFactory(
            repositoryProvider,
            processZensaBexSubjectSelectionUseCaseProvider,
            dispatcherProviderProvider
        )

        // The arguments reach the constructor in the same order as the parameters. A constructor
        // change needs matching edits here and in get.
        @JvmStatic
        fun newInstance(
            repository: HelpCenterRepository,
            processZensaBexSubjectSelectionUseCase: ProcessZensaBexSubjectSelectionUseCase,
            dispatcherProvider: DispatcherProvider,
        ): ProcessStoredZensaBexSelectionUseCase = ProcessStoredZensaBexSelectionUseCase(
            repository,
            processZensaBexSubjectSelectionUseCase,
            dispatcherProvider
        )
    }
}
