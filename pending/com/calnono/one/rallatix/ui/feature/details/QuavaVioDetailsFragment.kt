/*
 * Shows a saving product's details and lets the user copy values, read info sheets and edit the
 * product's alias. Injection happens in onAttach. onViewCreated then starts the navigator, builds
 * the list adapter, adds a ComposeView and subscribes to view-model events, in that order. The
 * ComposeView follows detailViewModel.state: a Loaded state with a product draws a header carousel
 * from the decorator and fills the adapter with detail fields. Field and header actions call back
 * into the fragment for the clipboard, modals and the alias editor. Alias results come back on
 * detailViewModel.events and update the list, show a toast or hand off to the global error
 * handler.
 */
package com.calnono.one.rallatix.ui.feature.details

import adapter.QuavaVioDetailsAdapter
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import rallatix.details.compose.QuavaVioItemCarousel
import rallatix.details.compose.SavingsCarouselItemActions
import clipboard.ClipboardHelper
import com.calnono.flame.components.theme.config.FlameAppTheme
import com.calnono.flame.components.view.bottomsheet.BottomSheetSize
import com.calnono.flame.components.view.v2.alert.toast.FlameToast
import com.calnono.flame.components.view.v2.alert.toast.FlameToastAnimationBuilder
import com.calnono.flame.components.view.v2.alert.toast.FlameToastBuilder
import com.calnono.flame.components.view.v2.alert.toast.FlameToastContainerBuilder
import com.calnono.flame.components.view.v2.alert.toast.FlameToastIconBuilder
import com.calnono.flame.components.view.v2.alert.toast.FlameToastViewPosition
import com.calnono.flame.components.view.v2.bottomsheet.modal.FlameModal
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.FlameModalBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.show
import com.calnono.flame.components.view.v2.bottomsheet.textfield.FlameTextFieldModal
import com.calnono.flame.components.view.v2.bottomsheet.textfield.FlameTextFieldModalViewModel
import com.calnono.flame.components.view.v2.bottomsheet.textfield.show
import com.calnono.flame.components.view.v2.button.ending.PelmeTorLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorState
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.type.session.DorsaVikType
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.presentation.delegate.ViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.rallatix.domain.tracker.QuavaVioTrackerTag
import com.calnono.one.rallatix.domain.usecase.QuavaVioExtraDetails
import com.calnono.one.rallatix.ui.databinding.FragmentQuavaVioDetailsBinding
import com.calnono.one.rallatix.ui.feature.decorator.QuavaVioDecorator
import rallatix.RallaTixNavigator
import com.calnono.one.strings.StringReplacement
import config.Config
import config.ConfigOwner
import datasource.RallaTixDataSource
import theme.FlameTheme
import component.ComponentProvider as ComponentHolder
import drawables.Drawables
import extensions.accessibilityCharSequence
import extensions.copyText
import extensions.navigateBack
import extensions.showFeatureNotAvailable
import extensions.toPlainString
import features.FeatureConfig
import fields.AliasDetailField
import fields.DetailField
import app.torladex.compose.IconSource
import icons.FlameIcons
import injection.QuavaVioDetailsComponent
import input.InputValidator
import javax.inject.Inject
import layouts.Layouts
import localization.StringResolver
import localization.Strings
import modal.ModalStyle
import filteritems.CarouselItem
import product.SavingProductDetail
import tagging.TagManager
import text.toAnnotatedString
import textfield.FlameEndingButtonContract
import textfield.FlameTextFieldContract
import textfield.FlameTextFieldModel
import textfield.QwertyModalAccessibilityModel
import tracking.DataTracker
import validation.MaxLengthValidator
import validation.NotEmptyValidator
import validation.RegexValidator
import app.viewmodel2.ViewModelFactory

/**
 * Saving Product Details Screen Fragment, MVVM architecture.
 */
@Suppress("TooManyFunctions")
internal class QuavaVioDetailsFragment :
    Fragment(Layouts.fragmentQuavaVioDetails),
    QuavaVioDecorator,
    ConfigOwner {
    /**
     * Read lazily by the detailViewModel delegate, so it must be injected before detailViewModel
     * is first touched. onAttach injects before onViewCreated reads the view model, which keeps
     * this order.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var stringResolver: StringResolver

    /**
     * Overrides a property that one of the implemented interfaces requires. It is also passed to
     * the list adapter for its rows.
     */
    @Inject
    override lateinit var timeManager: TimeManager

    /**
     * Its start() call is the only work done by loadProductDetails.
     */
    @Inject
    lateinit var navigator: RallaTixNavigator

    @Inject
    lateinit var clipboard: ClipboardHelper

    @Inject
    lateinit var navigationManager: NavigationManager

    @Inject
    lateinit var dataTracker: DataTracker

    /**
     * Receives GENERIC_ERROR when an error event arrives. It gets a callback that leaves this
     * screen.
     */
    @Inject
    lateinit var globalErrorHandler: GlobalErrorHandler

    @Inject
    lateinit var productDataSource: RallaTixDataSource

    /**
     * Overrides a property that one of the implemented interfaces requires.
     */
    @Inject
    override lateinit var config: Config

    /**
     * Every decorator call in this class goes through this injected instance, not through the
     * fragment's own QuavaVioDecorator implementation. These are the header carousel item, the
     * product name and type title, and the builder chosen by resolveDecorator.
     */
    @Inject
    lateinit var decorator: QuavaVioDecorator

    /**
     * Opens the interest-rate URL when the header's interest "see details" action fires.
     */
    @Inject
    lateinit var tagManager: TagManager

    /**
     * Gates alias editing and supplies the optional alias regex. It also supplies the number used
     * both as the alias length limit and in the alias counter, taken from
     * getMinimumIntegerDigits().
     */
    @Inject
    lateinit var featureConfig: FeatureConfig

    /**
     * Assigned only in setupRecyclerView. updateFieldList and the AliasSuccess handler read it,
     * and reading it before assignment throws UninitializedPropertyAccessException. onViewCreated
     * calls setupRecyclerView before setContent and observerEvent for this reason.
     */
    private lateinit var productAdapter: QuavaVioDetailsAdapter
    /**
     * Gives access to productsList, which hosts the detail fields, and frameContainer, which hosts
     * the Compose header.
     */
    private val binding by ViewBindingDelegate(this, FragmentQuavaVioDetailsBinding::class.java)

    /**
     * Scoped to this fragment and created with the injected factory on first access.
     */
    private val detailViewModel: QuavaVioDetailViewModel by viewModels { viewModelFactory }

    /**
     * Uses the default factory. The alias editor's callbacks update it to change the counter text
     * and the confirm button state. onConfirm uses it to dismiss the editor.
     */
    private val textFieldViewModel: FlameTextFieldModalViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the application context is searched. If it does not hold a
        // QuavaVioDetailsComponent, error() throws IllegalStateException and attaching fails.
        val component =
            sequenceOf(requireContext().applicationContext)
                .firstNotNullOfOrNull { (it as? ComponentHolder)?.component as? QuavaVioDetailsComponent }
                ?: run {
                    // Class name used in the exception message when no matching component is
                    // found.
                    val simpleName = QuavaVioDetailsComponent::class.java.simpleName
                    error(
                        "Unable to find bindings for " + simpleName +
                            " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                            simpleName + ">()`."
                    )
                }
        // Must run before any @Inject field is read. Every lateinit field above stays unset until
        // this call.
        component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the title and drawer mode are applied again
        // whenever the screen comes back to the foreground.
        setupTopBar()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The product is requested first, then the adapter is created before the Compose content
        // and event collection that write into it.
        loadProductDetails()
        setupRecyclerView()
        setContent()
        observerEvent()
    }

    /**
     * Returns the configured bar, or null with no effect when topBarManager has no top bar. The
     * single caller ignores the result. The same string is used as the visible title and the
     * accessibility title.
     */
    private fun setupTopBar(): OneTopBar? =
        topBarManager.topBar?.apply {
            setTitle(stringResolver.getString(Strings.quavaVioDetailTitle))
            setAccessibilityTitle(stringResolver.getString(Strings.quavaVioDetailTitle))
            setDrawerMenuMode()
        }

    private fun loadProductDetails() {
        // Returns nothing. Product data reaches the screen only through detailViewModel.state,
        // collected in setContent.
        navigator.start()
    }

    private fun setupRecyclerView() {
        // A new adapter is built on each onViewCreated, so a recreated view never holds a list
        // from the old view.
        productAdapter =
            QuavaVioDetailsAdapter(
                stringResolver,
                timeManager
            )

        // A LinearLayoutManager built only with a context gives a vertical list of detail fields.
        with(binding.productsList) {
            layoutManager = LinearLayoutManager(context)
            adapter = productAdapter
        }
    }

    private fun setContent() {
        // Creates a new ComposeView on each call and appends it to frameContainer. The view uses
        // the fragment view's context.
        ComposeView(requireView().context).apply {
            setContent {
                // Collection runs only while the lifecycle is at least STARTED. Each new state
                // recomposes the when below.
                val viewState by detailViewModel.state.collectAsStateWithLifecycle()

                // Idle draws nothing and leaves the list untouched.
                when (val current = viewState) {
                    is QuavaVioDetailViewModel.ViewState.Idle -> Unit

                    is QuavaVioDetailViewModel.ViewState.Loaded -> {
                        val detail = current.product
                        // A Loaded state whose product is null also draws nothing and submits no
                        // fields.
                        detail?.let {
                            // Built on every recomposition from the current product and extra
                            // details. The header always shows the latest Loaded state.
                            val carouselItem =
                                decorator.buildProductDetail(
                                    it,
                                    current.extra
                                )
                            HeaderCarouselItem(carouselItem)

                            // Keyed only on current.extra. The field list is rebuilt and
                            // resubmitted when extra changes by equality, not on every
                            // recomposition. Building the fields runs inside the effect's
                            // coroutine.
                            LaunchedEffect(current.extra) {
                                val fields = it.buildDetailFields(current.extra)
                                updateFieldList(fields)
                            }
                        }
                    }
                }
            }
            binding.frameContainer.addView(this)
        }
    }

    /**
     * Draws the header inside FlameAppTheme with medium padding. Names and actions come from the
     * decorator and fragment callbacks, not from the carousel item alone.
     */
    @Composable
    private fun HeaderCarouselItem(carouselItem: CarouselItem) {
        FlameAppTheme {
            val theme = FlameTheme()
            Box(
                modifier =
                    Modifier
                        .padding(theme.spacing.medium)
            ) {
                // Both labels come from the carousel item's alias, and the type title also uses
                // its subType. The type title is flattened to a plain String before it reaches the
                // carousel.
                val productName = decorator.getQuavaVioName(carouselItem.alias)
                val productTypeTitle =
                    decorator
                        .getProductTypeTitle(carouselItem.alias, carouselItem.subType, stringResolver)
                        .toString()

                // The copy action, unlike the field-level copy, uses the copyText extension and
                // shows a toast before tracking. The balance and interest info actions open bottom
                // sheets. See-details opens interestRateURL through tagManager.
                val savingsCarouselItemActions =
                    SavingsCarouselItemActions(
                        onCopyIconClick = { productNumber ->
                            // Copies the product number and confirms it with a toast.
                            copyText(requireContext(), productNumber)
                            showToast(
                                iconResId = FlameIcons.defaultToast,
                                subtitleResId = Strings.productNumberCopied
                            )
                            detailViewModel.trackTap(
                                QuavaVioTrackerTag.SavingProductDetail.Event.COPY_SAVING_PRODUCT_NUMBER.eventName
                            )
                        },
                        onBalanceInfoClick = ::onBalanceInfoClick,
                        onInterestSeeDetailsClick = { tagManager.open(carouselItem.interestRateURL) },
                        onInterestInfoClick = ::onInterestInfoClick
                    )

                // Gets the product data source along with the resolved labels and actions. All
                // drawing of the carousel happens inside this composable.
                QuavaVioItemCarousel(
                    modifier = Modifier.wrapContentSize(),
                    theme = theme,
                    carouselItem = carouselItem,
                    productDataSource = productDataSource,
                    productName = productName,
                    productTypeTitle = productTypeTitle,
                    actions = savingsCarouselItemActions
                )
            }
        }
    }

    private fun updateFieldList(fields: List<DetailField>) {
        // Replaces the adapter's contents with the newly built fields. It is called from the
        // LaunchedEffect when extra details change.
        productAdapter.submitList(fields)
    }

    /**
     * resolveDecorator picks the builder for this product from the injected decorator. The
     * QuavaVioDetailActions lambdas route each field's copy, edit and info taps back to
     * copyToClipboard, showAliasEditor and showInfoModal. context is the fragment's current
     * context.
     */
    private fun SavingProductDetail.buildDetailFields(extraDetails: QuavaVioExtraDetails): List<DetailField> =
        resolveDecorator(decorator).buildDetailItems(
            context = context,
            rules = productDataSource,
            detail = this,
            resolver = stringResolver,
            actions =
                QuavaVioDetailActions(
                    copy = { field, tag -> copyToClipboard(field, tag) },
                    edit = { alias, tag -> showAliasEditor(alias, tag) },
                    showInfo = { title, description -> showInfoModal(title, description) }
                ),
            extraDetails = extraDetails
        )

    /**
     * Shows a modal with a title and description.
     */
    private fun showInfoModal(
        titleInfo: CharSequence,
        descriptionInfo: CharSequence
    ) {
        // Unlike showInfoBottomSheet, no tag is passed. The modal cannot be cancelled by tapping
        // outside and closes only through its header close control, which has a plain-text
        // description.
        FlameModal().show(
            childFragmentManager,
            FlameModalBuilder()
                .apply {
                    setTitle(titleInfo.toString())
                    setDescription(descriptionInfo.toString())
                }.build(),
            modalStyle =
                ModalStyle(
                    size = BottomSheetSize.Default,
                    header =
                        ModalStyle.Header(
                            closeContentDescription = toPlainString(stringResolver.getString(Strings.close))
                        ),
                    isCancelable = false
                )
        )
    }

    /**
     * Shows an info bottom sheet with the balance information.
     */
    private fun onBalanceInfoClick() {
        // The tap is tracked before the sheet is shown. The tag string passed below tells this
        // sheet apart from the interest-rate sheet.
        detailViewModel.trackTap(QuavaVioTrackerTag.SavingProductDetail.Event.TAP_TOOLTIP_BALANCE.eventName)
        showInfoBottomSheet(
            tagInfo = "BalanceInfoBottomSheet",
            titleInfo = stringResolver.getString(Strings.balanceInfoTitle).toString(),
            descriptionInfo = stringResolver.getString(Strings.balanceInfoDescription)
        )
    }

    /**
     * Shows an info bottom sheet with the interest rate information.
     */
    private fun onInterestInfoClick() {
        // Same flow as onBalanceInfoClick, with the interest-rate strings, event and tag.
        detailViewModel.trackTap(QuavaVioTrackerTag.SavingProductDetail.Event.TAP_TOOLTIP_INTEREST_RATE.eventName)
        showInfoBottomSheet(
            tagInfo = "InterestRateInfoBottomSheet",
            titleInfo = stringResolver.getString(Strings.interestRateInfoTitle).toString(),
            descriptionInfo = stringResolver.getString(Strings.interestRateInfoDescription)
        )
    }

    /**
     * Generic method for showing information modals.
     */
    private fun showInfoBottomSheet(
        tagInfo: String,
        titleInfo: String,
        descriptionInfo: CharSequence
    ) {
        // Same style as showInfoModal, non-cancelable with a plain-text close description, but the
        // given tag is forwarded to show.
        FlameModal().show(
            childFragmentManager,
            FlameModalBuilder()
                .apply {
                    setTitle(titleInfo)
                    setDescription(descriptionInfo.toString())
                }.build(),
            modalStyle =
                ModalStyle(
                    size = BottomSheetSize.Default,
                    header =
                        ModalStyle.Header(
                            closeContentDescription = toPlainString(stringResolver.getString(Strings.close))
                        ),
                    isCancelable = false
                ),
            tag = tagInfo
        )
    }

    /**
     * Shows a toast message.
     */
    private fun showToast(
        toastViewPosition: FlameToastViewPosition = FlameToastViewPosition.Bottom,
        @DrawableRes iconResId: Int = FlameIcons.defaultToast,
        @StringRes subtitleResId: Int,
        @StringRes titleResId: Int? = null,
        messageContentDescriptionId: String? = null
    ) {
        // Builds the toast content. The icon is fixed at 24dp, the title is optional and the
        // subtitle resource is always required.
        val flameToast =
            FlameToastBuilder()
                .apply {
                    setToastIcon(
                        FlameToastIconBuilder()
                            .apply {
                                setIcon(IconSource.Resource(iconResId))
                                setIconSize(24.dp)
                            }.build()
                    )
                    // When titleResId is null, a null title is set, so the toast shows only the
                    // label.
                    setTitle(titleResId?.let { stringResolver.getString(it).toAnnotatedString() })
                    setLabel(stringResolver.getString(subtitleResId).toAnnotatedString())
                    setViewPosition(toastViewPosition)
                }.build()

        val flameToastContainer =
            FlameToastContainerBuilder()
                .apply {
                    setSwipeEnabled(true)
                    // Null when the caller does not pass one, as in the product-number copy toast.
                    setToastContentDescription(messageContentDescriptionId)
                    setCloseIconContentDescription(stringResolver.getString(Strings.close).toString())
                    setSwipeEnabled(true)
                }.build()
        // The toast is shown against this fragment with the default animation from
        // FlameToastAnimationBuilder.
        FlameToast.show(
            fragment = this,
            flameToastContainerModel = flameToastContainer,
            flameToastModel = flameToast,
            animatorEndScale = FlameToastAnimationBuilder().build()
        )
    }

    private fun observerEvent() {
        // Collection is tied to viewLifecycleOwner, so events are handled only while the view
        // exists. It stops when the view is destroyed, even if the fragment remains.
        detailViewModel.events.collectInLifeCycle(viewLifecycleOwner) { event ->
            when (event) {
                is QuavaVioDetailViewModel.AliasResult.QuavaVioError -> {
                    // When event.error is null, the code and message are sent as null. The level
                    // entry repeats the ERROR event name.
                    detailViewModel.trackEvent(
                        QuavaVioTrackerTag.SavingProductDetail.Event.ERROR.eventName,
                        mapOf(
                            "cod_error" to event.error?.code,
                            "desc_error" to event.error?.message,
                            "level" to QuavaVioTrackerTag.SavingProductDetail.Event.ERROR.eventName,
                            "X-B3-TraceId" to "",
                            "X-B3-SpanId" to ""
                        )
                    )
                    // Shows the generic error handling. The trailing lambda navigates back from
                    // this fragment.
                    globalErrorHandler.handleError(
                        this@QuavaVioDetailsFragment,
                        GlobalErrorType.GENERIC_ERROR
                    ) {
                        navigateBack(this@QuavaVioDetailsFragment)
                    }
                }

                is QuavaVioDetailViewModel.AliasResult.AliasSuccess -> {
                    // The home screen reload is requested before the success toast is shown.
                    navigationManager.homeReload(DorsaVikType.RELOAD)
                    showToast(
                        subtitleResId = Strings.aliasUpdated,
                        messageContentDescriptionId = getString(Strings.aliasUpdated)
                    )
                    // The first AliasDetailField is located by type and its position by equality.
                    // When no alias row exists, nothing is changed.
                    val aliasField = productAdapter.items.firstOrNull { it is AliasDetailField }
                    val aliasPosition = productAdapter.items.indexOfFirst { it == aliasField }
                    // The existing field object is changed in place, so the adapter is told about
                    // that single position with notifyItemChanged instead of being given a new
                    // list.
                    if (aliasField != null) {
                        (aliasField as AliasDetailField).updateAlias(event.alias)
                        productAdapter.notifyItemChanged(aliasPosition)
                    }
                }

                is QuavaVioDetailViewModel.AliasResult.AliasFailed -> {
                    // Failure only shows a toast with the error icon. No tracking call and no list
                    // change happens here.
                    showToast(
                        iconResId = Drawables.errorToast,
                        subtitleResId = Strings.aliasUpdateError,
                        messageContentDescriptionId = getString(Strings.aliasUpdateError)
                    )
                }
            }
        }
    }

    /**
     * When alias editing is disabled, showFeatureNotAvailable is called and nothing is tracked.
     */
    private fun showAliasEditor(
        field: CharSequence,
        tag: QuavaVioTrackerTag.SavingProductDetail.Event
    ) {
        // aliasSelected starts as the current alias. onValueChanged overwrites it on every edit,
        // and onConfirm sends its last value to updateAlias.
        if (featureConfig.isEnabledAlias) {
            var aliasSelected: String = field.toString()

            // The confirm button starts DISABLED and only updateAliasButtonState enables it. The
            // validators run in order: regex if configured, then max length, then not empty. The
            // length limit is the same featureConfig value used in the label and the counter.
            FlameTextFieldModal().show(
                fragmentManager = childFragmentManager,
                flameTextFieldModel =
                    FlameTextFieldModel(
                        textField =
                            accessibilityCharSequence(
                                stringResolver.getString(Strings.aliasFieldTitle)
                            ),
                        label =
                            accessibilityCharSequence(
                                stringResolver.formatString(
                                    Strings.aliasFieldHint,
                                    StringReplacement
                                        .forNumber()
                                        .withNumber(
                                            featureConfig.getMinimumIntegerDigits()
                                        )
                                )
                            ),
                        pasteFromClipboardText = getString(Strings.pasteFromClipboard),
                        textFieldQwertyValue = TextFieldValue(field.toString()),
                        onCrossCancelText = stringResolver.getString(Strings.cancel).toString()
                    ),
                flameModalModel =
                    ModalStyle(
                        size = BottomSheetSize.Default,
                        header =
                            ModalStyle.Header(
                                closeContentDescription =
                                    stringResolver
                                        .getString(
                                            Strings.close
                                        ).toString()
                            ),
                        isCancelable = true
                    ),
                qwertyModalAccessibilityModel =
                    QwertyModalAccessibilityModel(
                        isAutocomplete = true,
                        isImportantForAutofill = true,
                        modalLabel = getString(Strings.editAlias),
                        suggestionDescription = buildAliasHint(aliasSelected)
                    ),
                flameTextFieldContract =
                    FlameTextFieldContract(
                        onValueChanged = {
                            // This lambda is called every time the alias changes.
                            textFieldViewModel.updateTextFieldState(
                                suggestionText = buildAliasHint(it.text)
                            )
                            updateAliasButtonState(it.text, field.toString())
                            aliasSelected = it.text
                            it
                        },
                        inputHandler =
                            InputValidator(
                                ArrayList().apply {
                                    // The regex validator is added only when aliasRegex is
                                    // non-null, so with no regex only the length and empty checks
                                    // remain.
                                    featureConfig.aliasRegex?.let {
                                        add(RegexValidator(Regex(it), getString(Strings.aliasInvalidCharacters)))
                                    }
                                    add(
                                        MaxLengthValidator(
                                            featureConfig.getMinimumIntegerDigits(),
                                            getString(Strings.aliasTooLong)
                                        )
                                    )
                                    add(
                                        NotEmptyValidator(
                                            errorMessage = getString(Strings.aliasEmpty)
                                        )
                                    )
                                }
                            ),
                        onConfirm = {
                            // Saves the selected alias.
                            detailViewModel.updateAlias(aliasSelected)
                            textFieldViewModel.dismissWithCancel()
                        }
                    ),
                flamePelmeTorContract =
                    FlameEndingButtonContract(
                        pelmeTorState = PelmeTorState.DISABLED,
                        layout =
                            PelmeTorLayout.Primary(
                                true
                            ),
                        showCancelButton = true,
                        showConfirmButton = true
                    ),
                tag = "bottomSheet_alias"
            )
            // Tracked after the editor is shown, using the enum constant's name. The header and
            // info taps use eventName instead.
            detailViewModel.trackTap(tag.name)
        } else {
            showFeatureNotAvailable(this)
        }
    }

    /**
     * Formats the counter from the alias length and the limit. For example, with a limit of 20,
     * "Trip" gives the values 4 and 20.
     */
    private fun buildAliasHint(alias: String): String =
        stringResolver
            .formatString(
                Strings.aliasCharacterCounter,
                StringReplacement.forNumber().withNumber(alias.length),
                StringReplacement.forNumber().withNumber(featureConfig.getMinimumIntegerDigits())
            ).toString()

    private fun updateAliasButtonState(
        newAlias: String,
        oldAlias: String
    ) {
        // Enabled only when the new alias is non-empty, no longer than the limit and different
        // from the alias the editor opened with. With a limit of 20 and old alias "Holiday",
        // typing "Trip" enables the button. Typing "Holiday" again, or clearing the field,
        // disables it.
        textFieldViewModel.updateTextFieldState(
            pelmeTorState =
                if (newAlias.isNotEmpty() &&
                    newAlias.length <= featureConfig.getMinimumIntegerDigits() &&
                    newAlias != oldAlias
                ) {
                    PelmeTorState.ENABLED
                } else {
                    PelmeTorState.DISABLED
                }
        )
    }

    private fun copyToClipboard(
        field: CharSequence,
        tag: QuavaVioTrackerTag.SavingProductDetail.Event
    ) {
        // Copies through the injected ClipboardHelper and shows no toast, unlike the header copy.
        // It then tracks the tap with the enum constant's name.
        clipboard.copy(field.toString())
        detailViewModel.trackTap(tag.name)
    }

    companion object
}
