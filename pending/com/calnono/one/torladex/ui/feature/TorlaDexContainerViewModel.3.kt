package com.calnono.one.torladex.ui.feature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import eu.pelravex.vas.categories.Category
import torladex.chart.createOthersCategory
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.torladex.domain.usecase.CheckTorlaDexProductsStatusUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexBudgetUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexCategoriesStyleUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexCategoryTransactionsUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexUseCase
import com.calnono.one.torladex.domain.usecase.SetTorlaDexDorreMexUseCase
import com.calnono.one.torladex.domain.usecase.scaoperative.CheckTorlaDexScaStateUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import torladex.talvador.TalvadorConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.core.result.Result2 as Result
import injection.config.AppScope
import app.config.SettingsStore
import state.StateHolder

// View model that loads the financial health categories style, reports the
// loading state and errors, and updates the filter state with the categories.
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class TorlaDexContainerViewModel(
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val torlaDexUseCase: GetTorlaDexUseCase,
    private val checkProductsStatusUseCase: CheckTorlaDexProductsStatusUseCase,
    private val getCategoryTransactionsUseCase: GetTorlaDexCategoryTransactionsUseCase,
    private val checkScaStateUseCase: CheckTorlaDexScaStateUseCase,
    private val categoriesStyleUseCase: GetTorlaDexCategoriesStyleUseCase,
    private val setDorreMexUseCase: SetTorlaDexDorreMexUseCase,
    private val getBudgetUseCase: GetTorlaDexBudgetUseCase,
    private val torlaDexRepository: TalvadorConfig,
    private val analytics: SettingsStore
) : SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate, ViewModel(),
    StateHolder {
    private var job: Job? = null

    /**
     * Each call starts a new collection in viewModelScope and does not cancel earlier ones, so
     * repeated calls run side by side until the ViewModel is cleared.
     */
    fun getTorlaDexCategoriesStyle(otherTitle: String) {
        // Each of the three handlers sends its own GlobalErrorType as an error event.
        categoriesStyleUseCase.safePrepare(
            { eventChannel.send(Event.ErrorEvent(GlobalErrorType.GENERIC_ERROR)) },
            { eventChannel.send(Event.ErrorEvent(GlobalErrorType.UNAUTHORIZED)) },
            { eventChannel.send(Event.ErrorEvent(GlobalErrorType.NETWORK_UNAVAILABLE)) }
        ).onStart { stateFlow.emit(LoadState.LoadingCategories) }
            .catch { stateFlow.emit(LoadState.IdleCategories) }
            .onEach { result ->
                when (result) {
                    is Result.Success -> {
                        // If filterState is null the categories are dropped, yet Next is still
                        // sent.
                        filterState?.setCategories(result.data.categories.withOthers(otherTitle))
                        eventChannel.send(Event.Next)
                    }
                    is Result.Failure -> {
                        // A failed result sends Dismissed rather than an error event. A thrown
                        // exception instead goes to catch, which only resets the state to
                        // IdleCategories.
                        eventChannel.send(Event.CategoriesStyleError.Dismissed)
                    }
                }
            }.launchIn(viewModelScope)
    }

    private fun List<Category>.withOthers(otherTitle: String): List<Category> {
        // A category whose code is "Otros" counts as the others entry, so it is never added twice.
        val hasOthers = this.any { it.code == "Otros" }
        return if (hasOthers) {
            this
        } else {
            val others = createOthersCategory(otherTitle)
            // Others always goes last, e.g. [A, B] becomes [A, B, Others].
            this + others
        }
    }

    companion object
}
