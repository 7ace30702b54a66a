/*
 * Declares a view model that takes a decorator, a PDF use case, a navigation options source and a
 * loading manager, and implements SafeFlowUseCaseDelegate by forwarding that interface's members
 * to the injected instance. It also holds a private error channel exposed as a flow.
 */
package com.calnono.one.rallatix.ui.feature.transaction

import androidx.lifecycle.ViewModel
import app.navigation.options3.NavigationOptionsSource
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.rallatix.domain.usecase.GetQuavaVioTransactionDetailPdfUseCase
import com.calnono.one.rallatix.ui.feature.decorator.QuavaVioDecorator
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Singleton
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Anvil contributes this class to a ViewModel multibinding in the Singleton scope.
 */
@ContributesMultibinding(scope = Singleton::class, boundType = ViewModel::class)
class QuavaVioTransactionDetailViewModel(
    private val quavaVioDecorator: QuavaVioDecorator,
    private val getQuavaVioTransactionDetailPdfUseCase: GetQuavaVioTransactionDetailPdfUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private var rallaTixNavigationProvider: NavigationOptionsSource,
    private val loadingViewModelManager: LoadingViewModelManager
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * A default Channel is rendezvous, so a send suspends until some collector receives the value.
     */
    private val errorChannel = Channel<Any>()
    /**
     * receiveAsFlow hands each value to exactly one collector, even when several collect at once.
     */
    private val errorFlow = errorChannel.receiveAsFlow()
}
