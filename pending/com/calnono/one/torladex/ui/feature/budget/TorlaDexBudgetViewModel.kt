/*
 * Drives budget editing around a TorlaDexFilterState that lives in the shared Store rather than in
 * this ViewModel. Typed global or category amounts are checked against the loaded balance data,
 * and the results land in separate global and category slots of a StateFlow of BudgetUiState. Save
 * and delete both go through the update use case. On success they fetch the budget again, write
 * the new balanceData into the stored wrapper, reset the matching input slot and then emit a
 * one-shot BudgetEvent. Validation and category saves need infoWrapper with balanceData loaded, or
 * they do nothing.
 */
package com.calnono.one.torladex.ui.feature.budget

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.torladex.domain.usecase.GetTorlaDexBudgetUseCase
import com.calnono.one.torladex.domain.usecase.UpdateTorlaDexBudgetUseCase
import com.calnono.one.torladex.ui.feature.budget.component.InputBudgetState
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import sysafen.TorlaDexBudgetCategoryRequestModel
import sysafen.TorlaDexBudgetRequestModel
import sysafen.wrapGlobal
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.pl.model.DomainError
import app.core.result.Result2 as Result
import torladex.state.TorlaDexFilterState
import app.store.Store
import app.store.StoreHolder

/**
 * Anvil adds this class to the set of ViewModel bindings in the AppScope graph.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class TorlaDexBudgetViewModel constructor(
    private val updateTorlaDexBudgetUseCase: UpdateTorlaDexBudgetUseCase,
    private val getTorlaDexBudgetUseCase: GetTorlaDexBudgetUseCase,
    private val loadingViewModelManager: LoadingViewModelManager,
    private val sharedDataInterface: Store,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Implementing StoreHolder this way is what lets InfoWrapperDelegate reach the injected Store.
     */
    override val store: Store
        get() = sharedDataInterface

    /**
     * Every read goes to the store. An assignment such as infoWrapper?.balanceData = x reads the
     * stored object and changes its field in place, without calling the delegate's setValue.
     */
    var infoWrapper: TorlaDexFilterState? by InfoWrapperDelegate()

    /**
     * lazy makes the initial state read infoWrapper on first access to the state, not at
     * construction.
     */
    private val mutableState by lazy {
        MutableStateFlow(
            BudgetUiState(infoWrapper)
        )
    }
    /**
     * With no replay or buffer, emit suspends until current collectors take the event, and an
     * event emitted while nothing collects is dropped.
     */
    private val mutableEvents: MutableSharedFlow<BudgetEvent> = MutableSharedFlow()
    val events = mutableEvents.asSharedFlow()
    val state: StateFlow<BudgetUiState>
        get() = mutableState.asStateFlow()

    sealed interface BudgetEvent {
        object BudgetSaved : BudgetEvent
        object BudgetDeleted : BudgetEvent
        data class SavedBudgetError(val domainError: DomainError) : BudgetEvent
        data class DeletedBudgetError(val domainError: DomainError) : BudgetEvent
    }

    /**
     * This is not a data class, so equality is by identity. Each update that builds a new instance
     * therefore counts as a change and is always delivered.
     */
    class BudgetUiState(
        val infoWrapper: TorlaDexFilterState?,
        val stateGlobal: InputBudgetState = InputBudgetState.Empty,
        val stateCategory: InputBudgetState = InputBudgetState.Empty
    )

    /**
     * The amount goes out as Double text, so 250.0 is sent as "250.0".
     */
    fun saveGlobalBudget(budget: Double) {
        val globalBudgetRequest = TorlaDexBudgetRequestModel(
            global = wrapGlobal(budget.toString())
        )
        saveBudget(globalBudgetRequest)
    }

    /**
     * Example with a stored budget of 500: typing 500 with isDefault true enables save, because it
     * confirms a default value. With isDefault false, the same 500 disables save but enables
     * delete. Typing 600 always enables save. If the category is not in the list, nothing is
     * emitted.
     */
    fun validateCategoryBudget(budgetToValidate: Double, categoryToValidate: String) {
        val categoryBudget =
            infoWrapper?.balanceData?.categoriesList?.find { it.category == categoryToValidate }
        categoryBudget?.let {
            val isSaveEnabled =
                (it.budget != budgetToValidate || (it.budget == budgetToValidate && it.isDefault == true))
            val isDeleteEnabled = it.isDefault == false

            emitBudgetState(
                budgetToValidate,
                categoryToValidate,
                isSaveEnabled,
                isDeleteEnabled,
                { state -> validateCategory(state) }
            )
        }
    }

    fun validateGlobalBudget(budgetToValidate: Double) {
        val globalBudget = infoWrapper?.balanceData
        globalBudget?.let {
            val isSaveEnabled =
                (it.global != budgetToValidate || (it.global == budgetToValidate && it.isDefault == true))
            val isDeleteEnabled = it.isDefault == false

            emitBudgetState(
                budgetToValidate,
                null,
                isSaveEnabled,
                isDeleteEnabled,
                { state -> validateGlobal(state) }
            )
        }
    }

    /**
     * The caller decides which slot receives the result through onStateChanged. The method returns
     * silently when the wrapper or its balanceData is missing.
     */
    private fun emitBudgetState(
        budget: Double,
        category: String?,
        saveEnabled: Boolean,
        deleteEnabled: Boolean,
        onStateChanged: (InputBudgetState) -> Unit
    ) {
        val info = infoWrapper ?: return
        val mBalanceData = info.balanceData ?: return
        // For a category, its own upper limit is used. If the category is not found, or no
        // category is given, the global upper applies.
        val upperCategoriesList = category?.let {
            mBalanceData.categoriesList?.find { it.category == category }?.upper
        } ?: mBalanceData.upper

        // Branch order matters, since 0.0 would also match budget < 1. With an upper of 1000: 0.0
        // gives Error, 0.5 or -3 gives NotValidLower, 1500 gives NotValidUpper and 300 gives
        // Valid.
        when {
            budget == 0.0 -> {
                onStateChanged(InputBudgetState.Error)
            }

            budget < 1 -> {
                onStateChanged(InputBudgetState.NotValidLower(deleteEnabled))
            }

            budget > upperCategoriesList -> {
                onStateChanged(InputBudgetState.NotValidUpper(deleteEnabled))
            }

            else -> {
                onStateChanged(InputBudgetState.Valid(saveEnabled, deleteEnabled))
            }
        }
    }

    /**
     * The rebuilt state keeps the other slot and picks up the current stored wrapper.
     */
    private fun validateCategory(state: InputBudgetState) {
        viewModelScope.launch {
            mutableState.update {
                BudgetUiState(infoWrapper, it.stateGlobal, state)
            }
        }
    }

    private fun validateGlobal(state: InputBudgetState) {
        viewModelScope.launch {
            mutableState.update {
                BudgetUiState(infoWrapper, state, it.stateCategory)
            }
        }
    }

    /**
     * If the stored wrapper has lost its balanceData while the state still holds a copy, the
     * state's balanceData and categories are written back into the stored object. When infoWrapper
     * itself is null, those writes are skipped.
     */
    fun checkDataAndReloadIfNecessary() {
        if (infoWrapper?.balanceData == null && mutableState.value.infoWrapper?.balanceData != null) {
            viewModelScope.launch {
                mutableState.update {
                    infoWrapper?.balanceData = it.infoWrapper?.balanceData
                    infoWrapper?.categories = it.infoWrapper?.categories
                    BudgetUiState(infoWrapper, it.stateGlobal, it.stateCategory)
                }
            }
        }
    }

    fun closeDialog() {
        viewModelScope.launch {
            mutableState.update {
                BudgetUiState(it.infoWrapper, it.stateGlobal, InputBudgetState.Empty)
            }
        }
    }

    /**
     * Deletion reuses the update request and sends the text "null" as the category amount.
     */
    fun deleteCategoryBudget(categoryId: String) {
        val deleteBudgetPayload = TorlaDexBudgetRequestModel(
            category = TorlaDexBudgetCategoryRequestModel(categoryId, "null")
        )
        deleteBudget(deleteBudgetPayload)
    }

    fun deleteGlobalBudget() {
        val deleteBudgetPayload =
            TorlaDexBudgetRequestModel(global = wrapGlobal("null"))
        deleteBudget(deleteBudgetPayload)
    }

    /**
     * Only categories already present in the loaded balance data are sent. Any other category
     * causes no request and no event.
     */
    fun saveCategoryBudget(budget: Double, category: String) {
        val categoryBudget =
            infoWrapper?.balanceData?.categoriesList?.find { it.category == category }
        categoryBudget?.let {
            val budgetPayload = TorlaDexBudgetRequestModel(
                global = null,
                category = TorlaDexBudgetCategoryRequestModel(category, budget.toString())
            )
            saveBudget(budgetPayload)
        }
    }

    /**
     * onStart shows the loader before the request starts. catch handles only exceptions from
     * upstream, so a throw inside onEach is not caught here. launchIn ties the collection to
     * viewModelScope, which cancels it when the ViewModel is cleared.
     */
    private fun saveBudget(requestModel: TorlaDexBudgetRequestModel) {
        updateTorlaDexBudgetUseCase.safePrepare(requestModel)
            .onStart {
                loadingViewModelManager.showCustom()
            }.catch {
                loadingViewModelManager.showDelay()
            }.onEach {
                when (it) {
                    is Result.Success -> {
                        getAndSaveTorlaDexBudget(requestModel)
                    }

                    is Result.Failure -> {
                        mutableEvents.emit(BudgetEvent.SavedBudgetError(it.error.domainError))
                    }
                }
            }.launchIn(viewModelScope)
    }

    private fun deleteBudget(requestModel: TorlaDexBudgetRequestModel) {
        updateTorlaDexBudgetUseCase.safePrepare(requestModel)
            .onStart {
                loadingViewModelManager.showCustom()
            }.catch {
                loadingViewModelManager.showDelay()
            }.onEach {
                when (it) {
                    is Result.Success -> {
                        getAndDeleteTorlaDexBudget(requestModel)
                        // launchIn returns at once, so expandedAll is set before the reloaded
                        // budget arrives.
                        infoWrapper?.expandedAll = true
                    }

                    is Result.Failure -> {
                        mutableEvents.emit(BudgetEvent.DeletedBudgetError(it.error.domainError))
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Only a successful fetch changes anything. Any other result leaves the state alone and emits
     * no BudgetDeleted. A request that holds both a global and a category part resets both slots.
     */
    private fun getAndDeleteTorlaDexBudget(requestModel: TorlaDexBudgetRequestModel) {
        getTorlaDexBudgetUseCase.safePrepare()
            .onEach { result ->
                if (result is Result.Success) {
                    infoWrapper?.balanceData = result.data
                    if (requestModel.global != null) {
                        mutableState.update {
                            BudgetUiState(infoWrapper, InputBudgetState.Initial, it.stateCategory)
                        }
                    }
                    if (requestModel.category != null) {
                        mutableState.update {
                            BudgetUiState(infoWrapper, it.stateGlobal, InputBudgetState.Empty)
                        }
                    }
                    mutableEvents.emit(BudgetEvent.BudgetDeleted)
                }
            }.launchIn(viewModelScope)
    }

    private fun getAndSaveTorlaDexBudget(requestModel: TorlaDexBudgetRequestModel) {
        getTorlaDexBudgetUseCase.safePrepare()
            .onEach { result ->
                if (result is Result.Success) {
                    infoWrapper?.balanceData = result.data
                    if (requestModel.global != null) {
                        mutableState.update {
                            // After a save, the global slot moves to Loading, while after a delete
                            // it moves to Initial.
                            BudgetUiState(infoWrapper, InputBudgetState.Loading, it.stateCategory)
                        }
                    }
                    if (requestModel.category != null) {
                        mutableState.update {
                            BudgetUiState(infoWrapper, it.stateGlobal, InputBudgetState.Empty)
                        }
                    }
                    mutableEvents.emit(BudgetEvent.BudgetSaved)
                }
            }.launchIn(viewModelScope)
    }
}
