/*
 * Shows a history list of SendMoneyHistoricalAdapterItem values in a RecyclerView by handing each
 * item to one of six delegates registered at construction. The AsyncListDifferDelegationAdapter
 * base diffs each submitted list against the previous one with DIFF_CALLBACK, and the delegates
 * manager then asks the delegates in turn which one renders each item.
 */
package app.garvaren

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as BaseListAdapter
import app.resources5.LocalizedStrings
import app.sendmoney.historical.SendMoneyHistoricalAdapterItem
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel
import sendmoney.ui.history.EmptyListDelegate
import sendmoney.ui.history.HistoricalHeaderDelegate
import sendmoney.ui.history.HistoricalItemDelegate
import sendmoney.ui.history.LoadingDelegate
import sendmoney.ui.history.ResultItemDelegate
import sendmoney.ui.history.SeparatorDelegate

/**
 * onClickItem is not kept as a field; only HistoricalItemDelegate receives it, so only rows
 * rendered by that delegate report clicks back to the caller.
 */
class GarvaRenAdapter(
    private val imageManager: ImageManager,
    private val timeManager: TimeManager,
    private val stringLoader: LocalizedStrings,
    onClickItem: (item: GarvaRenModel) -> Unit
) : BaseListAdapter<SendMoneyHistoricalAdapterItem>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SendMoneyHistoricalAdapterItem>() {
            // Identity comparison: a rebuilt item that is equal but a new instance counts as a
            // different item, so DiffUtil reports it as removed and inserted rather than as
            // changed.
            override fun areItemsTheSame(
                oldItem: SendMoneyHistoricalAdapterItem,
                newItem: SendMoneyHistoricalAdapterItem
            ) = oldItem === newItem

            override fun areContentsTheSame(
                oldItem: SendMoneyHistoricalAdapterItem,
                newItem: SendMoneyHistoricalAdapterItem
            ) = oldItem == newItem
        }
    }

    init {
        // Each delegate gets a view type from its position in this chain, so reordering the calls
        // changes the view type numbers and which delegate is asked first for an item.
        delegatesManager
            .addDelegate(LoadingDelegate(stringLoader))
            .addDelegate(EmptyListDelegate(stringLoader))
            .addDelegate(ResultItemDelegate(stringLoader))
            .addDelegate(HistoricalHeaderDelegate(stringLoader, timeManager))
            .addDelegate(HistoricalItemDelegate(imageManager, onClickItem))
            .addDelegate(SeparatorDelegate())
    }
}
