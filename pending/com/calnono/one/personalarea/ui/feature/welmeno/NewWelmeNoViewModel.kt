/*
 * Holds the state for a screen that shows a last-access time and an optional carousel of tips.
 * Construction starts two independent flow collections in viewModelScope. The first turns each
 * non-null last-access value into display text and an accessibility description. The second runs
 * only when the config flag allows it, and maps non-empty offer lists into carousel tips. Both
 * write into the single state flow through copy, so each collector changes only its own fields and
 * leaves the other's intact.
 */
package com.calnono.one.personalarea.ui.feature.welmeno

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gartaza.toOfferTips
import app.resources5.LocalizedStrings
import welmeno.CarouselTips
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.personalarea.domain.welmeno.GetLastAccessUseCase
import com.calnono.one.personalarea.domain.usecase.GetWelmeNoCarouselOffersUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import magic.config.InputConfig

/**
 * Contributed as a ViewModel multibinding in the Singleton scope, so it is obtained through the
 * multibound map or set rather than by direct construction.
 */
@ContributesMultibinding(boundType = ViewModel::class, scope = Singleton::class)
class NewWelmeNoViewModel(
    private val getLastAccessUseCase: GetLastAccessUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val welmeNoTimeLastAccessDecorator: WelmeNoTimeLastAccessDecorator,
    private val getCarouselOffersUseCase: GetWelmeNoCarouselOffersUseCase,
    private val timeManager: TimeManager,
    private val personalAreaConfig: InputConfig,
    private val stringLoader: LocalizedStrings
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {
    /**
     * All fields start as null, so the UI sees empty values until the matching flow emits.
     */
    private val mutableState = MutableStateFlow(WelmeNoDataState())
    val state = mutableState.asStateFlow()
    /**
     * A default MutableSharedFlow has no replay, so a collector that subscribes late misses
     * anything emitted before it.
     */
    private val events = MutableSharedFlow<Any>()
    val eventsFlow = events.asSharedFlow()

    /**
     * Forwards to the injected delegate, so the delegated helpers and this class report errors to
     * the same manager.
     */
    override val globalErrorManager: GlobalErrorManager
        get() = safeFlowUseCaseDelegate.globalErrorManager

    /**
     * Loading starts once per ViewModel instance, before any UI collects state, and both
     * collections stop when viewModelScope is cancelled.
     */
    init {
        initData()
    }

    data class WelmeNoDataState(
        val lastAccess: String? = null,
        val contentDescription: String? = null,
        val carouselTips: CarouselTips? = null,
    )

    private fun initData() {
        /**
         * The generic-error callback is empty, so this screen adds no handling of its own for that
         * case.
         */
        getLastAccessUseCase.safePrepare(onGenericError = {
        }).onEach {
            // A null emission is ignored, so any previously shown last-access text and description
            // stay as they were.
            if (it != null) {
                // update applies the copy atomically against the current value, so it keeps
                // whatever carouselTips the other collector has set.
                mutableState.update { state ->
                    state.copy(
                        lastAccess = welmeNoTimeLastAccessDecorator.lastAccess(it),
                        contentDescription = welmeNoTimeLastAccessDecorator.contentDescription(
                            it, timeManager, stringLoader
                        )
                    )
                }
            }
        }.launchIn(viewModelScope)

        /**
         * When the flag is false the offers use case is never called and carouselTips stays null.
         */
        if (personalAreaConfig.isClearable) {
            getCarouselOffersUseCase.safePrepare()
                .onEach { tipList ->
                    if (tipList.isNotEmpty()) {
                        mutableState.update {
                            it.copy(carouselTips = tipList.toOfferTips())
                        }
                    }
                }
                .launchIn(viewModelScope)
        }
    }
}
