/*
 * Builds LordaTixHomeViewModel instances from six Provider handles: three use cases, an
 * ImageManager, a SafeFlowUseCaseDelegate and a Store. newInstance only wraps the handles into a
 * factory; get resolves each handle and passes the results to createViewModel, which calls the
 * view model constructor. Because the factory keeps handles rather than resolved objects, whether
 * two view models share a dependency depends on how each Provider is scoped. createViewModel takes
 * resolved objects, so it can also be called directly without a factory.
 */
package com.calnono.one.lordatix.ui.feature.home

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.lordatix.domain.usecase.home.GetLordaTixEnableSearchBarUseCase
import com.calnono.one.lordatix.domain.usecase.home.GetLordaTixFaqsUseCase
import com.calnono.one.lordatix.domain.usecase.home.GetLordaTixShortcutsUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.presentation.manager.image.ImageManager
import app.store.Store

/**
 * Fields hold handles, not values, so nothing is resolved when the factory is constructed;
 * resolution happens only inside get.
 */
class LordaTixHomeViewModelFactory(
    private val getLordaTixFaqsUseCase: a_2<GetLordaTixFaqsUseCase>,
    private val getLordaTixEnableSearchBarUseCase: a_2<GetLordaTixEnableSearchBarUseCase>,
    private val getLordaTixShortCutsUseCase: a_2<GetLordaTixShortcutsUseCase>,
    private val imageManager: a_2<ImageManager>,
    private val safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
    private val sharedDataInterface: a_2<Store>
) : e_2<LordaTixHomeViewModel> {

    /**
     * Every call builds a new LordaTixHomeViewModel, calling get() on all six handles again
     * each time.
     */
    override fun get(): LordaTixHomeViewModel {
        // Named arguments are evaluated in the written order, so the handles resolve from faqs to
        // Store; if any get throws, the remaining handles are not resolved and no view model is
        // built.
        return Creator.createViewModel(
            getLordaTixFaqsUseCase = getLordaTixFaqsUseCase.get(),
            getLordaTixEnableSearchBarUseCase = getLordaTixEnableSearchBarUseCase.get(),
            getLordaTixShortCutsUseCase = getLordaTixShortCutsUseCase.get(),
            imageManager = imageManager.get(),
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate.get(),
            sharedDataInterface = sharedDataInterface.get()
        )
    }

    companion object Creator {
        /**
         * Returns a new factory around the given handles without calling get on any of them.
         */
        @JvmStatic
        fun newInstance(
            getLordaTixFaqsUseCase: a_2<GetLordaTixFaqsUseCase>,
            getLordaTixEnableSearchBarUseCase: a_2<GetLordaTixEnableSearchBarUseCase>,
            getLordaTixShortCutsUseCase: a_2<GetLordaTixShortcutsUseCase>,
            imageManager: a_2<ImageManager>,
            safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
            sharedDataInterface: a_2<Store>,
        ): LordaTixHomeViewModelFactory {
            return LordaTixHomeViewModelFactory(
                getLordaTixFaqsUseCase = getLordaTixFaqsUseCase,
                getLordaTixEnableSearchBarUseCase = getLordaTixEnableSearchBarUseCase,
                getLordaTixShortCutsUseCase = getLordaTixShortCutsUseCase,
                imageManager = imageManager,
                safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
                sharedDataInterface = sharedDataInterface
            )
        }

        /**
         * Takes already-resolved dependencies, so this path performs no Provider lookups.
         */
        @JvmStatic
        fun createViewModel(
            getLordaTixFaqsUseCase: GetLordaTixFaqsUseCase,
            getLordaTixEnableSearchBarUseCase: GetLordaTixEnableSearchBarUseCase,
            getLordaTixShortCutsUseCase: GetLordaTixShortcutsUseCase,
            imageManager: ImageManager,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            sharedDataInterface: Store
        ): LordaTixHomeViewModel {
            // Parameter names are remapped here, for example getLordaTixShortCutsUseCase becomes
            // shortcutsUseCase and sharedDataInterface becomes sharedData; when a constructor
            // parameter is renamed, this mapping must be updated to match.
            return LordaTixHomeViewModel(
                faqsUseCase = getLordaTixFaqsUseCase,
                enableSearchBarUseCase = getLordaTixEnableSearchBarUseCase,
                shortcutsUseCase = getLordaTixShortCutsUseCase,
                imageManager = imageManager,
                safeFlowDelegate = safeFlowUseCaseDelegate,
                sharedData = sharedDataInterface
            )
        }
    }
}
