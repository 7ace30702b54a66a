/*
 * Keeps the WelmeNo screen state in one StateFlow fed by two independent flows, the last access
 * time and the carousel offers. Both are started once from init and collected in viewModelScope,
 * so collection ends when the view model is cleared. Each flow writes only its own fields through
 * update, so emissions may arrive in any order without erasing each other's fields. safePrepare
 * comes from the delegated SafeFlowUseCaseDelegate.
 */
package com.calnono.one.personalarea.ui.feature.welmeno

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.personalarea.domain.welmeno.GetLastAccessUseCase
import com.calnono.one.personalarea.domain.usecase.GetWelmeNoCarouselOffersUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.gartaza.mapper.buildTipCards
import app.resources5.LocalizedStrings
import app.welmeno.WelmeNoItemModel

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
class WelmeNoViewModel(
    private val getLastAccessUseCase: GetLastAccessUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val welmeNoTimeLastAccessDecorator: LastAccessFormatterApi,
    private val getCarouselOffersUseCase: GetWelmeNoCarouselOffersUseCase,
    private val timeManager: TimeManager,
    private val stringLoader: LocalizedStrings
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Starts from the WelmeNoItemModel defaults, which the screen shows until either flow emits.
     */
    private val mutableState = MutableStateFlow(WelmeNoItemModel())
    val state: StateFlow<WelmeNoItemModel> = mutableState.asStateFlow()

    /**
     * Sits after mutableState because Kotlin initializes in declaration order; moving this block
     * above it would let initData reach an uninitialized field.
     */
    init {
        initData()
    }

    private fun initData() {
        // Errors on this flow are dropped and a null value is skipped, so the last shown time
        // stays as it was.
        getLastAccessUseCase.safePrepare(onGenericError = {
            // Do nothing on error
        })
            .onEach { lastAccess ->
                if (lastAccess != null) {
                    mutableState.update {
                        it.copy(
                            lastAccess = welmeNoTimeLastAccessDecorator.rawLastAccess(lastAccess),
                            contentDescription = welmeNoTimeLastAccessDecorator.formatLastAccess(lastAccess = lastAccess,
                                timeManager = timeManager,
                                stringLoader = stringLoader)
                        )
                    }
                }
            }
            .launchIn(viewModelScope)

        // An empty offer list changes nothing, so tip cards built from an earlier emission stay in
        // the state.
        getCarouselOffersUseCase.safePrepare()
            .onEach { offers ->
                if (offers.isNotEmpty()) {
                    mutableState.update {
                        it.copy(
                            carouselTips = offers.buildTipCards()
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }
}
