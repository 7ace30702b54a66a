/*
 * Hosts the image picker as a dialog that, once its view exists, opens a bottom sheet for the
 * content and publishes click handlers for it. Both configuration properties keep no state in the
 * fragment: their delegates read and write the injected Store, keyed by class name, so any holder
 * of the same Store can supply or read them. Dependencies must be injected in onAttach before any
 * Store access. The gallery choice launches its picker directly, while the camera choice first
 * goes through a permission request that is also passed via the Store.
 */
package com.calnono.one.imagepicker.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.calnono.one.components.extension.showBottomSheet
import component.ComponentProvider
import app.imagepicker.ImagePickerClickHandlers
import app.imagepicker.ImagePickerDialogConfig
import imagepicker.di.ImagePickerInjector
import dialogs.prepareDialog
import dialogs.prepareDialogWindow
import app.resources.ids.PhotoPicker
import imagepicker.R
import logging.logError
import navigation.NavigationResources
import app.navigation18.Navigator
import app.permissions2.PermissionRequest
import app.permissions2.showPermissionManagerFragment
import app.permissions.Permission
import app.store.Store
import app.store.StoreHolder
import tracking.Tracker
import java.io.IOException
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class ImagePickerManagerFragment : DialogFragment(R.layout.fragment_two), StoreHolder {

    @Inject
    lateinit var navigation: Navigator

    @Inject
    lateinit var tracker: Tracker

    @Inject
    override lateinit var dataStore: Store

    /**
     * Stored in dataStore under the ImagePickerClickHandlers key, so reads return whatever that
     * key holds, including values put there by other holders of the same Store.
     */
    var containerConfig: ImagePickerClickHandlers? by ContainerConfigDelegate()

    /**
     * Only ever set to null here; a non-null value has to be put into the Store under the
     * ImagePickerDialogConfig key by other code.
     */
    private var imagePickerConfig: ImagePickerDialogConfig? by ImagePickerConfigDelegate()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injector is taken from the component exposed by the application context
        val simpleName = ImagePickerInjector::class.java.simpleName
        // A one-element sequence: if the application context is not a ComponentProvider, or its
        // component is not an ImagePickerInjector, the result is null and the exception is thrown.
        val injector = sequenceOf<Context>(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .firstOrNull { it is ImagePickerInjector } as ImagePickerInjector?
            ?: throw IllegalStateException(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        // Must run before onViewCreated and onDestroy, which access the lateinit dataStore.
        injector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        prepareDialog()
        prepareDialogWindow()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Writes null under both Store keys so this instance's handlers and config do not outlive
        // it.
        containerConfig = null
        imagePickerConfig = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showContentFragment()
        // Method references bind to this instance, which is why onDestroy must clear them.
        containerConfig = ImagePickerClickHandlers(::launchGalleryPicker, ::showPermissionDialog)
    }

    private fun showPermissionDialog() {
        // The request travels through the Store under its class-name key; nothing picks unless the
        // state is granted, and closing the permission screen dismisses this dialog too.
        dataStore.put(
            key = PermissionRequest::class.java.canonicalName ?: PermissionRequest::class.java.name,
            value = PermissionRequest(
                permissionType = Permission.Type.CAMERA,
                onSelectedPermissionUpdated = { state ->
                    if (state.isGranted) {
                        pickFromCamera()
                    }
                },
                onClosed = { dismiss() }
            )
        )
        showPermissionManagerFragment()
    }

    private fun launchGalleryPicker() {
        imagePickerConfig?.onGallerySelected?.invoke()
        imagePickerConfig?.imagePickerGallery?.let { launchPicker(it) }
        // Dismisses even when no config or gallery picker is present.
        dismiss()
    }

    private fun pickFromCamera() {
        imagePickerConfig?.onCameraSelected?.invoke()
        imagePickerConfig?.imagePickerCamera?.let { launchPicker(it) }
        dismiss()
    }

    /**
     * The listener is added before launching; only IOException is caught and logged, and other
     * exceptions propagate.
     */
    private fun launchPicker(imagePicker: PhotoPicker) {
        try {
            imagePickerConfig?.listener?.let {
                imagePicker.addListener(it)
            }
            imagePicker.launchPicker()
        } catch (e: IOException) {
            logError(javaClass.simpleName, e)
        }
    }

    open fun showContentFragment() {
        // Dismissing the sheet reports a cancel through the config, then closes this host dialog.
        showBottomSheet(
            fragmentClass = ImagePickerContentFragment::class.java,
            dismissListener = {
                imagePickerConfig?.onCancel?.invoke()
                dismiss()
            },
            dragHandleId = NavigationResources.dragHandle,
        )
    }

    /**
     * Classes without a canonical name fall back to the binary name for the Store key.
     */
    private class ContainerConfigDelegate :
        ReadWriteProperty<StoreHolder, ImagePickerClickHandlers?> {
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): ImagePickerClickHandlers? =
            thisRef.dataStore[ImagePickerClickHandlers::class.java.canonicalName
                ?: ImagePickerClickHandlers::class.java.name] as ImagePickerClickHandlers?

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: ImagePickerClickHandlers?
        ) {
            thisRef.dataStore.put(
                ImagePickerClickHandlers::class.java.canonicalName ?: ImagePickerClickHandlers::class.java.name,
                value
            )
        }
    }

    private class ImagePickerConfigDelegate : ReadWriteProperty<StoreHolder, ImagePickerDialogConfig?> {
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): ImagePickerDialogConfig? =
            thisRef.dataStore[ImagePickerDialogConfig::class.java.canonicalName
                ?: ImagePickerDialogConfig::class.java.name] as ImagePickerDialogConfig?

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: ImagePickerDialogConfig?
        ) {
            thisRef.dataStore.put(
                ImagePickerDialogConfig::class.java.canonicalName ?: ImagePickerDialogConfig::class.java.name,
                value
            )
        }
    }

    companion object
}
