/*
 * Renders the split-amount editor for a selected transaction and keeps a mutable list of splits in
 * step with the amounts the user types. The composable copies the view model's current splits and
 * treats the first entry as the parent split, whose amount is derived from the original total.
 * Each non-parent split is shown as an editable row. Edits go through redistributeSplitAmount,
 * recalculateFirstSplit or appendSplit, which change SplitModel objects in place, recompute the
 * parent amount and report validity through updateSaveButtonState; the caller then receives the
 * whole list through updateSplits. The save button hands only the child splits to notifySplits.
 */
package com.calnono.one.torladex.ui.feature.divideramount.component

import amountshortcut.AmountShortcuts
import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkBehaviourBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkConfig
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkConfigBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkContentBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.one.components.view.button.OneFloatingButton
import com.calnono.one.components.view.button.OneFloatingButtonType
import com.calnono.one.domain.common.extension.isSmallerOrEqual
import com.calnono.one.domain.common.extension.isSmallerThan
import com.calnono.one.domain.common.extension.isZero
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.torladex.ui.feature.divideramount.TorlaDexDividerAmountViewModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import designsystem.R as DesignSystemR
import dividershortcut.PrimaryAmountShortcut
import dividershortcut.SecondaryAmountShortcut
import formatting.formatAmount
import icon.IconSource
import resources.R
import sysafen.SplitModel
import testtag.DividerAmountTestTags
import theme.AppTheme
import transaction.TransactionModel
import uiutils.semanticsTag
import app.text3.toAnnotatedString
import uiutils.toAnnotatedText
import java.math.BigDecimal

/**
 * Draws nothing when no transaction is selected. Each recomposition rebuilds the local splits list
 * from fragmentState.currentSplits, so splits added or removed by callbacks reach the next
 * composition only through updateSplits. The original amount and the parent amount state are
 * remembered without keys, so they keep their first values while this call stays in the
 * composition.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun TorlaDexDividerAmountCompose(
    theme: AppTheme,
    fragmentState: TorlaDexDividerAmountViewModel.UiState,
    updateSplits: (List<SplitModel>) -> Unit,
    notifySplits: (List<SplitModel>) -> Unit,
    onEditCategoryButtonClick: (Int) -> Unit,
    updateSaveButtonState: (Boolean) -> Unit,
    addDivision: (() -> Unit)? = null,
    removeDivision: (() -> Unit)? = null,
) {
    fragmentState.transactionSelected?.let { selectedTransaction ->
        val originalTransactionAmount = remember {
            // When any child movement is marked as parent, the original total is the sum of all
            // child movement amounts in the transaction's currency; for movements of -60 and -40
            // it is -100. Otherwise the transaction amount is used as is.
            mutableStateOf(
                if (selectedTransaction.childrenMovements.any { it.isParent }) {
                    AmountModel(
                        selectedTransaction.childrenMovements
                            .fold(BigDecimal.ZERO) { acc, movement -> acc + movement.amount.value },
                        selectedTransaction.transactionAmount.currency,
                    )
                } else selectedTransaction.transactionAmount
            )
        }
        // toMutableList copies only the list, so the SplitModel elements are the same objects held
        // by the view model, and setting amount or hasError on them changes those objects too.
        val splits = fragmentState.currentSplits.toMutableList()
        // During composition, a zero child split is appended when only one split exists;
        // appendSplit also reports the save state and calls updateSplits.
        if (splits.size == 1) {
            // Only the parent split exists yet: add an empty child split.
            appendSplit(
                splits,
                selectedTransaction,
                originalTransactionAmount.value,
                updateSaveButtonState,
                updateSplits
            )
        }
        // filter keeps the same SplitModel references, so edits made through childSplits are seen
        // in splits. Its order sets the index used by each row, by redistributeSplitAmount and by
        // onEditCategoryButtonClick.
        val childSplits = splits.filter { !it.isParent }.toMutableList()
        // Holds the parent amount shown in the first row and offered by the shortcuts. An empty
        // currentSplits makes splits[0] throw IndexOutOfBoundsException, since no split is
        // appended in that case.
        val firstSplitAmount = remember {
            mutableStateOf(splits[0].amount)
        }

        // Validity is recomputed and reported on every composition, so the save state follows the
        // current list even without user input.
        updateSaveButtonState(areSplitsValid(splits, originalTransactionAmount.value.value))
        Box(contentAlignment = Alignment.TopStart) {
            LazyColumn(
                contentPadding = PaddingValues(bottom = 150.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                // The header shows the original total, which differs from the transaction amount
                // when a child movement is marked as parent.
                stickyHeader(key = "dividerAmountHeader") {
                    TorlaDexDividerAmountHeader(
                        theme = theme,
                        title = selectedTransaction.title,
                        amount = originalTransactionAmount.value.formatAmount().toString(),
                    )
                }

                // The parent row is numbered 1 and cannot be edited. Its category and subcategory
                // are looked up by code in fragmentState.categories and stay null when either
                // lookup misses.
                item(key = "firstDividerExpenses") {
                    val categoryItem =
                        fragmentState.categories?.find { it.code == splits[0].category }
                    val subCategoryItem =
                        categoryItem?.subcategories?.find { it.code == splits[0].subCategory }

                    TorlaDexDividerAmountContent(
                        theme = theme,
                        title = toAnnotatedText(
                            StringLoader.getString(
                                R.string.divider_amount_expense_title,
                                arrayOf(StringReplacement.number().withInt(1)),
                            )
                        ),
                        category = categoryItem,
                        subcategory = subCategoryItem,
                        amount = firstSplitAmount.value,
                        shortcuts = null,
                        type = DividerType.NO_EDITABLE,
                    )
                }

                // Child rows are keyed by position and titled from 2 upward. Their callbacks edit
                // splits in place and then call updateSplits. Shortcuts are enabled only while
                // fragmentState.enableSaveButton is false and this split has hasError set. isChild
                // is true only for the second child, and only when the transaction has fewer child
                // movements than there are splits. onClear looks the split up by equality and
                // zeroes the first match.
                itemsIndexed(childSplits, key = { index, _ -> index }) { index, split ->
                    val categoryItem =
                        fragmentState.categories?.find { it.code == split.category }
                    val subCategoryItem =
                        categoryItem?.subcategories?.find { it.code == split.subCategory }

                    TorlaDexDividerAmountContent(
                        theme = theme,
                        title = toAnnotatedText(
                            StringLoader.getString(
                                R.string.divider_amount_expense_title,
                                arrayOf(StringReplacement.number().withInt(index + 2)),
                            )
                        ),
                        category = categoryItem,
                        subcategory = subCategoryItem,
                        amount = split.amount,
                        type = DividerType.EDITABLE,
                        shortcuts = AmountShortcuts(
                            listOf(
                                PrimaryAmountShortcut(
                                    id = null,
                                    amount = firstSplitAmount.value,
                                    isEnabled = !fragmentState.enableSaveButton && split.hasError,
                                    label = StringLoader.getString(R.string.divider_amount_shortcut_primary).toString(),
                                ),
                                SecondaryAmountShortcut(
                                    id = null,
                                    amount = firstSplitAmount.value,
                                    isEnabled = !fragmentState.enableSaveButton && split.hasError,
                                    label = StringLoader.getString(R.string.divider_amount_shortcut_secondary).toString(),
                                ),
                            )
                        ),
                        isChild = index == 1 && selectedTransaction.childrenMovements.size < splits.size,
                        onEditCategoryButtonClick = { onEditCategoryButtonClick(index) },
                        onRemove = {
                            splits.remove(split)
                            recalculateFirstSplit(
                                splits,
                                firstSplitAmount,
                                originalTransactionAmount.value,
                                updateSaveButtonState
                            )
                            updateSplits(splits)
                            removeDivision?.invoke()
                        },
                        // Entered amounts have the opposite sign of the split amounts, so they are negated.
                        onAmountChange = { enteredAmount ->
                            val domainValueAmount = enteredAmount.negate()
                            redistributeSplitAmount(
                                index,
                                splits,
                                originalTransactionAmount.value.value,
                                domainValueAmount,
                                selectedTransaction.transactionAmount.currency,
                                firstSplitAmount,
                                childSplits,
                                updateSaveButtonState
                            )
                            updateSplits(splits)
                        },
                        onClear = {
                            splits.find { it == split }?.let {
                                // Zeroing keeps the currency. recalculateFirstSplit then subtracts
                                // the first nonzero child, if any, from the original total.
                                it.amount = it.amount.copy(value = BigDecimal.ZERO)
                            }
                            recalculateFirstSplit(
                                splits,
                                firstSplitAmount,
                                originalTransactionAmount.value,
                                updateSaveButtonState
                            )
                            updateSplits(splits)
                        }
                    )
                }

                item(key = "addDividerExpenses") {
                    val modifier = Modifier.padding(top = theme.spacing.medium)
                    val behaviour = ActionLinkBehaviourBuilder().apply {
                        onClick {
                            // Each click appends a zero child. While that child stays at zero, the
                            // link is disabled on the next composition.
                            appendSplit(
                                splits,
                                selectedTransaction,
                                originalTransactionAmount.value,
                                updateSaveButtonState,
                                updateSplits
                            )
                            addDivision?.invoke()
                        }
                    }.build()
                    val testTag = DividerAmountTestTags().addDivisionLink.toString()
                    val content = ActionLinkContentBuilder().apply {
                        text(toAnnotatedString(stringResource(R.string.divider_amount_add_expense)))
                        icon(
                            ActionLinkIconBuilder().apply {
                                image(IconSource.Drawable(DesignSystemR.drawable.ic_divider_add))
                                position(IconPosition.LEFT)
                            }.build()
                        )
                    }.build()
                    // New divisions are allowed while there are fewer than three splits and no child split is zero.
                    val config = ActionLinkConfigBuilder().apply {
                        style(ActionLinkConfig.Style.Default)
                        // With a parent and two children, splits.size is 3, so no further child
                        // can be added from this link.
                        enabled(splits.size < 3 && childSplits.none { it.amount.value.isZero() })
                    }.build()
                    val accessibility = ActionLinkAccessibilityBuilder().apply {
                        isButton(true)
                        contentDescription(stringResource(R.string.divider_amount_add_expense))
                    }.build()
                    FlameActionLink(content, modifier, config, behaviour, accessibility, testTag)
                }
            }
            // The button's look follows fragmentState.enableSaveButton. Its click handler passes
            // childSplits, which leaves out the parent split.
            OneFloatingButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .semanticsTag(DividerAmountTestTags().saveButton.toString())
                    .padding(bottom = theme.spacing.large),
                type = if (fragmentState.enableSaveButton) OneFloatingButtonType.Primary else OneFloatingButtonType.Disabled,
                text = StringLoader.getString(R.string.divider_amount_save),
                onClick = { notifySplits(childSplits) },
                fullWidth = true,
            )
        }
    }
}

/**
 * Appends a zero child in the transaction's currency, with empty category and subcategory and the
 * transaction title, then reports validity and the list. Because the new split is zero,
 * areSplitsValid returns false right after.
 */
private fun appendSplit(
    splits: MutableList<SplitModel>,
    selectedTransaction: TransactionModel,
    originalTransactionAmount: AmountModel,
    updateSaveButtonState: (Boolean) -> Unit,
    updateSplits: (List<SplitModel>) -> Unit,
) {
    val newChildSplit = SplitModel(
        amount = AmountModel(
            value = BigDecimal.ZERO,
            currency = selectedTransaction.transactionAmount.currency
        ),
        category = "",
        subCategory = "",
        title = selectedTransaction.title,
    )
    splits.add(newChildSplit)
    refreshSaveButtonState(splits, originalTransactionAmount, updateSaveButtonState)
    updateSplits(splits)
}

/**
 * Sets one child's amount, derives the parent amount from the original total, and decides whether
 * saving is allowed. It takes splits.first() as the parent and relies on childSplits sharing its
 * objects with splits, so the caller's later updateSplits(splits) carries the new child amount.
 */
private fun redistributeSplitAmount(
    splitIndex: Int,
    splits: MutableList<SplitModel>,
    originalTransactionAmount: BigDecimal,
    amountDivide: BigDecimal,
    currency: CurrencyModel,
    firstSplit: MutableState<AmountModel>,
    childSplits: MutableList<SplitModel>,
    updateSaveButtonState: (Boolean) -> Unit,
) {
    // Kotlin's == on BigDecimal calls equals, which also compares scale, so 5.0 and 5.00 count as
    // a change. Returning early also skips the save-state update.
    if (childSplits[splitIndex].amount.value == amountDivide) {
        return
    }
    childSplits[splitIndex].amount = childSplits[splitIndex].amount.copy(amountDivide)
    // With exactly two child splits, the other child's amount is also taken from the first split.
    val firstSplitAmount = (originalTransactionAmount - amountDivide).minus(
        if (childSplits.size == 2 && splitIndex == 0) {
            childSplits[1].amount.value
        } else if (childSplits.size == 2 && splitIndex == 1) {
            childSplits[0].amount.value
        } else {
            BigDecimal.ZERO
        }
    )
    // Example with an original total of -100, where this child (index 0) is set to -30 and the
    // other child holds -20: the parent becomes -100 + 30 + 20 = -50. With a single child at -30,
    // the parent is -70.
    val firstSplitNewAmount = AmountModel(firstSplitAmount, currency)
    val parentSplit = splits.first()
    parentSplit.amount = parentSplit.amount.copy(firstSplitNewAmount.value)
    // Writing the state makes the parent row and the shortcuts show the new parent amount.
    firstSplit.value = parentSplit.amount
    // This is the amount of the one other child when there are two children, and zero when there
    // is a single child.
    val childSplitsAmountSum = childSplits.filterIndexed { index, _ -> index != splitIndex }
        .fold(BigDecimal.ZERO) { acc, amount -> acc + amount.amount.value }
    // Absolute values make the check independent of sign. In the example above it is 20 + 30 + 50
    // = 100, compared with |-100| = 100 through isSmallerOrEqual.
    val sumOfDivisionExpenses = childSplitsAmountSum.abs() + amountDivide.abs() + firstSplit.value.value.abs()
    // Only the edited split's category and subcategory are checked, and only its hasError flag is
    // updated; other children keep their previous flags.
    val isSaveButtonEnabled = !amountDivide.isZero()
            && sumOfDivisionExpenses.isSmallerOrEqual(originalTransactionAmount.abs())
            && !firstSplit.value.value.isZero()
            && childSplits[splitIndex].category != ""
            && childSplits[splitIndex].subCategory != ""
    updateSaveButtonState(isSaveButtonEnabled)
    childSplits[splitIndex].hasError = !isSaveButtonEnabled
}

@VisibleForTesting
internal fun recalculateFirstSplit(
    splits: List<SplitModel>,
    firstSplitAmount: MutableState<AmountModel>,
    originalTransactionAmount: AmountModel,
    updateSaveButtonState: (Boolean) -> Unit,
) {
    // Throws NoSuchElementException on an empty list. The first element is taken as the parent
    // without checking isParent.
    val firstSplit = splits.first()
    // Only the first nonzero child is subtracted, not the sum. With an original total of -100 and
    // children at -30 and -20, the parent becomes -70. When every child is zero, the parent equals
    // the original total.
    firstSplit.amount = firstSplit.amount.copy(
        value = originalTransactionAmount.value - (splits.firstOrNull { !it.isParent && !it.amount.value.isZero() }?.amount?.value
            ?: BigDecimal.ZERO)
    )
    // The state gets the same value but keeps its own currency, and it is what the parent row and
    // the shortcuts display.
    firstSplitAmount.value = firstSplitAmount.value.copy(
        value = originalTransactionAmount.value - (splits.firstOrNull { !it.isParent && !it.amount.value.isZero() }?.amount?.value
            ?: BigDecimal.ZERO)
    )
    // Validity here comes from areSplitsValid, which checks every split and not only the one that
    // changed.
    updateSaveButtonState(areSplitsValid(splits, originalTransactionAmount.value))
}

/**
 * Reports areSplitsValid for the given list without changing any split.
 */
internal fun refreshSaveButtonState(
    splits: List<SplitModel>,
    originalTransactionAmount: AmountModel,
    updateSaveButtonState: (Boolean) -> Unit,
) {
    updateSaveButtonState(areSplitsValid(splits, originalTransactionAmount.value))
}

// Valid when there are several splits, none is zero, the parent split is below the original amount
// and no split lacks both category and subcategory.
@VisibleForTesting
internal fun areSplitsValid(
    splits: List<SplitModel>,
    originalTransactionAmount: BigDecimal,
): Boolean {
    // Example with an original total of -100: a parent of -70 and one categorized child of -30
    // gives true. A child at 0, a parent at -100, or a list of one split gives false. Once the
    // first two checks pass, a list with no parent split makes first throw NoSuchElementException.
    return splits.size > 1
            && splits.all { it.amount.value.isZero().not() }
            && splits.first { it.isParent }.amount.value.abs().isSmallerThan(originalTransactionAmount.abs())
            && splits.any { it.category == "" && it.subCategory == "" }.not()
}
