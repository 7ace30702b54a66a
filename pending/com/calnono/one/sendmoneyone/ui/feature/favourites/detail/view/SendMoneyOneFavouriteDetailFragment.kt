/*
 * Shows the details of one saved payee in Compose and turns the view model's state into either
 * that screen or the follow-up after a removal. Edit and delete taps send an analytics event and
 * then navigate. Delete first asks for confirmation in a modal sheet. A separate effects flow
 * handles sending money to the payee and errors. The user-prefs flow sets the metric that every
 * tracking call in this class includes. onAttach must inject the fields before any view model
 * delegate is read, because both factories come from an injected field.
 */
package com.calnono.one.sendmoneyone.ui.feature.favourites.detail.view

import accessibility.toAnnotatedString
import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import bus.BusEvent
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.v2.alert.toast.FlameToastViewPosition
import com.calnono.flame.components.view.v2.alert.toast.ToastData
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.feature.transfer.TransferPredefinedData
import com.calnono.one.domain.feature.transfer.TransferSendType
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.sendmoney.domain.tracker.SendMoneyTrackerTag
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import com.calnono.one.sendmoneyone.ui.feature.favourites.detail.component.sendMoneyOneFavouriteDetailView
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import com.calnono.one.strings.StringReplacement
import injection.config.ComponentHolder
import app.activity.result.DrawableIds
import fragmentnavigation.navigateBack
import sendmoney.navigation.handlers.SendMoneyFragmentNavigator
import app.sendmoney.inject2.SendMoneyFragmentInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.modalsheet.GenericModalHost
import ui.modalsheet.ModalSheetConfig
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.store.Store
import app.store.StoreHolder
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory
import app.ui.wrapper.FlameImage

class SendMoneyOneFavouriteDetailFragment : ComposeFragment(), StoreHolder, GenericModalHost {

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    override lateinit var store: Store

    @Inject
    override lateinit var resourceProvider: LocalizedStrings

    @Inject
    lateinit var navigation: NavigationCommands

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var feedbackManager: SendMoneyFragmentNavigator

    /**
     * Scoped to the activity, so this instance is shared with other fragments in it. The lazy
     * delegate reads viewModelFactory on first access, which is why injection in onAttach has to
     * come first.
     */
    private val userPrefsDelegate by activityViewModels<GlobalUserPrefsViewModel> { viewModelFactory }
    private val viewModelDelegate by viewModels<SendMoneyOneFavouriteDetailViewModel> { viewModelFactory }

    /**
     * Stays empty until the user-prefs flow emits, so any event tracked before then sends "" as
     * the metric.
     */
    private var metric = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injector is exposed by the application through its component holder
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentHolder)?.component as? SendMoneyFragmentInjector }
            .firstOrNull()
            ?: run {
                // Reached when the application context is not a ComponentHolder or its component
                // is not a SendMoneyFragmentInjector. error() then throws IllegalStateException,
                // so the fragment cannot attach.
                val simpleName = SendMoneyFragmentInjector::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Fills every @Inject lateinit field, including the factory and store, before
        // onViewCreated or the UI read them.
        injector.inject(this)
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Collection follows the lifecycle, so updates arrive only while the owner is at least
        // STARTED.
        val viewState by viewModelDelegate.state.collectAsStateWithLifecycle()
        // InitialState draws nothing. UpdateFavouriteState also draws nothing and instead passes
        // its event to handleThankYouEvent.
        when (val currentState = viewState) {
            is SendMoneyOneFavouriteDetailViewModel.FavouriteViewState.InitialState -> {}
            is SendMoneyOneFavouriteDetailViewModel.FavouriteViewState.FavouriteData -> {
                RenderFavoriteState(currentState, theme)
            }
            is SendMoneyOneFavouriteDetailViewModel.FavouriteViewState.UpdateFavouriteState ->
                handleThankYouEvent(currentState.sendMoneyEvent)
        }
    }

    @Composable
    private fun RenderFavoriteState(
        favouriteData: SendMoneyOneFavouriteDetailViewModel.FavouriteViewState.FavouriteData,
        theme: FlameTheme
    ) {
        val list = favouriteData.favouriteDetailItems
        val isEditEnabled = favouriteData.isEditEnabled

        // The delete lambda captures favouriteData so the confirmation sheet can show that payee's
        // alias.
        sendMoneyOneFavouriteDetailView(
            flameTheme = theme,
            items = list,
            onEditContactClick = this::onEditContactClick,
            onDeleteClick = { showInfoDialog(favouriteData) },
            isEditEnabled = isEditEnabled
        )
    }

    private fun showInfoDialog(favouriteData: SendMoneyOneFavouriteDetailViewModel.FavouriteViewState.FavouriteData) {
        val dialogConfig = removeInfoDialogConfig(favouriteData.alias)
        // Only the sheet's primary action leads to removal, through onRemoveDialogConfirm. Without
        // confirmation, nothing is tracked and nothing navigates.
        showGenericDialog(
            fragment = this,
            config = dialogConfig,
            primaryAction = ::onRemoveDialogConfirm
        )
    }

    private fun onRemoveDialogConfirm() {
        onDeleteClick()
    }

    private fun removeInfoDialogConfig(alias: String): ModalSheetConfig =
        ModalSheetConfig.INFO.apply {
            setDescription(
                resourceProvider.formatString(
                    descriptionResId,
                    StringReplacement.forName().withText(alias)
                )
            )
        }

    private fun onDeleteClick() {
        // Tracks DELETE before navigating. For example, if prefs have not emitted yet, the params
        // carry metric "" with the DELETE label.
        tracker.trackEvent(
            SendMoneyTrackerTag.SendMoneyFavouriteDetail.FAVOURITE_DETAIL.screenName,
            SendMoneyTrackerTag.SendMoneyFavouriteDetail.Event.DELETE.eventName,
            params = SendMoneyTrackerTag.RemovePayeeOperative.buildParams(
                metric,
                SendMoneyTrackerTag.SendMoneyFavouriteDetail.Event.DELETE.eventLabel
            )
        )
        // Removal happens on the remove-payee destination. This screen learns the result later
        // through UpdateFavouriteState.
        navigation.goTo(SendMoneyNavigation.SEND_MONEY_REMOVE_PAYEE)
    }

    private fun onEditContactClick() {
        // Works the same way as onDeleteClick, but with the EDIT event and the edit-payee
        // destination.
        tracker.trackEvent(
            SendMoneyTrackerTag.SendMoneyFavouriteDetail.FAVOURITE_DETAIL.screenName,
            SendMoneyTrackerTag.SendMoneyFavouriteDetail.Event.EDIT.eventName,
            params = SendMoneyTrackerTag.RemovePayeeOperative.buildParams(
                metric,
                SendMoneyTrackerTag.SendMoneyFavouriteDetail.Event.EDIT.eventLabel
            )
        )
        navigation.goTo(SendMoneyNavigation.SEND_MONEY_EDIT_PAYEE)
    }

    /**
     * Handles one-shot effects, as opposed to state. Each effect arrives once from the flow
     * collected in attachObservers.
     */
    private fun handleEvents(event: SendMoneyOneFavouriteDetailViewModel.Event) {
        when (event) {
            is SendMoneyOneFavouriteDetailViewModel.Event.GoToSendMoneyReissuedEffect -> {
                tracker.trackEvent(
                    SendMoneyTrackerTag.SendMoneyFavouriteDetail.FAVOURITE_DETAIL.screenName,
                    SendMoneyTrackerTag.SendMoneyFavouriteDetail.Event.SEND_MONEY.eventName,
                    SendMoneyTrackerTag.RemovePayeeOperative.buildParams(
                        metric,
                        SendMoneyTrackerTag.SendMoneyFavouriteDetail.Event.SEND_MONEY.eventLabel
                    )
                )
                // Sets transferSendType to PAYEE_REISSUED so the transfer destination receives
                // this payee as predefined data.
                navigation.goTo(SendMoneyNavigation.SEND_MONEY_REISSUED, TransferPredefinedData(transferSendType = TransferSendType.PAYEE_REISSUED))
            }
            is SendMoneyOneFavouriteDetailViewModel.Event.FavouriteDetailErrorEffect ->
                errorHandler.handleError(this, GlobalErrorType.GENERIC_ERROR)
        }
    }

    private fun setupTopBar(): OneTopBar? {
        // When setClosableMode returns null, no theme, title or back handler is applied, and null
        // is returned.
        val topBar = topBarManager.setClosableMode()
        topBar?.apply {
            applyThemeColors()
            focusPrimaryTitleForAccessibility()
            setTitle(resourceProvider.getString(ResourceIds.euSendMoney_preloadPayeeAddContactTitle))
            with(topBarManager) {
                // The handler is bound to this fragment and simply navigates back.
                attachBackHandler(this@SendMoneyOneFavouriteDetailFragment) {
                    navigateBack(this@SendMoneyOneFavouriteDetailFragment)
                }
            }
        }
        return topBar
    }

    private fun handleThankYouEvent(event: BusEvent) {
        // The back stack is popped for every BusEvent. Only a ThankYou event also records the
        // thank-you screen and shows the toast.
        feedbackManager.popBackStack()
        if (event is BusEvent.ThankYou) {
            tracker.trackScreen(
                SendMoneyTrackerTag.RemovePayeeOperative.THANK_YOU.screenName,
                SendMoneyTrackerTag.RemovePayeeOperative.buildParams(
                    metric,
                    SendMoneyTrackerTag.RemovePayeeOperative.THANK_YOU.pageType
                )
            )
            showAliasToast(event.alias)
        }
    }

    private fun showAliasToast(alias: String) {
        // The key is the canonical name of ToastData, or its binary name when canonicalName is
        // null. The toast data is put under this key before navigating to SHOW_TOAST.
        store.put(
            ToastData::class.java.canonicalName ?: ToastData::class.java.name,
            ToastDataBuilder()
                .setViewPosition(FlameToastViewPosition.Bottom)
                .setToastIcon(
                    ToastIconBuilder()
                        .setIcon(FlameImage.DrawableId(DrawableIds.ICO_MUTATION))
                        .setIconSize(32.dp)
                        .build()
                )
                .setLabel(
                    resourceProvider.formatString(
                        ResourceIds.favouriteDeletedToast,
                        StringReplacement.forName().withText(alias)
                    ).toAnnotatedString()
                )
                .build()
        )
        navigation.goTo(CoreNavigation.SHOW_TOAST)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are launched in viewLifecycleOwner's scope, so they are cancelled when the
        // view is destroyed and started again if it is recreated.
        attachObservers()
        setupTopBar()
    }

    private fun attachObservers() {
        viewModelDelegate.effects()
            .onEach(::handleEvents)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Each prefs emission replaces metric and records a screen view for the detail page. The
        // screen is therefore tracked again on every later emission, not once.
        userPrefsDelegate.observeGlobalUserPrefs()
            .onEach {
                // A null prefs object, a null pgDomain or a null metric each become "", so the
                // tracking params never receive null.
                metric = it?.pgDomain?.metric ?: ""
                tracker.trackScreen(
                    SendMoneyTrackerTag.SendMoneyFavouriteDetail.FAVOURITE_DETAIL.screenName,
                    SendMoneyTrackerTag.SendMoneyFavouriteDetail.buildParams(metric)
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
