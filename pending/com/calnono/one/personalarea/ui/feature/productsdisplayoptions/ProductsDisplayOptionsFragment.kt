/*
 * Builds a Compose screen where the user reorders baskets and products, shows or hides products,
 * renames a product alias and opens LorroRen offers or settings, with the logic held in
 * ProductsDisplayOptionsViewModel. Dagger injection in onAttach must come first, because the lazy
 * view model delegates read the injected factory on first use. UI collects uiState and hands the
 * items and three bundles of view model callbacks to ProductsDisplayOptionsView. onViewCreated
 * styles the status bar, shows the top bar and starts observers. Events then turn into
 * announcements, reloads, the alias modal, error handling or offer navigation, and
 * EditingAliasState keeps the modal's confirm button in step.
 */
package com.calnono.one.personalarea.ui.feature.productsdisplayoptions

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.v2.bottomsheet.textfield.FlameTextFieldModal
import com.calnono.flame.components.view.v2.bottomsheet.textfield.FlameTextFieldModalViewModel
import com.calnono.flame.components.view.v2.bottomsheet.textfield.showModal
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorState
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.type.session.DorsaVikType
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.lorroren.common.navigation.LorroRenNavigation
import com.calnono.one.personalarea.ui.feature.productsdisplayoptions.compose.BasketActions
import com.calnono.one.personalarea.ui.feature.productsdisplayoptions.compose.ProductActions
import com.calnono.one.personalarea.ui.feature.productsdisplayoptions.compose.ProductsDisplayOptionsActions
import com.calnono.one.personalarea.ui.feature.productsdisplayoptions.compose.ProductsDisplayOptionsView
import app.productdisplay.options.ProductDisplayOptionBasketItem
import com.calnono.one.personalarea.ui.feature.productsdisplayoptions.tracker.ProductsDisplayOptionsTracker
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.hybrid.webengine.utils.launchInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.GartaZaHandler
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import com.calnono.one.strings.StringReplacement
import component.ComponentProvider
import app.common.view.setVisible
import app.common.view.toAccessibilityCharSequence
import app.common.view.toAccessibilityString
import app.viewmodel2.ViewModelFactory
import app.personalarea.di.PersonalAreaComponent
import inputrules.InputEmptyWarning
import inputrules.InputExceededLength
import inputrules.InputRegexWarning
import inputvalidation.InputValidations
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import localization.R
import app.resources5.LocalizedStrings as StringLoader
import app.util.android.StatusBarStyler
import textfield.modal.TextFieldModalAccessibility
import textfield.modal.TextFieldModalData
import textfield.modal.TextFieldModalDecoration
import textfield.modal.TextFieldModalInteraction
import theme.FlameTheme

/**
 * The host's application context must expose a PersonalAreaComponent, or onAttach throws before
 * any field here is usable.
 */
class ProductsDisplayOptionsFragment : ComposeFragment() {

    /**
     * Both the screen and the user-prefs view model delegates build through this factory, so it
     * must be injected before either delegate is first read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Not used by this class itself; it is passed straight through to ProductsDisplayOptionsView.
     */
    @Inject
    lateinit var displayConfig: ProductDisplayDecorator

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var resourceProvider: StringLoader

    @Inject
    lateinit var tracker: ProductsDisplayOptionsTracker

    @Inject
    lateinit var errorHandler: ErrorHandler

    /**
     * Used only for OfferLorroRenData events that carry a non-null offer.
     */
    @Inject
    lateinit var offerNavigator: GartaZaHandler

    @Inject
    lateinit var navigator: NavigationCommands

    /**
     * Scoped to this fragment, so it lives as long as the fragment's ViewModelStore, across view
     * recreation.
     */
    private val displayOptionsDelegate by viewModels<ProductsDisplayOptionsViewModel> { viewModelFactory }

    /**
     * Scoped to the activity, so other fragments of the same activity asking for this type get the
     * same instance.
     */
    private val userPrefsDelegate by activityViewModels<GlobalUserPrefsViewModel> { viewModelFactory }

    /**
     * Built with the default factory and scoped to this fragment; this same instance receives the
     * button-state updates and the dismiss call for the alias modal.
     */
    private val textFieldDelegate by viewModels<FlameTextFieldModalViewModel>()

    /**
     * Hands back handling to the activity; if the fragment is detached, activity is null and
     * nothing happens.
     */
    private fun onBack() {
        activity?.onBackPressed()
    }

    /**
     * The tracking event is sent before navigation starts.
     */
    private fun onManageLorroRenClick() {
        tracker.trackEvent(ProductsDisplayOptionsTracker.ProductsDisplayOptionsTrackerEvent.ClickEvlaRen)
        navigator.goTo(LorroRenNavigation.CONFIG_OTHER_BANKS)
    }

    /**
     * Runs once per onViewCreated; the two view model flows are tied to the fragment's lifecycle,
     * the prefs flow to the view's lifecycle.
     */
    private fun setObservers() {
        displayOptionsDelegate.events.onEach(::updateEvent).launchInLifeCycle(this)

        displayOptionsDelegate.editingAliasState.onEach(::updateEditingAliasState).launchInLifeCycle(this)

        userPrefsDelegate.observeGlobalUserPrefs().collectInLifeCycle(viewLifecycleOwner) {
            // A null prefs object, domain or metric yields an empty gpType, and every emission
            // tracks the screen again with the latest value.
            tracker.gpType = it?.pgDomain?.metric.orEmpty()
            tracker.trackScreen()
        }
    }

    /**
     * ConfirmEvent and DismissEvent both trigger a FULL_RELOAD through navigator,
     * ChangeProductAliasSuccess does nothing, and an OfferLorroRenData event with a null offer is
     * dropped.
     */
    private fun updateEvent(event: ProductsDisplayOptionsViewModel.Event) {
        when (event) {
            is ProductsDisplayOptionsViewModel.Event.ProductPositionUpdated -> {
                // The event position is zero-based, so position 0 is announced to screen readers
                // as 1.
                requireView().announceForAccessibility(
                    resourceProvider.formatString(
                        R.string.viewPager2_position_move_message,
                        StringReplacement.forNumber().withNumber(event.position + 1)
                    )
                )
            }

            is ProductsDisplayOptionsViewModel.Event.ConfirmEvent,
            ProductsDisplayOptionsViewModel.Event.DismissEvent -> navigator.reload(DorsaVikType.FULL_RELOAD)

            is ProductsDisplayOptionsViewModel.Event.ChangeProductAliasRequest -> {
                showAliasEditor(event)
            }

            is ProductsDisplayOptionsViewModel.Event.ChangeProductAliasSuccess -> Unit

            is ProductsDisplayOptionsViewModel.Event.GlobalError -> showError(event.errorType)

            is ProductsDisplayOptionsViewModel.Event.OfferLorroRenData -> event.offer?.let { offer ->
                offerNavigator.processOffer(
                    offerId = offer.id,
                    location = event.location
                )
            }
        }
    }

    /**
     * The confirm button is enabled only while isAliasEditable is true, and its accessibility text
     * is rebuilt from the current alias length and limit.
     */
    private fun updateEditingAliasState(event: ProductsDisplayOptionsViewModel.EditingAliasState) {
        textFieldDelegate.setPelmeTorState(
            state = if (event.isAliasEditable) {
                PelmeTorState.ENABLED
            } else {
                PelmeTorState.DISABLED
            },
            accessibilityDescription = formatAlias(
                alias = event.alias,
                maxLength = event.maxAliasLength
            )
        )
    }

    /**
     * The modal opens with the confirm button DISABLED until an EditingAliasState enables it. Each
     * keystroke is forwarded to the view model and returned unchanged, so the field shows exactly
     * what was typed. Confirm sends the basketItem and productItem captured from this request,
     * then dismisses the modal. The validators run length, regex, empty. event.regex is compiled
     * every time the modal opens, and an invalid pattern throws from toRegex.
     */
    private fun showAliasEditor(event: ProductsDisplayOptionsViewModel.Event.ChangeProductAliasRequest) {
        FlameTextFieldModal().showModal(
            parentFragmentManager = childFragmentManager,
            tag = "bottomSheet_alias",
            modalData = TextFieldModalData(
                title = getString(R.string.select_edit_name_title).toAccessibilityString(),
                description = resourceProvider.formatString(
                    R.string.edit_name_modal_subtitle,
                    StringReplacement.forNumber().withNumber(event.maxAliasLength)
                ).toAccessibilityCharSequence(),
                textFieldValue = TextFieldValue(text = event.alias),
                type = getString(R.string.modal_textfield_field_focus_accessibility),
                hintText = resourceProvider.getString(R.string.modal_textfield_placeholder)
                    .toString()
            ),
            interaction = TextFieldModalInteraction(
                onTextChanged = { textFieldValue ->
                    displayOptionsDelegate.onAliasChanged(textFieldValue.text)
                    textFieldValue
                },
                onConfirm = {
                    displayOptionsDelegate.confirmAlias(event.basketItem, event.productItem)
                    textFieldDelegate.dismiss()
                },
                inputOptions = InputValidations(
                    listOf(
                        InputExceededLength(
                            maxLength = event.maxAliasLength,
                            maxLengthWarning = getString(R.string.modal_textfield_max_length_exceded_error)
                        ),
                        InputRegexWarning(
                            regex = event.regex.toRegex(),
                            regexWarning = getString(R.string.modal_textfield_invalid_pattern_error)
                        ),
                        InputEmptyWarning(emptyWarning = getString(R.string.modal_textfield_empty_error))
                    )
                ),
            ),
            accessibility = TextFieldModalAccessibility(
                titleAsHeading = true,
                focusOnOpen = true,
                confirmAccessibilityDescriptionButton = getString(R.string.select_edit_name_button),
                textFieldAccessibilityDescription = formatAlias(
                    alias = event.alias,
                    maxLength = event.maxAliasLength
                )
            ),
            decoration = TextFieldModalDecoration(
                buttonLayout = ButtonLayout.Expanded(true),
                pelmeTorState = PelmeTorState.DISABLED,
                showKeyboard = true,
                requestFocus = true
            ),
            bottomSheetConfig = BottomSheetConfig(
                type = SheetStateType.ExpandedState,
                header = BottomSheetConfig.Header(
                    title = resourceProvider.getString(R.string.edit_name_modal_header).toString()
                ),
                isDismissible = true
            )
        )
    }

    /**
     * Counts alias.length in UTF-16 units. For example, alias "Savings" with maxLength 20 puts 7
     * and 20 into the description string.
     */
    private fun formatAlias(alias: String, maxLength: Int) = resourceProvider.formatString(
        R.string.select_edit_name_accessibility_description,
        StringReplacement.forNumber().withNumber(alias.length),
        StringReplacement.forNumber().withNumber(maxLength)
    ).toString()

    /**
     * Passes this fragment as the host, so the handler can act in this screen's context.
     */
    private fun showError(errorType: GlobalErrorType) {
        errorHandler.handleError(this, errorType)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the Dagger component exposed by the application and injects this fragment.
        val component = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.provideComponent() as? PersonalAreaComponent }
            .firstOrNull()
            ?: run {
                // The exception message names the missing component class to show which binding
                // was not found.
                val simpleName = PersonalAreaComponent::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Injection must finish here, before UI or onViewCreated touches any lazy view model
        // delegate.
        component.inject(this)
    }

    /**
     * Everything is laid out in one full-size column painted with the theme background, inside a
     * Box.
     */
    @Composable
    override fun UI(theme: FlameTheme) {
        Box {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(theme.color.background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // state is null until the view model emits its first value, and every derived
                // value below falls back when it is null.
                val state by displayOptionsDelegate.uiState.collectAsStateWithLifecycle()
                // Recomputed only when the state instance changes; a null state gives an empty
                // mutable list.
                val items = remember(state) {
                    state?.items ?: emptyList<ProductDisplayOptionBasketItem>().toMutableList()
                }
                // A null state means not loading and, below, no pending changes.
                val isLoading = remember(state) { state?.isLoading ?: false }
                val hasChanges = remember(state) { state?.hasChanges ?: false }
                // Arguments are positional, so their order must match the view's parameters; the
                // last two callbacks both go back.
                ProductsDisplayOptionsView(
                    theme,
                    requireContext(),
                    resourceProvider,
                    displayConfig,
                    items,
                    hasChanges,
                    isLoading,
                    state?.showLorroRen ?: false,
                    ProductsDisplayOptionsActions(
                        ::onManageLorroRenClick,
                        {
                            // The offer arrives later as an OfferLorroRenData event and is
                            // passed to offerNavigator from updateEvent.
                            displayOptionsDelegate.getLorroRenOffer()
                            // The add-bank click is tracked after the offer request is made.
                            tracker.trackEvent(
                                ProductsDisplayOptionsTracker.ProductsDisplayOptionsTrackerEvent.ClickAddBank
                            )
                        },
                        displayOptionsDelegate::saveItems,
                        displayOptionsDelegate::onInitialSettingClicked
                    ),
                    BasketActions(
                        displayOptionsDelegate::reorderBaskets,
                        displayOptionsDelegate::onBasketItemDragStop,
                        displayOptionsDelegate::moveUpBasket,
                        displayOptionsDelegate::moveDownBasket
                    ),
                    ProductActions(
                        displayOptionsDelegate::onEditProductAlias,
                        displayOptionsDelegate::reorderProducts,
                        displayOptionsDelegate::onProductItemDragStop,
                        displayOptionsDelegate::changeVisibilityProduct,
                        displayOptionsDelegate::moveUpProduct,
                        displayOptionsDelegate::moveDownProduct
                    ),
                    ::onBack,
                    ::onBack
                )
            }
        }
    }

    /**
     * Order: the status bar is styled, then the top bar is shown, then observers start, and they
     * stay bound to this view's lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // false is passed for the light status bar setting on this activity.
        StatusBarStyler.setLightStatusBar(requireActivity(), false)
        // bar is nullable; when there is no bar, nothing is shown.
        topBarManager.bar?.setVisible()
        setObservers()
    }

}
