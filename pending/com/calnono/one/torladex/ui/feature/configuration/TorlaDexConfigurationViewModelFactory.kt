/*
 * Builds TorlaDexConfigurationViewModel instances through Dagger's Factory interface. The factory
 * holds one Provider per dependency. Each get call pulls a value from every Provider and hands
 * them to newInstance in constructor order. create only wraps the thirteen Providers into a
 * factory, while newInstance builds the view model directly from already resolved values. The
 * constructor, get, create and newInstance all list the dependencies in the same order, so a
 * change to one argument list must be made in all of them.
 */
package com.calnono.one.torladex.ui.feature.configuration

import dagger.internal.Factory
import javax.inject.Provider
import annotations.MethodMarker
import app.feature.common.MaskingFormatter
import app.store.Store
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.lorroren.CheckLorroRenAvailabilityUseCase
import com.calnono.one.torladex.domain.usecase.DeleteTorlaDexEntityUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexConfigurationOfferUseCase
import com.calnono.one.torladex.domain.usecase.ReloadTorlaDexPreferencesUseCase
import com.calnono.one.torladex.domain.usecase.StoreLorroRenOfferParamsUseCase
import com.calnono.one.presentation.manager.image.ImageManager
import currency.format.CurrencyFormatOptions
import torladex.talvador.TalvadorConfig

/**
 * Providers are stored unresolved, and nothing is fetched until get runs. Whether two get calls
 * share a dependency depends only on how that Provider is bound.
 */
public class TorlaDexConfigurationViewModelFactory(
    private val deleteTorlaDexEntityUseCase: Provider<DeleteTorlaDexEntityUseCase>,
    private val reloadTorlaDexPreferencesUseCase: Provider<ReloadTorlaDexPreferencesUseCase>,
    private val storeLorroRenOfferParamsUseCase: Provider<StoreLorroRenOfferParamsUseCase>,
    private val imageManager: Provider<ImageManager>,
    private val timeManager: Provider<TimeManager>,
    private val decorator: Provider<MaskingFormatter>,
    private val torlaDexConfig: Provider<TalvadorConfig>,
    private val coreConfig: Provider<CurrencyFormatOptions>,
    private val sharedDataInterface: Provider<Store>,
    private val loadingViewModelManager: Provider<LoadingViewModelManager>,
    private val getTorlaDexConfigurationOfferUseCase: Provider<GetTorlaDexConfigurationOfferUseCase>,
    private val checkLorroRenAvailabilityUseCase: Provider<CheckLorroRenAvailabilityUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<TorlaDexConfigurationViewModel> {
    /**
     * Resolves the thirteen Providers in declaration order on every call and passes the results by
     * position. Each call therefore yields a new view model, built from whatever the Providers
     * return at that moment.
     */
    override fun `get`(): TorlaDexConfigurationViewModel =
        newInstance(deleteTorlaDexEntityUseCase.get(), reloadTorlaDexPreferencesUseCase.get(),
            storeLorroRenOfferParamsUseCase.get(), imageManager.get(), timeManager.get(),
            decorator.get(), torlaDexConfig.get(), coreConfig.get(),
            sharedDataInterface.get(), loadingViewModelManager.get(),
            getTorlaDexConfigurationOfferUseCase.get(), checkLorroRenAvailabilityUseCase.get(),
            safeFlowUseCaseDelegate.get())

    /**
     * Companion functions can be called without an existing factory: one makes the factory, the
     * other makes the view model itself.
     */
    public companion object {
        // @JvmStatic also exposes create as a static method on the factory class for Java callers.
        // It resolves none of the Providers.
        @JvmStatic
        @MethodMarker
        public fun create(deleteTorlaDexEntityUseCase: Provider<DeleteTorlaDexEntityUseCase>,
            reloadTorlaDexPreferencesUseCase: Provider<ReloadTorlaDexPreferencesUseCase>,
            storeLorroRenOfferParamsUseCase: Provider<StoreLorroRenOfferParamsUseCase>,
            imageManager: Provider<ImageManager>, timeManager: Provider<TimeManager>,
            decorator: Provider<MaskingFormatter>,
            torlaDexConfig: Provider<TalvadorConfig>,
            coreConfig: Provider<CurrencyFormatOptions>, sharedDataInterface: Provider<Store>,
            loadingViewModelManager: Provider<LoadingViewModelManager>,
            getTorlaDexConfigurationOfferUseCase: Provider<GetTorlaDexConfigurationOfferUseCase>,
            checkLorroRenAvailabilityUseCase: Provider<CheckLorroRenAvailabilityUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>):
            TorlaDexConfigurationViewModelFactory = TorlaDexConfigurationViewModelFactory(deleteTorlaDexEntityUseCase, reloadTorlaDexPreferencesUseCase, storeLorroRenOfferParamsUseCase, imageManager, timeManager, decorator, torlaDexConfig, coreConfig, sharedDataInterface, loadingViewModelManager, getTorlaDexConfigurationOfferUseCase, checkLorroRenAvailabilityUseCase, safeFlowUseCaseDelegate)

        // Without @JvmStatic, Java callers reach this through the Companion object. It performs no
        // checks and passes each argument unchanged, in the same order, to the view model
        // constructor.
        @MethodMarker
        public fun newInstance(deleteTorlaDexEntityUseCase: DeleteTorlaDexEntityUseCase,
            reloadTorlaDexPreferencesUseCase: ReloadTorlaDexPreferencesUseCase,
            storeLorroRenOfferParamsUseCase: StoreLorroRenOfferParamsUseCase,
            imageManager: ImageManager, timeManager: TimeManager, decorator: MaskingFormatter,
            torlaDexConfig: TalvadorConfig, coreConfig: CurrencyFormatOptions,
            sharedDataInterface: Store, loadingViewModelManager: LoadingViewModelManager,
            getTorlaDexConfigurationOfferUseCase: GetTorlaDexConfigurationOfferUseCase,
            checkLorroRenAvailabilityUseCase: CheckLorroRenAvailabilityUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate):
            TorlaDexConfigurationViewModel =
            TorlaDexConfigurationViewModel(deleteTorlaDexEntityUseCase, reloadTorlaDexPreferencesUseCase, storeLorroRenOfferParamsUseCase, imageManager, timeManager, decorator, torlaDexConfig, coreConfig, sharedDataInterface, loadingViewModelManager, getTorlaDexConfigurationOfferUseCase, checkLorroRenAvailabilityUseCase, safeFlowUseCaseDelegate)
    }
}
