/*
 * Holds the state of the standing-order edit summary and reports the screen to the tracker.
 * Through the Anvil annotation it is contributed as a ViewModel in AppScope, which the fragment's
 * injected factory can then build. The state is set once in init from the delegate members
 * buildSummaryItems, defaultItems and amount. infoWrapper reads and writes the edit data in the
 * shared store under a key derived from the wrapper's class, so other screens using the same store
 * see the same object.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.summary

import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.ViewModel
import com.calnono.flame.components.view.v2.list.summarylist.SummaryItem
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.sendmoney.domain.tracker.SendMoneyTrackerTag
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.common.EditStandingOrderWrapper
import com.squareup.anvil.annotations.ContributesMultibinding
import app.footer.FooterOperativeListItem
import iban.format.IbanFormatting
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.resources5.LocalizedStrings
import app.images.CardImageProvider
import injection.config.AppScope
import app.store.Store as SharedDataInterface
import app.store.StoreHolder
import app.sendmoney.mapping.StandingOrderStatusProvider
import standingorder.edit.summary.StandingOrderSummaryDelegate
import standingorder4.StandingOrderTracker

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class EditStandingOrderSummaryViewModel(
    override val store: SharedDataInterface,
    override val decorator: IbanFormatting,
    override val stringLoader: LocalizedStrings,
    override val timeManager: TimeManager,
    private var productLogoProvider: CardImageProvider,
    private val standingOrderEditTracker: StandingOrderTracker,
    override val standingOrdersDecorator: StandingOrderStatusProvider
) : ViewModel(),
    StoreHolder,
    StandingOrderSummaryDelegate {

    // Stored in the shared data, keyed by the wrapper's class name
    override var infoWrapper: EditStandingOrderWrapper by object : ReadWriteProperty<StoreHolder, EditStandingOrderWrapper> {
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): EditStandingOrderWrapper {
            val canonicalName = EditStandingOrderWrapper::class.java.canonicalName
            // canonicalName is null for local or anonymous classes, and then the binary name is
            // used instead. If the store yields null or another type under that key, this cast
            // throws.
            return thisRef.store.get(canonicalName ?: EditStandingOrderWrapper::class.java.name) as EditStandingOrderWrapper
        }

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: EditStandingOrderWrapper) {
            val canonicalName = EditStandingOrderWrapper::class.java.canonicalName
            // Writes under the same key the getter reads, so a later get returns this value.
            thisRef.store.put(canonicalName ?: EditStandingOrderWrapper::class.java.name, value)
        }
    }

    data class EditStandingOrderSummaryState(
        val summaryItemList: (FocusRequester) -> List<SummaryItem>,
        val footerItemList: List<FooterOperativeListItem>,
        var amount: AmountModel?
    )

    /**
     * Starts as null and is filled by init. The fragment skips rendering while it is null.
     */
    private val _state: MutableStateFlow<EditStandingOrderSummaryState?> = MutableStateFlow(null)
    val state: StateFlow<EditStandingOrderSummaryState?> = _state.asStateFlow()

    init {
        /**
         * init runs after _state is initialised because it is declared below it. Moving the block
         * above _state would touch the flow before it exists.
         */
        _state.update {
            EditStandingOrderSummaryState(
                summaryItemList = { buildSummaryItems(it) },
                footerItemList = defaultItems,
                amount = amount
            )
        }
    }

    fun onSummaryShown() {
        // Sends the edit-summary tag with a fixed label. The fragment calls this from
        // onViewCreated.
        standingOrderEditTracker.trackScreen(SendMoneyTrackerTag.StandingOrderEditOperative.STANDING_ORDER_EDIT_SUMMARY, "thank you")
    }
}
