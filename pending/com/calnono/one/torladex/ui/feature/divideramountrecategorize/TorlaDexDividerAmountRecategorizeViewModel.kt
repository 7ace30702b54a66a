/*
 * Holds the recategorize screen state. The filter wrapper is read from the shared store through
 * FilterStateDelegate and copied into a TorlaDexTalvadorState flow by updateStateFromData. The
 * toggle and update calls change that flow, and applySelectedCategory writes the picks back into
 * the wrapper's editing item. updateStateFromData should run first, since the flow starts from a
 * default state.
 */
package com.calnono.one.torladex.ui.feature.divideramountrecategorize

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import torladex.state.TorlaDexFilterState as TorlaDexInfoWrapper
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import torladex.TorlaDexTalvadorState
import injection.config.AppScope
import app.store.Store
import app.store.StoreHolder

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class TorlaDexDividerAmountRecategorizeViewModel(
    sharedDataInterface: Store,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(),
    StoreHolder,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    private val sharedData = sharedDataInterface
    /**
     * Each read goes to the store, so the wrapper seen here is whatever was last put under the
     * class-name key.
     */
    var infoWrapper: TorlaDexInfoWrapper? by FilterStateDelegate()
        private set
    private val mutableState: MutableStateFlow<TorlaDexTalvadorState> =
        MutableStateFlow(TorlaDexTalvadorState())

    val stateFlow = mutableState.asStateFlow()

    override fun getStore(): Store = sharedData

    fun updateStateFromData() {
        // Seeds state only while items are null or empty, so later calls keep the user's picks; a
        // wrapper with no categories is reread each time.
        if (mutableState.value.items.isNullOrEmpty()) {
            val list = infoWrapper?.categoriesList
            val selItem = infoWrapper?.selectedTransaction
            // A missing category or subcategory code becomes an empty string.
            val categ = infoWrapper?.selectedTransaction?.category?.code ?: ""
            val subcateg = infoWrapper?.selectedTransaction?.subCategory?.code ?: ""
            mutableState.value = TorlaDexTalvadorState(
                categorySelected = categ,
                subcategorySelected = subcateg,
                items = list,
                selectedTransaction = selItem
            )

        }
    }

    // Writes the chosen category and subcategory to the item being edited and ends its edit mode.
    fun applySelectedCategory() {
        // Only the first item in edit mode is changed; with no wrapper or no editing item nothing
        // happens.
        val item = infoWrapper?.items?.firstOrNull { it.isEditing }
        item?.also {
            it.category = mutableState.value.categorySelected
            it.subCategory = mutableState.value.subcategorySelected
            it.isEditing =false
        }
    }

    fun toggleSubcategory(isSubcategory: Boolean) =
        viewModelScope.launch {
            mutableState.update { it.copy(isSubcategory = isSubcategory) }
        }

    fun updateCategory(category: String) =
        mutableState.update { it.copy(categorySelected = category) }
    fun updateSubcategory(subcategory: String) =
        mutableState.update { it.copy(subcategorySelected = subcategory) }
}
