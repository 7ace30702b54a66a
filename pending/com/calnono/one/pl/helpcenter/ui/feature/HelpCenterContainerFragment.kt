/*
 * Hosts the help center screen and turns the view model's loading state and one-off events into
 * dialogs, navigation, a bottom sheet or an advisor launch. On first creation it passes the URL
 * parameters and push-navigation flag from its arguments to the view model. Before a non-chat
 * advisor opens, the camera and microphone permissions are checked, and the advisor parameters are
 * kept in a field until the permission result arrives. Dependencies are injected in onAttach,
 * before any view setup or launcher callback uses them.
 */
package com.calnono.one.pl.helpcenter.ui.feature

import help.advisor.AdvisorContext
import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.button.MaterialButton
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.pl.helpcenter.domain.model.advisor.AdvisorMediumTypeModel
import com.calnono.one.pl.helpcenter.ui.databinding.FragmentOneAppHelpCenterContainerBinding
import com.calnono.one.pl.helpcenter.ui.feature.bottomsheet.HelpcenterPermissionsRationaleBottomSheet
import com.calnono.one.pl.helpcenter.ui.feature.screensharing.ScreenSharingReceiverRegistrar
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.calnono.one.presentation.view.toolbar.OneTopBar
import app.ui.lifecycle.ContainerPressedHandler
import app.ui.lifecycle.ContainerPressedHandlerHost
import dependencies.HelpCenterComponent
import helpcenter.dialog.HelpCenterDialogFactory
import extensions.closeScreen
import extensions.setAccessibility
import extensions.showDialog
import helpcenter.R
import component.ComponentProvider
import javax.inject.Inject
import app.helpcenter.navigation.HelpCenterNavigator
import pelvitor.PelviTorHelper
import sheets.showBottomSheet
import app.resources5.LocalizedStrings
import app.resources5.LocalizedStrings as StringLoader
import toolbar.R as ToolbarR
import app.viewmodel2.ViewModelFactory

class HelpCenterContainerFragment :
    Fragment(R.layout.fragment_one_app_help_center_container),
    ContainerPressedHandlerHost {

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var navigation: GlobalNavigator

    @Inject
    lateinit var bottomSheetLauncher: HelpCenterNavigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var resourceProvider: StringLoader

    @Inject
    lateinit var screenSharingManager: ScreenSharingReceiverRegistrar

    /**
     * Overrides a member of ContainerPressedHandlerHost, so it is injected like the other fields
     * instead of being created here.
     */
    @Inject
    override lateinit var backStackObservable: BackStackObservable

    private val viewModel: HelpCenterContainerViewModel by viewModels { viewModelFactory }

    private val binding: FragmentOneAppHelpCenterContainerBinding by FragmentViewBindingDelegate(
        this,
        FragmentOneAppHelpCenterContainerBinding::class.java
    )

    private val permissions =
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )

    /**
     * Holds the parameters of an advisor launch that is waiting for the permission result; reset
     * to empty as soon as a launch starts.
     */
    private var urlParameters = ""

    /**
     * Read from arguments only when savedInstanceState is null, so after the fragment is recreated
     * it stays false.
     */
    private var isPushNavigation = false

    /**
     * Copied from isPushNavigation at each launch and never reset, so once true every later pause
     * calls goTo.
     */
    private var navigateBackOnPause = false

    /**
     * Registered as a field initializer so registration happens before the fragment is created.
     * The result is ignored, and goTo runs only if the arguments carry the URL-parameters key,
     * which a bundle from createPushNavigationArguments alone does not.
     */
    private val urlLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(HelpCenterIntentContract()) {
            if (arguments?.getString("HelpCenterContainerFragmentUrlParameters") != null) {
                navigation.goTo()
            }
        }

    /**
     * An empty result map counts as granted. If any permission is denied, nothing launches and
     * urlParameters keeps the pending value.
     */
    private val permissionsLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissionsResult ->
            if (permissionsResult.entries.isEmpty() || permissionsResult.entries.all { it.value }) {
                launchAdvisorUrl(urlParameters)
            }
        }

    override fun containerPressedHandler(): ContainerPressedHandler =
        createContainerPressedHandler(this, bottomSheetLauncher.containerId)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the application context is checked. If it is not a ComponentProvider, or its
        // component is not a HelpCenterComponent, attaching fails with IllegalStateException.
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .firstOrNull { it is HelpCenterComponent } as? HelpCenterComponent
            ?: throw IllegalStateException(
                "Unable to find bindings for " + HelpCenterComponent::class.java.simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    HelpCenterComponent::class.java.simpleName + ">()`."
            )
        component.inject(this)
    }

    override fun onPause() {
        super.onPause()
        if (navigateBackOnPause) {
            navigation.goTo()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        configureAccessibility()
        setupToolbar()

        // Skipped after recreation, so the surviving view model keeps its state and is not
        // initialized twice.
        if (savedInstanceState == null) {
            val urlParameters = arguments?.getString("HelpCenterContainerFragmentUrlParameters")
            isPushNavigation = arguments?.getBoolean(
                "ZensaBexPushNavigation"
            ) ?: false
            viewModel.initialize(urlParameters, isPushNavigation)
        }
    }

    private fun observeViewModel() {
        // Both collectors are bound to the view lifecycle, so they stop with the view and restart
        // when a new view is created.
        viewModel.state.collectInLifeCycle(viewLifecycleOwner, ::renderState)
        viewModel.events.collectInLifeCycle(viewLifecycleOwner, ::handleEvent)
    }

    private fun handleEvent(effect: HelpCenterContainerViewModel.Event) {
        when (effect) {
            is HelpCenterContainerViewModel.Event.ErrorEffect -> {
                errorHandler.handleError(this, effect.error)
            }
            HelpCenterContainerViewModel.Event.LoginNotRequiredEffect -> {
                showAdvisorSheet()
            }
            is HelpCenterContainerViewModel.Event.LoginRequiredEffect -> {
                // The payload is captured from this event and returned to the view model only when
                // the user submits the dialog.
                showRationaleSheet { viewModel.onDialogSubmitted(effect.payload) }
            }
            HelpCenterContainerViewModel.Event.CustomerServiceEffect -> {
                navigation.navigateTo(CoreNavigation.SHORTCUT_CUSTOMER_SERVICE)
            }
            is HelpCenterContainerViewModel.Event.LaunchUrlEffect -> {
                openAdvisor(effect.advisorContext)
            }
            HelpCenterContainerViewModel.Event.ShowBottomSheetEffect -> {
                bottomSheetLauncher.launch(childFragmentManager)
            }
        }
    }

    private fun renderState(state: HelpCenterContainerViewModel.State) {
        // Each state emission calls either show or dismiss on the loading manager, so repeated
        // emissions repeat the call.
        if (state.isLoading) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    // Chat needs no camera or microphone, so only other media ask for the permissions first.
    private fun openAdvisor(openAdvisorContext: AdvisorContext) {
        urlParameters = openAdvisorContext.urlParameters
        // Example: camera granted, audio denied, medium not CHAT, so hasAllPermissions is false
        // and this branch asks for permissions. With the same permissions and CHAT, the URL
        // launches at once.
        if (!hasAllPermissions() && openAdvisorContext.mediumType != AdvisorMediumTypeModel.CHAT) {
            if (shouldShowRationale(permissions)) {
                // Showing the rationale sheet does not launch anything, so urlParameters stays set
                // but unused until a later openAdvisor or permission result.
                HelpcenterPermissionsRationaleBottomSheet().showBottomSheet(parentFragmentManager, resourceProvider)
            } else {
                permissionsLauncher.launch(permissions)
            }
        } else {
            launchAdvisorUrl(urlParameters)
        }
    }

    private fun launchAdvisorUrl(urlParameters: String) {
        // Clears the field first. The parameter still holds the value passed in, so the launch
        // below uses it.
        this.urlParameters = ""
        navigateBackOnPause = isPushNavigation
        // The screen sharing receiver is registered before the intent launches, on every launch.
        screenSharingManager.register()
        urlLauncher.launch(urlParameters)
        refreshIfPelviTorRunning()
    }

    private fun hasAllPermissions(): Boolean {
        for (permission in permissions) {
            // Stops at the first permission that is not granted. If the array were empty, the
            // method would return true.
            if (ContextCompat.checkSelfPermission(requireActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    // Notifies the application context whenever a PelviTor24 process is running.
    private fun refreshIfPelviTorRunning() {
        val activityManager = requireActivity().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Compares each process name exactly, and refresh runs once for each matching entry.
        for (processInfo in activityManager.runningAppProcesses) {
            if (processInfo.processName == "PelviTor24") {
                PelviTorHelper.refresh(requireActivity().applicationContext)
            }
        }
    }

    private fun configureAccessibility() {
        val toolbar = binding.toolbar
        toolbar.isFocusable = true
        toolbar.setAccessibility(isHeading = true)
        toolbar.contentDescription = resourceProvider.getString(
            LocalizedStrings.helpCenterTitle
        )

        // The buttons are found by toolbar-library ids from the toolbar's root view, not from this
        // fragment's layout ids.
        binding.toolbar.rootView.findViewById<MaterialButton>(ToolbarR.id.back_button)
            .contentDescription = getString(R.string.help_center_back_button_description)
        binding.toolbar.rootView.findViewById<MaterialButton>(ToolbarR.id.menu_button)
            .contentDescription = getString(R.string.help_center_menu_button_description)
    }

    /**
     * A null result from the manager skips the listeners. A non-null result that is not a
     * OneTopBar makes the cast throw ClassCastException.
     */
    private fun setupToolbar(): OneTopBar? = (topBarManager.setUpToolbar(
        binding.toolbar
    ) as OneTopBar?)
        ?.apply {
            setOnBackClickEvent { handleBackClick(it) }
            setOnDrawerClickListener { handleDrawerClick(it) }
        }

    private fun handleBackClick(view: View) {
        closeScreen()
    }

    private fun handleDrawerClick(view: View) {
        topBarManager.toggleDrawer()
    }

    /**
     * Returns true when the rationale is due for at least one of the permissions, even if the
     * other permission needs none.
     */
    private fun shouldShowRationale(permissions: Array<String>): Boolean =
        permissions.any {
            ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), it)
        }

    private fun showLoading() {
        // The dismissal callback closes the whole screen, so a dismissal reported by the loading
        // manager ends the help center.
        loadingManager.show(
            fragment = this@HelpCenterContainerFragment,
            onDismissed = ::onLoadingDismissed
        )
    }

    private fun hideLoading() {
        loadingManager.dismiss(fragment = this@HelpCenterContainerFragment)
    }

    private fun onLoadingDismissed() {
        closeScreen()
    }

    private fun showRationaleSheet(onSubmit: () -> Unit) {
        // The dialog is shown on childFragmentManager, so it belongs to this fragment, unlike the
        // rationale sheet, which uses parentFragmentManager.
        HelpCenterDialogFactory
            .createLoginRequiredDialog(
                this,
                onSubmit
            ).showDialog(childFragmentManager)
    }

    private fun showAdvisorSheet() {
        HelpCenterDialogFactory
            .createLoginNotRequiredDialog(
                this
            ).showDialog(childFragmentManager)
    }

    companion object {
        /**
         * Each factory returns a new bundle with only its own key. The fragment reads both keys
         * from one arguments bundle, so callers that need both must merge them.
         */
        fun createUrlArguments(url: String): Bundle {
            val bundle = Bundle()
            bundle.putString("HelpCenterContainerFragmentUrlParameters", url)
            return bundle
        }

        fun createPushNavigationArguments(isPushNavigation: Boolean): Bundle {
            val bundle = Bundle()
            bundle.putBoolean("ZensaBexPushNavigation", isPushNavigation)
            return bundle
        }
    }
}
