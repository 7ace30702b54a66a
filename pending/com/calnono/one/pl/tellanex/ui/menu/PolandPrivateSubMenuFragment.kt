/*
 * Shows the private submenu's dialogs for the Polish variant: a report-fraud sheet, a card-theft
 * sheet, security-verification sheets, location-permission prompts and a toast once permission is
 * granted. Actions arrive from a view model shared with the parent fragment, and clicks on a
 * verification sheet's primary button come back through a view model scoped to this fragment.
 * Permission prompts work in two steps: a PermissionConfig with its callback is written into the
 * component store, then the permission fragment is shown with this fragment as holder. Because
 * that config lives in the store, setComponentStore must be called before any permission request.
 */
package com.calnono.one.pl.tellanex.ui.menu

import accessibility.withHighlights
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.menu.MenuMarker
import app.permissions.Permission
import extension.PermissionConfig
import app.permissions2.PermissionResult2
import extension.showCancelPermissionFragment
import extension.showPermissionManagerFragment
import app.resources5.ResourceIds2
import app.welmeno.CarouselResources
import app.store.Store
import app.store.StoreHolder
import app.toast.ToastData
import app.toast.ToastIcon
import app.toast.ToastIconType
import app.toast.ToastManager
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.one.personalarea.ui.feature.welmeno.compose.WelmeNoInteractiveDialog
import com.calnono.one.pl.personalarea.ui.feature.welmeno.refactor.messagetypes.WelmeNoSimpleMessageType
import com.calnono.one.pl.tellanex.ui.id.PolandTellaNexItemsIds
import com.calnono.one.pl.tellanex.ui.viewmodel.PolandTellaNexSharedViewModel
import com.calnono.one.tellanex.ui.feature.submenu.PrivateSubMenuFragment
import com.calnono.one.strings.StringReplacement
import android.content.Context
import android.os.Bundle
import android.view.View
import kotlinx.coroutines.launch
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import icons.MenuIconSet
import app.tellanex.injection.PolandTellaNexComponent
import component.ComponentProvider

class PolandPrivateSubMenuFragment : PrivateSubMenuFragment(), StoreHolder {
    /**
     * Public field so callers can set the store directly. If it is still null when
     * permissionConfig is read or written, the delegate's non-null assertion throws.
     */
    @JvmField
    var componentStore: Store? = null
    /**
     * Backed by the component store rather than a field. The key is the class name, not the
     * property name, so a store holds one PermissionConfig and each new request replaces the last
     * one.
     */
    private var permissionConfig: PermissionConfig? by ComponentStoreDelegate()

    /**
     * The primary-click handler compares sheet keys to these two tags. Any sheet shown under a
     * different key has its primary click passed to onVerificationResult.
     */
    private val fraudSheetTag = "tagFraudBottomSheet"
    private val cardTheftSheetTag = "tagCardTheftBottomSheet"

    /**
     * Scoped to the parent fragment, so this fragment shares the instance with the parent and its
     * other children. requireParentFragment throws if this fragment is not nested. The factory is
     * read lazily on first access, which comes after onAttach has run inject.
     */
    override val tellaNexSharedViewModel: PolandTellaNexSharedViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )

    /**
     * Scoped to this fragment. Its events are how primary-button clicks on the sheets shown below
     * reach this fragment.
     */
    private val verificationSheetViewModel: VerificationSheetViewModel by viewModels()

    fun setComponentStore(store: Store) {
        this.componentStore = store
    }

    override fun getStore(): Store? {
        return this.componentStore
    }

    /**
     * Both collectors run in the view lifecycle scope and pause below STARTED through
     * flowWithLifecycle. They are cancelled when the view is destroyed, so a recreated view starts
     * new collectors instead of adding duplicates.
     */
    private fun addObservers() {
        with(tellaNexSharedViewModel) {
            viewLifecycleOwner.lifecycleScope.launch {
                submenuEvents.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { action ->
                    when (action) {
                        is PolandTellaNexSharedViewModel.SubMenuAction.ShowInteractiveDialog -> {
                            // The sheet uses the dialog's tagForActions as its key, so its primary
                            // click is later routed to onVerificationResult.
                            showSecurityVerification(action.dialog)
                        }

                        is PolandTellaNexSharedViewModel.SubMenuAction.ShowPermissionCancelSettingsDialog -> {
                            requestPermissionDialog(action.permissionType)
                        }

                        is PolandTellaNexSharedViewModel.SubMenuAction.RequestPermission -> {
                            onPermissionType(action.permissionType)
                        }

                        is PolandTellaNexSharedViewModel.SubMenuAction.OnSimpleAction -> {
                            showItemDialog(id = action.id)
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Only PrimaryClickEvent is handled; any other event fails the safe cast and is
            // ignored. For example, a primary click on the sheet keyed tagCardTheftBottomSheet
            // starts a phone call, while one keyed with a dialog's tagForActions goes to
            // onVerificationResult.
            verificationSheetViewModel.events.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { action ->
                (action as? VerificationSheetViewModel.SheetEvent.PrimaryClickEvent)?.let {
                    // The fraud and card theft sheets start a phone call on their primary button
                    when (it.key) {
                        fraudSheetTag, cardTheftSheetTag -> tellaNexSharedViewModel.handleAction(tellaNexSharedViewModel.createPhoneCallAction())
                        else -> tellaNexSharedViewModel.onVerificationResult(it)
                    }
                }
            }
        }
    }

    /**
     * Only the fraud and card-theft ids have a branch; any other id shows nothing. Both branches
     * build the same layout with one inverted button and differ only in title, description and
     * tag.
     */
    private fun showItemDialog(id: MenuMarker) {
        when (id) {
            PolandTellaNexItemsIds.REPORT_FRAUD_ITEM -> {
                val title = getString(ResourceIds2.reportFraudTitle)
                // The phone number is inserted as a telephone replacement and highlights are kept
                // on the description.
                val description = stringProvider.getFormattedString(
                    ResourceIds2.reportFraudDescription, StringReplacement.forTelephone().withText("+00 12 34 5 6789")
                ).withHighlights()
                val icon: FlameImage =
                    FlameImage.Resource(resId = MenuIconSet.alertIcon)
                val buttons =
                    VerificationModel.ButtonsLayout.HorizontalInvertedButtons(
                        VerificationModel.ButtonInfo(
                            stringProvider.getFormattedString(
                                ResourceIds2.callHotlineButton, StringReplacement.forTelephone().withText("+00 12 34 5 6789")
                            ).toString()
                        )
                    )
                showVerificationSheet(
                    VerificationModel(
                        title = title,
                        description = description,
                        icon = icon,
                        buttons = buttons,
                    ), fraudSheetTag
                )
            }

            PolandTellaNexItemsIds.THEFT_CARD_ITEM -> {
                val title = getString(ResourceIds2.cardTheftTitle)
                val description =
                    stringProvider.getFormattedString(
                        ResourceIds2.cardTheftDescription, StringReplacement.forTelephone().withText("+00 12 34 5 6789")
                    ).withHighlights()
                val icon: FlameImage =
                    FlameImage.Resource(resId = MenuIconSet.alertIcon)
                val buttons =
                    VerificationModel.ButtonsLayout.HorizontalInvertedButtons(
                        VerificationModel.ButtonInfo(
                            stringProvider.getFormattedString(
                                ResourceIds2.callHotlineButton, StringReplacement.forTelephone().withText("+00 12 34 5 6789")
                            ).toString()
                        )
                    )
                showVerificationSheet(
                    VerificationModel(
                        title = title,
                        description = description,
                        icon = icon,
                        buttons = buttons,
                    ), cardTheftSheetTag
                )
            }
        }
    }

    /**
     * The config is stored before the permission fragment is shown, so the callback is already in
     * the store when that fragment opens.
     */
    private fun requestLocationPermission() {
        setPermissionConfig(
            PermissionConfig(
                permissionType = Permission.FineLocationPermission,
                onSelectedPermissionUpdated = { result ->
                    onLocationPermissionResult(result)
                }
            )
        )
        showPermissionManagerFragment(this)
    }

    /**
     * The view model is asked to recheck the permission whatever the result; the confirmation
     * toast appears only when permission is granted.
     */
    private fun onLocationPermissionResult(result: PermissionResult2) {
        tellaNexSharedViewModel.checkLocationPermission()
        if (result.isGranted()) {
            showInfoDialog(WelmeNoSimpleMessageType.LOCATION_ACTIVATION_OK)
        }
    }

    /**
     * Only FineLocationPermission has a branch; every other permission type is ignored.
     */
    private fun onPermissionType(permissionType: Permission) {
        when (permissionType) {
            is Permission.FineLocationPermission -> requestLocationPermission()
        }
    }


    private fun setPermissionConfig(config: PermissionConfig) {
        this.permissionConfig = config
    }

    /**
     * Shows each sheet on the child fragment manager under the given tag, which is the key the
     * primary-click handler later compares.
     */
    private fun showVerificationSheet(verificationModel: VerificationModel, tag: String) {
        showVerificationSheet(
            sheet = VerificationSheet(),
            fragmentManager = childFragmentManager,
            verificationModel = verificationModel,
            key = tag
        )
    }


    private fun showSecurityVerification(data: WelmeNoInteractiveDialog) {
        val sheet = VerificationSheet()
        // Title and question are optional. A null id, or a null string from the provider, leaves
        // that part out of the sheet instead of failing.
        val title = data.title?.let { stringProvider.getString(it)?.toString() }
        val subDescription = data.question?.let { stringProvider.getString(it)?.withHighlights() }
        val description = stringProvider.getString(data.message).withHighlights()
        // Yes and no become the primary and secondary buttons. Only the primary click is acted on
        // by the events collector.
        val buttons = VerificationModel.ButtonsLayout.VerticalButtons(
            primaryButton = VerificationModel.ButtonInfo(stringProvider.getString(data.yesButtonText).toString()),
            secondaryButton = VerificationModel.ButtonInfo(stringProvider.getString(data.noButtonText).toString())
        )

        showVerificationSheet(
            sheet = sheet,
            fragmentManager = childFragmentManager,
            verificationModel = VerificationModel(
                title = title,
                description = description,
                subDescription = subDescription,
                buttons = buttons
            ),
            key = data.tagForActions
        )
    }

    /**
     * This config is stored with an onClosed callback instead of a result callback, so closing the
     * cancel-settings fragment always triggers a recheck.
     */
    private fun requestPermissionDialog(permissionType: Permission) {
        setPermissionConfig(
            PermissionConfig(
                permissionType = permissionType, onClosed = {
                    onPermissionRetry()
                }
            )
        )
        showCancelPermissionFragment(this)
    }

    /**
     * Refreshes the permission state after the user leaves the cancel-settings screen, which may
     * have changed the grant.
     */
    private fun onPermissionRetry() {
        tellaNexSharedViewModel.checkLocationPermission()
    }

    /**
     * Turns carousel resources into a toast with a large icon. The title is optional, and both
     * title and label keep their highlights.
     */
    private fun showInfoDialog(data: CarouselResources) {
        val icon = ToastIcon(
            toastImage = FlameImage.Resource(resId = data.icon),
            iconType = ToastIconType.LargeIcon
        )

        val title = data.title?.let { stringProvider.getString(it)?.withHighlights() }
        val label = stringProvider.getString(data.message).withHighlights()

        val toastData = ToastData(
            toastIcon = icon,
            title = title,
            label = label
        )

        ToastManager.show(this, toastData)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injection component exposed by the application
        val component = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component as? PolandTellaNexComponent }
            .firstOrNull()
            ?: run {
                // Names the missing component in the error so the failure shows which binding to
                // add.
                val simpleName = PolandTellaNexComponent::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Must run before the shared view model is first used, because its factory comes from this
        // injection.
        component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Rechecks on every resume, so a permission changed in system settings while the app was
        // in the background is picked up on return.
        tellaNexSharedViewModel.checkLocationPermission()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers start only once the view exists, because both collectors depend on
        // viewLifecycleOwner.
        addObservers()
    }

    // Keeps the value in the holder's store, keyed by the class name
    class ComponentStoreDelegate :
        ReadWriteProperty<StoreHolder, PermissionConfig?> {
        /**
         * Reads the config from the holder's store and casts it. An absent key gives null, and a
         * missing store throws through the non-null assertion.
         */
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): PermissionConfig? =
            thisRef.getStore()!!.get(PermissionConfig::class.java.canonicalName
                ?: PermissionConfig::class.java.name) as PermissionConfig?

        override fun setValue(
            thisRef: StoreHolder, property: KProperty<*>, value: PermissionConfig?
        ) {
            // Writing null stores null under the same key. canonicalName is used when it exists,
            // with the binary name as a fallback when it is null.
            thisRef.getStore()!!.put(
                PermissionConfig::class.java.canonicalName ?: PermissionConfig::class.java.name,
                value
            )
        }
    }
}
