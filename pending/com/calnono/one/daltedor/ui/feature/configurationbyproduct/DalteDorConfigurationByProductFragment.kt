/*
 * Shows one product's alert configuration as a Compose screen and sends its clicks to navigation,
 * a verification sheet and tracking. Injection in onAttach fills viewModelFactory before the
 * lazily created view models are first read. UI collects the product view model's state, drives
 * the loading overlay from it, and on an item click copies the chosen alert's id, alias and the
 * product contract into the view model's info wrapper before opening the edit sheet. A reset goes
 * through the verification sheet, with resetPackageUpdateDefault passed as the default success
 * action. The package view model's SuccessResetPackage event then shows a toast and is tracked.
 */
package com.calnono.one.daltedor.ui.feature.configurationbyproduct

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.FlameToastViewPosition
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastInteractionBuilder
import com.calnono.one.daltedor.domain.tracker.DalteDorTrackerTag
import com.calnono.one.daltedor.ui.feature.DalteDorPackageViewModel
import com.calnono.one.daltedor.ui.model.DalteDorInfoWrapper
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import component.ComponentProvider
import app.activity.result.DrawableIds
import app.ui.wrapper.FlameImage
import app.daltedor.di.DalteDorInjector
import javax.inject.Inject
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.alerts.DalteDorFragmentNavigator
import app.util.android.StatusBarStyler
import text.toAnnotatedString
import theme.FlameTheme
import alerts.tracking.AlertTracker
import verification2.VerificationSheetHost
import app.viewmodel2.ViewModelFactory

class DalteDorConfigurationByProductFragment : ComposeFragment(), VerificationSheetHost {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    override lateinit var resourceProvider: LocalizedStrings

    @Inject
    lateinit var sheetController: DalteDorFragmentNavigator

    @Inject
    lateinit var tracker: AlertTracker

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    /**
     * Built with the default factory rather than viewModelFactory, so it needs no injected
     * dependencies.
     */
    override val verificationViewModel: VerificationSheetViewModel by viewModels()

    private val productViewModel: DalteDorConfigurationByProductViewModel by viewModels {
        viewModelFactory
    }
    private val packageViewModel: DalteDorPackageViewModel by viewModels {
        viewModelFactory
    }
    /**
     * Scoped to the activity, not the fragment, so the same instance is shared with anything else
     * in the activity that asks for it.
     */
    private val userPrefsViewModel: GlobalUserPrefsViewModel by activityViewModels {
        viewModelFactory
    }

    private fun handlePackageEvent(event: DalteDorPackageViewModel.ResetState) {
        // Only SuccessResetPackage is handled, and the toast is shown before the confirm event is
        // tracked.
        when (event) {
            is DalteDorPackageViewModel.ResetState.SuccessResetPackage -> {
                showResetPackageToast()
                tracker.trackEvent(DalteDorTrackerTag.DalteDorProduct.Event.PRODUCT_RESET_PACKAGE_CONFIRM)
            }
        }
    }

    private fun updateToolbarTitle() {
        // Null if there is no wrapper, no selected product or no toolbarTitle; the existing title
        // is then left as it is. This runs only once, from onViewCreated, so a later selectProduct
        // does not change the title.
        val toolbarTitle = currentProductItem?.selectedProduct?.productType?.toolbarTitle?.let {
            resourceProvider.getString(it)
        }
        if (toolbarTitle != null) {
            topBarManager.topBar?.apply {
                setTitle(toolbarTitle)
                // Focus moves after setTitle so accessibility services land on the new title.
                focusPrimaryTitleForAccessibility()
            }
        }
    }

    private val currentProductItem: DalteDorInfoWrapper?
        get() = productViewModel.infoWrapper4

    private fun showResetPackageToast() {
        FlameToastManager.show(
            host = this,
            accessibility = ToastAccessibilityBuilder()
                .build(),
            data = ToastDataBuilder()
                .apply {
                    viewPosition = FlameToastViewPosition.Bottom
                    toastIcon = ToastIconBuilder().apply {
                        icon = FlameImage.Resource(DrawableIds.resetPackageToastIcon)
                        iconSize = 32.dp
                    }.build()
                    title = resourceProvider.getString(ResourceIds2.resetPackageToastTitle).toAnnotatedString()
                    label = resourceProvider.getString(ResourceIds2.resetPackageToastLabel).toAnnotatedString()
                }.build(),
            interaction = ToastInteractionBuilder().build(),
            testTag = "dalteDor_reset_package_toast"
        )
    }

    private fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            loadingManager.showFlameLoading(this)
        } else {
            loadingManager.hideLoading(this)
        }
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        val productState = productViewModel.uiStateFlow.collectAsStateWithLifecycle()
        // Called straight from composition, so it runs on every recomposition that reads the state
        // and may repeat show or hide with the same value.
        showLoading(isLoading = productState.value.isLoading)
        DalteDorConfigurationByProductView(
            viewState = productState.value,
            onItemSelectedClick = { index ->
                productState.value.selectedProduct?.alertItems?.get(index)?.let {
                    // All three selections are written to the wrapper before openEditAlert is
                    // called.
                    currentProductItem?.alertConfigurationIdSelected = it.alertConfigurationId
                    currentProductItem?.alertConfigurationAliasSelected = it.alias
                    currentProductItem?.alertConfigurationContractSelected =
                        productState.value.selectedProduct?.contract
                    sheetController.openEditAlert()
                }
                tracker.trackEvent(DalteDorTrackerTag.DalteDorProduct.Event.PRODUCT_EDIT_CONFIG)
            },
            onResetClick = {
                showVerificationSheet(this, buildSecondaryModel())
                tracker.trackEvent(DalteDorTrackerTag.DalteDorProduct.Event.PRODUCT_RESET_PACKAGE)
            },
            onAnotherPackageClick = {
                sheetController.openConfigurationByPackage()
                tracker.trackEvent(DalteDorTrackerTag.DalteDorProduct.Event.PRODUCT_ANOTHER_PACKAGE)
            },
            onAlertItemSelected = {
                productViewModel.selectProduct(it)
            },
        )
    }

    /**
     * Injection has to finish before any view model is first read, because the lazy `viewModels`
     * delegates below hand out `viewModelFactory`, which is a lateinit. Throws if the application
     * context does not expose an `DalteDorInjector`.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the injector among the components exposed by the application.
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? DalteDorInjector }
            ?: run {
                val simpleName = DalteDorInjector::class.java.simpleName
                error("Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.")
            }
        injector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the fragment has no activity yet, the status bar style is left unchanged.
        activity?.let {
            StatusBarStyler.setLightStatusBar(it, allowLightStatusBar = false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the fragment resumes, not only on first display.
        productViewModel.updateData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is set before observers start, and both depend on the view existing, hence
        // onViewCreated.
        updateToolbarTitle()
        attachObservers()
        observeUserPrefsAndTrackScreen()
    }

    private fun observeUserPrefsAndTrackScreen() {
        // Each emission sets gpType and then tracks the screen, so the screen event is sent again
        // whenever the prefs emit. A null prefs object or missing domain gives an empty metric.
        userPrefsViewModel.observeGlobalUserPrefs().collectInLifeCycle(viewLifecycleOwner) {
            tracker.gpType = it?.pgDomain?.metric ?: ""
            tracker.trackScreen(DalteDorTrackerTag.DalteDorProduct.PRODUCT.screenName)
        }
    }

    private fun attachObservers() {
        // Collection is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // starts again when the view is recreated.
        packageViewModel.resetEvents.collectInLifeCycle(viewLifecycleOwner) {
            handlePackageEvent(it)
        }
        verificationViewModel.events.collectInLifeCycle(viewLifecycleOwner) {
            // resetPackageUpdateDefault is passed as the default success callback, so the reset
            // request is made only through this dispatch.
            dispatchVerificationEvent(
                event = it,
                onSuccessDefault = { packageViewModel.resetPackageUpdateDefault() }
            )
        }
    }
}
