/*
 * Shows the details of one no-code payment alias on a Compose screen and routes user actions to
 * bottom sheets, a view model and toasts. Dependencies are injected in onAttach from the
 * application's component, so every lateinit field and lazy view model is usable only after that
 * call. The selected alias comes from the fragment arguments and the alias list from an
 * AliasesViewModel obtained through noCodePaymentsViewModels. Both are handed to
 * NoCodePaymentDetailsViewModel once the view exists. Bottom sheets report back through child
 * fragment result keys. Those results refresh the list and show a toast, and unregistering ends
 * with a result sent to the parent and a pop of the back stack.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastInteractionBuilder
import com.calnono.flame.components.view.v2.alert.toast.FlameToastViewPosition as ToastPosition
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.AliasesViewModel
import com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details.activedatebottomsheet.ActivityDateBottomSheet
import com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details.labelbottomsheet.AliasLabelUpdateBottomSheet
import com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details.unregisterbottomsheet.UnregisterAliasBottomSheet
import com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.viewmodel.noCodePaymentsViewModels
import com.calnono.one.pl.ui.extension.setAccessibilityPaneTitle
import com.calnono.one.pl.ui.extension.setupOneTopBar
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import accessibility.plainToAnnotatedString
import app.alias2.AliasDetails
import component.ComponentProvider
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import app.blik.injection.BlikComponent
import app.common.view.popBackStackIfAdded
import app.resources5.LocalizedStrings
import resources.ResourceIds
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

import javax.inject.Inject

class NoCodePaymentDetailsFragment : ComposeFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var detailsFactory: AliasesViewModel.SharedAliasesViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var stringResources: LocalizedStrings

    @Inject
    lateinit var errorHandler: ErrorHandler

    /**
     * Scoped to this fragment and created lazily by the injected factory, so it must not be
     * touched before onAttach has injected viewModelFactory.
     */
    private val viewModel by viewModels<NoCodePaymentDetailsViewModel> { viewModelFactory }

    /**
     * Built lazily through noCodePaymentsViewModels, whose callback gives the factory a
     * SavedStateHandle; this list backs every refresh and lookup below.
     */
    private val aliasesViewModel: AliasesViewModel by noCodePaymentsViewModels { savedStateHandle ->
        detailsFactory.create(savedStateHandle)
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // The State holder is kept as well as its value so handleUiAction reads the selected alias
        // current at click time, not the one captured when this composition ran.
        val viewState = viewModel.state.collectAsStateWithLifecycle()
        val uiState = viewState.value

        NoCodePaymentDetailsView(
            uiState = uiState,
            stringResources = stringResources,
            onAliasSelected = ::handleAliasSelected,
            onBackClick = ::handleBack,
            onUiAction = { action ->
                handleUiAction(
                    viewState = viewState,
                    event = action,
                )
            }
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The Blik component is provided by the application context
        val component = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component as? BlikComponent }
            .firstOrNull()
        // A missing component is treated as a setup error and fails immediately instead of leaving
        // the fields uninitialised.
        if (component == null) {
            val simpleName = BlikComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Must run before onViewCreated and UI, since both read the injected fields.
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setAccessibilityPaneTitle(
            stringResources.getString(ResourceIds.TITLE_NO_CODE_PAYMENTS)
        )
        setupToolbar()
        setupListeners()
        // Collection is bound to the view lifecycle, so navigation events are not handled while
        // the view is destroyed.
        viewModel.events.collectInLifeCycle(viewLifecycleOwner, ::handleEvent)

        val aliases = aliasesViewModel.aliases
        val selectedAlias = getSelectedAlias()
        // If the alias list is not loaded or the argument is absent, the view model is never given
        // a selection here and keeps its initial state.
        if (aliases != null && selectedAlias != null) {
            viewModel.onAliasesSelected(
                aliasList = aliases,
                selectedAlias = selectedAlias
            )
        }
    }

    private fun setupListeners() {
        // Listeners sit on childFragmentManager because the bottom sheets in handleUiAction are
        // shown there; the keys must match the ones the sheets set, and the result bundles are
        // ignored.
        childFragmentManager.setFragmentResultListener(
            "alias_label_update_request_key",
            viewLifecycleOwner
        ) { _, _ ->
            aliasesViewModel.aliases?.let { aliases ->
                viewModel.onAliasesReplaced(aliasList = aliases)
            }
            // The toast is shown even when the alias list is null and nothing was refreshed.
            showLabelUpdatedToast()
        }
        childFragmentManager.setFragmentResultListener(
            "alias_expiration_update_request_key",
            viewLifecycleOwner
        ) { _, _ ->
            aliasesViewModel.aliases?.let { aliases ->
                viewModel.onAliasesRefreshed(aliasList = aliases)
            }
            showExpirationUpdatedToast()
        }
        // Only notifies the view model; leaving the screen happens later, when it emits an
        // unregister event to handleEvent.
        childFragmentManager.setFragmentResultListener(
            "alias_unregister_request_key",
            viewLifecycleOwner
        ) { _, _ ->
            viewModel.onAliasUnregistered()
        }
    }

    /**
     * The shared top bar is reset before this screen's title and back label are applied; when the
     * manager has no top bar, nothing is configured and null is returned.
     */
    private fun setupToolbar(): OneTopBar? = topBarManager.apply {
        reset()
    }.topBar?.apply {
        setTitle(stringResources.getString(ResourceIds.TITLE_NO_CODE_PAYMENTS))
        setBackButtonContentDescription(stringResources.getString(ResourceIds.BUTTON_BACK))
        setTextsScaled(false)
        isCloseButtonVisible = false
        setupOneTopBar(this)
    }

    /**
     * A selection made before the alias list is available is dropped.
     */
    private fun handleAliasSelected(alias: AliasDetails) {
        aliasesViewModel.aliases?.let { aliases ->
            viewModel.onAliasDetailsLoaded(
                aliasList = aliases,
                detailsInput = alias,
            )
        }
    }

    private fun handleBack() {
        // A back click from the view is passed to retryHistoryFetch; this method does not pop the
        // fragment itself.
        viewModel.retryHistoryFetch()
    }

    private fun handleUiAction(
        viewState: State<NoCodePaymentDetailsViewState>,
        event: DetailsViewEvent,
    ) {
        // Without a selected alias, every action is ignored, the history retry included.
        val selectedAlias = viewState.value.selectedAlias ?: return
        when (event) {
            DetailsViewEvent.ChangeNameClicked -> {
                AliasLabelUpdateBottomSheet.show(
                    fragmentManager = childFragmentManager,
                    aliasId = selectedAlias.alias,
                    aliasLabel = selectedAlias.label
                )
            }
            DetailsViewEvent.ChangeExpiryDateClick -> {
                ActivityDateBottomSheet.show(
                    fragmentManager = childFragmentManager,
                    aliasId = selectedAlias.alias
                )
            }
            DetailsViewEvent.DeleteClick -> {
                // The unregister sheet needs the full AliasDetails, looked up by alias id in the
                // shared list; if no match is found, no sheet appears.
                aliasesViewModel.findAlias(selectedAlias.alias)?.let { alias ->
                    UnregisterAliasBottomSheet.show(
                        fragmentManager = childFragmentManager,
                        aliasDetails = alias,
                    )
                }
            }
            DetailsViewEvent.HistoryErrorRetryClick -> {
                viewModel.loadCurrentHistoryPage()
            }
        }
    }

    private fun handleEvent(event: NoCodePaymentDetailsViewEvent) {
        when (event) {
            // Both unregister outcomes send the same request key to the parent, and the boolean
            // tells them apart: true for browser, false for merchant.
            NoCodePaymentDetailsViewEvent.BrowserUnregistered -> {
                setFragmentResult(
                    requestKey = "alias_details_request_key",
                    result = bundleOf(
                        "unregistered_type_browser_result" to true,
                    )
                )
                // The screen closes only after the result is set, so the parent receives it when
                // it resumes.
                popBackStackIfAdded()
            }

            NoCodePaymentDetailsViewEvent.MerchantUnregistered -> {
                setFragmentResult(
                    requestKey = "alias_details_request_key",
                    result = bundleOf(
                        "unregistered_type_browser_result" to false,
                    )
                )
                popBackStackIfAdded()
            }

            NoCodePaymentDetailsViewEvent.AliasUpdateSuccess -> {
                showLabelUpdatedToast()
            }
        }
    }

    private fun showLabelUpdatedToast() {
        showToast(
            text = ResourceIds.ALIAS_UPDATE_SUCCESS_MESSAGE,
            iconKey = IconKeys.SUCCESS,
        )
    }

    private fun showExpirationUpdatedToast() {
        showToast(
            text = ResourceIds.ACTIVITY_SUCCESS_MESSAGE,
            iconKey = IconKeys.SUCCESS,
        )
    }

    /**
     * Builds a top-positioned toast with status-bar padding, the theme's toast background and a
     * localized close-icon description; text is a string resource id resolved with getString.
     */
    private fun showToast(
        text: Int,
        iconKey: Int
    ) {
        val parentModifier = Modifier.statusBarsPadding()
            .background(
                color = FlameConfigState.config.decisionColors.toastBackground,
            )
        val dataBuilder = ToastDataBuilder()
        val iconBuilder = ToastIconBuilder()
        // The icon is wrapped as an image resource built from the given key.
        iconBuilder.icon(FlameImage.Resource(iconKey))
        dataBuilder.icon(iconBuilder.build())
        dataBuilder.text(plainToAnnotatedString(getString(text)))
        dataBuilder.viewPosition(ToastPosition.Top)
        val data = dataBuilder.build()
        // Default interaction settings are used.
        val interaction = ToastInteractionBuilder().build()
        val accessibilityBuilder = ToastAccessibilityBuilder()
        // Font scaling is turned on for this toast, while setupToolbar turns text scaling off for
        // the top bar.
        accessibilityBuilder.fontScalingEnabled(true)
        accessibilityBuilder.closeIconContentDescription(
            stringResources.getString(ResourceIds.TOAST_CLOSE_DESCRIPTION).toString()
        )
        FlameToastManager.show(
            fragment = this,
            config = accessibilityBuilder.build(),
            data = data,
            parentModifier = parentModifier,
            interaction = interaction
        )
    }

    /**
     * requireArguments throws when the fragment was created without arguments; a bundle lacking
     * the key yields null.
     */
    private fun getSelectedAlias(): String? = requireArguments().getString(SELECTED_ALIAS_KEY)

    companion object ArgsBuilder {

        // Produces the bundle that getSelectedAlias reads back, for example createArgs("abc")
        // stores "abc" under SELECTED_ALIAS_KEY.
        fun createArgs(
            selectedAlias: String,
        ) = Bundle().apply {
            putString(SELECTED_ALIAS_KEY, selectedAlias)
        }

        // A single constant is shared by writer and reader so the key cannot drift between them.
        private const val SELECTED_ALIAS_KEY = "selectedAlias"
    }
}
