/*
 * Builds RallaTixHomeViewModel instances from eighteen dependencies. The factory stores a provider
 * for each dependency. get() unwraps every provider in constructor order and hands the results to
 * newViewModel, which calls the view model constructor with them in the same positions. create
 * offers a static way to build the factory from the same eighteen providers, and newViewModel can
 * also be called on its own with ready objects. The factory keeps no state besides the providers,
 * so each get() call yields a separate view model.
 */
package com.calnono.one.rallatix.ui.feature.home

import annotations.MethodMarker as c_2
import dagger.internal.Factory as e_2
import javax.inject.Provider as a_2
import app.savings.product.QuavaVioRules
import app.resources5.LocalizedStrings
import navigation.options3.CoreDecorator
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.rallatix.domain.usecase.GetQuavaVioDetailUseCase
import com.calnono.one.rallatix.domain.usecase.GetQuavaVioTransactionFilterUseCase
import com.calnono.one.rallatix.domain.usecase.GetQuavaVioTransactionsPageUseCase
import com.calnono.one.rallatix.domain.usecase.GetQuavaVioTransactionsUseCase
import com.calnono.one.rallatix.domain.usecase.GetRallaTixHomeDataUseCase
import com.calnono.one.rallatix.domain.usecase.RemoveQuavaVioTransactionFilterUseCase
import com.calnono.one.rallatix.domain.usecase.SetQuavaVioTransactionFilterUseCase
import com.calnono.one.rallatix.domain.usecase.SetSelectedQuavaVioUseCase
import com.calnono.one.rallatix.domain.usecase.QuavaVioFlowUseCase
import com.calnono.one.rallatix.domain.usecase.QuavaVioDetailWithOptionsUseCase
import com.calnono.one.rallatix.ui.feature.decorator.QuavaVioDecorator

/**
 * Eighteen a_2 fields, one per RallaTixHomeViewModel constructor argument, declared in that
 * constructor's order. None is unwrapped here, so building the factory fetches nothing.
 */
class RallaTixHomeViewModelFactory(
    private val getRallaTixHomeDataUseCase: a_2<GetRallaTixHomeDataUseCase>,
    private val getQuavaVioExtraDetailsUseCase: a_2<QuavaVioFlowUseCase>,
    private val getRallaTixMoreOptionsDataUseCase: a_2<QuavaVioDetailWithOptionsUseCase>,
    private val getTransactionsUseCase: a_2<GetQuavaVioTransactionsUseCase>,
    private val getTransactionsPageUseCase: a_2<GetQuavaVioTransactionsPageUseCase>,
    private val getQuavaVioDetailUseCase: a_2<GetQuavaVioDetailUseCase>,
    private val setSelectedProductUseCase: a_2<SetSelectedQuavaVioUseCase>,
    private val quavaVioDecorator: a_2<QuavaVioDecorator>,
    private val rallaTixConfig: a_2<QuavaVioRules>,
    private val rallaTixHomeOptionDecorator: a_2<CoreDecorator>,
    private val timeManager: a_2<TimeManager>,
    private val stringLoader: a_2<LocalizedStrings>,
    private val loadingViewModelManager: a_2<LoadingViewModelManager>,
    private val safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
    private val coreEventBus: a_2<CoreEventBus>,
    private val removeQuavaVioTransactionFilterUseCase: a_2<RemoveQuavaVioTransactionFilterUseCase>,
    private val getQuavaVioTransactionFilterUseCase: a_2<GetQuavaVioTransactionFilterUseCase>,
    private val setQuavaVioTransactionFilterUseCase: a_2<SetQuavaVioTransactionFilterUseCase>,
) : e_2<RallaTixHomeViewModel> {
    /**
     * Kotlin evaluates these arguments left to right, so the providers are asked in exactly this
     * order. If one get() throws, the later providers are never asked and no view model is built.
     * For example, if the thirteenth provider, loadingViewModelManager, throws, the first twelve
     * objects have already been fetched but the last five have not. Each successful call builds a
     * new RallaTixHomeViewModel, even when the providers return the same dependency objects as
     * before.
     */
    override fun get(): RallaTixHomeViewModel =
        newViewModel(
            getRallaTixHomeDataUseCase.get(),
            getQuavaVioExtraDetailsUseCase.get(),
            getRallaTixMoreOptionsDataUseCase.get(),
            getTransactionsUseCase.get(),
            getTransactionsPageUseCase.get(),
            getQuavaVioDetailUseCase.get(),
            setSelectedProductUseCase.get(),
            quavaVioDecorator.get(),
            rallaTixConfig.get(),
            rallaTixHomeOptionDecorator.get(),
            timeManager.get(),
            stringLoader.get(),
            loadingViewModelManager.get(),
            safeFlowUseCaseDelegate.get(),
            coreEventBus.get(),
            removeQuavaVioTransactionFilterUseCase.get(),
            getQuavaVioTransactionFilterUseCase.get(),
            setQuavaVioTransactionFilterUseCase.get(),
        )

    /**
     * The companion holds the static entry points. create wraps providers into a factory, and
     * newViewModel builds a view model from already-unwrapped objects, so a caller that holds real
     * objects can skip the providers entirely.
     */
    companion object {
        // Equivalent to calling the constructor with the same eighteen providers in the same
        // order, and @JvmStatic makes it callable from Java as
        // RallaTixHomeViewModelFactory.create(...). Adding a dependency means changing four
        // matching lists: the constructor fields, get(), this function and newViewModel. Each must
        // follow the view model constructor's order, because all of them pass arguments by
        // position.
        @JvmStatic
        @c_2
        fun create(
            getRallaTixHomeDataUseCase: a_2<GetRallaTixHomeDataUseCase>,
            getQuavaVioExtraDetailsUseCase: a_2<QuavaVioFlowUseCase>,
            getRallaTixMoreOptionsDataUseCase: a_2<QuavaVioDetailWithOptionsUseCase>,
            getTransactionsUseCase: a_2<GetQuavaVioTransactionsUseCase>,
            getTransactionsPageUseCase: a_2<GetQuavaVioTransactionsPageUseCase>,
            getQuavaVioDetailUseCase: a_2<GetQuavaVioDetailUseCase>,
            setSelectedProductUseCase: a_2<SetSelectedQuavaVioUseCase>,
            quavaVioDecorator: a_2<QuavaVioDecorator>,
            rallaTixConfig: a_2<QuavaVioRules>,
            rallaTixHomeOptionDecorator: a_2<CoreDecorator>,
            timeManager: a_2<TimeManager>,
            stringLoader: a_2<LocalizedStrings>,
            loadingViewModelManager: a_2<LoadingViewModelManager>,
            safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
            coreEventBus: a_2<CoreEventBus>,
            removeQuavaVioTransactionFilterUseCase: a_2<RemoveQuavaVioTransactionFilterUseCase>,
            getQuavaVioTransactionFilterUseCase: a_2<GetQuavaVioTransactionFilterUseCase>,
            setQuavaVioTransactionFilterUseCase: a_2<SetQuavaVioTransactionFilterUseCase>,
        ): RallaTixHomeViewModelFactory =
            RallaTixHomeViewModelFactory(
                getRallaTixHomeDataUseCase,
                getQuavaVioExtraDetailsUseCase,
                getRallaTixMoreOptionsDataUseCase,
                getTransactionsUseCase,
                getTransactionsPageUseCase,
                getQuavaVioDetailUseCase,
                setSelectedProductUseCase,
                quavaVioDecorator,
                rallaTixConfig,
                rallaTixHomeOptionDecorator,
                timeManager,
                stringLoader,
                loadingViewModelManager,
                safeFlowUseCaseDelegate,
                coreEventBus,
                removeQuavaVioTransactionFilterUseCase,
                getQuavaVioTransactionFilterUseCase,
                setQuavaVioTransactionFilterUseCase,
            )

        // Has no @JvmStatic, so Java reaches it through RallaTixHomeViewModelFactory.Companion.
        // Several parameter names differ from their types, such as getQuavaVioExtraDetailsUseCase
        // holding a QuavaVioFlowUseCase and getRallaTixMoreOptionsDataUseCase holding a
        // QuavaVioDetailWithOptionsUseCase. Position, not name, decides which constructor slot
        // each value fills.
        @c_2
        fun newViewModel(
            getRallaTixHomeDataUseCase: GetRallaTixHomeDataUseCase,
            getQuavaVioExtraDetailsUseCase: QuavaVioFlowUseCase,
            getRallaTixMoreOptionsDataUseCase: QuavaVioDetailWithOptionsUseCase,
            getTransactionsUseCase: GetQuavaVioTransactionsUseCase,
            getTransactionsPageUseCase: GetQuavaVioTransactionsPageUseCase,
            getQuavaVioDetailUseCase: GetQuavaVioDetailUseCase,
            setSelectedProductUseCase: SetSelectedQuavaVioUseCase,
            quavaVioDecorator: QuavaVioDecorator,
            rallaTixConfig: QuavaVioRules,
            rallaTixHomeOptionDecorator: CoreDecorator,
            timeManager: TimeManager,
            stringLoader: LocalizedStrings,
            loadingViewModelManager: LoadingViewModelManager,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            coreEventBus: CoreEventBus,
            removeQuavaVioTransactionFilterUseCase: RemoveQuavaVioTransactionFilterUseCase,
            getQuavaVioTransactionFilterUseCase: GetQuavaVioTransactionFilterUseCase,
            setQuavaVioTransactionFilterUseCase: SetQuavaVioTransactionFilterUseCase,
        ): RallaTixHomeViewModel =
            RallaTixHomeViewModel(
                getRallaTixHomeDataUseCase,
                getQuavaVioExtraDetailsUseCase,
                getRallaTixMoreOptionsDataUseCase,
                getTransactionsUseCase,
                getTransactionsPageUseCase,
                getQuavaVioDetailUseCase,
                setSelectedProductUseCase,
                quavaVioDecorator,
                rallaTixConfig,
                rallaTixHomeOptionDecorator,
                timeManager,
                stringLoader,
                loadingViewModelManager,
                safeFlowUseCaseDelegate,
                coreEventBus,
                removeQuavaVioTransactionFilterUseCase,
                getQuavaVioTransactionFilterUseCase,
                setQuavaVioTransactionFilterUseCase,
            )
    }
}
