/*
 * Lets dependency injection build SendMoneyOneFavouriteDetailViewModel through dagger's Factory
 * contract. Five providers are held and resolved only in get, which passes the values to
 * newInstance and from there to the view model constructor in the same order. The delegate is
 * requested as the FavouriteDetailDelegate interface, so the view model receives whichever binding
 * the graph holds for that interface.
 */
package com.calnono.one.sendmoneyone.ui.feature.favourites.detail.view

import javax.inject.Provider as InstanceProvider
import dagger.internal.Factory as InstanceFactory
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.sendmoney.domain.usecase.favourites.detail.GetFavouriteDetailUseCase

// Builds SendMoneyOneFavouriteDetailViewModel instances from their providers
class SendMoneyOneFavouriteDetailViewModelFactory(
    private val detailDelegate: InstanceProvider<FavouriteDetailDelegate>,
    private val safeFlowUseCaseDelegate: InstanceProvider<SafeFlowUseCaseDelegate>,
    private val loadingViewModelManager: InstanceProvider<LoadingViewModelManager>,
    private val getFavouriteDetailUseCase: InstanceProvider<GetFavouriteDetailUseCase>,
    private val coreEventBus: InstanceProvider<CoreEventBus>
) : InstanceFactory<SendMoneyOneFavouriteDetailViewModel> {

    /**
     * Each call resolves all five providers and creates a new view model; this class keeps no
     * instance.
     */
    override fun get(): SendMoneyOneFavouriteDetailViewModel = newInstance(
        detailDelegate.get(),
        safeFlowUseCaseDelegate.get(),
        loadingViewModelManager.get(),
        getFavouriteDetailUseCase.get(),
        coreEventBus.get()
    )

    companion object {
        // Wraps the providers without resolving them; resolution waits until get runs on the
        // returned factory.
        @JvmStatic
        fun create(
            detailDelegate: InstanceProvider<FavouriteDetailDelegate>,
            safeFlowUseCaseDelegate: InstanceProvider<SafeFlowUseCaseDelegate>,
            loadingViewModelManager: InstanceProvider<LoadingViewModelManager>,
            getFavouriteDetailUseCase: InstanceProvider<GetFavouriteDetailUseCase>,
            coreEventBus: InstanceProvider<CoreEventBus>
        ): SendMoneyOneFavouriteDetailViewModelFactory = SendMoneyOneFavouriteDetailViewModelFactory(
            detailDelegate,
            safeFlowUseCaseDelegate,
            loadingViewModelManager,
            getFavouriteDetailUseCase,
            coreEventBus
        )

        // Builds a view model from already-resolved values, skipping the providers; get also takes
        // this path.
        @JvmStatic
        fun newInstance(
            detailDelegate: FavouriteDetailDelegate,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            loadingViewModelManager: LoadingViewModelManager,
            getFavouriteDetailUseCase: GetFavouriteDetailUseCase,
            coreEventBus: CoreEventBus
        ): SendMoneyOneFavouriteDetailViewModel = SendMoneyOneFavouriteDetailViewModel(
            detailDelegate,
            safeFlowUseCaseDelegate,
            loadingViewModelManager,
            getFavouriteDetailUseCase,
            coreEventBus
        )
    }
}
