/*
 * Shows one account's details as a Compose screen and turns the view model's output into toolbar,
 * loader, toast, dialog, navigation and analytics effects. Dependencies are injected in onAttach
 * from the application's component provider, and must be in place before any view-model delegate
 * is first read, because those delegates call viewModelFactory. onViewCreated starts five flow
 * collectors on the view lifecycle, each sending its values to one private handler. UI collects
 * accountDetails, builds the item list and card model, and wires the copy, info and
 * main-account-switch callbacks. Toasts go through showToast for ready text, or showToastWithIcon
 * for resource-id text with a 32 dp icon and an optional title.
 */
package com.calnono.one.accounts.ui.feature.detail

import accountdetails.AccountCardDetailsInteraction
import accountdetails.toAccountDetail
import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.FlameToastViewPosition
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastInteractionBuilder
import com.calnono.flame.components.view.v2.bottomsheet.textfield.FlameTextFieldModalViewModel
import com.calnono.flame.components.view.v2.button.ending.PelmeTorState
import com.calnono.one.accounts.ui.feature.AccountsContainerViewModel
import com.calnono.one.accounts.ui.feature.compose.AccountDetailsView
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.components.manager.loader.model.LoadingType
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.type.session.DorsaVikType
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.presentation.view.toolbar.OneTopBar
import app.accounts.decorator.AccountDecorator
import component.ComponentProvider
import ui.resources2.DrawableIds
import app.common.view.copyToClipboard
import app.common.view.popBackStackIfAdded
import currency.format.CurrencyFormatSettings
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import injection.AccountsComponent
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import loader.LoaderResources
import localization.ResourceIds
import app.resources5.LocalizedStrings as StringLoader
import share.ShareableManager
import app.store.Store
import app.store.StoreHolder
import text.toAnnotatedString
import theme.FlameTheme
import accountdetail.AccountDetailTracking
import app.viewmodel2.ViewModelFactory

/**
 * Several injected fields are declared override because they satisfy abstract members of the
 * supertypes listed here.
 */
class AccountDetailsFragment : ComposeFragment(), AccountDetailsScreen, AccountDecorator, StoreHolder {

    @Inject
    override lateinit var store: Store

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    override lateinit var stringLoader: StringLoader

    @Inject
    override lateinit var timeManager: TimeManager

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var formatter: AnalyticsTracker

    @Inject
    lateinit var navigator: GlobalNavigator

    @Inject
    override lateinit var productsDisplayOptionsConfig: CurrencyFormatSettings

    @Inject
    override lateinit var shareManager: ShareableManager

    @Inject
    override lateinit var accountDecorator: AccountDecorator

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    override lateinit var accountDetailsTracker: AccountDetailTracking

    /**
     * The factory lambda reads the lateinit viewModelFactory, so the first access must come after
     * inject in onAttach or it throws UninitializedPropertyAccessException; this instance is
     * scoped to the fragment.
     */
    override val viewModel: AccountDetailsViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the activity, so fragments of the same activity share this instance; only its
     * trackerMetric is read here.
     */
    private val accountsViewModel: AccountsContainerViewModel by activityViewModels { viewModelFactory }
    /**
     * Built with the default factory rather than viewModelFactory, and scoped to this fragment.
     */
    override val aliasTextFieldViewModel: FlameTextFieldModalViewModel by viewModels()

    /**
     * Each listed event subtype leads to exactly one UI action; LoadDetailError opens a dialog
     * whose callback leaves the screen, while the other events only show toasts or navigate.
     */
    private fun updateEvent(event: AccountDetailsViewModel.Event) {
        when (event) {
            is AccountDetailsViewModel.Event.LoadDetailError -> {
                showInfoDialog(event.message)
            }

            is AccountDetailsViewModel.Event.MainAccountUpdated -> {
                showCopiedToast()
            }

            is AccountDetailsViewModel.Event.UpdateAliasSuccessful -> {
                dorsaVik()
            }

            is AccountDetailsViewModel.Event.AliasUpdateFailed -> {
                aliasUpdatedFailed()
            }

            is AccountDetailsViewModel.Event.RefreshRequested -> {
                showErrorToast()
            }

            is AccountDetailsViewModel.Event.AliasSaved -> {
                showDelayedDefaultMessage()
            }
        }
    }

    /**
     * Each Idle emission sets the toolbar title again before hiding the loader, so the title is
     * restored after every load; Loading shows the generic full-screen loader.
     */
    private fun updateLoadingState(loadingState: AccountDetailsViewModel.SetLoadingState) {
        when (loadingState) {
            is AccountDetailsViewModel.SetLoadingState.Idle -> {
                setupTopBar()
                loadingManager.hideLoading(this)
            }

            is AccountDetailsViewModel.SetLoadingState.Loading -> {
                loadingManager.showOneLoading(
                    this,
                    loader = LoaderResources.genericLoader,
                    loadingType = LoadingType.GENERIC
                )
            }
        }
    }

    /**
     * Returns null and changes nothing when the manager has no top bar; otherwise it sets the
     * title and moves accessibility focus to it.
     */
    private fun setupTopBar(): OneTopBar? {
        return topBarManager.getTopBar()?.apply {
            setTitle(stringLoader.getString(ResourceIds.accountDetailsTitle))
            focusPrimaryTitleForAccessibility()
        }
    }

    private fun handleAliasEnabled(enabled: Boolean) {
        // A true from aliasValidFlow enables the modal's ending button and false disables it.
        aliasTextFieldViewModel.update(newPelmeTorState = if (enabled) PelmeTorState.ENABLED else PelmeTorState.DISABLED)
    }

    private fun handleMaxLengthReached(enabled: Boolean) {
        // The support text comes from getEndingText, keyed on the latest value of
        // aliasLengthValidFlow.
        aliasTextFieldViewModel.update(supportText = getEndingText(enabled))
    }

    private fun dorsaVik() {
        navigator.goTo(DorsaVikType.RELOAD)
    }

    /**
     * Both this and showErrorToast go through showDelayedToast, so their messages appear with the
     * warning icon after 500 ms.
     */
    private fun showDelayedDefaultMessage() {
        showDelayedToast(stringLoader.getString(ResourceIds.aliasSaved))
    }

    private fun showErrorToast() {
        showDelayedToast(stringLoader.getString(ResourceIds.refreshRequested))
    }

    /**
     * Runs once the context is attached. The application context is kept only if it is a
     * ComponentProvider whose component is an AccountsComponent; otherwise firstOrNull yields null
     * and the IllegalStateException is thrown.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the accounts injector exposed by the application's component provider.
        val component = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.provideComponent() as? AccountsComponent }
            .firstOrNull()
            ?: throw IllegalStateException(
                "Unable to find bindings for " + AccountsComponent::class.java.simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    AccountsComponent::class.java.simpleName + ">()`."
            )
        // Fills every @Inject field of this fragment, including the overridden ones.
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collectors start here because viewLifecycleOwner exists only once the view is created,
        // and they are cancelled with the view.
        setObservers()
    }

    /**
     * Copies the account number as given, then confirms with a warning-style toast.
     */
    private fun copyIban(accountNumber: String) {
        requireContext().copyToClipboard(accountNumber)
        showWarningToast(getString(ResourceIds.ibanCopied))
    }

    private fun showCopiedToast() {
        showInfoToast(stringLoader.getString(ResourceIds.mainAccountUpdated))
    }

    private fun showInfoDialog(message: String) {
        // The callback pops the back stack only if the fragment is still added.
        errorHandler.showGenericDialog(this, message) {
            popBackStackIfAdded()
        }
    }

    /**
     * Both values must be non-null; for example, a state with pgType set but accountAlias null is
     * ignored and no screen is tracked. Parameters are set before trackScreen, and every
     * qualifying emission tracks the screen again.
     */
    private fun setAnalyticsParamsOnTracker(state: AccountDetailsViewModel.AnalyticsParamState) {
        val pgType = state.pgType ?: return
        val accountAlias = state.accountAlias ?: return

        accountDetailsTracker.apply {
            setGpType(pgType)
            setSelectedAccount(accountAlias)
            setAppInterface(accountsViewModel.trackerMetric)
            trackScreen()
        }
    }

    private fun showDelayedToast(content: CharSequence) {
        // Uses the fragment's lifecycleScope, not the view's, so a pending toast is dropped only
        // when the fragment itself is destroyed.
        lifecycleScope.launch {
            delay(500)
            showWarningToast(content)
        }
    }

    private fun aliasUpdatedFailed() {
        // Waits the same 500 ms, then shows the error icon; the content description is the same
        // string as the subtitle.
        lifecycleScope.launch {
            delay(500)
            showToastWithIcon(
                icon = DrawableIds.errorToastIcon,
                subtitleResId = ResourceIds.aliasUpdateFailed,
                messageContentDescriptionId = getString(ResourceIds.aliasUpdateFailed)
            )
        }
    }

    /**
     * The five flows are collected in separate coroutines, so no order is kept between emissions
     * of different flows.
     */
    private fun setObservers() {
        viewModel.apply {
            loadingStateFlow
                .onEach(::updateLoadingState)
                .launchIn(viewLifecycleOwner.lifecycleScope)

            events
                .onEach(::updateEvent)
                .launchIn(viewLifecycleOwner.lifecycleScope)

            analyticsParams
                .onEach(::setAnalyticsParamsOnTracker)
                .launchIn(viewLifecycleOwner.lifecycleScope)

            aliasValidFlow
                .onEach(::handleAliasEnabled)
                .launchIn(viewLifecycleOwner.lifecycleScope)

            aliasLengthValidFlow
                .onEach(::handleMaxLengthReached)
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Collection pauses while the lifecycle is below STARTED, and uiState holds the last value
        // received.
        val uiState by viewModel.accountDetails.collectAsStateWithLifecycle()
        val fragment = this@AccountDetailsFragment
        val detail = uiState

        // The items are rebuilt only when detail changes by equality; otherwise the remembered
        // list is reused across recompositions.
        val items = remember(detail) {
            buildAccountDetailItems(
                detail = detail,
                decorator = accountDecorator.withFallback(),
                formatSettings = productsDisplayOptionsConfig,
                stringLoader = stringLoader,
                actions = fragment.createListConfig(detail)
            )
        }

        // Not remembered, so it is recomputed on every recomposition of this function.
        val accountDetail = detail.toAccountDetail(
            accountDecorator = accountDecorator,
            accountIsMain = detail.isMainItem,
            stringLoader = stringLoader
        )

        // Remembering on fragment and accountDetail keeps the lambda identity stable until the
        // account changes; it copies the unformatted IBAN.
        val onCopyIconClick = remember(fragment, accountDetail) {
            { fragment.copyIban(accountDetail.accountNumber.noFormattedIban) }
        }
        // Keyed only on the fragment, because the tooltip text is read from stringLoader when the
        // icon is clicked.
        val onInfoIconClick = remember(fragment) {
            {
                fragment.showTooltip(
                    fragment,
                    ResourceIds.infoTooltipTitle,
                    fragment.stringLoader.getString(ResourceIds.infoTooltipText)
                )
            }
        }
        val model = viewModel
        // The method reference is remembered per view model, so its identity does not change on
        // recomposition.
        val onMainAccountSwitchToggled = remember(model) { model::onMainAccountSwitchToggled }

        AccountDetailsView(
            account = accountDetail,
            detailItems = items,
            isExpandable = accountDecorator.isExpandable,
            actions = AccountCardDetailsInteraction(
                onCopyIconClick = onCopyIconClick,
                onInfoIconClick = onInfoIconClick,
                onToggleSwitchClick = if (accountDetail.isMainItem) null else onMainAccountSwitchToggled
            ),
            separators = accountDecorator.digitSeparators
        )
    }

    private fun showInfoToast(subtitle: CharSequence) {
        showToast(subtitle, DrawableIds.infoToastIcon)
    }

    private fun showWarningToast(subtitle: CharSequence) {
        showToast(subtitle, IconKeys.warningToastIcon)
    }

    /**
     * The spoken description is the subtitle text itself, font scaling is on, the toast sits at
     * the bottom, and no interaction elements are added.
     */
    private fun showToast(subtitle: CharSequence, icon: Int) {
        val accessibility = ToastAccessibilityBuilder().apply {
            setToastContentDescription(subtitle.toString())
            setCloseIconContentDescription(stringLoader.getString(ResourceIds.closeToastDescription).toString())
            setFontScaling(true)
        }.build()

        val toastStyle = ToastDataBuilder().apply {
            setToastIcon(ToastIconBuilder().apply { setIcon(FlameImage.Resource(icon)) }.build())
            setViewPosition(FlameToastViewPosition.Bottom)
            setLabel(subtitle.toAnnotatedString())
        }.build()

        FlameToastManager.show(
            fragment = this,
            accessibility = accessibility,
            toastStyle = toastStyle,
            interactionElements = ToastInteractionBuilder().build()
        )
    }

    /**
     * Text comes from resource ids through stringLoader; the title is set only when titleResId is
     * non-null, otherwise setTitle receives null.
     */
    private fun showToastWithIcon(
        toastViewPosition: FlameToastViewPosition = FlameToastViewPosition.Bottom,
        icon: Int = DrawableIds.defaultToastIcon,
        subtitleResId: Int,
        titleResId: Int? = null,
        messageContentDescriptionId: String? = null,
    ) {
        val accessibility = ToastAccessibilityBuilder().apply {
            setToastContentDescription(messageContentDescriptionId)
            setCloseIconContentDescription(stringLoader.getString(ResourceIds.closeIconDescription).toString())
        }.build()

        val content = ToastDataBuilder().apply {
            setToastIcon(
                ToastIconBuilder().apply {
                    setIcon(FlameImage.Resource(icon))
                    // Only this builder sets an explicit icon size; showToast leaves the builder's
                    // size unset.
                    setIconSize(32.dp)
                }.build()
            )
            setTitle(titleResId?.let { stringLoader.getString(it).toAnnotatedString() })
            setLabel(stringLoader.getString(subtitleResId).toAnnotatedString())
            setViewPosition(toastViewPosition)
        }.build()

        FlameToastManager.show(
            fragment = this,
            accessibility = accessibility,
            toastStyle = content,
            interactionElements = ToastInteractionBuilder().build()
        )
    }

}
