/*
 * Shows the details of one global history entry and the actions on it, using a Compose fragment
 * whose data comes from GlobalHistoryDetailsViewModel. onAttach injects every dependency from the
 * application's component, and onViewCreated then sets up the toolbar, starts collecting one-off
 * view model effects and asks the view model to load the entry whose id came in the arguments. UI
 * renders the collected state, and user events from GlobalHistoryDetailsView pass through
 * handleItemUiEvent to copy, PDF, share or transfer handlers. A transfer first writes
 * TransferPredefinedData into the shared Store through a property delegate and then navigates to a
 * send money screen, which can read it under the same key.
 */
package com.calnono.one.pl.globalhistory.ui.details

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import component.ComponentProvider
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.FlameToastViewPosition
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastInteractionBuilder
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.domain.feature.transfer.TransferPredefinedData
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.pl.globalhistory.ui.details.view.DetailsViewEvent
import com.calnono.one.pl.globalhistory.ui.details.view.GlobalHistoryDetailsView
import com.calnono.one.pl.sendmoney.common.PolandSendMoneyNavigation
import com.calnono.one.pl.ui.extension.setupOneTopBar
import com.calnono.hybrid.webengine.utils.launchInLifeCycle
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import app.history.details2.ExtraActionData
import app.history.details2.GlobalHistoryDetailsItem
import app.history.details2.TransferType2
import app.activity.result.DrawableIds
import app.ui.wrapper.FlameImage
import app.globalhistory.di.GlobalHistoryInjector
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.onEach
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.logging3.Logger2
import accessibility.toAnnotatedString
import FB.GlobalHistoryNavigator
import share.ShareableManager
import app.store.Store
import app.store.StoreHolder
import theme.FlameTheme
import app.common.view.copyToClipboard
import app.common.view.popBackStackIfAdded
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import app.viewmodel2.ViewModelFactory
import viewstate.GlobalHistoryDetailsViewEvent

class GlobalHistoryDetailsFragment : ComposeFragment(), StoreHolder {

    /**
     * The factory lambda runs only on first access of viewModel, which happens in onViewCreated,
     * after onAttach has filled the lateinit viewModelFactory.
     */
    private val viewModel by viewModels<GlobalHistoryDetailsViewModel> { viewModelFactory }

    // Services--------------------------------------------------------------------------------

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var resourceManager: LocalizedStrings

    @Suppress("unused")
    @Inject
    lateinit var imageManager: ImageManager

    @Inject
    lateinit var eventHandler: ShareableManager

    @Inject
    lateinit var dialogManager: GlobalHistoryNavigator

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    // ------------------------------------------------------------------------------------------

    // Class properties ------------------------------------------------------------------------------------

    @Inject
    override lateinit var store: Store

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    lateinit var errorHandler: ErrorHandler

    /**
     * No backing field holds this value: each read and write goes to the injected Store through
     * TransferPredefinedDataDelegate, so another screen using the same Store key sees what is
     * written here.
     */
    private var transferPredefinedData: TransferPredefinedData? by TransferPredefinedDataDelegate()

    // Utils ------------------------------------------------------------------------------------------------------

    private val itemLp: Long by lazy {
        // Falls back to -1 when arguments are null or hold no Long under ITEM_LP_ARG; the value
        // goes unchanged to loadTransactionData.
        arguments?.getLong(ITEM_LP_ARG, -1L) ?: -1L
    }

    // Overrides -------------------------------------------------------------------------------------

    override fun onAttach(context: Context) {
        // Injection must finish here, because onViewCreated and UI read the lateinit fields and
        // viewModel depends on viewModelFactory.
        super.onAttach(context)
        // The injector is exposed by the application's component provider.
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? GlobalHistoryInjector }
            ?: run {
                // Reached when the application context is not a ComponentProvider or its component
                // is not a GlobalHistoryInjector; error throws IllegalStateException and the
                // fragment cannot attach.
                val simpleName = GlobalHistoryInjector::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Fills every @Inject lateinit property of this fragment, including the overridden store.
        injector.inject(this)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.logMessage("[GH] Loaded transaction details screen")
        setupToolbar()
        // Effect collection is set up before the load requests below, so errors or PDF events
        // raised by those calls have a handler.
        viewModel.effects.onEach(::handleEvent).launchInLifeCycle(viewLifecycleOwner)
        viewModel.checkIsLiteHistory()
        viewModel.loadTransactionData(itemLp)
    }

    override fun onDestroyView() {
        Logger2.logEvent("[GH] Closed transaction details screen")
        super.onDestroyView()
    }

    // Observers--------------------------------------------------------------------------------------------------
    @Suppress("Nesting")
    @Composable
    override fun UI(theme: FlameTheme) {
        val state by viewModel.state.collectAsStateWithLifecycle()

        // Keyed on isLoading, so the overlay is shown or hidden once per change of the flag, not
        // on every recomposition.
        LaunchedEffect(state.isLoading) {
            if(state.isLoading){
                loadingFragmentManager.showFlameLoading(this@GlobalHistoryDetailsFragment)
            }else{
                loadingFragmentManager.hideLoading(this@GlobalHistoryDetailsFragment)
            }
        }

        // Nothing is drawn while item is null, for example during the first load or when loading
        // failed.
        state.item?.let { item ->
            val isShortcutsGroupVisible =
                state.isShortcutsGroupVisible

            // The event lambda captures the item of this recomposition, so every handler acts on
            // the entry currently shown.
            GlobalHistoryDetailsView(
                item = item,
                isShortcutsGroupVisible = isShortcutsGroupVisible,
                sendEvent = { detailsEvent ->
                    handleItemUiEvent(detailsEvent, item)
                }
            )
        }
    }

    // Click Listeners -------------------------------------------------------------------------------

    private fun copyAccountNumber(accountNumber: String) {
        // The same path serves both sender and recipient accounts: copy, then a confirmation
        // toast.
        Logger2.logInfo("[GH] Account number copied")
        copyToClipboard(requireContext(), accountNumber)
        showToast(resId = ResourceIds2.accountNumberCopied)
    }

    private fun onPdfClicked(item: GlobalHistoryDetailsItem) {
        Logger2.logInfo("[GH] Button PDF clicked")
        // The PDF needs a card number; null or empty shows the error sheet and the view model is
        // not called. The name passed falls back to alias when title is null.
        if (item.cardNumber.isNullOrEmpty()) {
            showErrorDialog()
        } else {
            viewModel.openPdf(item.cardNumber, item.title ?: item.alias)
        }
    }

    private fun onShareClicked(item: GlobalHistoryDetailsItem) {
        Logger2.logInfo("[GH] Button Share clicked")
        // Same card number check as the PDF button, but the view model is asked to share instead
        // of open.
        if (item.cardNumber.isNullOrEmpty()) {
            showErrorDialog()
        } else {
            viewModel.sharePdf(item.cardNumber, item.title ?: item.alias)
        }
    }

    private fun onTransferClicked(item: GlobalHistoryDetailsItem) {
        Logger2.logInfo("[GH] Button Transfer clicked")
        handleExtraAction(item.extraActionData)
    }
    // --------------------------------------------------------------------------------------------
    // Actions/Events handlers
    // --------------------------------------------------------------------------------------------

    private fun handleItemUiEvent(uiEvent: DetailsViewEvent, item: GlobalHistoryDetailsItem) {
        when (uiEvent) {
            // A null account makes the copy event do nothing, with no toast.
            DetailsViewEvent.CopyRecipientAccountClick -> {
                item.recipientAccount?.run {
                    copyAccountNumber(this)
                }
            }
            DetailsViewEvent.CopySenderAccountClick -> item.senderAccount?.run {
                copyAccountNumber(this)
            }

            DetailsViewEvent.DownloadPdfClick -> onPdfClicked(item)
            DetailsViewEvent.SharePdfClick -> onShareClicked(item)
            // Repeat and return share one handler; which screen opens depends only on
            // extraActionData.transferType.
            DetailsViewEvent.RepeatTransferClick,
            DetailsViewEvent.ReturnTransferClick -> onTransferClicked(item)
        }
    }

    private fun handleEvent(event: GlobalHistoryDetailsViewEvent) {
        when (event) {
            is GlobalHistoryDetailsViewEvent.OpenDetailsPdf -> {
                // An empty URL is dropped without feedback.
                if (event.url.isNotEmpty()) dialogManager.openDetailsPdf(fragmentManager = parentFragmentManager, urlPdf = event.url)
            }
            is GlobalHistoryDetailsViewEvent.Share -> eventHandler.share(text = event.text)
            // Both error effects lead to the same generic error display.
            GlobalHistoryDetailsViewEvent.ShowError,
            GlobalHistoryDetailsViewEvent.ShowGenericError -> errorHandler.showGenericError(fragment = this@GlobalHistoryDetailsFragment)
        }
    }

    // --------------------------------------------------------------------------------------------
    // Handlers
    // --------------------------------------------------------------------------------------------

    private fun handleExtraAction(extraActionData: ExtraActionData) {
        // Without transferData nothing is stored and no navigation happens. The Store write comes
        // before goTo so the target screen finds the prefilled data; the country is always the
        // Polish locale's country.
        extraActionData.transferData?.run {
            transferPredefinedData = TransferPredefinedData(
                accountNumber = this.accountNumber,
                currencyIso = this.currencyCode,
                countryCode = AppLanguage.POLISH.country,
                alias = this.recipientName,
                importInSelectedCurrency = this.amount,
                title = this.title
            )
            // Any other transfer type leaves the data stored but does not navigate; the when
            // result is discarded.
            when (extraActionData.transferType) {
                TransferType2.ExternalTransfer -> navigator.goTo(PolandSendMoneyNavigation.SEND_MONEY_TRANSFER)
                TransferType2.InternalTransfer -> navigator.goTo(SendMoneyNavigation.SHORTCUT_ACCOUNTS_INTERNALTRANSFERS)
                else -> null
            }
        }
    }

    // Toolbar--------------------------------------------------------------------------------------------------

    private fun setupToolbar(): OneTopBar? {
        // When the manager has no toolbar, nothing is configured and null is returned.
        return topBarManager.toolbar?.apply {
            setTitle(title = resourceManager.getString(ResourceIds2.toolbarTitle))
            setBackVisible(isBackVisible = true)
            setCloseButtonVisible(isCloseVisible = false)
            // Back pops this fragment only while it is still added.
            topBarManager.setBackAction(fragment = this@GlobalHistoryDetailsFragment) {
                this@GlobalHistoryDetailsFragment.popBackStackIfAdded()
            }

            this.setupOneTopBar()
        }
    }

    // Toast----------------------------------------------------------------------------------------------------
    private fun showToast(resId: Int) {
        // The same string is used as the visible label and as the toast's accessibility
        // description.
        val text = resourceManager.getString(resId)

        // The icon is always the copied icon at 32 dp, whatever resId is passed.
        val toastData = ToastDataBuilder()
            .setViewPosition(position = FlameToastViewPosition.Bottom)
            .setToastIcon(
                toastIcon = ToastIconBuilder()
                    .setIcon(icon = FlameImage.Resource(DrawableIds.copiedToastIcon))
                    .setIconSize(iconSize = 32.dp)
                    .build()
            )
            .setLabel(label = text.toAnnotatedString())
            .build()

        FlameToastManager.show(
            fragment = this@GlobalHistoryDetailsFragment,
            accessibility = ToastAccessibilityBuilder()
                .setCloseIconContentDescription(closeIconContentDescription = resourceManager.getString(ResourceIds2.closeToastDescription).toString())
                .setToastContentDescription(toastContentDescription = text.toString())
                .build(),
            data = toastData,
            interaction = ToastInteractionBuilder().build()
        )
    }

    /**
     * Shown when PDF or share is requested for an entry without a card number.
     */
    private fun showErrorDialog() {
        showVerificationSheet(
            localizedStrings = resourceManager,
            sheetTitle = ResourceIds2.errorSheetTitle,
            descTitle = ResourceIds2.errorSheetDescriptionTitle,
            descBody = ResourceIds2.errorSheetDescriptionBody
        )
    }

    companion object {
        /**
         * Callers must put the item id as a Long under this key for itemLp to read it.
         */
        private const val ITEM_LP_ARG = "item_lp_arg"
    }

    /**
     * Bound to StoreHolder so it reaches the store of the owning fragment; the key is the class's
     * canonical name, or its binary name when canonicalName is null, which keeps reads and writes
     * on the same entry.
     */
    private class TransferPredefinedDataDelegate : ReadWriteProperty<StoreHolder, TransferPredefinedData?> {
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): TransferPredefinedData? =
            thisRef.store.get(TransferPredefinedData::class.java.canonicalName ?: TransferPredefinedData::class.java.name)

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: TransferPredefinedData?) {
            thisRef.store.put(TransferPredefinedData::class.java.canonicalName ?: TransferPredefinedData::class.java.name, value)
        }
    }
}
