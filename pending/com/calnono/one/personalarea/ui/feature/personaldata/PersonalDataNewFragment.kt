/*
 * Renders the user's personal data screen in Compose. The view model's UI state is turned into
 * section items by the injected mapper, and user actions go back to the view model as
 * SharedDataInterface events. One-shot requests carried in the state (navigation, an alias update,
 * an alias edit, default section expansion) run during composition and are then acknowledged to
 * the view model. Profile photos are chosen through two PhotoPicker bindings created in
 * onViewCreated and handed to the photo dialog through the Store; results come back through
 * onImageSelected or onCancelled.
 */
package com.calnono.one.personalarea.ui.feature.personaldata

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastInteractionBuilder
import com.calnono.flame.components.view.v2.bottomsheet.textfield.FlameTextFieldModalViewModel
import com.calnono.flame.components.view.v2.button.ending.PelmeTorState
import com.calnono.one.components.extension.hide
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.OfferInput
import com.calnono.one.domain.type.fraudtracker.FraudContext
import com.calnono.one.personalarea.ui.feature.personaldata.component.PersonalDataFragmentCompose
import com.calnono.one.personalarea.ui.feature.personaldata.tracker.PersonalDataTrackerTag
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.NavigationRouter
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import analytics2.AnalyticsTracker
import bindings.findBindings
import magic.config.InputConfig
import app.personalarea.di.PersonalAreaComponent
import app.activity.result.DrawableIds
import app.fraud.tracking.track
import app.ui.wrapper.FlameImage
import imagecompression.loadCompressedBytes
import app.imagepicker.ImagePickerDialogConfig
import imagepickerdialog.showProfilePhotoDialog
import app.resources5.LocalizedStrings
import localization.StringIds
import app.personaldata.display.PersonalDataMapper
import personaldata.PersonalDataListItemUI
import personaldata.PersonalDataSectionForEditItem
import app.personalarea.navigation.PersonalAreaFragmentNavigator
import app.resources.ids.PhotoPicker
import app.resources.ids.PhotoPickerListener
import photopicker.createGalleryPicker
import photopicker.createPhotoPicker
import screen.tracking.ScreenTracker
import app.util.android.StatusBarStyler
import app.store.Store
import app.store.StoreHolder
import text.plainToAnnotatedString
import theme.FlameTheme
import globalposition.alerts.GlobalPositionPreferences
import app.viewmodel2.ViewModelFactory

/**
 * Fragment that shows the personal data of the user.
 */
open class PersonalDataNewFragment : ComposeFragment(), PersonalDataScreenContract,
    PhotoPickerListener, StoreHolder {

    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var topBarManager: DataManagementTopBarManager
    @Inject lateinit var imageManager: ImageManager
    @Inject lateinit var settingsProvider: PersonalAreaFragmentNavigator
    @Inject lateinit var navigator: NavigationCommands
    @Inject lateinit var navigationHelper: ScreenProvider
    @Inject override lateinit var localizedContext: LocalizedStrings
    @Inject override lateinit var itemBuilder: PersonalDataMapper
    @Inject override lateinit var extrasStore: Store
    @Inject lateinit var offerRouter: NavigationRouter
    @Inject override lateinit var screenTracker: AnalyticsTracker
    @Inject lateinit var changeTracker: InputConfig
    @Inject lateinit var timeManager: TimeManager
    @Inject lateinit var analyticsTracker: ScreenTracker

    /**
     * Starts empty and is replaced by the metric of the user prefs domain whenever the observer in
     * setUpObservers emits one; refreshMetrics runs after each replacement.
     */
    override var metric = ""
    /**
     * Assigned in initBindings during onViewCreated; reading either picker earlier, as
     * onChangeAvatar does, would throw UninitializedPropertyAccessException.
     */
    private lateinit var primaryBinding: PhotoPicker
    private lateinit var secondaryBinding: PhotoPicker

    /**
     * Activity-scoped, so this instance is shared with other fragments of the same activity;
     * viewModel below is scoped to this fragment only.
     */
    private val userPrefsViewModel by activityViewModels<GlobalUserPrefsViewModel> { viewModelFactory }
    protected val viewModel: PersonalDataNewViewModel by viewModels { viewModelFactory }
    /**
     * Built with the default factory rather than viewModelFactory.
     */
    private val textFieldViewModel: FlameTextFieldModalViewModel by viewModels()

    // Kept in the holder's store, keyed by the config class name
    private var imagePickerConfig by object :
        ReadWriteProperty<StoreHolder, ImagePickerDialogConfig?> {
        // Falls back to the binary name when canonicalName is null, as it is for local or
        // anonymous classes; getValue and setValue share this key.
        private val key = ImagePickerDialogConfig::class.java.canonicalName
            ?: ImagePickerDialogConfig::class.java.name

        // Returns null when nothing is stored under the key; a stored value of another type would
        // make the cast throw ClassCastException.
        override fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
        ): ImagePickerDialogConfig? =
            thisRef.extrasStore[key] as ImagePickerDialogConfig?

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: ImagePickerDialogConfig?,
        ) {
            thisRef.extrasStore[key] = value
        }
    }

    private fun onChangeAvatar() {
        dismissDialogs()

        // The config is written before the dialog opens because showProfilePhotoDialog receives
        // only this fragment; the pickers and this listener are reachable through the StoreHolder
        // rather than as arguments. The two trailing lambdas are no-op callbacks.
        imagePickerConfig = ImagePickerDialogConfig(
            primaryBinding,
            secondaryBinding,
            this,
            {},
            {},
        )

        showProfilePhotoDialog(this)
    }

    private fun onEditAlias(alias: String) {
        showProgress()

        // The two callbacks turn the dialog's save and remove actions into AliasSaved and
        // AliasRemoved events carrying the value the dialog passes back.
        showEditAliasDialog(
            this,
            alias,
            { viewModel.onEvent(SharedDataInterface.AliasSaved(it)) },
            { viewModel.onEvent(SharedDataInterface.AliasRemoved(it)) },
        )
    }

    private fun onBack() {
        // When the fragment is detached, activity is null and the call does nothing.
        activity?.onBackPressed()
    }

    private fun setUpObservers() {
        // Collection runs in the view lifecycle scope, so it is cancelled with the view and
        // started again by the next onViewCreated.
        userPrefsViewModel.observeGlobalUserPrefs()
            .onEach(::handleHomeMetrics)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleHomeMetrics(userPrefs: GlobalPositionPreferences?) {
        // A null prefs object or a null domain leaves metric unchanged and skips the refresh.
        userPrefs?.getPgDomain()?.let {
            metric = it.metric
            refreshMetrics()
        }
    }

    private fun showErrorToast() {
        // The toast is assembled from three builders: accessibility settings, the icon and label,
        // and the default interaction.
        FlameToastManager.show(
            fragment = this,
            styling = ToastAccessibilityBuilder().apply {
                fontScaling = true
                closeIconContentDescription = localizedContext.getString(StringIds.toastCloseDescription)
                    .toString()
            }.build(),
            toastContent = ToastDataBuilder().apply {
                toastIcon =
                    ToastIconBuilder().apply {
                        icon = FlameImage.Resource(
                            DrawableIds.toastIcon,
                        )
                    }.build()
                label = getString(StringIds.toastMessage).plainToAnnotatedString()
            }.build(),
            interaction = ToastInteractionBuilder().build()
        )
    }

    /**
     * Hook called when state.aliasLoaded is set, right after AliasEditRequested is sent; the
     * default does nothing and returns Unit.
     */
    open fun onAliasAction(alias: Pair<String, String>): Any = Unit

    /**
     * Called when the view is created and again after the image picker returns, whether or not an
     * image was chosen.
     */
    private fun trackScreenView() {
        analyticsTracker.track(
            context = FraudContext.ScreenId(PersonalDataTrackerTag.PersonalDataManagement.PERSONALDATANAME.contextName)
        )
    }

    override fun onImageSelected(imageName: String) {
        // A null result from loadCompressedBytes sends no ImageSelected event, but the screen view
        // is still tracked.
        loadCompressedBytes(
            requireContext(),
            imageName
        )?.let {
            viewModel.onEvent(
                SharedDataInterface.ImageSelected(it)
            )
        }
        trackScreenView()
    }

    override fun onCancelled() = trackScreenView()

    @Composable
    override fun UI(theme: FlameTheme) {
        // Collection follows the lifecycle, so updates pause while the fragment is below STARTED.
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // The remembered flag survives recompositions, so default expansion is requested only once
        // while this UI stays in composition.
        var expansionApplied by remember { mutableStateOf(false) }

        // The section list is rebuilt on every recomposition; the two lambdas forward item
        // selection and field edits as events.
        val dataList: List<PersonalDataListItemUI> = itemBuilder.buildSections(
            state.alias,
            state.personalData,
            state.offers,
            timeManager,
            localizedContext,
            { viewModel.onEvent(SharedDataInterface.ItemSelected(it)) },
            { viewModel.onEvent(SharedDataInterface.FieldEdit(it)) },
        )

        // Expand the sections marked as expanded by default, only once
        if (!expansionApplied && state.personalData != null) {
            // For example, if sections A and B are expanded by default and C is not, the event
            // carries [A.id, B.id]. If the user already has expanded cards, or no section
            // qualifies, the flag stays false and the check repeats on the next recomposition.
            val defaultExpanded = dataList
                .mapNotNull { it as? PersonalDataSectionForEditItem}
                .filter { it.isExpandedByDefault() }
                .map { it.id }
            if (state.expandedCardList.isEmpty() && defaultExpanded.isNotEmpty()) {
                viewModel.onEvent(SharedDataInterface.SectionsExpanded(defaultExpanded))
                expansionApplied = true
            }
        }

        // Runs on every recomposition, mirroring aliasButtonEnabled into the modal button's
        // ENABLED or DISABLED state.
        textFieldViewModel.update(
            if (state.aliasButtonEnabled) {
                PelmeTorState.ENABLED
            } else {
                PelmeTorState.DISABLED
            }
        )

        // One-shot flag: the alias is saved to the global prefs, the toast is shown and the dialog
        // is closed. clearAliasSuccess then resets the flag so the next recomposition does not
        // repeat these steps.
        if (state.updateAliasData) {

            userPrefsViewModel.saveAlias(state.alias.first)
            showErrorToast()
            textFieldViewModel.closeDialog()

            viewModel.clearAliasSuccess()
        }

        // Nothing is rendered while the mapper yields no items.
        if (dataList.isNotEmpty()) {
            PersonalDataFragmentCompose(
                alias = state.alias,
                profileImage = state.profileImage,
                dataList = dataList,
                expandedCardList = state.expandedCardList,
                onChangeAvatar = ::onChangeAvatar,
                onEditAlias = ::onEditAlias,
                onBack = ::onBack,
                showErrorToast = ::onBack,
                onPairSelected = { first, second -> notifyPairSelected(first, second) },
                theme = theme,
            )
        }

        // NavigationHandled is sent before navigating so the request is cleared from state.
        // OPEN_OFFER needs an OfferInput payload and is dropped without one; every other
        // destination goes to navigator.goTo with the pair's two parts.
        state.navigation?.let {
            viewModel.onEvent(SharedDataInterface.NavigationHandled)
            when (it.first) {
                CoreNavigation.OPEN_OFFER ->
                    (it.second as? OfferInput)?.let { input ->
                        offerRouter.processOffer(
                            input.offerId,
                            input.location,
                        )
                    }
                else -> navigator.goTo(
                    it.first,
                    it.second
                )
            }
        }

        // The edit request is acknowledged to the view model first, then the subclass hook
        // receives the current alias pair.
        if (state.aliasLoaded) {
            viewModel.onEvent(SharedDataInterface.AliasEditRequested)
            onAliasAction(state.alias)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens after super.onAttach and before onCreate, so all injected fields are
        // ready for the later lifecycle callbacks.
        findBindings<PersonalAreaComponent>().inject(this)
    }

    override fun onDestroyView() {
        // Restores the light status bar before the view is torn down, but only when
        // changeTracker.isOptional is false.
        if (!changeTracker.isOptional) {
            StatusBarStyler.setLightStatusBar(
                requireActivity(),
                isActivated = true
            )
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer uses viewLifecycleOwner, which exists only from this callback on; the
        // pickers are created here with the fragment as their listener.
        setUpObservers()
        initBindings()

        topBarManager.getContentView()?.hide()
        trackScreenView()
    }

    private fun initBindings() {
        // Both pickers report back to this fragment through PhotoPickerListener, reaching
        // onImageSelected or onCancelled.
        primaryBinding = createPhotoPicker(requireContext(), this)
        secondaryBinding = createGalleryPicker(requireContext(), this)
    }
}
