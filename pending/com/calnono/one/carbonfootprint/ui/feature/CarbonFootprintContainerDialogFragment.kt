/*
 * Shows a full-screen dialog for the carbon footprint flow that waits for its view model to load
 * and then opens a web view through the navigator. In onAttach, dependencies come from the
 * application component, and the navigator starts observing the child fragment manager.
 * onViewCreated styles the status bar, loads the header image, reveals the root after a short
 * delay and starts collecting state and events. A Loading state shows the info group. A Loaded
 * state configures the window and toolbar, hides the group and opens the web view. Error events go
 * to the global error handler with dismiss as the callback, and every back or close path dismisses
 * with state loss allowed.
 */
package com.calnono.one.carbonfootprint.ui.feature

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import navigation11.BackNavigable
import app.carbonfootprint.CarbonFootprintFragmentNavigator
import com.calnono.one.carbonfootprint.ui.databinding.CarbonFootprintDialogViewBinding
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.observeChildFragmentManager
import component.ComponentProvider
import app.activity.result.ColorIds
import app.activity.result.DialogStyles
import app.activity.result.DrawableIds
import app.common.view.getColorCompat
import app.common.view.getFragmentStatusBarHeight
import app.common.view.setAdjustPan
import app.common.view.setAdjustResize
import app.common.view.setVisible
import carbonfootprint.di.CarbonFootprintInjector
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.resources5.LocalizedStrings
import localization.StringIds
import onSetupViews.ResourceLayouts
import app.util.android.StatusBarStyler
import app.viewmodel2.ViewModelFactory

class CarbonFootprintContainerDialogFragment :
    DialogFragment(ResourceLayouts.carbonFootprintDialog),
    BackNavigable {

    /**
     * The factory is injected in onAttach, so the lazy view model must not be read before then.
     */
    val viewModel: CarbonFootprintLoaderViewModel by viewModels { viewModelFactory }

    @Inject override lateinit var navigator: CarbonFootprintFragmentNavigator
    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var errorHandler: GlobalErrorHandler
    @Inject lateinit var toolbarManager: GenericToolbarManager
    @Inject lateinit var contextWrapper: LocalizedStrings
    @Inject lateinit var imageManager: ImageManager

    private val binding by FragmentViewBindingDelegate(this, CarbonFootprintDialogViewBinding::class.java)

    override val fragmentNavigator: FragmentNavigator
        get() = navigator

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val injectorName = CarbonFootprintInjector::class.java.simpleName
        // The sequence holds only the application context, so this yields its component when that
        // component implements CarbonFootprintInjector, or null otherwise, which leads to error
        // throwing IllegalStateException.
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component as? CarbonFootprintInjector }
            .firstOrNull()
            ?: error(
                "Unable to find bindings for $injectorName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$injectorName>()`."
            )
        // This must run before the next line, because fragmentNavigator reads the lateinit
        // navigator and would throw if it were still uninitialized.
        injector.inject(this)

        fragmentNavigator.observeChildFragmentManager(fragment = this)
    }

    /**
     * System back on this dialog dismisses the whole fragment and ignores any saved-state check.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        object : Dialog(requireActivity(), DialogStyles.theme) {
            override fun onBackPressed() {
                dismissAllowingStateLoss()
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setAdjustResize()
        setAdjustPan()
        // Both soft-input helpers run before super, which inflates the layout id passed to the
        // constructor.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarStyler.setDialogLightStatusBar(requireDialog(), true)
        loadHeaderImage()
        setObservers()
    }

    /**
     * This runs on each Loaded emission, including after the view is recreated, so openWebView is
     * called again each time.
     */
    private fun configureWindow() {
        dialog?.window?.apply {
            statusBarColor = this@CarbonFootprintContainerDialogFragment.getColorCompat(ColorIds.colorSurface)
            setBackgroundDrawable(ColorDrawable(Color.WHITE))
        }
        setupToolbar()
        setLoadingVisible(shouldShowLoading = false)
        navigator.openWebView()
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar
        (toolbar.layoutParams as ViewGroup.MarginLayoutParams).topMargin = getFragmentStatusBarHeight()
        toolbarManager.apply {
            setupToolbar(toolbar)
            applyClosableMode()
            // Toolbar back and close both end in dismissAllowingStateLoss through their separate
            // callbacks.
            setBackAction(fragment = this@CarbonFootprintContainerDialogFragment, action = ::dismissOnBack)
            toolbar.setBackVisible(true)
            toolbar.setTitle(contextWrapper.getString(StringIds.toolbarTitle))
            setCloseAction(fragment = this@CarbonFootprintContainerDialogFragment, action = ::dismissOnNavigateUp)
            toolbar.setOnDrawerClickListener { closeDrawer() }
        }
    }

    private fun dismissOnBack() {
        dismissAllowingStateLoss()
    }

    private fun dismissOnNavigateUp() {
        dismissAllowingStateLoss()
    }

    /**
     * A drawer click only refreshes the toolbar through the manager and does not dismiss anything.
     */
    private fun closeDrawer() {
        toolbarManager.refreshToolbar()
    }

    private fun loadHeaderImage() {
        imageManager.load(DrawableIds.headerImage, binding.header)
        delayLoadingToAvoidFlashing(binding.root)
    }

    // Shows the content only after a short delay so the loader does not flash
    private fun delayLoadingToAvoidFlashing(mainView: View, timeMillis: Long = 200L) {
        // This is launched in the fragment's lifecycleScope rather than the view's. With the
        // default of 200, the root becomes visible about 200 ms after onViewCreated unless the
        // scope is cancelled first.
        lifecycleScope.launch {
            delay(timeMillis)
            mainView.setVisible()
        }
    }

    private fun setObservers() {
        // Collection follows viewLifecycleOwner, so it stops with the view. States other than
        // Loading and Loaded are ignored.
        viewModel.state.collectInLifeCycle(viewLifecycleOwner) {
            when (it) {
                is CarbonFootprintLoaderViewModel.ViewState.Loading -> setLoadingVisible(shouldShowLoading = true)
                is CarbonFootprintLoaderViewModel.ViewState.Loaded -> configureWindow()
                else -> Unit
            }
        }
        viewModel.eventFlow.collectInLifeCycle(viewLifecycleOwner) {
            // Each event is marked consumed before it is handled, even if handling then dismisses
            // the dialog.
            viewModel.onEventConsumed()
            when (it) {
                is CarbonFootprintLoaderViewModel.ViewEvent.GenericError -> errorHandler.handleError(
                    this,
                    GlobalErrorType.GENERIC_ERROR
                ) { dismiss() }
                is CarbonFootprintLoaderViewModel.ViewEvent.NetworkUnavailable -> errorHandler.showGenericDialog(this) { dismiss() }
            }
        }
    }

    private fun setLoadingVisible(shouldShowLoading: Boolean) {
        // The info group serves as the loading indicator: it is visible only while
        // shouldShowLoading is true.
        binding.infoGroup.isVisible = shouldShowLoading
    }
}
