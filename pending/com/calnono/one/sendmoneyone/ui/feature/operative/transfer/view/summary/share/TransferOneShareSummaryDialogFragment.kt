/*
 * Shows a bottom sheet that summarises a transfer for sharing. Once the view exists, it observes
 * the view model's state, and on a Loaded state it joins the mapper's base summary items with
 * extra items picked by the transfer's SEPA type and bank identifier type. The transfer model is
 * never kept in a field: each access goes through a delegate that reads or writes the holder's
 * store under the model class name, so any code using that key sees the same value.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.summary.share

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.tag.CommonIDTag
import com.calnono.one.sendmoney.domain.model.operative.transfer.BankIdentifierModelType
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferSepaTypeModel
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.share.SendMoneyShareSummaryDialogFragment
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.share.SendMoneyShareSummaryViewModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel as TransferOneInfoWrapper
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.store.StoreHolder
import app.summary3.SummaryDetailExtraInfo

class TransferOneShareSummaryDialogFragment : SendMoneyShareSummaryDialogFragment() {

    /**
     * Stays null until a model sits in the store under the delegate's key. The builders below use
     * safe calls, so a null wrapper gives an empty list or an item with a null text.
     */
    private var infoWrapper : TransferOneInfoWrapper? by InfoWrapperDelegate()
    /**
     * Created lazily on first access, so it is first built in onViewCreated.
     */
    private val viewModel: SendMoneyShareSummaryViewModel by viewModels { viewModelFactory }

    /**
     *
     * Calculations
     *
     */
    private fun buildDestinationInfoItems(): List<SummaryDetailExtraInfo> {
        // A null wrapper, or an identifier type with no branch here, gives an empty list.
        return when(infoWrapper?.bankIdentifierType) {
            BankIdentifierModelType.BIC_SWIFT -> {
                // The note is passed even when null, so this branch always gives exactly one item.
                listOf(SummaryDetailExtraInfo(infoWrapper?.recipientNote,
                        CommonIDTag.SUMMARY_ITEM.LIST_ITEM_INFO.screenTag))
            }
            BankIdentifierModelType.RECEIVER_DATA_BANK -> buildBoxDetailItems()
            // Note first, then bank details: a note with only bank name and locality set gives
            // three items.
            BankIdentifierModelType.BIC_SWIFT_DATA_BANK -> mutableListOf<SummaryDetailExtraInfo>().apply {
                add(SummaryDetailExtraInfo(infoWrapper?.recipientNote,
                        CommonIDTag.SUMMARY_ITEM.LIST_ITEM_INFO.screenTag))
                addAll(buildBoxDetailItems())
            }
            // AUTO_FX uses the payee and purpose fields instead of bank validation data.
            BankIdentifierModelType.AUTO_FX -> {
                mutableListOf<SummaryDetailExtraInfo>().apply {
                    addAll(buildBasicInfoItems())
                }
            }
            else -> emptyList()
        }
    }


    /**
     * Adds each non-null field in a fixed order. If only the note and purpose are set, this gives
     * two items: note, then purpose.
     */
    private fun buildBasicInfoItems(): List<SummaryDetailExtraInfo> {
        return mutableListOf<SummaryDetailExtraInfo>().apply {
            infoWrapper?.recipientNote?.let {
                add(SummaryDetailExtraInfo(it, CommonIDTag.SUMMARY_ITEM.LIST_ITEM_INFO.screenTag))
            }
            infoWrapper?.payeeNameValue?.let {
                add(SummaryDetailExtraInfo(it, CommonIDTag.SUMMARY_ITEM.LIST_ITEM_INFO.screenTag))
            }
            infoWrapper?.purposeText?.let {
                add(SummaryDetailExtraInfo(it, CommonIDTag.SUMMARY_ITEM.LIST_ITEM_INFO.screenTag))
            }
            // Uses the country's name property, so items show the name and not the object.
            infoWrapper?.previousCountry?.name?.let {
                add(SummaryDetailExtraInfo(it, CommonIDTag.SUMMARY_ITEM.LIST_ITEM_INFO.screenTag))
            }
        }
    }

    /**
     * A null validationState gives an empty list. Otherwise each non-null field adds one item, in
     * this order.
     */
    private fun buildBoxDetailItems(): List<SummaryDetailExtraInfo> {
        return mutableListOf<SummaryDetailExtraInfo>().apply {
            infoWrapper?.validationState?.apply {
                bankName?.let {
                    add(SummaryDetailExtraInfo(it, CommonIDTag.SUMMARY_ITEM.LIST_ITEM_INFO.screenTag))
                }
                bankLocality?.let {
                    add(SummaryDetailExtraInfo(it, CommonIDTag.SUMMARY_ITEM.LIST_ITEM_INFO.screenTag))
                }
                branchId?.let {
                    add(SummaryDetailExtraInfo(it, CommonIDTag.SUMMARY_ITEM.LIST_ITEM_INFO.screenTag))
                }
                bankCountryName?.let {
                    add(SummaryDetailExtraInfo(it, CommonIDTag.SUMMARY_ITEM.LIST_ITEM_INFO.screenTag))
                }
                shortName?.let {
                    add(SummaryDetailExtraInfo(it, CommonIDTag.SUMMARY_ITEM.LIST_ITEM_INFO.screenTag))
                }
            }
        }
    }


    /**
     *
     * Lifecycle
     *
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each state emitted while the view's lifecycle owner is active goes to handleState.
        viewModel.state.collectInLifeCycle(viewLifecycleOwner) { handleState(it) }
    }


    /**
     *
     * Screen logic
     *
     */
    private fun handleState(state: SendMoneyShareSummaryViewModel.State) {
        // Non-Loaded states change nothing, so any items already shown stay on screen.
        when(state) {
            is SendMoneyShareSummaryViewModel.State.Loaded -> {
                // The mapper's base items always come first, and the type-specific items are added
                // after them.
                val details = shareSummaryMapper.buildSummaryItems(state.shareSummaryDTO, infoWrapper)
                val finalList = when(infoWrapper?.currentSepaType) {
                    TransferSepaTypeModel.INTERNATIONAL_NO_SEPA_TRANSFER ->
                        details.plus(shareSummaryMapper.buildNoSepaItems(infoWrapper) {
                            buildDestinationInfoItems() })
                    else -> details.plus(shareSummaryMapper.buildDefaultItems(infoWrapper))
                }
                showItems(finalList)
            }
            else -> {
                // No Operation.
            }
        }
    }


    // Reads and writes the info wrapper in the holder's store, keyed by its class name.
    class InfoWrapperDelegate : ReadWriteProperty<StoreHolder, TransferOneInfoWrapper?> {
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>) : TransferOneInfoWrapper? {
            // Uses the canonical name, or the plain class name when there is none. setValue builds
            // the key the same way, so reads and writes match. A value of another type under this
            // key makes the cast throw.
            return thisRef.store.get<Any>(TransferOneInfoWrapper::class.java.canonicalName ?: TransferOneInfoWrapper::class.java.name) as TransferOneInfoWrapper?
        }
        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: TransferOneInfoWrapper?) {
            thisRef.store.put(TransferOneInfoWrapper::class.java.canonicalName ?: TransferOneInfoWrapper::class.java.name, value )
        }
    }
}
