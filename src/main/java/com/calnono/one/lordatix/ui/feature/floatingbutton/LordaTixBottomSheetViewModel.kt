/*
 * Loads contextual navigation shortcuts for the bottom sheet and exposes them as a read-only
 * StateFlow. At construction it reads LordaTixBottomSheetData from the shared Store. If that data
 * carries a sectionId, it collects the use case's safePrepare flow in viewModelScope and pushes
 * each list into shortcutsState. The data must be in the Store before this view model is created,
 * or shortcuts stays an empty list.
 */
package com.calnono.one.lordatix.ui.feature.floatingbutton

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.lordatix.domain.usecase.bottomsheet.GetContextualBottomSheetDataUseCase
import com.calnono.one.domain.common.navigation.LordaTixBottomSheetData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.store.Store
import app.store.StoreHolder

@ContributesMultibinding(AppScope::class, ViewModel::class)
class LordaTixBottomSheetViewModel @Inject constructor(
    private val getContextualBottomSheetDataUseCase: GetContextualBottomSheetDataUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val sharedDataInterface: Store
) : ViewModel(),
    StoreHolder,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Satisfies StoreHolder, so the property delegate below reads and writes through the injected
     * Store.
     */
    override val store: Store
        get() = sharedDataInterface

    // Stored in the shared data store under the class name of LordaTixBottomSheetData.
    var lordaTixBottomSheetData: LordaTixBottomSheetData? by object : ReadWriteProperty<StoreHolder, LordaTixBottomSheetData?> {
        // Java's getCanonicalName returns null for local or anonymous classes, so the key falls
        // back to getName in that case.
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): LordaTixBottomSheetData? {
            return thisRef.store.get(LordaTixBottomSheetData::class.java.canonicalName ?: LordaTixBottomSheetData::class.java.name)
        }

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: LordaTixBottomSheetData?) {
            thisRef.store.put(LordaTixBottomSheetData::class.java.canonicalName ?: LordaTixBottomSheetData::class.java.name, value)
        }
    }
        /**
         * Outside code can only read the value through this view model; it cannot replace it.
         */
        private set

    /**
     * Starts as an empty list, so collectors of shortcuts see an empty list until the first
     * emission.
     */
    private val shortcutsState = MutableStateFlow<List<NavigationOption>>(emptyList())
    val shortcuts = shortcutsState.asStateFlow()

    /**
     * Must stay below the property declarations, because init blocks run in declaration order and
     * loading needs shortcutsState to exist.
     */
    init {
        loadLordaTix()
    }

    private fun loadLordaTix() {
        // A null data entry or a null sectionId skips loading entirely.
        lordaTixBottomSheetData?.sectionId?.let { sectionId ->
            loadShortcuts(sectionId)
        }
    }

    private fun loadShortcuts(sectionId: String) {
        // launchIn ties collection to viewModelScope, so it is cancelled when the view model is
        // cleared. emit on a MutableStateFlow does not suspend, and a list equal to the current
        // one does not re-notify collectors.
        getContextualBottomSheetDataUseCase.safePrepare(sectionId).onEach { result ->
            shortcutsState.emit(result)
        }.launchIn(viewModelScope)
    }
}
