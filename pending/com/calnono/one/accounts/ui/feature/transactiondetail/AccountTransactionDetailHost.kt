/*
 * Supplies, as default interface methods, the transaction detail screen's callback and help-bubble
 * actions, built only from services the implementing class exposes as properties. createCallback
 * returns an anonymous object that closes over these properties. User actions become tracker
 * events, view-model calls or navigation commands. Item-building requests go to extension builders
 * along with the shared string resolver, formatter, time manager and decorators. createActions
 * wires the help bubble's lambdas to private handlers that log and forward to the view model. Each
 * call to either method builds a new object, which reads the properties only when its methods run.
 */
package com.calnono.one.accounts.ui.feature.transactiondetail

import accounts.transactiondetail.extensions.buildShareText
import accounts.transactiondetail.extensions.buildTransactionDetails
import accounts.transactiondetail.extensions.toAccountTransactionDetail
import accounts.transactiondetail.extensions.toTransactionDetailCard
import accounts.transactiondetail.tracking.TransactionDetailTracker
import analytics2.AnalyticsTracker
import app.accounts.decorator.AccountDecorator
import app.accounts.decorator.TransactionFormatter
import app.account2.AccountModel
import app.account.model.AccountTransactionDetailModel
import app.account.model.AccountTransactionModel
import app.accounttransaction.items.AccountGalvaRoItem
import app.accounttransaction.items.AccountTransactionItem
import app.accounttransaction.items.HelpButtonBubbleModel
import app.accounttransaction.items.RelatedTransactionItem
import app.accounttransaction.items.toRelatedTransactionItem
import app.common.view.showGoMessage
import app.common.view.toStringOrEmpty
import app.featureflag.FeatureFlagReader
import app.productfeatures.ProductFeatures
import app.resources5.LocalizedStrings
import app.resources.ResourceIds
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.v2.bottomsheet.modal.FlameModal
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalDataBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.showModal
import com.calnono.one.accounts.domain.tracker.AccountsTrackerTag.AccountTransactionDetail
import com.calnono.one.cards.common.navigation.CardsPurchasesMapAccessType
import com.calnono.one.cards.common.navigation.CardsPurchasesMapNavigation
import com.calnono.one.domain.common.id.CustomIdentifiable
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.AccessTypeData
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.common.navigation.OfferInput
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.GartaZaHandler
import com.calnono.one.ui.compose.card.BottomAction
import currency.format.CurrencyFormatOptions
import share.ShareableManager

internal interface AccountTransactionDetailHost {
    val viewModel: AccountTransactionDetailViewModel
    val fragment: NewAccountTransactionDetailFragment
    val tracker: TransactionDetailTracker
    val screenTracker: AnalyticsTracker
    /**
     * Passed as the accountDecorator to the detail-item, related-item and share-text builders.
     */
    val pdfCallback: AccountDecorator
    val offerNavigator: GartaZaHandler
    val navigationHandler: NavigationCommands
    val presenter: ShareableManager
    /**
     * Used as the uniqueSheetId of the help modal.
     */
    val bottomSheetId: String
    val timeManager: TimeManager
    val stringResolver: LocalizedStrings
    /**
     * Handed only to buildTransactionDetails, as its stringProvider.
     */
    val stringProvider: FeatureFlagReader
    val formatter: CurrencyFormatOptions
    val itemDecorator: TransactionFormatter
    val featureFlags: ProductFeatures
    val location: GartaZaLocation

    /**
     * The returned object reads the host's properties lazily, so they must be ready when its
     * methods are invoked, not when it is created.
     */
    fun createCallback(): AccountTransactionDetailCallback {
        return object : AccountTransactionDetailCallback {

            override fun openOffer(offer: Offer) {
                offerNavigator.processOffer(offer.id, location)
            }

            override fun showTransactionDetail(
                transactions: List<AccountTransactionModel>?,
                transactionDetail: AccountTransactionDetailModel?
            ) {
                // A null list becomes empty, and each transaction is converted to a detail item
                // before selection.
                val accountTransactionDetailList =
                    transactions?.filterNotNull()?.map { it.toAccountTransactionDetail() } ?: emptyList()

                // The list must contain the view model's selected position, or index 0 when none
                // is set; an empty list throws IndexOutOfBoundsException here, even when
                // transactionDetail is null.
                val galvaRoItem = accountTransactionDetailList[viewModel.selectedPosition ?: 0]
                // Shares only when a detail model exists. The text is built from the selected item
                // plus detail items built with this object as their listener and no account.
                transactionDetail?.let { txDetail ->
                    presenter.share(
                        galvaRoItem.buildShareText(
                            detailItems = buildDetailItems(
                                model = txDetail,
                                callback = this,
                                account = null
                            ),
                            featureFlags = featureFlags,
                            stringLoader = stringResolver,
                            timeManager = timeManager,
                            accountDecorator = pdfCallback,
                            itemDecorator = itemDecorator
                        )
                    )
                }
            }

            override fun openRelatedTransaction(
                relatedTransactionList: List<Identifiable>,
                relatedTransactionItem: RelatedTransactionItem
            ) {
                tracker.trackEvent(AccountTransactionDetail.Event.CLICK_RELATED)
                // The item's data id is wrapped as a CustomIdentifiable so the view model can
                // match it against the related list.
                viewModel.setSelectedRelatedTransaction(
                    relatedTransactionList,
                    CustomIdentifiable(relatedTransactionItem.data.id)
                )
            }

            override fun onHelpClicked() {
                tracker.trackEvent(AccountTransactionDetail.Event.CLICK_HELP)
                // Shows the fixed help title and description in a modal keyed by the host's
                // bottomSheetId.
                showHelpBottomSheet(
                    ResourceIds.HELP_TITLE,
                    ResourceIds.HELP_DESCRIPTION,
                    bottomSheetId
                )
            }

            override fun onEasyPayClicked(item: AccountGalvaRoItem) {
                // Navigation happens only when the item carries an easy-pay offer, but the click
                // event below is tracked either way.
                item.easyPayOffer?.let {
                    navigationHandler.goTo(CoreNavigation.OPEN_OFFER, OfferInput(it.id))
                }

                screenTracker.trackEvent(
                    screenName = AccountTransactionDetail.TRANSACTION_DETAIL.screenName,
                    eventName = AccountTransactionDetail.Event.CLICK_EASY_PAY.eventName
                )
            }

            override fun buildDetailItems(
                model: AccountTransactionDetailModel,
                callback: AccountTransactionDetailCallback,
                account: AccountModel?
            ): List<AccountTransactionItem> {
                // The given callback, not necessarily this object, becomes the fargoListener of
                // the built items.
                return model.buildTransactionDetails(
                    stringLoader = stringResolver,
                    formatter = formatter,
                    accountDecorator = pdfCallback,
                    itemDecorator = itemDecorator,
                    fargoListener = callback,
                    stringProvider = stringProvider,
                    account = account
                )
            }

            override fun buildRelatedItem(item: AccountTransactionModel): RelatedTransactionItem =
                item.toRelatedTransactionItem(
                    accountDecorator = pdfCallback,
                    stringLoader = stringResolver,
                    timeManager = timeManager
                )

            override fun onRelatedLoaded() {
                viewModel.repeatTransaction()
            }

            override fun onOpenPdf() {
                // With the compact feature flag on, the fragment shows its go message instead of
                // the PDF path.
                if (featureFlags.isCompact) fragment.showGoMessage()
                else {
                    trackAndOpenPdf()
                }
            }

            override fun buildBottomAction(
                item: AccountGalvaRoItem,
                itemAction: BottomAction.BottomActionLink,
                decorator: AccountTransactionDetailDecorator
            ) = item.toTransactionDetailCard(
                stringLoader = stringResolver,
                timeManager = timeManager,
                bottomActionLink = itemAction,
                decorator = decorator
            )

            override fun navigate(option: NavigationOption) {
                navigationHandler.goTo(option.navigation, option.navigationData)
            }
            override fun onTransactionSelected(transactionData: AccountTransactionDetailViewModel.TransactionsData?, selectedItemPosition: Int) {
                // Converts every transaction and then picks one by position. Null data yields an
                // empty list, so any position throws IndexOutOfBoundsException, as does a position
                // outside the list. For example, position 2 with three transactions picks the
                // third.
                val selectedItem = transactionData?.transactions?.filterNotNull()?.map { transaction ->
                    transaction.toAccountTransactionDetail()
                }.orEmpty()[selectedItemPosition]
                // Category loading is gated by the summary feature flag and receives the item
                // before the two flags below are set.
                if (featureFlags.isShowSummary) {
                    selectedItem.loadCategory()
                }
                selectedItem.needRequestFocus = true
                selectedItem.showTransactionOffer = true
                // Only the underlying model, the position as offset and the host's location reach
                // the view model.
                viewModel.selectAccountTransaction(
                    transaction = selectedItem.accountTransactionModel,
                    offset = selectedItemPosition,
                    location = location
                )
                // A null account alias is tracked as an empty product name.
                tracker.productName = selectedItem.accountTransactionModel.accountModel.alias.orEmpty()
            }

            override fun openPurchaseMap() {
                navigationHandler.goTo(
                    CardsPurchasesMapNavigation.CARD_PURCHASE_MAP,
                    AccessTypeData(CardsPurchasesMapAccessType.TO_SINGLE_ACCOUNT_TRANSACTION)
                )
            }

            /**
             * Member extension visible only inside this anonymous object, so the category load
             * reads as a call on the item.
             */
            fun AccountGalvaRoItem.loadCategory() {
                viewModel.loadAccountTransactionCategory(this)
            }

            /**
             * Logs the open-PDF event under the transaction detail screen name before reading the
             * view model's PDF property.
             */
            private fun trackAndOpenPdf() {
                screenTracker.trackEvent(
                    screenName = AccountTransactionDetail.TRANSACTION_DETAIL.screenName,
                    eventName = AccountTransactionDetail.Event.OPEN_PDF.eventName
                )
                viewModel.accountTransactionPdf
            }

            private fun showHelpBottomSheet(
                title: Int,
                message: Int,
                bottomSheetId: String
            ) {
                val modal = FlameModal()
                val context = fragment.childFragmentManager
                val data = ModalDataBuilder()
                // A null title string becomes empty, while the description is converted with
                // toString.
                data.title = stringResolver.getString(title).toStringOrEmpty()
                data.description = stringResolver.getString(message).toString()

                // Shown in the fragment's child fragment manager, starting collapsed and not
                // cancelable, with a localized close-button description.
                modal.showModal(
                    supportFragmentManager = context,
                    data = data.build(),
                    bottomSheetConfig = BottomSheetConfig(
                        type = SheetStateType.CollapsedState,
                        contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                            closeContentDescription = stringResolver.getString(
                                ResourceIds.CLOSE_DESCRIPTION
                            ).toStringOrEmpty()
                        ),
                        isCancelable = false
                    ),
                    uniqueSheetId = bottomSheetId
                )
            }
        }
    }

    /**
     * The help code is read from the view model when this model is built. The lambdas defer to the
     * private handlers, so each tap reaches the view model at that moment.
     */
    fun createActions(): HelpButtonBubbleModel {
        return HelpButtonBubbleModel(
            helpCode = viewModel.lordaTixCode,
            onEmergencyHelp = { onEmergencyHelp() },
            onDetailDismissed = { onDetailDismissed() }
        )
    }

    private fun onEmergencyHelp() {
        // The emergency operation is logged before the view model handles the click.
        tracker.trackLordaTix(AccountTransactionDetail.LordaTixOperationId.HELP_BUBBLE_EMERGENCY)
        viewModel.onClickEmergencyButton()
    }

    private fun onDetailDismissed() {
        viewModel.onClickMoreButton()
    }
}
