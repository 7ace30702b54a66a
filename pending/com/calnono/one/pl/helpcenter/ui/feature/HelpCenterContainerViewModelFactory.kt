/*
 * Builds HelpCenterContainerViewModel instances for dagger. The factory keeps one
 * javax.inject.Provider for each of the nine dependencies. On every get it asks each provider for
 * a value and passes the results, in a fixed order, to newInstance, which calls the view model
 * constructor. create only wraps providers in a new factory, and newInstance lets a caller that
 * already holds the dependencies build the view model directly. The factory caches nothing.
 * Whether the dependencies are new or shared between view models depends on each provider's scope.
 */
package com.calnono.one.pl.helpcenter.ui.feature

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.helpcenter.domain.usecase.GetZensaBexBaseAddressUseCase
import com.calnono.one.pl.helpcenter.domain.usecase.LoadZensaBexDataUseCase
import com.calnono.one.pl.helpcenter.domain.usecase.ProcessZensaBexSubjectSelectionUseCase
import com.calnono.one.pl.helpcenter.domain.usecase.ProcessStoredZensaBexSelectionUseCase
import com.calnono.one.pl.helpcenter.domain.usecase.RestoreZensaBexLatestContextUseCase
import com.calnono.one.pl.helpcenter.domain.usecase.StoreZensaBexLatestContextUseCase
import com.calnono.one.pl.helpcenter.domain.usecase.StoreZensaBexSelectionUseCase
import advisor.AdvisorUrlParser

/**
 * The constructor takes providers, not values, so dependencies are resolved at each get call and
 * not when the factory is built.
 */
class HelpCenterContainerViewModelFactory(
    private val processStoredZensaBexSelectionUseCaseProvider: a_2<ProcessStoredZensaBexSelectionUseCase>,
    private val processZensaBexSubjectSelectionUseCaseProvider: a_2<ProcessZensaBexSubjectSelectionUseCase>,
    private val storeZensaBexSelectionUseCaseProvider: a_2<StoreZensaBexSelectionUseCase>,
    private val loadZensaBexDataUseCaseProvider: a_2<LoadZensaBexDataUseCase>,
    private val getZensaBexBaseAddressUseCaseProvider: a_2<GetZensaBexBaseAddressUseCase>,
    private val storeZensaBexLatestContextUseCaseProvider: a_2<StoreZensaBexLatestContextUseCase>,
    private val restoreZensaBexLatestContextUseCaseProvider: a_2<RestoreZensaBexLatestContextUseCase>,
    private val advisorUrlMapperProvider: a_2<AdvisorUrlParser>,
    private val safeFlowUseCaseDelegateProvider: a_2<SafeFlowUseCaseDelegate>,
) : e_2<HelpCenterContainerViewModel> {
    /**
     * Every provider is called once per get, in parameter order, and a new view model comes back
     * each time. If a provider throws, the build stops before any view model exists.
     */
    override fun get() = newInstance(
        processStoredZensaBexSelectionUseCaseProvider.get(),
        processZensaBexSubjectSelectionUseCaseProvider.get(),
        storeZensaBexSelectionUseCaseProvider.get(),
        loadZensaBexDataUseCaseProvider.get(),
        getZensaBexBaseAddressUseCaseProvider.get(),
        storeZensaBexLatestContextUseCaseProvider.get(),
        restoreZensaBexLatestContextUseCaseProvider.get(),
        advisorUrlMapperProvider.get(),
        safeFlowUseCaseDelegateProvider.get()
    )

    /**
     * The companion holds the static entry points used by generated wiring: create builds the
     * factory, and newInstance builds the view model.
     */
    companion object {
        // create does no work beyond construction. Each provider has a distinct type argument, so
        // passing them in the wrong order fails to compile and cannot mix up dependencies.
        @JvmStatic
        fun create(
            processStoredZensaBexSelectionUseCaseProvider: a_2<ProcessStoredZensaBexSelectionUseCase>,
            processZensaBexSubjectSelectionUseCaseProvider: a_2<ProcessZensaBexSubjectSelectionUseCase>,
            storeZensaBexSelectionUseCaseProvider: a_2<StoreZensaBexSelectionUseCase>,
            loadZensaBexDataUseCaseProvider: a_2<LoadZensaBexDataUseCase>,
            getZensaBexBaseAddressUseCaseProvider: a_2<GetZensaBexBaseAddressUseCase>,
            storeZensaBexLatestContextUseCaseProvider: a_2<StoreZensaBexLatestContextUseCase>,
            restoreZensaBexLatestContextUseCaseProvider: a_2<RestoreZensaBexLatestContextUseCase>,
            advisorUrlMapperProvider: a_2<AdvisorUrlParser>,
            safeFlowUseCaseDelegateProvider: a_2<SafeFlowUseCaseDelegate>
        ): HelpCenterContainerViewModelFactory = HelpCenterContainerViewModelFactory(
            processStoredZensaBexSelectionUseCaseProvider,
            processZensaBexSubjectSelectionUseCaseProvider,
            storeZensaBexSelectionUseCaseProvider,
            loadZensaBexDataUseCaseProvider,
            getZensaBexBaseAddressUseCaseProvider,
            storeZensaBexLatestContextUseCaseProvider,
            restoreZensaBexLatestContextUseCaseProvider,
            advisorUrlMapperProvider,
            safeFlowUseCaseDelegateProvider
        )

        // newInstance is the only place that calls the view model constructor, and get goes
        // through it too. If the constructor changes, this parameter list, the call in get, the
        // constructor fields and create all have to change together.
        @JvmStatic
        fun newInstance(
            processStoredZensaBexSelectionUseCase: ProcessStoredZensaBexSelectionUseCase,
            processZensaBexSubjectSelectionUseCase: ProcessZensaBexSubjectSelectionUseCase,
            storeZensaBexSelectionUseCase: StoreZensaBexSelectionUseCase,
            loadZensaBexDataUseCase: LoadZensaBexDataUseCase,
            getZensaBexBaseAddressUseCase: GetZensaBexBaseAddressUseCase,
            storeZensaBexLatestContextUseCase: StoreZensaBexLatestContextUseCase,
            restoreZensaBexLatestContextUseCase: RestoreZensaBexLatestContextUseCase,
            advisorUrlMapper: AdvisorUrlParser,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): HelpCenterContainerViewModel = HelpCenterContainerViewModel(
            processStoredZensaBexSelectionUseCase,
            processZensaBexSubjectSelectionUseCase,
            storeZensaBexSelectionUseCase,
            loadZensaBexDataUseCase,
            getZensaBexBaseAddressUseCase,
            storeZensaBexLatestContextUseCase,
            restoreZensaBexLatestContextUseCase,
            advisorUrlMapper,
            safeFlowUseCaseDelegate
        )
    }
}
