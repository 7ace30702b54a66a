/*
 * Builds the list state for the purchases map from data another part of the app leaves in a shared
 * Store. On construction, it reads the stored PurchaseMapModel list, maps each entry to a list
 * item using the configured currency model and the time manager, and publishes the result through
 * a read-only StateFlow. The list is read once, so the Store must already hold it when this
 * ViewModel is created.
 */
package com.calnono.one.cards.ui.feature.purchasesmap.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.cards.ui.feature.purchasesmap.map.compose.CardPurchaseMapListItemData
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.PurchaseMapModel
import com.squareup.anvil.annotations.ContributesMultibinding
import currency.format.CurrencyFormatOptions
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import cards.ui.mapping.PurchaseMapMapper
import injection.config.AppScope
import app.store.Store
import app.store.StoreHolder

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class GarviRaListViewModel(
    override val store: Store,
    private val coreConfig: CurrencyFormatOptions,
    private val timeManager: TimeManager
) : ViewModel(), StoreHolder {
    // Read from and written to the shared data store, keyed by the List type name
    private var purchasesMapList: List<PurchaseMapModel>? by object : ReadWriteProperty<StoreHolder, List<PurchaseMapModel>?> {
        // Generics are erased, so the cast checks neither the element type nor the list's
        // contents. A wrong element type surfaces only when the mapper touches an element. The key
        // is the java.util.List class name, so any other List stored under that name in the same
        // Store shares this slot.
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): List<PurchaseMapModel>? =
            thisRef.store.get(
                List::class.java.canonicalName ?: List::class.java.name
            ) as List<PurchaseMapModel>?

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: List<PurchaseMapModel>?) {
            thisRef.store.put(
                List::class.java.canonicalName ?: List::class.java.name,
                value
            )
        }
    }
    /**
     * The state starts as an empty list, so collectors get a valid value before the loading
     * coroutine has run.
     */
    private val mutableState = MutableStateFlow(PurchasesMapListState(emptyList()))
    val state: StateFlow<PurchasesMapListState> = mutableState.asStateFlow()

    init {
        // Loading starts in init and is never repeated, so later writes to the Store do not reach
        // the state.
        loadPurchasesMapList()
    }

    private fun loadPurchasesMapList() {
        // The coroutine is tied to viewModelScope and is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            mutableState.value =
                PurchasesMapListState(
                    purchasesMapList?.map {
                        PurchaseMapMapper.toMapItem(it, coreConfig.currencyModel, timeManager)
                    } ?: emptyList()
                )
        }
    }

    /**
     * Wrapping the items in a data class gives the StateFlow value-based equality, so emitting an
     * equal list does not notify collectors again.
     */
    data class PurchasesMapListState(
        val purchasesMapList: List<CardPurchaseMapListItemData>
    )
}
