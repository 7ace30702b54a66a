/*
 * Shows a Compose screen that lists product baskets, lets the user change product visibility and
 * edit aliases for the business or a single product, then saves the setup. onAttach injects the
 * dependencies from the application's MyBusinessComponent. The screen ViewModel holds the list
 * state, the alias state and the item being edited. Alias edits go through a text-field bottom
 * sheet: openAliasSheet records the target, sheet events tagged "alertTag" return through
 * handleTextFieldSheetEvent, and onAliasConfirmed saves. ViewModel events collected in
 * onViewCreated either post a sorted-list event and return home, or show an alias toast.
 */
package com.calnono.one.mybusiness.ui.feature.configureproducts

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.view.bottomsheet.textfiled.TextFieldBottomSheet
import com.calnono.flame.components.view.bottomsheet.textfiled.TextFieldModel
import com.calnono.flame.components.view.bottomsheet.textfiled.TextFieldSheetViewModel
import com.calnono.flame.components.view.bottomsheet.textfiled.showTextFieldSheet
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.flame.components.view.button.ButtonColors
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.PelmeTor
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.strings.StringReplacement
import com.calnono.one.ui.compose.bridge.ComposeFragment
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlin.text.Regex
import kotlin.collections.listOf
import app.toast.ToastContentDescription
import app.toast.ToastData
import app.toast.ToastIcon
import app.toast.ToastIconType
import app.toast.ToastManager
import app.store.StoreHolder
import app.ui.lifecycle.BackPressHandler
import app.store.Store
import app.text.behaviour.TextBehaviourChain
import H7.ErrorMessageBehaviour
import H7.MaxLengthBehaviour
import H7.RegexBehaviour
import mybusiness.navigation.MyBusinessNavigator
import currency.format.CurrencyFormatSettings
import app.feature.toggle.FeatureToggle
import app.resources5.ResourceIds
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import mybusiness3.MyBusinessComponent
import component.ComponentProvider
import app.core.FullProductsListSortedEvent
import app.theme2.AppColorPalette
import app.activity.result.DrawableIds
import Zm.MyBusinessDrawableIds
import ui.resources2.SharedDrawableIds
import accessibility.annotatedStringOf
import accessibility.styledTextOf
import accessibility.withAccessibility
import app.theme.text.FlagLocal
import app.bottomsheet2.BottomSheetConfig
import app.bottomsheet2.BottomSheetConfig.BottomSheetContentDescription
import app.common.view.showFeatureUnavailable
import app.ui.wrapper.Image

/**
 * As a StoreHolder it exposes the injected store. As a BackPressHandler it may consume the back
 * press while an alias save is in progress.
 */
class MyBusinessConfigureVisibleProductsFragment : ComposeFragment(), StoreHolder, BackPressHandler {

    private companion object

    @Inject
    override lateinit var store: Store

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var strings: LocalizedStrings

    @Inject
    lateinit var navigator: MyBusinessNavigator

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var config: CurrencyFormatSettings

    @Inject
    lateinit var eventBus: CoreEventBus

    @Inject
    lateinit var featureFlags: FeatureToggle

    /**
     * Created lazily through the injected factory, so its first access must come after onAttach
     * has run the injection.
     */
    private val productsViewModel: MyBusinessConfigureVisibleProductsViewModel by viewModels { viewModelFactory }
    /**
     * Uses the default factory and is scoped to this fragment; it carries events and model updates
     * for the alias sheet, which is shown in childFragmentManager.
     */
    private val textFieldSheetViewModel: TextFieldSheetViewModel by viewModels()

    /**
     * Builds a fresh validator for each sheet: a regex built from the configured alias pattern, an
     * error-message behaviour and a max-length limit with its own message, all passed in one list
     * to TextBehaviourChain.
     */
    private fun buildAliasValidator(): TextBehaviourChain {
        val regex = Regex(config.aliasPattern().toString())
        return TextBehaviourChain(
            listOf(
                RegexBehaviour(regex),
                ErrorMessageBehaviour(requireContext().getString(ResourceIds.tf)),
                MaxLengthBehaviour(
                    config.aliasMaxLength(),
                    requireContext().getString(ResourceIds.uf)
                )
            )
        )
    }

    /**
     * Product rows get one title and the business-level add button gets the other; the choice
     * follows the isProduct flag passed to openAliasSheet.
     */
    private fun getSheetTitle(isProduct: Boolean): String {
        return if (isProduct) {
            requireContext().getString(ResourceIds.gC)
        } else {
            requireContext().getString(ResourceIds.kf0)
        }
    }

    /**
     * The helper text fills the configured maximum alias length into a formatted string, so the
     * hint follows config.aliasMaxLength().
     */
    private fun buildHelperText() =
        annotatedStringOf(strings.formatString(ResourceIds.jf0, StringReplacement.forValue().withNumber(config.aliasMaxLength())))

    private fun withAliasError(model: TextFieldModel.ButtonModel): TextFieldModel.ButtonModel {
        return model.copy(type = ButtonColors.SecondaryColors)
    }
    private fun withAliasCleared(model: TextFieldModel.ButtonModel): TextFieldModel.ButtonModel {
        return model.copy(type = ButtonColors.PrimaryColors)
    }
    /**
     * Runs on every text change in the sheet and restyles the primary button. Example with a
     * stored alias "Shop": typing " Shop " trims to the same value, so the button gets
     * PrimaryColors. Typing "Store" differs and fits the limit, so it gets SecondaryColors. Empty
     * text or text longer than aliasMaxLength also falls back to PrimaryColors.
     */
    private fun applyAliasChange(newAlias: String) {
        val aliasChanged = getItemAliasTrimmed() != newAlias.trim()

        // The length is checked on the untrimmed text, while the change check above compares
        // trimmed values.
        val validLength = newAlias.isNotEmpty() && newAlias.length <= config.aliasMaxLength()

        if (aliasChanged && validLength) {
            textFieldSheetViewModel.updateModel { model -> withAliasError(model) }
        } else {
            textFieldSheetViewModel.updateModel { model -> withAliasCleared(model) }
        }
    }

    /**
     * Reads the alias stored by openAliasSheet, so it depends on that method having run for the
     * sheet now open.
     */
    private fun getItemAliasTrimmed () = productsViewModel.itemAlias.trim()

    private fun handleTextFieldSheetEvent(event: TextFieldSheetViewModel.TextFieldEvent) {
        // The sheet ViewModel may carry events for other sheets; only those with the key passed as
        // eventKey in openAliasSheet are handled here.
        if (event.key != "alertTag") return

        // Text changes only restyle the button. A tap on the primary button saves the text in its
        // current form, and every other event type is ignored.
        when (event) {
            is TextFieldSheetViewModel.TextFieldEvent.OnTextChanged ->
                applyAliasChange(event.text)

            is TextFieldSheetViewModel.TextFieldEvent.OnClickPelmeTor ->
                onAliasConfirmed(event.actualText)

            else -> Unit
        }
    }

    /**
     * Handles one-off ViewModel events while the collector in onViewCreated is active.
     */
    private fun observeEvents(event: MyBusinessConfigureVisibleProductsViewModel.Event) {
        when (event) {
            // The sorted-list event is posted before the navigation back home, the reverse of the
            // order used in onBackPressed.
            MyBusinessConfigureVisibleProductsViewModel.Event.ConfigurationFinished -> {
                eventBus.trigger(FullProductsListSortedEvent)
                navigator.returnToHome()
            }

            is MyBusinessConfigureVisibleProductsViewModel.Event.AliasModified -> {
                // The isChanged flag picks one of two toast models, and announce = true asks the
                // toast to be announced for accessibility.
                ToastManager.show(
                    this,
                    if (event.isChanged) buildPrimaryAlertModel() else buildSecondaryAlertModel(),
                    announce = true
                )
            }
        }
    }

    /**
     * Same layout as buildSecondaryAlertModel: a large icon, a title and a label, each built from
     * string resources, plus separate content descriptions for the label and the title.
     */
    private fun buildPrimaryAlertModel(): ToastData {
         return ToastData(
            toastIcon = ToastIcon(
                icon = Image.Resource(DrawableIds.z0),
                iconType = ToastIconType.LargeIcon
            ),
            title = annotatedStringOf(strings.getString(ResourceIds.bC)),
            label = annotatedStringOf(strings.getString(ResourceIds.OB)),
            toastContentDescription = ToastContentDescription(
                labelContentDescription = strings.getString(ResourceIds.OB).toString(),
                titleContentDescription = strings.getString(ResourceIds.Gx0).toString()
            )
        )
    }

    private fun buildSecondaryAlertModel(): ToastData {
        return ToastData(
            toastIcon = ToastIcon(
                icon = Image.Resource(MyBusinessDrawableIds.f),
                iconType = ToastIconType.LargeIcon
            ),
            title = annotatedStringOf(strings.getString(ResourceIds.ZB)),
            label = annotatedStringOf(strings.getString(ResourceIds.k6)),
            toastContentDescription = ToastContentDescription(
                labelContentDescription = strings.getString(ResourceIds.ZB).toString(),
                titleContentDescription = strings.getString(ResourceIds.Gx0).toString()
            )
        )
    }

    /**
     * The edit target is stored in the ViewModel before the sheet opens, because applyAliasChange
     * and onAliasConfirmed read it later from sheet events. For the business-level button,
     * isProduct is false and itemId is empty.
     */
    private fun openAliasSheet(isProduct: Boolean, itemId: String, currentAlias: String) {
        productsViewModel.isEditable = isProduct
        productsViewModel.alias = itemId
        productsViewModel.itemAlias = currentAlias

        // When aliases are not editable, the target is still stored, but only the
        // feature-unavailable message is shown.
        when (config.isAliasEditable()) {
            true -> showTextFieldSheet(
                dialog = TextFieldBottomSheet(),
                fragmentManager = childFragmentManager,
                model = TextFieldModel(
                    title = getSheetTitle(isProduct),
                    helperText = buildHelperText(),
                    primaryButton = TextFieldModel.ButtonModel(
                        name = strings.getString(ResourceIds.CB).toString(),
                        type = ButtonColors.PrimaryColors,
                        size = ButtonSize.MediumSize(fullWidth = false),
                        label = requireContext().getString(ResourceIds.CB)
                    ),
                    input = TextFieldModel.TextInputModel(
                        initialText = currentAlias,
                        autoFocus = true,
                        behaviourChain = buildAliasValidator()
                    ),
                    showCounter = true,
                    helpText = { newText -> strings.formatString(
                        ResourceIds.Ax0,
                        StringReplacement.forValue()
                            .withText(newText),
                        StringReplacement.forValue()
                            .withNumber(config.aliasMaxLength())
                    ).toString() }
                ),
                modalConfiguration = BottomSheetConfig(
                    contentDescription = BottomSheetContentDescription(
                        saveLabel = requireContext().getString(ResourceIds.hx0),
                        cancelLabel = requireContext().getString(ResourceIds.Gx0)
                    ),
                    adjustToKeyboard = true
                ),
                eventKey = "alertTag",
            )
            else -> {
                showFeatureUnavailable(this)
            }
        }

    }

    /**
     * Closes the sheet first, then saves through the target recorded by openAliasSheet: a product
     * alias under the stored item id when isEditable is true, otherwise the general alias.
     */
    private fun onAliasConfirmed(actualText: String) {
        textFieldSheetViewModel.closeDialog("alertTag")
        if (productsViewModel.isEditable) {
            productsViewModel.saveProductAlias(productsViewModel.alias, actualText)
        } else {
            productsViewModel.saveAlias(actualText)
        }
    }

    /**
     * When the manager has no top bar the call returns null and nothing is configured.
     */
    private fun setupTopBar() = topBarManager.getTopBar()?.apply {
        configure()
        setTitle(strings.getString(ResourceIds.rq0))
        show()
    }

    /**
     * Shown by onSaveOrBackClick when no product is selected. It has a single vertical primary
     * button flagged isDelete and can be dismissed.
     */
    private fun openVerificationSheet() {
        VerificationSheet().showVerificationSheet(
            fragmentManager = childFragmentManager,
            model = VerificationModel(
                imageId = Image.Resource(SharedDrawableIds.t0),
                subTitle = getString(ResourceIds.aC),
                body = styledTextOf(getString(ResourceIds.SB)),
                buttonsLayout = VerificationModel.ButtonsLayout.VerticalButtons(
                    primaryButton = VerificationModel.ButtonInfo(
                        text = getString(ResourceIds.yo),
                        isDelete = true
                    )
                ),
                isCancelable = true
            ),
            modalConfiguration = BottomSheetConfig(
                contentDescription = BottomSheetContentDescription(
                    saveLabel = getString(ResourceIds.aC)
                )
            )
        )
    }

    /**
     * Returning true consumes the back press. While an alias save is in progress it goes home and
     * posts the sorted-list event; otherwise it returns false so normal back handling runs.
     */
    override fun onBackPressed(): Boolean {
        if (productsViewModel.isAliasSaving) {
            navigator.returnToHome()
            eventBus.trigger(FullProductsListSortedEvent)
            return true
        }
        return false
    }

    @Composable
    override fun RenderContent() {
        // Both flows are collected only while the lifecycle is active, so the UI recomposes from
        // the latest list and alias state.
        val productsState by productsViewModel.stateFlow.collectAsStateWithLifecycle()
        val aliasState by productsViewModel.aliasState.collectAsStateWithLifecycle()
        // Starts at 0, so the bottom spacer is only 32 dp until the button has been measured once.
        var buttonHeight by remember { mutableStateOf(value = 0) }
        // The alias value "DEFAULT" is replaced by a localized string before display. Any other
        // value is shown as it is.
        val alias = if (aliasState.alias != "DEFAULT") aliasState.alias else getString(ResourceIds.NB)
        CompositionLocalProvider(FlagLocal provides true) {

            // The button is aligned to the bottom inside the same Box as the list, so it overlaps
            // the list. That is why the list ends with a spacer sized from the button height.
            Box(
                modifier = Modifier
                    .background(color = AppColorPalette.color06),
                contentAlignment = Alignment.TopStart
            ) {
                Spacer(modifier = Modifier.size(size = 24.dp))

                LazyColumn(
                    contentPadding = PaddingValues(start = 16.dp, top = 12.dp, end = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(space = 16.dp)
                ) {
                    buildProductList(
                        alias = alias,
                        state = productsState,
                        buttonHeight = buttonHeight,
                    )
                }

                val saveLabel = StringLoader.getString(ResourceIds.Io)

                // The accessibility description joins a fixed phrase and a selection-dependent
                // phrase with ". ". The second part depends on whether any product is selected.
                val semanticsDescription = buildString {
                    append(stringResource(ResourceIds.zp))
                    append(". ")
                    append(if (productsState.hasAnySelected()) {
                        stringResource(ResourceIds.Cz)
                    } else {
                        stringResource(ResourceIds.Bz)
                    })
                }

                PelmeTor(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
                        .align(Alignment.BottomCenter)
                        .withAccessibility("pgMyBusiness_button_saveConfigure", StringLoader.getString(ResourceIds.Io).text)
                        // The measured button height keeps the last list items clear of the overlapping button
                        .onGloballyPositioned { coordinates -> buttonHeight = coordinates.size.height },
                    type = if (productsState.isConfigurationChanged) {
                        ButtonColors.SecondaryColors
                    } else {
                        ButtonColors.PrimaryColors
                    },
                    size = ButtonSize.MediumSize(),
                    text = saveLabel,
                    flag = FlagLocal.current,
                    description = semanticsDescription,
                    tag = "pgMyBusiness_button_saveConfigure"
                ) {
                    onSaveOrBackClick(productsState)
                }
            }
        }
    }

    /**
     * Builds the list in a fixed order: an optional add-alias button, then the title, the
     * subtitle, one entry per basket and a bottom spacer.
     */
    private fun LazyListScope.buildProductList (
        alias: String,
        state: MyBusinessConfigureVisibleProductsViewModel.ViewState,
        buttonHeight: Int,
    ) {
        // The add-alias button appears only when the feature toggle is on. Its item has no key,
        // unlike the items after it.
        if (featureFlags.isEnabled()) {
            item {
                ItemAddButtonContent(
                    Modifier,
                    alias,
                    onClick = { openAliasSheet(false, "", alias) }
                )
            }
        }
        item(
            key = "title",
        ) {
            ConfigureProductsTitle()
        }
        item(
            key = "subtitle",
        ) {
            ConfigureProductsSubtitle()
        }
        // Lazy list keys must be unique, so two baskets with the same type name would make Compose
        // throw. The content type is the basket object itself.
        items(
            count = state.baskets.size,
            key = { index ->
                state.baskets[index].type.name
            },
            contentType = { index ->
                state.baskets[index]
            }
        ) { index ->
            val it = state.baskets[index]
            // Visibility taps go straight to the ViewModel. Item taps open the alias sheet for
            // that product with its id and current alias.
            MyBusinessConfigureProductBasket(
                productType = it.type,
                products = it.products,
                updateVisibility = productsViewModel::onProductClick,
                onItemClick = { itemId, currentAlias -> openAliasSheet(true, itemId, currentAlias) }
            )
        }
        item(
            key = "bottom_space"
        ) {
            // buttonHeight is in pixels, so dividing by density turns it into dp. For example, a
            // 144 px button at density 3.0 becomes 48 dp, and the spacer is 32 + 48 = 80 dp. This
            // keeps the last basket scrollable out from under the overlapping PelmeTor.
            Spacer(modifier = Modifier.size(size = 32.dp + buttonHeight.dp / LocalDensity.current.density))
        }
    }

    /**
     * Saving needs at least one selected product. Otherwise the verification sheet opens and
     * nothing is saved from here.
     */
    private fun onSaveOrBackClick(state: MyBusinessConfigureVisibleProductsViewModel.ViewState) {
        if (state.hasAnySelected()) {
            productsViewModel.saveConfiguration()
        } else {
            openVerificationSheet()
        }
    }

    /**
     * Looks for a MyBusinessComponent on the application context through ComponentProvider and
     * injects this fragment with it. If the context is not a provider, or its component is of
     * another type, error throws IllegalStateException during attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .filterIsInstance<MyBusinessComponent>()
            .firstOrNull()?.inject(this)
            ?: error(
                "Unable to find bindings for ${MyBusinessComponent::class.java.simpleName} in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need " +
                        "`scopedBindings<${MyBusinessComponent::class.java.simpleName}>()`."
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets up the top bar once per created view, before the event collectors start.
        setupTopBar()

        // flowWithLifecycle collects only while the lifecycle is at least STARTED, so onEach
        // handlers run only then. ViewModel events that arrive while stopped are handled only if
        // the flow keeps them until collection resumes.
        lifecycleScope.launch {
            productsViewModel.eventsFlow
                .onEach(::observeEvents)
                .flowWithLifecycle(lifecycle)
                .collect()
        }

        // A separate coroutine collects sheet events under the same lifecycle rule, so alias
        // typing and confirmation are handled apart from the screen's own events.
        lifecycleScope.launch {
            textFieldSheetViewModel.events
                .flowWithLifecycle(lifecycle)
                .onEach {
                    handleTextFieldSheetEvent(it)
                }.collect()
        }
    }

}
