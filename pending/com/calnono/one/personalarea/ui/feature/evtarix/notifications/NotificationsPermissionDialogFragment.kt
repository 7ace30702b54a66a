/*
 * Runs the notifications-permission step of startup as a non-cancelable dialog fragment whose own
 * Compose content is invisible. onAttach pulls dependencies from the application's
 * PersonalAreaComponent, and then the SDK level picks the path. At or above the permission's
 * minimum SDK, onCreateView starts the permission request directly. Below it, onViewCreated shows
 * a verification bottom sheet and reacts to its button events. The request settings go through the
 * injected Store via a delegated property, so store must be injected before that property is used.
 */
package com.calnono.one.personalarea.ui.feature.evtarix.notifications

import accessibility.toAnnotatedString
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.evtarix.ui.core.StartUpDialogFragment
import com.calnono.one.ui.compose.bridge.ComposeFragmentDelegate
import component.ComponentProvider
import app.intent.IntentNavigator
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.permissions2.PermissionRequest as PermissionConfig
import app.permissions2.showPermissionManagerFragment
import app.permissions.Permission
import app.personalarea.di.PersonalAreaComponent
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.store.Store
import app.store.StoreHolder
import app.viewmodel2.ViewModelFactory
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class NotificationsPermissionDialogFragment : StartUpDialogFragment(), ComposeFragmentDelegate, StoreHolder {

    @set:Inject
    lateinit var viewModelFactory: ViewModelFactory

    @set:Inject
    override lateinit var store: Store

    /**
     * Fragment-scoped view model whose events flow drives observeBottomSheetActions.
     */
    private val getVerificationViewModel: VerificationSheetViewModel by viewModels()

    @set:Inject
    lateinit var eventBus: CoreEventBus

    /**
     * Backed by the Store rather than a field: every read and write goes through
     * PermissionConfigDelegate, keyed by the PermissionConfig class name.
     */
    private var permissionConfig: PermissionConfig? by PermissionConfigDelegate()

    @set:Inject
    lateinit var intentManager: IntentNavigator

    @set:Inject
    lateinit var stringLoader: LocalizedStrings

    private fun showPermissionDialog() {
        // The config is written into the store before showPermissionManagerFragment is called, and
        // its onClosed callback finishes the startup step with true; below the minimum SDK this is
        // reached through the sheet's primary button.
        permissionConfig = PermissionConfig(
            permissionType = Permission.NotificationsPermission,
            onClosed = { finishStartUp(true) }
        )
        showPermissionManagerFragment()
    }

    // Invisible host content; the visible UI comes from the permission request or the bottom sheet
    @Composable
    override fun UI() {
        Box(modifier = Modifier.alpha(0f))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the application context is searched; the safe-cast chain yields null when it is not
        // a ComponentProvider or its component is not a PersonalAreaComponent, which leads to the
        // exception below.
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? PersonalAreaComponent }
        if (component == null) {
            val simpleName = PersonalAreaComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        // Fills the @Inject setters, which must happen before onCreateView and onViewCreated read
        // store and stringLoader.
        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This check is the exact complement of the one in onViewCreated, so on any device exactly
        // one of the two paths starts.
        if (Build.VERSION.SDK_INT >= Permission.NotificationsPermission.minSdkVersion) {
            showPermissionDialog()
        }

        // Turns off cancelling by back press or outside touch, leaving finishStartUp calls to end
        // the dialog.
        isCancelable = false
        return createComposeView(inflater.context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Below the permission's minimum SDK version an in-app verification sheet is shown instead
        if (Build.VERSION.SDK_INT < Permission.NotificationsPermission.minSdkVersion) {
            showNotificationsVerificationSheet()
            observeBottomSheetActions()
        }
    }

    private fun observeBottomSheetActions() {
        // Collected in the view lifecycle scope, so collection stops when the view is destroyed;
        // secondary and close events finish the step, but not while the fragment is already being
        // removed.
        getVerificationViewModel.events.onEach {
            when(it){
                is VerificationSheetViewModel.Event.PrimaryClickEvent -> showPermissionDialog()
                is VerificationSheetViewModel.Event.SecondaryClickEvent,
                is VerificationSheetViewModel.Event.CloseDialogEvent -> if(!isRemoving) finishStartUp(true)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showNotificationsVerificationSheet(){
        // Shown in the child fragment manager under the tag VerificationSheet, with cancelable set
        // to false like the host; title, button and close texts are plain strings from
        // stringLoader, while the description becomes an annotated string.
        showVerificationSheet(
            bottomSheet = VerificationSheet(),
            fragmentManager = childFragmentManager,
            model = VerificationModel(
                title =  stringLoader.getString(ResourceIds.permissionSheetTitle).toString(),
                description = stringLoader.getString(ResourceIds.permissionSheetDescription).toAnnotatedString(),
                buttons = VerificationModel.Buttons.HorizontalInvertedButtons(
                    VerificationModel.ButtonInfo(title =  stringLoader.getString(ResourceIds.permissionSheetPrimaryButton).toString()),
                    VerificationModel.ButtonInfo(title = stringLoader.getString(ResourceIds.permissionSheetSecondaryButton).toString())
                )

            ),
            config = BottomSheetConfig(
                contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                    "",
                    closeContentDescription =  stringLoader.getString(ResourceIds.permissionSheetCloseDescription).toString()
                ),
                cancelable = false
            ),
            tag = "VerificationSheet"
        )
    }

    /**
     * Keeps the value in the holder's Store under one key, canonicalName or name when
     * canonicalName is null, so every holder sharing that Store sees the same entry and assigning
     * null stores null under it.
     */
    private class PermissionConfigDelegate : ReadWriteProperty<StoreHolder, PermissionConfig?> {

        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): PermissionConfig? {
            return thisRef.store[PermissionConfig::class.java.canonicalName
                ?: PermissionConfig::class.java.name]
        }

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: PermissionConfig?) {
            thisRef.store[PermissionConfig::class.java.canonicalName
                ?: PermissionConfig::class.java.name] = value
        }

    }
}
