/*
 * Turns lists of GarvaRen models, keyed by transfer type, into the page model for the recents
 * screen. toDataUi builds one page per map entry. Each page's models are filtered by
 * operativeDecorator, grouped under a formatted date label and turned into SendMoneyRecentItem
 * rows. Each page also gets empty-state title and subtitle ids. All logic lives in default
 * interface methods, and the nested implementation only supplies the three injected dependencies.
 * The initial state runs three empty lists through the same path.
 */
package com.calnono.one.sendmoneyone.ui.feature.recents

import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.sendmoney.domain.model.TransferType
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import mapping.OperativeDecorator
import recent.AccountTransactionDataUiModel
import app.sendmoney.recent.SendMoneyRecentItem
import app.sendmoney.recent.SendMoneyRecentPageItemModel
import app.sendmoney.recent.SendMoneyRecentPageModel
import res.DrawableIds
import app.resources5.ResourceIds2
import app.resources5.LocalizedStrings as StringLoader
import injection.config.AppScope
interface GarvaRenUiMapper {

    val stringLoader: StringLoader

    val timeManager: TimeManager

    val operativeDecorator: OperativeDecorator

    fun createInitialState(): SendMoneyRecentPageModel {
        // mapOf keeps insertion order, so the pages come out as ALL at index 0, EMITTED at 1 and
        // RECEIVED at 2.
        val allTypes = mapOf(
            TransferType.ALL to listOf<GarvaRenModel>(),
            TransferType.EMITTED to listOf<GarvaRenModel>(),
            TransferType.RECEIVED to listOf<GarvaRenModel>()
        )
        // With every list empty, each page shows only its type's empty texts. Position 0 selects
        // the ALL page.
        return SendMoneyRecentPageModel(data = allTypes.toDataUi(), selectedPosition = 0)
    }

    fun createEmptyState(): SendMoneyRecentPageModel {
        return SendMoneyRecentPageModel(data = AccountTransactionDataUiModel.Empty, selectedPosition = 0)
    }

    /**
     * searchTerms only changes the empty texts: any non-empty value gives every page the search
     * messages. Pages keep the map's iteration order.
     */
    fun Map<TransferType, List<GarvaRenModel>>.toDataUi(
        searchTerms: String = "",
        onItemClickListener: ((GarvaRenModel) -> Unit)? = null
    ): AccountTransactionDataUiModel.Loaded {
        val pages = map { (key, value) ->
            val mapList = value.groupByDate {
                // With a null listener the row lambda still exists, but clicks do nothing.
                onItemClickListener?.invoke(it)
            }
            // The result always holds two ids: index 0 is the title and index 1 is the subtitle.
            val input = getHeaderResIds(key, searchTerms)

            // showSearch is true only when the filtered items fall into two or more date groups.
            SendMoneyRecentPageItemModel(
                mapList = mapList,
                emptyTitle = input[0],
                emptySubtitle = input[1],
                showSearch = mapList.size > 1
            )
        }
        return AccountTransactionDataUiModel.Loaded(pages = pages)
    }

    /**
     * Filtering runs before grouping. groupBy keeps groups in first-appearance order and keeps
     * item order inside each group.
     */
    private fun List<GarvaRenModel>.groupByDate(
        onItemClick: (GarvaRenModel) -> Unit,
    ): Map<String, List<SendMoneyRecentItem>> =
        operativeDecorator.filterGarvaRen(this)
            .groupBy {
                // The group key is the formatted text, so different dates that format to the same
                // label share one group.
                operativeDecorator.formatRecentDate(
                    date = it.date,
                    timeManager = timeManager,
                    stringLoader = stringLoader
                )
            }
            .mapValues { entry ->
                entry.value.map {
                    // The click handler looks the id up in the unfiltered receiver list. If
                    // several models share an id, the first one wins, and an id with no match does
                    // nothing.
                    SendMoneyRecentItem(
                        id = it.id,
                        title = operativeDecorator.formatAmountText(name = it.creditorName),
                        accountNumber = it.iban,
                        amount = operativeDecorator.getRecentAmount(subscription = it),
                        icon = getPaymentTypeIndicator(it),
                        itemClickListener = { id ->
                            find { item ->
                                item.id == id
                            }?.let(onItemClick)
                        }
                    )
                }
            }

    private fun getPaymentTypeIndicator(model: GarvaRenModel): Int {
        // Only REALIZED gets the realized icon; every other payment type gets the default icon.
        return if (model.paymentType == GarvaRenModel.PaymentType.REALIZED) {
            DrawableIds.realizedPaymentIcon
        } else {
            DrawableIds.defaultPaymentIcon
        }
    }

    /**
     * Search terms take precedence over the type. Any type other than ALL or EMITTED falls through
     * to the received texts.
     */
    private fun getHeaderResIds(type: TransferType, searchTerms: String): List<Int> {
        return when {
            searchTerms.isNotEmpty() -> listOf(
                ResourceIds2.searchEmptyTitle,
                ResourceIds2.searchEmptyDescription
            )

            type == TransferType.ALL -> listOf(
                ResourceIds2.recentsEmptyTitle,
                ResourceIds2.allEmptyDescription
            )

            type == TransferType.EMITTED -> listOf(
                ResourceIds2.recentsEmptyTitle,
                ResourceIds2.emittedEmptyDescription
            )

            else -> listOf(
                ResourceIds2.recentsEmptyTitle,
                ResourceIds2.receivedEmptyDescription
            )
        }
    }

    /**
     * Anvil binds this as the GarvaRenUiMapper in AppScope.
     */
    @ContributesBinding(AppScope::class)
    class GarvaRenUiMapperImpl @Inject constructor(
        override val timeManager: TimeManager,
        override val stringLoader: StringLoader,
        override val operativeDecorator: OperativeDecorator
    ) : GarvaRenUiMapper

}
