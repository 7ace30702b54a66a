/*
 * Shows a bottom sheet that lists nine transaction types and reports the one the user taps. The
 * Compose content builds the rows from the current filter, marking the row whose type matches. A
 * tap is turned into a new AccountTransactionTypeFilter, taken by list position from the type
 * enum. That filter is passed to onFilterSelected, the tapped row is replaced with a copy carrying
 * the new selected flag, and the sheet closes. The caller must set filter and onFilterSelected
 * before the content composes for the initial selection and the reporting to work.
 */
package com.calnono.one.accounts.ui.feature.filter

import accessibility.plainToAnnotatedString
import accessibility.tag
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as BottomSheetConfig
import com.calnono.one.accounts.domain.model.filter.AccountTransactionTypeFilter
import app.option.item.OptionItemAccessibility
import app.option.item.OptionItemData
import app.option.item.OptionItemDecoration
import app.option.item.OptionItemInteraction
import optionitem.StringFormatter
import optionlist.flameOptionList
import resources.ResourceIds

class OperationTypeBottomSheet : BottomSheet() {
    /**
     * Read while the content composes; when null, the safe call yields null, which equals no type
     * constant, so no row starts selected.
     */
    var filter: AccountTransactionTypeFilter? = null
    /**
     * When null, a tap still updates the row and dismisses the sheet but reports no filter.
     */
    var onFilterSelected: ((AccountTransactionTypeFilter) -> Unit)? = null
    /**
     * A getter, so every read of ui creates a fresh Compose block, and that block reads filter
     * only when it composes, not when the sheet is created.
     */
    override val ui: BottomSheetConfig get() {
        return BottomSheetConfig.Compose {
            // The rows compare filter's type against nine distinct constants, so at most one row
            // starts selected. Each row uses the same string for its visible title and its content
            // description, and has its own test tag suffix.
            val list = mutableListOf(
                OptionItemData {
                    title =
                        plainToAnnotatedString(stringResource(ResourceIds.string.SDKPersonaAV_Resources_String_00001352))
                    titleContentDescription =
                        stringResource(ResourceIds.string.SDKPersonaAV_Resources_String_00001352)
                    selected = filter?.type == AccountTransactionTypeFilter.Type.ALL
                    itemTestTagSuffix = "accountTransactionTypeFilter_all"

                },
                OptionItemData {
                    title =
                        plainToAnnotatedString(stringResource(ResourceIds.string.SDKPersonaAV_Resources_String_00001227))
                    titleContentDescription =
                        stringResource(ResourceIds.string.SDKPersonaAV_Resources_String_00001227)
                    selected = filter?.type == AccountTransactionTypeFilter.Type.INCOME_CHECKS
                    itemTestTagSuffix = "accountTransactionTypeFilter_depositChecks"

                },
                OptionItemData {
                    title =
                        plainToAnnotatedString(stringResource(ResourceIds.string.SDKPersonaAV_Resources_String_00001229))
                    titleContentDescription =
                        stringResource(ResourceIds.string.SDKPersonaAV_Resources_String_00001229)
                    selected = filter?.type == AccountTransactionTypeFilter.Type.PAY_CHECKS
                    itemTestTagSuffix = "accountTransactionTypeFilter_payChecks"

                },
                OptionItemData {
                    title =
                        plainToAnnotatedString(stringResource(ResourceIds.string.SDKPersonaAV_Resources_String_00001225))
                    titleContentDescription =
                        stringResource(ResourceIds.string.SDKPersonaAV_Resources_String_00001225)
                    selected = filter?.type == AccountTransactionTypeFilter.Type.CASH_INCOME
                    itemTestTagSuffix = "accountTransactionTypeFilter_depositCash"

                },
                OptionItemData {
                    title =
                        plainToAnnotatedString(stringResource(ResourceIds.string.SDKPersonaAV_Resources_String_00001374))
                    titleContentDescription =
                        stringResource(ResourceIds.string.SDKPersonaAV_Resources_String_00001374)
                    selected = filter?.type == AccountTransactionTypeFilter.Type.PAY_INCOME
                    itemTestTagSuffix = "accountTransactionTypeFilter_payCash"

                },
                OptionItemData {
                    title =
                        plainToAnnotatedString(stringResource(ResourceIds.string.SDKPersonaAV_Resources_String_00001231))
                    titleContentDescription =
                        stringResource(ResourceIds.string.SDKPersonaAV_Resources_String_00001231)
                    selected =
                        filter?.type == AccountTransactionTypeFilter.Type.TRANSFERS_RECEIVED
                    itemTestTagSuffix = "accountTransactionTypeFilter_receiveTransfer"

                },
                OptionItemData {
                    title =
                        plainToAnnotatedString(stringResource(ResourceIds.string.SDKPersonaAV_Resources_String_00001233))
                    titleContentDescription =
                        stringResource(ResourceIds.string.SDKPersonaAV_Resources_String_00001233)
                    selected =
                        filter?.type == AccountTransactionTypeFilter.Type.TRANSFERS_ISSUED
                    itemTestTagSuffix = "accountTransactionTypeFilter_sentTransfer"

                },
                OptionItemData {
                    title =
                        plainToAnnotatedString(stringResource(ResourceIds.string.SDKPersonaAV_Resources_String_00001223))
                    titleContentDescription =
                        stringResource(ResourceIds.string.SDKPersonaAV_Resources_String_00001223)
                    selected =
                        filter?.type == AccountTransactionTypeFilter.Type.CHARGE_DOCUMENTS
                    itemTestTagSuffix = "accountTransactionTypeFilter_chargeDocuments"

                },
                OptionItemData {
                    title =
                        plainToAnnotatedString(stringResource(ResourceIds.string.SDKPersonaAV_Resources_String_00001219))
                    titleContentDescription =
                        stringResource(ResourceIds.string.SDKPersonaAV_Resources_String_00001219)
                    selected =
                        filter?.type == AccountTransactionTypeFilter.Type.CHARGE_RECEIPTS
                    itemTestTagSuffix = "accountTransactionTypeFilter_chargeReceipts"

                }
            )

            // The option at a given position stands for the type entry at the same position
            fun onOptionSelected(index: Int, selected: Boolean) {
                onFilterSelected?.invoke(
                    if (!selected) {
                        AccountTransactionTypeFilter()
                    } else {
                        AccountTransactionTypeFilter(AccountTransactionTypeFilter.Type.entries[index])
                    }
                )
                // Runs after the callback, so the callback receives the new filter before the row
                // changes; the row is rebuilt from the old item rather than edited in place.
                list[index] = OptionItemData(list[index]) {
                    this.selected = selected
                }
                // Closes the sheet after every tap, whether that tap selected a row or cleared
                // one.
                dismiss()
            }

            // The title text sits above the option list, both aligned to the top start of the
            // sheet.
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(
                    modifier = Modifier.tag("search_title_operation"),
                    text = stringResource(ResourceIds.string.SDKPersonaAV_Resources_String_00001171),
                    style = FlameConfigState.config.typography.titleStyle(true)
                )
                // The interaction hands each tap's index and new selected state to
                // onOptionSelected, so the order of list has to stay in step with the type enum.
                flameOptionList(
                    decoration = OptionItemDecoration {
                        type =
                            StringFormatter { showTopDividerFromFirstListItem = true; withSpaceBetweenTitleAndArrowIcon = true }
                    },
                    options = list,
                    accessibility = OptionItemAccessibility {
                        importantForAccessibility = true
                        fontScaling = true
                    },
                    interaction = OptionItemInteraction {
                        onItemSelected = { index: Int, selected: Boolean ->
                            onOptionSelected(index, selected)
                        }
                    }
                )
            }
        }
    }
}
