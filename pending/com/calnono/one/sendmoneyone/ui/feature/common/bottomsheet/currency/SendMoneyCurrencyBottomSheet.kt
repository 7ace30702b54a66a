/*
 * Shows a bottom sheet for picking a currency and reports the pick through a ViewModel shared with
 * the parent fragment. The caller sets currencyModel, and onCreate and onViewCreated then start
 * loading the list. The Compose ui block watches the ViewModel state, removes excluded codes,
 * works out which entry to highlight and draws the list. Tapping an entry passes it to
 * onCurrencySelected, which updates the shared ViewModel only when the pick differs from the
 * highlighted entry, then dismisses the sheet.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.currency

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as BottomSheetConfig
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.compose.CurrencyCountryItem
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.compose.CurrencyCountryView
import sendmoney.model.CurrencyInfoModel
import theme.CurrencyCountryStyle

class SendMoneyCurrencyBottomSheet : BottomSheet() {

    /**
     * The ViewModel belongs to the parent fragment, so the chosen currency outlives this sheet.
     * requireParentFragment throws if the sheet has no parent fragment.
     */
    private val sendMoneyViewModel: SendMoneyCurrencyBottomSheetViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    private var currencyCode: String? = null
    private var excludeCurrencyCodes: ArrayList<String>? = null
    /**
     * This is recomputed only while the search terms are empty, so during a search it keeps its
     * last value.
     */
    private var selectedCurrency: CurrencyInfoModel? = null

    /**
     * The caller must set this before onCreate. While it is null, no list is loaded and the ui
     * block draws nothing.
     */
    var currencyModel: SendMoneyCurrencyBottomSheetModel? = null

    private fun onCurrencySelected(currencyInfoModel: CurrencyInfoModel) {
        // Picking the entry that is already highlighted skips updateCurrency but still closes the
        // sheet.
        if (currencyInfoModel != selectedCurrency) {
            sendMoneyViewModel.updateCurrency(currencyInfoModel)
        }
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currencyModel?.let {
            bottomSheetViewModel.loadFilterList(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ui block below shows nothing until the state becomes UpdateCurrencyList.
        sendMoneyViewModel.loadFilterList()
    }

    override val ui: BottomSheetConfig get() {
        return BottomSheetConfig.Compose {
            val uiState by sendMoneyViewModel.state.collectAsStateWithLifecycle()
            currencyModel?.let {
                currencyCode = it.currencyCode
                excludeCurrencyCodes = it.excludeCurrencyCodes

                // A null exclude list keeps every currency. For example, [USD, EUR, GBP] with EUR
                // excluded gives [USD, GBP]. Any other state gives an empty list.
                val currencies = (uiState as? SendMoneyCurrencyBottomSheetViewModel.UiState.UpdateCurrencyList)?.currencyList?.filter {
                    excludeCurrencyCodes?.contains(it.code) != true
                } ?: emptyList()

                // With no search terms, preselect the current currency or fall back to the first one
                if ((uiState as? SendMoneyCurrencyBottomSheetViewModel.UiState.UpdateCurrencyList)?.terms?.isEmpty() == true) {
                    // With [USD, GBP] and currencyCode "GBP", GBP is highlighted. With "JPY", USD
                    // is highlighted. An empty list leaves nothing highlighted.
                    selectedCurrency = currencies.find { it.code == currencyCode }
                        ?: currencies.firstOrNull()
                }

                CurrencyCountryView(
                    modifier = Modifier,
                    style = CurrencyCountryStyle(),
                    options = currencies.map {
                        CurrencyCountryItem.CurrencyData(
                            currencyName = it.name,
                            currencyAbbreviation = it.code,
                            currencySymbol = it.symbol,
                        )
                    },
                    currentSelected = selectedCurrency?.let {
                        CurrencyCountryItem.CurrencyData(
                            currencyName = it.name,
                            currencyAbbreviation = it.code,
                            currencySymbol = it.symbol,
                        )
                    },
                    onItemSelected = { item ->
                        if (item is CurrencyCountryItem.CurrencyData) {
                            // The model is rebuilt only from the shown name, code and symbol, and
                            // then compared with selectedCurrency.
                            onCurrencySelected(
                                CurrencyInfoModel(
                                    code = item.currencyAbbreviation,
                                    name = item.currencyName,
                                    symbol = item.currencySymbol
                                )
                            )
                        }
                    }
                )
            }
        }
    }
}
