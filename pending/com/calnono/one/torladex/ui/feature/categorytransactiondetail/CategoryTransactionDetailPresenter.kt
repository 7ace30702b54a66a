/*
 * Turns category transaction models into list items for a transaction detail screen, splits
 * divided transactions into their child movements, builds the toast shown after an edit, and sends
 * analytics for the screen and its actions. Lookups rely on members that are not declared here and
 * are reached through TorlaDexFeature: infoWrapper, torlaDexConfig, timeManager, resourceProvider,
 * sessionManager and analyticsTracker. mapTransactions, mapTransactionDetails and
 * findSelectedIndex all read infoWrapper, so it must be set before they are called; with no
 * infoWrapper, mapTransactions returns null. Every tracking method picks its tag group from
 * isUnaccountedDetail, so the same presenter serves both the unaccounted and the category variants
 * of the screen.
 */
package com.calnono.one.torladex.ui.feature.categorytransactiondetail

import accessibility.toAnnotatedString
import com.calnono.flame.components.view.alert.toast.ToastViewPosition
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.torladex.domain.tracker.TorlaDexTrackerTag
import com.calnono.one.torladex.ui.feature.TorlaDexFeature
import com.squareup.anvil.annotations.ContributesBinding
import app.datetime.formatDateText
import injection.config.AppScope
import sysafen.CategoryTransactionsModel
import sysafen.TorlaDexCategoryModel as TorlaDexCategory
import app.ui.wrapper.FlameImage
import mapper.toTransactionItem
import resources.R
import torladex.state.TorlaDexFilterState
import app.toast.ToastContentDescription
import app.toast.ToastData
import app.toast.ToastIcon
import app.toast.ToastIconType
import torladex.TorlaDexTransactionDetailsInfoItem
import app.torladex.transactions.DivisionTransactionDetailItem
import app.torladex.transactions.TransactionDetailsItem

/**
 * Anvil contributes this class as a binding for its supertype in the AppScope graph.
 */
@ContributesBinding(AppScope::class)
class CategoryTransactionDetailPresenter : TorlaDexFeature() {
    /**
     * Collects the per-row data into a TorlaDexTransactionDetailsInfoItem: the product balance,
     * two selection flags, the operation date and processed date (both in DD7MM7YYYY format), the
     * pending-children flag and the child movements. It then hands that item to toTransactionItem
     * together with the category, the customer code and the card label.
     */
    private fun buildTransactionItem(
        wrapper: TorlaDexFilterState,
        transactionModel: CategoryTransactionsModel,
        category: TorlaDexCategory?,
        onClickEdit: () -> Unit,
    ): TransactionDetailsItem {
        // The balance is looked up by the parent product id and the product type, not by the
        // transaction itself.
        val productBalance = wrapper.getProductBalance(transactionModel.parentId, transactionModel.productType)
        // Marks the product whose looked-up balance value equals
        // torlaDexConfig.selectedCode.
        val isSelectedProduct = productBalance == torlaDexConfig.selectedCode
        // With no infoWrapper or no selected transaction the right side is null, so the flag is
        // false unless transactionModel.id is also null.
        val isSelectedTransaction = transactionModel.id == infoWrapper?.selectedTransaction?.id
        return transactionModel.toTransactionItem(
            TorlaDexTransactionDetailsInfoItem(
                productBalance,
                isSelectedProduct,
                isSelectedTransaction,
                timeManager.formatDateText(transactionModel.date, TimeManager.TimeFormat.DD7MM7YYYY, resourceProvider),
                timeManager.formatDateText(
                    transactionModel.processedDate,
                    TimeManager.TimeFormat.DD7MM7YYYY,
                    resourceProvider,
                ),
                transactionModel.hasPendingChildren(),
                transactionModel.childrenMovements,
            ),
            category,
            wrapper,
            sessionManager.customerCode,
            wrapper.getCardLabel(transactionModel.parentId),
            onClickEdit,
        )
    }

    /**
     * Returns null when there is no infoWrapper, when it has no categoriesList, or when nothing is
     * mapped. Otherwise it returns one item per model, in input order. For example, three models
     * where only the third has an unknown category code give three items, and the third carries a
     * null category.
     */
    fun mapTransactions(
        transactionModelList: List<CategoryTransactionsModel>?,
        onClickEdit: () -> Unit,
    ): List<TransactionDetailsItem>? {
        val transactions = mutableListOf<TransactionDetailsItem>()
        val wrapper = infoWrapper ?: return null
        val categories = wrapper.categoriesList ?: return null
        // A null input list skips the loop, so the empty result then becomes null at the return.
        transactionModelList?.forEach { transactionModel ->
            // Transactions without a matching category are still listed, with no category
            categories.firstOrNull { it.code == transactionModel.categoryCode }?.let { category ->
                transactions.add(buildTransactionItem(wrapper, transactionModel, category, onClickEdit))
            } ?: transactions.add(buildTransactionItem(wrapper, transactionModel, null, onClickEdit))
        }
        // An empty list is turned into null, so callers only have to handle one "nothing to show"
        // value.
        return transactions.ifEmpty { null }
    }

    /**
     * A transaction that is not divided yields an empty list. A divided one yields one item per
     * child movement, and all of these share the parent's title.
     */
    fun mapTransactionDetails(originalTransaction: TransactionDetailsItem): List<DivisionTransactionDetailItem> {
        if (!originalTransaction.isDivided) return emptyList()

        return originalTransaction.childrenMovements.map { childMovementModel ->
            DivisionTransactionDetailItem(
                transactionId = childMovementModel.splitId,
                transactionName = originalTransaction.title,
                category = childMovementModel.run {
                    // Inside run, category refers to the child movement's own category code. It is
                    // matched against infoWrapper.sortings, not categoriesList, and the result is
                    // null when the wrapper, the sortings or a match is missing.
                    infoWrapper?.sortings?.firstOrNull { it.code == category }
                },
                amount = childMovementModel.amount,
                isParentTransaction = childMovementModel.isParent,
            )
        }
    }

    /**
     * The subtitle string is read twice: once as the visible label and once, converted to String,
     * as the accessibility description.
     */
    fun buildToast(): ToastData {
        val title = resourceProvider.getString(R.string.cadx_financial_health_torladex_action_edit_toast_title_01)
        val label = resourceProvider.getString(R.string.cadx_financial_health_torladex_action_edit_toast_subtitle_01)
        return ToastData(
            toastIcon = ToastIcon(
                image = FlameImage.Resource(uiresources.R.drawable.ic_small_check),
                iconType = ToastIconType.SmallIcon,
            ),
            title = title.toAnnotatedString(),
            label = label.toAnnotatedString(),
            viewPosition = ToastViewPosition.Bottom,
            toastContentDescription = ToastContentDescription(
                labelContentDescription = resourceProvider.getString(
                    R.string.cadx_financial_health_torladex_action_edit_toast_subtitle_01,
                ).toString(),
            ),
        )
    }

    /**
     * Returns null for a null list, -1 when no id matches, and otherwise the first matching index.
     * For example, ids [a, b, c] with b selected give 1.
     */
    fun findSelectedIndex(transactionModelList: List<CategoryTransactionsModel>?): Int? =
        transactionModelList?.indexOfFirst {
            it.id == infoWrapper?.selectedTransaction?.id
        }

    /**
     * Records a screen view under the unaccounted screen name or the category detail screen name,
     * following the same split as the click trackers below.
     */
    fun trackScreenView() {
        if (isUnaccountedDetail) {
            analyticsTracker.trackScreen(
                screenName = TorlaDexTrackerTag.UnaccountedTransactionDetail.UNACCOUNTED_DETAIL.screenName,
            )
        } else {
            analyticsTracker.trackScreen(
                screenName = TorlaDexTrackerTag.CategoryTransactionDetail.CATEGORY_TRANSACTION_DETAIL.screenName,
            )
        }
    }

    /**
     * Back click, sent under whichever screen variant is active.
     */
    fun trackClickBack() {
        if (isUnaccountedDetail) {
            analyticsTracker.trackEvent(
                screenName = TorlaDexTrackerTag.UnaccountedTransactionDetail.UNACCOUNTED_DETAIL.screenName,
                eventName = TorlaDexTrackerTag.UnaccountedTransactionDetail.Event.CLICK_BACK.eventName,
            )
        } else {
            analyticsTracker.trackEvent(
                screenName = TorlaDexTrackerTag.CategoryTransactionDetail.CATEGORY_TRANSACTION_DETAIL.screenName,
                eventName = TorlaDexTrackerTag.CategoryTransactionDetail.Event.CLICK_BACK.eventName,
            )
        }
    }

    /**
     * Sends the CLICK_PRIVATE_MENU event of the active variant.
     */
    fun trackClickTellaNex() {
        if (isUnaccountedDetail) {
            analyticsTracker.trackEvent(
                screenName = TorlaDexTrackerTag.UnaccountedTransactionDetail.UNACCOUNTED_DETAIL.screenName,
                eventName = TorlaDexTrackerTag.UnaccountedTransactionDetail.Event.CLICK_PRIVATE_MENU.eventName,
            )
        } else {
            analyticsTracker.trackEvent(
                screenName = TorlaDexTrackerTag.CategoryTransactionDetail.CATEGORY_TRANSACTION_DETAIL.screenName,
                eventName = TorlaDexTrackerTag.CategoryTransactionDetail.Event.CLICK_PRIVATE_MENU.eventName,
            )
        }
    }

    /**
     * Search click, sent under whichever screen variant is active.
     */
    fun trackClickSearch() {
        if (isUnaccountedDetail) {
            analyticsTracker.trackEvent(
                screenName = TorlaDexTrackerTag.UnaccountedTransactionDetail.UNACCOUNTED_DETAIL.screenName,
                eventName = TorlaDexTrackerTag.UnaccountedTransactionDetail.Event.CLICK_SEARCH.eventName,
            )
        } else {
            analyticsTracker.trackEvent(
                screenName = TorlaDexTrackerTag.CategoryTransactionDetail.CATEGORY_TRANSACTION_DETAIL.screenName,
                eventName = TorlaDexTrackerTag.CategoryTransactionDetail.Event.CLICK_SEARCH.eventName,
            )
        }
    }

    /**
     * The unaccounted variant reports CLICK_UNACCOUNTED_EDIT, while the category variant reports
     * CLICK_EDIT.
     */
    fun trackClickEdit() {
        if (isUnaccountedDetail) {
            analyticsTracker.trackEvent(
                screenName = TorlaDexTrackerTag.UnaccountedTransactionDetail.UNACCOUNTED_DETAIL.screenName,
                eventName = TorlaDexTrackerTag.UnaccountedTransactionDetail.Event.CLICK_UNACCOUNTED_EDIT.eventName,
            )
        } else {
            analyticsTracker.trackEvent(
                screenName = TorlaDexTrackerTag.CategoryTransactionDetail.CATEGORY_TRANSACTION_DETAIL.screenName,
                eventName = TorlaDexTrackerTag.CategoryTransactionDetail.Event.CLICK_EDIT.eventName,
            )
        }
    }

    /**
     * The navigation name is built into the extra parameters. A name "cards" gives item_id
     * "cards_shortcut_button" and event_label "go to cards", and content_type is always
     * "shortcut".
     */
    fun trackShortcutClick(navigationOption: NavigationOption) {
        val shortcutInfo = mapOf(
            "item_id" to "${navigationOption.navigation.navigationName}_shortcut_button",
            "content_type" to "shortcut",
            "event_label" to "go to ${navigationOption.navigation.navigationName}",
        )

        // The same shortcutInfo map is attached in both branches; only the screen and event names
        // differ.
        if (isUnaccountedDetail) {
            analyticsTracker.trackEvent(
                screenName = TorlaDexTrackerTag.UnaccountedTransactionDetail.UNACCOUNTED_DETAIL.screenName,
                eventName = TorlaDexTrackerTag.UnaccountedTransactionDetail.Event.CLICK_UNACCOUNTED_SHORTCUT.eventName,
                trackData = shortcutInfo,
            )
        } else {
            analyticsTracker.trackEvent(
                screenName = TorlaDexTrackerTag.CategoryTransactionDetail.CATEGORY_TRANSACTION_DETAIL.screenName,
                eventName = TorlaDexTrackerTag.CategoryTransactionDetail.Event.CLICK_SHORTCUT.eventName,
                trackData = shortcutInfo,
            )
        }
    }
}
