/*
 * Exposes the change-payment summary's shared state, held in the app Store, and turns it into text
 * to share. A delegated property looks the state up in the Store on every read and writes it back
 * on every assignment. The public StateFlow is seeded from one such read when the view model is
 * built. shareSummary reads the Store again, overlays four display values on a copy and passes
 * that copy's text to ShareableManager.
 */
package com.calnono.one.cards.ui.feature.operative.change_payment.view.summary

import androidx.lifecycle.ViewModel
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import payment.selection.RalleLioSharedState
import share.ShareableManager
import app.store.Store
import app.store.StoreHolder

/**
 * Bound into the AppScope multibinding as a ViewModel, so it is provided with the other view
 * models of that set rather than under its own type.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class ChangePaymentSummaryViewModel(
    override val store: Store,
    private val shareableManager: ShareableManager,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
) : ViewModel(),
    StoreHolder,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    // Kept in the shared data store, keyed by the state class name
    private var sharedState: RalleLioSharedState? by object :
        ReadWriteProperty<StoreHolder, RalleLioSharedState?> {
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): RalleLioSharedState? {
            // canonicalName is null for local or anonymous classes, so the binary name is the
            // fallback.
            val key = RalleLioSharedState::class.java.canonicalName
                ?: RalleLioSharedState::class.java.name
            // Whatever the Store holds under this key is cast, so a value of another type there
            // throws ClassCastException.
            return thisRef.store.get(key) as RalleLioSharedState?
        }

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: RalleLioSharedState?,
        ) {
            // Must build the same key as the getter, or later reads would not find what is written
            // here.
            val key = RalleLioSharedState::class.java.canonicalName
                ?: RalleLioSharedState::class.java.name
            thisRef.store.put(key, value)
        }
    }

    /**
     * Filled by a single read at construction, and it changes only when mutableState is assigned.
     */
    private val mutableState = MutableStateFlow(sharedState)
    val state: StateFlow<RalleLioSharedState?> = mutableState.asStateFlow()

    fun shareSummary(
        shareableCard: String?,
        shareablePrevious: String?,
        shareableNew: String?,
        shareableDate: String?,
    ) {
        // Reads the Store, not mutableState. The copy is never written back, and if the stored
        // state or its shareableText is null, nothing is shared.
        sharedState?.copy(
            shareableCardValue = shareableCard,
            shareablePreviousPaymentMethodValue = shareablePrevious,
            shareableNewPaymentMethodValue = shareableNew,
            shareableDateValue = shareableDate,
        )?.shareableText?.let(shareableManager::shareText)
    }
}
