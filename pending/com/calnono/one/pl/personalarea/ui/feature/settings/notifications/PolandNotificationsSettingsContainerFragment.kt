/*
 * Hosts the notifications settings flow and decides where it starts. onAttach pulls
 * PersonalAreaInjector from the application component and fills the injected fields. onViewCreated
 * then wires the toolbar, subscribes to view model events and reads the product context argument.
 * With a recognised product type it shows a loading dialog and lets the view model resolve the
 * context; the resulting NavigationEvent later hides the loader and routes through
 * AlertsNavigator. Without one it fetches consents and opens the consents screen at once. A
 * ShowGetProductsError event opens an error options bottom sheet instead.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings.notifications

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import navigation11.BackNavigable
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.pl.personalarea.domain.notification.model.Alerts24NavigationContextType
import com.calnono.one.pl.personalarea.ui.databinding.FragmentNotificationsSettingsContainerBinding
import com.calnono.one.pl.ui.extension.showLoadingDialog
import com.calnono.one.pl.ui.view.bottomsheet.erroroption.PolandErrorOptionsBottomSheetFragment
import com.calnono.one.pl.ui.view.bottomsheet.erroroption.model.PolandErrorOptionsCloseAction
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.presentation.navigation.observeChildFragmentManager
import component.ComponentProvider
import error.options.ErrorOptionsConfig
import error.options.SubtitleOption
import app.personalarea.injection.PersonalAreaInjector
import javax.inject.Inject
import loading.LoadingTexts
import app.navigation.alerts.AlertsNavigator
import ui.resources.ColorIds
import app.resources5.LocalizedStrings
import strings.R
import app.viewmodel2.ViewModelFactory

class PolandNotificationsSettingsContainerFragment :
    Fragment(ColorIds.colorOne),
    BackNavigable {

    @Inject
    lateinit var presenter: ViewModelFactory

    @Inject
    lateinit var globalNavigator: GlobalNavigator

    @Inject
    lateinit var navigationHandler: AlertsNavigator

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var stringLoader: LocalizedStrings

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    private val binding by FragmentViewBindingDelegate(this, FragmentNotificationsSettingsContainerBinding::class.java)

    /**
     * The view model is created lazily with the injected presenter as its factory, so it must not
     * be read before onAttach has run injection, or the lateinit presenter throws.
     */
    private val viewModel by viewModels<PolandNotificationsSettingsContainerViewModel>(factoryProducer = { presenter })

    companion object {
        // This Bundle key is shared by createArguments and onViewCreated. The stored value is
        // compared with enum entry names, so callers must pass an exact
        // Alerts24NavigationContextType name.
        private const val ARGS_PRODUCT_NAVIGATION_CONTEXT = "ALERTS24_NAVIGATION_CONTEXT"

        /**
         * Creates arguments bundle for the notifications fragment.
         * @param alerts24ProductType The product type string from Alerts24NavigationContextType enum
         */
        fun createArguments(alerts24ProductType: String): Bundle =
            bundleOf(ARGS_PRODUCT_NAVIGATION_CONTEXT to alerts24ProductType)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Look up the injector exposed by the application component
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<PersonalAreaInjector>()
            .firstOrNull()
        // When the application does not expose a PersonalAreaInjector, error throws
        // IllegalStateException, so the fragment fails on attach instead of running with
        // uninjected fields. After this check the compiler treats injector as non-null.
        if (injector == null) {
            val simpleName = PersonalAreaInjector::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        injector.inject(this)
        // This runs only after inject because navigator is backed by the injected
        // navigationHandler.
        navigator.observeChildFragmentManager(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        observeViewModelEvents()

        // Get the product navigation context from arguments
        val productNavigationContext = arguments?.getString(ARGS_PRODUCT_NAVIGATION_CONTEXT)
        // Matching is by exact enum name. A missing argument, a null bundle or an unknown string
        // all yield null and fall through to the consents path.
        val alerts24Type = Alerts24NavigationContextType.entries
            .firstOrNull { it.name == productNavigationContext }

        if (alerts24Type != null) {
            // Product-specific navigation - show loading while resolving product
            showLoadingDialog(loadingFragmentManager, this, LoadingTexts.defaultText, LoadingTexts.defaultText)
            viewModel.resolveProductNavigationContext(alerts24Type)
        } else {
            // No product context - fetch consents and navigate to consents screen
            viewModel.fetchConsents()
            // On this path navigation happens immediately without waiting for the fetch, and no
            // loading dialog is shown.
            navigationHandler.navigateToPolandConsents()
        }
    }

    private fun observeViewModelEvents() {
        // Event types other than the two handled here are ignored by the empty else branch.
        viewModel.navigationEvents.collectInLifeCycle(this) { event: PolandNotificationsSettingsEvent ->
            when (event) {
                is PolandNotificationsSettingsEvent.NavigationEvent -> {
                    handleNavigationEvent(event)
                }
                is PolandNotificationsSettingsEvent.ShowGetProductsError -> {
                    // The sheet offers contact and global position options, and closing it goes
                    // back from the fragment. The class canonical name is used as the fragment
                    // tag.
                    PolandErrorOptionsBottomSheetFragment.newInstance(
                        ErrorOptionsConfig(
                            options = listOf(
                                SubtitleOption.ContactOption(R.string.poland_bacs_functionalError_button),
                                SubtitleOption.GlobalPositionOption(R.string.poland_bacs_globalPosition_button)
                            ),
                            closeAction = PolandErrorOptionsCloseAction.FRAGMENT_BACK
                        )
                    ).show(childFragmentManager, javaClass.canonicalName)
                }
                else -> {}
            }
        }
    }

    private fun handleNavigationEvent(navigationEvent: PolandNotificationsSettingsEvent.NavigationEvent) {
        // The loader is hidden before every navigation, which closes the dialog shown in
        // onViewCreated on the product-context path.
        loadingFragmentManager.hideLoading(this)
        when (navigationEvent) {
            is PolandNotificationsSettingsEvent.NavigationEvent.Consents -> {
                navigationHandler.navigateToPolandConsents()
            }
            is PolandNotificationsSettingsEvent.NavigationEvent.ProductContext -> {
                navigationHandler.navigateToSubscriptionsWithoutAnimation(false)
            }
        }
    }

    private fun setupToolbar() {
        topBarManager.attachToolbar(binding.topBar)
        topBarManager.setupClosableBarMode()
        // Back in the toolbar closes the whole module through the global navigator rather than
        // popping this fragment.
        topBarManager.setOnBackClickListener(this) { globalNavigator.closeModule() }
    }

    override val navigator: FragmentNavigator get() = navigationHandler
}
