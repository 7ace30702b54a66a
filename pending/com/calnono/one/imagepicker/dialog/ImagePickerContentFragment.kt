/*
 * A Compose fragment that shows a heading above two equal cards, one for the camera and one for
 * the gallery, and reports which card was tapped. In onAttach it injects a Store from the
 * application's component. It uses that Store as a StoreHolder, so both config properties are read
 * and written in the shared store rather than in fields, and values put there elsewhere reach this
 * screen. A tap passes a shared 450 ms debounce, runs the matching handler from the click-handler
 * config if one is stored, then calls dismissParentBottomSheet. Injection must happen before the
 * UI or a click reads either config.
 */
package com.calnono.one.imagepicker.dialog

import android.content.Context
import android.os.SystemClock
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import accessibility.tag as automationId
import automation.automationIdRes
import com.calnono.one.components.extension.dismissParentBottomSheet
import com.calnono.one.ui.compose.bridge.ComposeFragment
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.util.android.TimestampHolder
import component.ComponentProvider
import imagepicker.di.ImagePickerInjector
import javax.inject.Inject
import app.theme2.AppColorPalette
import app.imagepicker.ImagePickerClickHandlers
import app.imagepicker.ImagePickerDialogConfig
import pickerassets.PickerDrawables
import app.store.Store
import app.store.StoreHolder
import strings.StringIds
import app.hyperlink.OneTextStyle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ImagePickerContentFragment : ComposeFragment(), StoreHolder {
    /**
     * Backed by the store entry keyed by the click-handler class name; the nullable cast lets a
     * missing handler set read as null.
     */
    private val containerConfigDelegate = ContainerConfigDelegate()
    private var containerConfig by containerConfigDelegate

    /**
     * Backed by the store entry keyed by the dialog-config class name; the UI only touches its
     * gallery strategy.
     */
    private val imagePickerConfigDelegate = ImagePickerConfigDelegate()
    private var imagePickerConfig by imagePickerConfigDelegate

    /**
     * Set only by inject in onAttach; reading either config before that throws
     * UninitializedPropertyAccessException through getStore.
     */
    @Inject
    lateinit var stateHolder: Store

    override fun getStore(): Store = stateHolder

    @Composable
    override fun UI() {
        // Always false here, so every branch below picks the default string or icon.
        var cameraIsDisabled: Boolean
        // The gallery strategy is read, but the alternative texts and icons stay switched off.
        imagePickerConfig?.imagePickerGallery?.strategy
        cameraIsDisabled = false
        // The chosen id serves both as the visible text and as the automation id, so both follow
        // the same branch.
        val cameraText = if (cameraIsDisabled)
            StringIds.pickerTitleAlternative
        else StringIds.pickerTitle
        Column(
            modifier = Modifier
                .background(
                    color = AppColorPalette.color06()
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = StringLoader.getString(cameraText),
                modifier = Modifier
                    .focusable()
                    .automationIdRes(cameraText)
                    .semantics {
                        // Together with focusable, this lets accessibility services land on and
                        // jump to the title as a heading.
                        heading()
                    },
                textAlign = TextAlign.Center,
                style = OneTextStyle.body(true)
            )
            // With IntrinsicSize.Max and fillMaxHeight on both cards, each card takes the height
            // of the taller one.
            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Max)
            ) {
                // Equal weights split the row in half; 24 dp outer and 4 dp inner padding leave an
                // 8 dp gap between cards, and the padding sits outside the clickable area.
                Card(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .padding(24.dp, 32.dp, 4.dp, 32.dp)
                        .clickable(role = Role.Button) { onCameraClick() }
                        .automationId("ImagePicker-takePicture")
                ) {
                    Icon(
                        painter = painterResource(PickerDrawables.camera),
                        contentDescription = ""
                    )
                }
                Card(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .padding(4.dp, 32.dp, 24.dp, 32.dp)
                        .clickable(role = Role.Button) { onGalleryClick() }
                        .automationId("ImagePicker-gallerySelect")
                ) {
                    Column(
                        modifier = Modifier.padding(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // With cameraIsDisabled false this resolves to
                        // PickerDrawables.galleryIcon, which is also used as its automation id.
                        val galleryIcon = if (cameraIsDisabled)
                            PickerDrawables.galleryIconAlternative
                        else PickerDrawables.galleryIcon
                        Image(
                            painter = painterResource(galleryIcon),
                            contentDescription = "",
                            modifier = Modifier.automationIdRes(galleryIcon)
                        )
                        val galleryText = if (cameraIsDisabled)
                            StringIds.galleryOptionAlternative
                        else StringIds.galleryOption
                        Text(
                            text = StringLoader.getString(galleryText),
                            modifier = Modifier.automationIdRes(galleryText),
                            textAlign = TextAlign.Center,
                            style = OneTextStyle.label(true)
                        )
                    }
                }
            }
        }
    }

    private fun onCameraClick() {
        val currentTime = SystemClock.elapsedRealtime()
        // Debounce against a timestamp shared through TimestampHolder: if the last accepted tap
        // was at 1000 ms, a tap at 1300 ms (difference 300) is dropped and one at 1500 ms
        // (difference 500) runs. The sheet is dismissed even when no handler is stored.
        if (currentTime - TimestampHolder.getTimestamp() > 450) {
            TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
            containerConfig?.onCameraClick?.invoke()
            dismissParentBottomSheet()
        }
    }

    private fun onGalleryClick() {
        val currentTime = SystemClock.elapsedRealtime()
        // Same window as the camera card, so a gallery tap within 450 ms of an accepted camera tap
        // is also dropped.
        if (currentTime - TimestampHolder.getTimestamp() > 450) {
            TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
            containerConfig?.onGalleryClick?.invoke()
            dismissParentBottomSheet()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the application context is checked; if it is not a ComponentProvider whose
        // component is an ImagePickerInjector, the chain yields null and error throws
        // IllegalStateException naming the injector.
        sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull {
                (it as? ComponentProvider)?.component as? ImagePickerInjector
            }
            ?.inject(this)
            ?: error(ImagePickerInjector::class.java.simpleName.let { simpleName ->
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            })
    }

    // Values are kept in the shared store under their class name.
    private class ContainerConfigDelegate :
        ReadWriteProperty<StoreHolder, ImagePickerClickHandlers?> {
        /**
         * canonicalName is null for local or anonymous classes, so the binary name is the
         * fallback; get and put build the same key, so a written value reads back.
         */
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): ImagePickerClickHandlers? =
            thisRef.store.get(ImagePickerClickHandlers::class.java.canonicalName ?: ImagePickerClickHandlers::class.java.name) as ImagePickerClickHandlers?

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: ImagePickerClickHandlers?
        ) {
            thisRef.store.put(ImagePickerClickHandlers::class.java.canonicalName ?: ImagePickerClickHandlers::class.java.name, value)
        }
    }

    private class ImagePickerConfigDelegate :
        ReadWriteProperty<StoreHolder, ImagePickerDialogConfig?> {
        /**
         * Same keying rule as the click-handler delegate, applied to ImagePickerDialogConfig.
         */
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): ImagePickerDialogConfig? =
            thisRef.store.get(ImagePickerDialogConfig::class.java.canonicalName ?: ImagePickerDialogConfig::class.java.name) as ImagePickerDialogConfig?

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: ImagePickerDialogConfig?
        ) {
            thisRef.store.put(ImagePickerDialogConfig::class.java.canonicalName ?: ImagePickerDialogConfig::class.java.name, value)
        }
    }
}
