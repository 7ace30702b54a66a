/*
 * Runs the personal data screen: a list of rows built by adapter delegates, a profile photo area,
 * and a bottom sheet for editing the alias. onAttach injects every dependency from the
 * application's component. onViewCreated then sets up the top bar, the photo views, the observers
 * and the recycler, starts the data load and creates the photo pickers. Alias edits flow from
 * sheet events keyed by ALERT_TAG into PersonalDataViewModel, and its save-enabled flag switches
 * the sheet's save button style. The image picker config is kept in the DependencyStore through
 * BottomSheetDelegate instead of in a fragment field.
 */
package com.calnono.one.personalarea.ui.feature.personaldata

import adapter.ActionAdapterDelegate
import adapter.AliasAdapterDelegate
import app.personalarea.list.PersonalDataAdapter
import adapter.GartaZaAdapterDelegate
import adapter.GartaZaBannerAdapterDelegate
import adapter.WebAdapterDelegate
import aliasconfig.ResourceKeyProvider
import tracking.Tracker
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnono.flame.components.view.bottomsheet.textfiled.TextFieldBottomSheet
import com.calnono.flame.components.view.bottomsheet.textfiled.TextFieldSheetModel
import com.calnono.flame.components.view.bottomsheet.textfiled.TextFieldSheetViewModel
import com.calnono.flame.components.view.bottomsheet.textfiled.showSheet
import com.calnono.flame.components.view.button.ButtonStyle
import com.calnono.one.components.extension.hide
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleGlobalError
import com.calnono.one.imagepicker.dialog.ImagePickerConfig
import com.calnono.one.personalarea.domain.tracker.PersonalAreaTrackerTag.PersonalAreaName
import com.calnono.one.personalarea.domain.tracker.PersonalAreaTrackerTag.PersonalAreaName.Event
import com.calnono.one.personalarea.ui.databinding.FragmentPersonalAreaDataBinding
import com.calnono.one.personalarea.ui.feature.personaldata.PersonalDataViewModel.UiState
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.InternalNavigator
import com.calnono.one.presentation.navigation.NavigationHelper
import com.calnono.one.presentation.navigation.GartaZaNavigator
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import com.calnono.one.strings.StringReplacement
import compose.ONEComposeStringLabel
import component.ComponentProvider as ComponentHolder
import imageloader.loadCompressedBytes
import app.personalarea.di.PersonalAreaComponent
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import personalarea.R as PersonalAreaR
import app.resources.ids.PhotoPicker
import picker.PhotoPickerCallback
import picker.createGalleryPicker
import picker.createPhotoPicker
import pickerdialog.showProfilePhotoDialog
import resources.R
import resources.StringResolver
import rules.MaxLengthValidation
import rules.NotEmptyValidation
import rules.RegexValidation
import store.DependencyStore
import app.store.StoreHolder
import validation.Validator
import viewext.setAccessibilityClassName
import viewext.setOnSingleClickListener
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.navigation.GartaZaHandler

class PersonalDataFragment : Fragment(PersonalAreaR.layout.fragment_personal_area_data), PhotoPickerCallback,
    StoreHolder {

    private val binding: FragmentPersonalAreaDataBinding by FragmentViewBindingDelegate(
        this,
        FragmentPersonalAreaDataBinding::class.java
    )
    /**
     * Assigned in setUpRecycler, which onViewCreated calls before it starts observing the items,
     * so the observer always finds an adapter.
     */
    private lateinit var adapter: PersonalDataAdapter

    /**
     * Created in initPermissionLaunchers at the end of onViewCreated; openPhotoPicker reads both,
     * and reading either one before then throws UninitializedPropertyAccessException.
     */
    private lateinit var cameraPermission: PhotoPicker
    private lateinit var galleryPermission: PhotoPicker

    /**
     * These lateinit fields are filled by component.inject(this) in onAttach; any access before
     * onAttach throws.
     */
    lateinit var topBarManager: OneTopBarManager
    lateinit var stringResolver: StringResolver
    lateinit var imageManager: ImageManager
    lateinit var tracker: Tracker
    lateinit var gartaZaHandler: GartaZaHandler
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var navigator: InternalNavigator
    lateinit var offerNavigator: GartaZaNavigator
    lateinit var loadingManager: LoadingFragmentManager
    lateinit var globalErrorHandler: GlobalErrorHandler
    lateinit var navigationHelper: NavigationHelper
    lateinit var resourceKeyProvider: ResourceKeyProvider
    /**
     * The backing storage for the BottomSheetDelegate below, which reads and writes
     * imagePickerConfig here.
     */
    override lateinit var store: DependencyStore

    private val personalDataViewModel: PersonalDataViewModel by viewModels { viewModelFactory }

    /**
     * Scoped to the activity, so the alias saved here is seen by anything else in the activity
     * that uses GlobalUserPrefsViewModel.
     */
    private val userPrefsViewModel: GlobalUserPrefsViewModel by activityViewModels { viewModelFactory }

    private val textFieldSheetViewModel: TextFieldSheetViewModel by viewModels()

    /**
     * Each read and write goes through the store under a key derived from the ImagePickerConfig
     * class, not through a field.
     */
    private var imagePickerConfig: ImagePickerConfig by BottomSheetDelegate()

    // Only the configured alias characters are accepted
    private val aliasRegex by lazy {
        // Lazy because stringResolver and resourceKeyProvider are only injected in onAttach; the
        // first access comes from onEditAlias. The resolved string is placed verbatim inside the
        // brackets, so for a resource of "a-z0-9" the pattern becomes ^[a-z0-9]$, and any range or
        // escape in the resource keeps its regex meaning.
        val chars = stringResolver.getString(resourceKeyProvider.getAllowedCharactersRes()).toString()
        Regex("^[$chars]$")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A one-element sequence over the application context: the cast to ComponentHolder and the
        // type filter both drop to null instead of throwing when the application doesn't provide a
        // PersonalAreaComponent.
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentHolder)?.component }
            .filterIsInstance<PersonalAreaComponent>()
            .firstOrNull()
        if (component == null) {
            val simpleName = PersonalAreaComponent::class.java.simpleName
            // error throws IllegalStateException and returns Nothing, which is what lets the
            // compiler treat component as non-null on the inject line.
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tracker.trackScreen(PersonalAreaName.PERSONAL_AREA_NAME.screenName)
        setUpTopBar()
        setUserImage()
        setUpObservers()
        setUpRecycler()
        // LiveData delivers values only once the view lifecycle is started, so each update of the
        // item list replaces the adapter's items after the view is set up.
        personalDataViewModel.items.observe(viewLifecycleOwner) { items ->
            adapter.setItems(items)
        }

        // Called after all observers are registered, so the loading states and items this produces
        // reach the UI.
        personalDataViewModel.loadData()
        initPermissionLaunchers()
    }

    /**
     * Copies the given text onto emptyState and reports it to accessibility services with Button's
     * class name, so screen readers announce it as a button with that label.
     */
    private fun setAccessibleButtonLabel(userContentDescription: String) {
        with(binding.emptyState) {
            contentDescription = userContentDescription
            setAccessibilityClassName(
                Button::class.java.name
            )
        }
    }

    private fun setUpTopBar() {
        with(topBarManager) {
            getMainTopBar()?.apply {
                configure()
                setTitle(stringResolver.getString(R.string.personal_area_private_data_title))
                refresh()
            }
            getSecondaryTopBar()?.apply {
                hide()
            }
        }

    }

    private fun setUserImage() {
        binding.avatarImage.setOnSingleClickListener { openPhotoPicker() }
        binding.iconImage.setOnSingleClickListener { openPhotoPicker() }
        binding.nameText.setOnSingleClickListener { openPhotoPicker() }
        // The observed image is drawn by showUserImage, which also runs again after a successful
        // upload in onImageSelected.
        personalDataViewModel.getUserImage().observe(viewLifecycleOwner, ::showUserImage)
    }

    /**
     * The label depends only on whether bytes exist. With null, the method returns before touching
     * the image views, so the avatar placeholder keeps its current visibility. With bytes, the
     * placeholder is hidden and the bytes are drawn into iconImage with FitCrop and no rounding.
     */
    private fun showUserImage(image: ByteArray?) {
        binding.nameText.text =
            if (image != null) stringResolver.getString(R.string.personal_area_edit_photo_text)
            else stringResolver.getString(R.string.personal_area_upload_photo_text)
        setAccessibleButtonLabel(binding.nameText.text.toString())
        if (image == null) return
        with(binding) {
            avatarImage.visibility = View.GONE
            imageManager.loadImage(
                resource = image,
                resType = ImageManager.ResType.BYTES_ARRAY,
                imageView = iconImage,
                rounded = false,
                cropType = ImageManager.CropType.FitCrop
            )
        }
    }

    private fun openPhotoPicker() {
        tracker.trackEvent(
            PersonalAreaName.PERSONAL_AREA_NAME.screenName,
            Event.EDIT_PHOTO.eventName
        )
        // Stored through the delegate before the dialog is shown; the two callbacks only send
        // tracking events when the camera or gallery permission is requested.
        imagePickerConfig = ImagePickerConfig(
            cameraPermission = cameraPermission,
            galleryPermission = galleryPermission,
            fragment = this,
            cameraAnalyticsCallback = {
                tracker.trackEvent(
                    PersonalAreaName.PERSONAL_AREA_NAME.screenName,
                    Event.REQUEST_CAMERA_PERMISSION.eventName
                )
            },
            galleryAnalyticsCallback = {
                tracker.trackEvent(
                    PersonalAreaName.PERSONAL_AREA_NAME.screenName,
                    Event.REQUEST_GALLERY_PERMISSION.eventName
                )
            }
        )
        showProfilePhotoDialog()
    }

    private fun initPermissionLaunchers() {
        // Passing this as the callback is what routes a picked image back into onImageSelected.
        cameraPermission =
            createPhotoPicker(requireContext(), this)
        galleryPermission =
            createGalleryPicker(requireContext(), this)
    }

    private fun setUpObservers() {
        // The StateFlow is turned into LiveData bound to the view lifecycle, so states emitted
        // while the view is gone are not applied to destroyed views.
        personalDataViewModel.uiState.asLiveData().observe(viewLifecycleOwner) { state ->
            when (state) {
                UiState.Idle -> loadingManager.hideLoading(this)
                UiState.Loading -> loadingManager.showLoading(this)
                UiState.InvalidAlias -> Toast.makeText(
                    requireContext(),
                    "Alias can't contain special characters",
                    Toast.LENGTH_LONG
                ).show()

                is UiState.GlobalError -> globalErrorHandler.handleGlobalError(this, state.globalErrorType,
                    onRetry = { },
                    onDismiss = { })
            }
        }

        // Collected with the fragment itself as owner, unlike isSaveEnabled below, which uses the
        // view lifecycle. Events from sheets shown with another key are ignored.
        textFieldSheetViewModel.events.collectInLifeCycle(this) {
            if (it.key != ALERT_TAG) return@collectInLifeCycle

            when (it) {
                is TextFieldSheetViewModel.TextFieldEvent.OnClickPelmeTor -> {
                    // The sheet is closed before the text is saved, so it goes away even while the
                    // alias update is still running.
                    textFieldSheetViewModel.closeSheet(ALERT_TAG)

                    it.actualText.saveAlias()
                }

                is TextFieldSheetViewModel.TextFieldEvent.OnTextChanged -> {
                    // Each keystroke is passed to the view model, which drives the isSaveEnabled
                    // flow collected below.
                    personalDataViewModel.onAliasChanged(it.text)
                }
            }
        }

        // The sheet opens with a Disabled save button; this flow switches it between Primary and
        // Disabled as the view model re-evaluates the typed alias.
        personalDataViewModel.isSaveEnabled().collectInLifeCycle(viewLifecycleOwner) {
            if (it) {
                textFieldSheetViewModel.updatePrimaryButton { button ->
                    button.copy(type = ButtonStyle.Primary)
                }
            } else {
                textFieldSheetViewModel.updatePrimaryButton { button ->
                    button.copy(type = ButtonStyle.Disabled)
                }
            }
        }

    }

    /**
     * Writes the same string to two places: the activity-wide user prefs and
     * PersonalDataViewModel. The view model also receives the resolved allowed-characters string
     * as resourceKey, the same text that builds aliasRegex.
     */
    private fun CharSequence.saveAlias() {
        tracker.trackEvent(
            PersonalAreaName.PERSONAL_AREA_NAME.screenName,
            Event.SAVE_NEW_ALIAS.eventName,
            null
        )
        userPrefsViewModel.saveAlias(this.toString())
        personalDataViewModel.updateAlias(
            resourceKey = stringResolver.getString(resourceKeyProvider.getAllowedCharactersRes()),
            alias = this.toString(),
        )
    }

    override fun onImageSelected(imageName: String) {
        val context = requireContext()
        // A null result from loadCompressedBytes ends the method, with no upload and no UI change.
        val compressedData = loadCompressedBytes(context, imageName)

        if (compressedData != null) {
            // Each emission of the upload LiveData redraws the locally compressed bytes, whatever
            // value the emission carries.
            personalDataViewModel.uploadUserImage(compressedData)
                .observe(viewLifecycleOwner) {
                    showUserImage(compressedData)
                }
        }
    }

    private fun processAction(navigation: InternalNavigation) {
        navigator.navigate(navigation, null)
    }

    /**
     * Builds the alias sheet under ALERT_TAG, so its events pass the key filter in setUpObservers.
     * getAliasMaxLength feeds both the number in the description and MaxLengthValidation, so the
     * shown limit and the enforced limit stay the same. The validator applies the max length rule,
     * the not-empty rule and aliasRegex.
     */
    private fun onEditAlias(inputForShowAndEdit: String) {
        tracker.trackEvent(
            PersonalAreaName.PERSONAL_AREA_NAME.screenName,
            Event.EDIT_ALIAS.eventName
        )

        TextFieldBottomSheet().apply {
            showSheet(
                fragmentManager = childFragmentManager,
                model = TextFieldSheetModel(
                    title = stringResolver.getString(R.string.personal_area_aliase_sub_title)
                        .toString(),
                    description = ONEComposeStringLabel(
                        stringModel = stringResolver.getStringWithReplacement(
                            R.string.personal_area_aliase_description,
                            StringReplacement.forNumber()
                                .withNumber(personalDataViewModel.getAliasMaxLength())
                        )
                    ),
                    primaryButton = TextFieldSheetModel.ButtonModel(
                        text = stringResolver.getString(R.string.common_save).toString(),
                        type = ButtonStyle.Disabled
                    ),

                    textFieldState = TextFieldSheetModel.TextFieldModel(
                        initialText = inputForShowAndEdit,
                        validator = Validator(
                            listOf(
                                MaxLengthValidation(
                                    maxLength = personalDataViewModel.getAliasMaxLength(),
                                    message = stringResolver.getString(R.string.personal_area_aliase_rule1)
                                        .toString()
                                ),
                                NotEmptyValidation(message = stringResolver.getString(R.string.personal_area_aliase_rule2)
                                    .toString()),
                                RegexValidation(regexInput = aliasRegex)
                            )
                        )
                    )
                ),
                key = ALERT_TAG
            )
        }
    }

    private fun setUpRecycler() {
        // Each delegate routes its row's clicks back here: an alias row to onEditAlias, offer and
        // banner rows to processOffer, web rows to processWeb, and action rows to processAction.
        adapter = PersonalDataAdapter(
            arrayOf(
                AliasAdapterDelegate(
                    onEditAliasClick = ::onEditAlias,
                    stringResource = stringResolver
                ),
                GartaZaAdapterDelegate(::processOffer),
                GartaZaBannerAdapterDelegate(::processOffer),
                WebAdapterDelegate(::processWeb),
                ActionAdapterDelegate(::processAction)
            )
        )

        with(binding.itemsList) {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = this@PersonalDataFragment.adapter
        }
    }

    private fun processOffer(offerId: String, offerLocation: GartaZaLocation) {
        offerNavigator.openGartaZa(offerId, offerLocation)
    }

    private fun processWeb() {
        gartaZaHandler.openWeb()
    }

    /**
     * A property delegate usable on any StoreHolder. getValue and setValue build the same key, the
     * canonical class name or, when that is null (as for local or anonymous classes), the binary
     * name, so each store holds one ImagePickerConfig and a new assignment replaces the old one.
     */
    class BottomSheetDelegate :
        ReadWriteProperty<StoreHolder, ImagePickerConfig> {

        override fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>
        ): ImagePickerConfig {
            return thisRef.store
                .get(
                    ImagePickerConfig::class.java.canonicalName
                        ?: ImagePickerConfig::class.java.name
                )
        }

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: ImagePickerConfig
        ) = thisRef.store
            .put(
                ImagePickerConfig::class.java.canonicalName
                    ?: ImagePickerConfig::class.java.name,
                value
            )

    }

    companion object {
        /**
         * Shared by showSheet in onEditAlias and the event filter in setUpObservers; changing one
         * without the other silences all alias sheet events.
         */
        private const val ALERT_TAG = "alertTag"
    }
}
