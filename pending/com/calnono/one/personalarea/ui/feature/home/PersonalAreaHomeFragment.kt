/*
 * Base fragment for the personal area home screen. Its Compose UI shows a header with the user's
 * photo and name, then content supplied by the subclass. The view model's state feeds the header.
 * A tap on the photo stores an image picker config and opens the picker dialog, and the chosen
 * image returns through onImageSelected to the view model. onViewCreated must run before the photo
 * can be tapped, because it creates the pickers. All lateinit dependencies must be assigned before
 * the fragment reaches its view.
 */
package com.calnono.one.personalarea.ui.feature.home

import analytics2.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.imagepicker.dialog.ImagePickerConfig
import com.calnono.one.personalarea.domain.tracker.PersonalAreaTrackerTag
import com.calnono.one.personalarea.navigation.PersonalAreaNavigation
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.ui.compose.bridge.ComposeFragment
import compositionlocal.LocalFlagConfig
import magic.config.InputConfig
import personalarea.home.compose.PersonalAreaHeader
import imagecompression.loadCompressedBytes
import imagepicker.showImagePickerDialog
import app.resources5.LocalizedStrings
import localization.ResourceIds
import app.personalarea.navigation.PersonalAreaFragmentNavigator
import app.resources.ids.PhotoPicker
import app.resources.ids.PhotoPickerListener
import photopicker.createGalleryPicker
import photopicker.createPhotoPicker
import app.store.Store
import app.store.StoreHolder
import app.theme2.AppColorPalette
import personaldata.toolbar.DataManagementToolbarHelper
import app.viewmodel2.ViewModelFactory
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class PersonalAreaHomeFragment : ComposeFragment(), PhotoPickerListener, StoreHolder {

    /**
     * Used for global search and for any home action that the settings navigator does not handle.
     */
    internal lateinit var navigator : NavigationCommands

    /**
     * Opens the personal data screen and three settings destinations, each with deepLink set to
     * true.
     */
    internal lateinit var settingsManager: PersonalAreaFragmentNavigator

    internal lateinit var dialogManager: DataManagementToolbarHelper

    internal lateinit var featureConfig: InputConfig

    internal lateinit var tracker: AnalyticsTracker

    internal lateinit var resourceProvider: LocalizedStrings

    /**
     * Read lazily by the viewModels delegate, so it must be set before UI or onImageSelected first
     * touches viewModel.
     */
    lateinit var viewModelFactory: ViewModelFactory

    override lateinit var store: Store

    private val viewModel : PersonalAreaHomeViewModel by viewModels { viewModelFactory }

    /**
     * Reads and writes go to the holder's store, not to a field, so store must be set before this
     * property is used.
     */
    private var imagePickerConfig: ImagePickerConfig? by StoreDelegate()

    /**
     * Assigned in initImagePickers; reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cameraPicker: PhotoPicker

    private lateinit var galleryPicker: PhotoPicker

    private fun setupSearch() {
        // The same resource string is passed as both texts, and the trailing lambda opens global
        // search.
        dialogManager.showSearchToolbar(
            this,
            resourceProvider.getString(ResourceIds.tr0),
            resourceProvider.getString(ResourceIds.tr0)
        ) { navigateToGlobalSearch() }
    }

    private fun showImagePicker() {
        tracker.trackEvent(PersonalAreaTrackerTag.PersonalArea.PERSONAL_AREA.screenName, PersonalAreaTrackerTag.PersonalArea.Event.CLICK_PHOTO.eventName)
        // The config is assigned before showImagePickerDialog is called, so it is already in the
        // store when the dialog opens.
        imagePickerConfig =
            ImagePickerConfig(
                imagePickerCamera = cameraPicker,
                imagePickerGallery = galleryPicker,
                listener = this,
                onCameraSelected = { trackCameraClick() },
                onGallerySelected = { trackGalleryClick() }
            )
        showImagePickerDialog()
    }

    private fun initImagePickers() {
        // This fragment is the listener for both pickers, so their results come back through
        // onImageSelected and onCancelled.
        cameraPicker = createPhotoPicker(requireContext(), this)
        galleryPicker = createGalleryPicker(requireContext(), this)
    }

    override fun onImageSelected(imageName: String) {
        // If compression returns null, the profile image is left unchanged.
        loadCompressedBytes(requireContext(), imageName)?.let { imageBytes ->
            viewModel.setUserProfileImage(imageBytes)
        }
    }

    @Composable
    override fun UI() {
        // Collecting with the lifecycle stops updates while the view is below the started state;
        // each new state recomposes the header.
        val state by viewModel.state.collectAsStateWithLifecycle()
        // Every composable inside this block, including the subclass content, reads true from
        // LocalFlagConfig.
        CompositionLocalProvider(LocalFlagConfig provides true) {
            Column(modifier = Modifier
                .verticalScroll(rememberScrollState())
                .background(AppColorPalette.color25), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                PersonalAreaHeader(
                    headerInfo = state,
                    onImagePick = this@PersonalAreaHomeFragment::showImagePicker,
                    // The name is only clickable when the config enables it
                    onNameClick = if (featureConfig.isSecure) this@PersonalAreaHomeFragment::navigateToUserData else null
                )
                // Subclass items report taps through goTo, so they get the same routing and
                // tracking.
                renderContent(this@PersonalAreaHomeFragment::goTo)
            }
        }
    }

    @Composable
    abstract fun renderContent(onAction : (PersonalAreaHomeItem.HomeAction) -> Unit)

    /**
     * The search toolbar and the pickers are set up here, after the view exists and the context is
     * available.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSearch()
        initImagePickers()
    }

    override fun onCancelled() {
        // The qualified super call selects PhotoPickerListener's default implementation.
        super<PhotoPickerListener>.onCancelled()
    }

    private fun navigateToGlobalSearch() {
        navigator.goTo(CoreNavigation.GLOBAL_SEARCH)
    }

    open fun goTo(homeAction: PersonalAreaHomeItem.HomeAction) {
        // For example, PERSONAL_AREA_SECURITY_SETTINGS opens goToPersonalAreaMenu. Any destination
        // not listed goes to navigator along with its navigationInputData.
        when (homeAction.navigation) {
            PersonalAreaNavigation.PERSONAL_AREA_SETTINGS -> settingsManager.goToPersonalAreaSettings(deepLink = true)
            PersonalAreaNavigation.PERSONAL_AREA_SECURITY_SETTINGS -> settingsManager.goToPersonalAreaMenu(deepLink = true)
            PersonalAreaNavigation.PERSONAL_AREA_CONFIGURE_PG -> settingsManager.goToGalveNia(deepLink = true)
            else -> navigator.goTo(homeAction.navigation, homeAction.navigationInputData)
        }
        // Runs after navigation for every action and uses the action's own event name.
        tracker.trackEvent(PersonalAreaTrackerTag.PersonalArea.PERSONAL_AREA.screenName, homeAction.event, null)
    }

    /**
     * Open, so subclasses can change what a tap on the name does; the base version tracks the tap,
     * then opens personal data.
     */
    open fun navigateToUserData() {
        tracker.trackEvent(PersonalAreaTrackerTag.PersonalArea.PERSONAL_AREA.screenName, PersonalAreaTrackerTag.PersonalArea.Event.CLICK_NAME.eventName)
        settingsManager.goToPersonalData(deepLink = true)
    }

    private fun trackCameraClick() {
        tracker.trackEvent(
            PersonalAreaTrackerTag.PersonalAreaPhoto.PERSONAL_AREA_PHOTO.screenName,
            PersonalAreaTrackerTag.PersonalAreaPhoto.Event.CLICK_CAMERA.eventName
        )
    }

    private fun trackGalleryClick() {
        tracker.trackEvent(
            PersonalAreaTrackerTag.PersonalAreaPhoto.PERSONAL_AREA_PHOTO.screenName,
            PersonalAreaTrackerTag.PersonalAreaPhoto.Event.CLICK_GALLERY.eventName
        )
    }

    // Keeps the image picker config in the holder's store, keyed by the config's class name
    class StoreDelegate : ReadWriteProperty<StoreHolder, ImagePickerConfig?> {
        /**
         * canonicalName is null for local or anonymous classes, so the key falls back to the
         * binary name. setValue derives the key the same way, so reads see what was written.
         */
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): ImagePickerConfig? {
            val store = thisRef.store
            val canonicalName = ImagePickerConfig::class.java.canonicalName
            return store.get(canonicalName ?: ImagePickerConfig::class.java.name) as ImagePickerConfig?
        }

        /**
         * Assigning null writes null under the same key.
         */
        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: ImagePickerConfig?) {
            val store = thisRef.store
            val canonicalName = ImagePickerConfig::class.java.canonicalName
            store.put(canonicalName ?: ImagePickerConfig::class.java.name, value)
        }
    }
}
