/*
 * Shows a Compose list of no-code payment aliases. State comes from NoCodePaymentsViewModel, and
 * its one-off events are passed on to an AliasesViewModel. Dependencies are injected in onAttach
 * from the application's BlikComponent, before either view model is first read. onViewCreated sets
 * the accessibility title and top bar, starts the view model, collects events while the view is
 * started, and listens for a Boolean fragment result that picks a success or error toast.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments

import accessibility.plainToAnnotatedString
import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.activity.result.ColorIds
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.FlameToastViewPosition
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastInteractionBuilder
import com.calnono.one.pl.blik.ui.featuresv2.BlikNavigator
import com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.viewmodel.noCodePaymentsViewModels
import com.calnono.one.pl.ui.extension.setAccessibilityScreenTitle
import com.calnono.one.pl.ui.extension.setupOneTopBar
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import component.ComponentProvider
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import app.blik.injection.BlikComponent
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.resources5.LocalizedStrings
import localization.Tokens
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory
import app.common.view.getColorCompat

class NoCodePaymentsFragment : ComposeFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var viewModelFactoryProvider: AliasesViewModel.SharedAliasesViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var localizedStrings: LocalizedStrings

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    lateinit var coordinator: BlikNavigator

    /**
     * Lazy delegate: the factory is read only on first access, which comes after onAttach has
     * filled the injected fields.
     */
    private val noCodeViewModel: NoCodePaymentsViewModel by viewModels { viewModelFactory }

    /**
     * Built through noCodePaymentsViewModels, which passes a handle to the injected factory. It
     * only receives alias lists forwarded from AliasesLoaded events.
     */
    private val eventViewModel: AliasesViewModel by noCodePaymentsViewModels { handle ->
        viewModelFactoryProvider.create(handle)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? casts turn a missing ComponentProvider or a component of another type into null,
        // which ends in the error call, so a wrong setup fails at attach time.
        val component = (requireContext().applicationContext as? ComponentProvider)
            ?.component as? BlikComponent
            ?: error("Unable to find bindings for ${BlikComponent::class.java.simpleName} in the " +
                "ApplicationComponent. If you're using a dagger.Subcomponent, you probably need " +
                "`scopedBindings<${BlikComponent::class.java.simpleName}>()`."
            )
        // Must run before UI or onViewCreated touch any lateinit field. Both run after onAttach,
        // so this order holds.
        component.inject(this)
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Recomposes on each new state and stops collecting while the view lifecycle is below
        // STARTED.
        val state by noCodeViewModel.state.collectAsStateWithLifecycle()
        // Callbacks in order: refresh aliases, open the no-code payments flow, and open details
        // for the id the view passes back.
        noCodePaymentsView(
            state,
            { noCodeViewModel.refreshOcAliases() },
            { coordinator.openNoCodePayments() },
            { id -> coordinator.openNoCodePaymentDetails(id) },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setAccessibilityScreenTitle(localizedStrings.getString(Tokens.noCodePaymentsTitle))
        setupTopBar()
        // onViewCreated runs again each time the view is recreated, such as on return from the
        // back stack, so onInit can be called more than once per fragment.
        noCodeViewModel.onInit()
        val eventsFlow = noCodeViewModel.events
        val lifecycleOwner = viewLifecycleOwner
        // flowWithLifecycle stops collection when the view drops below STARTED and restarts it on
        // return. The scope belongs to the view lifecycle, so it is cancelled with the view.
        lifecycleOwner.lifecycleScope.launch {
            eventsFlow
                .flowWithLifecycle(lifecycleOwner.lifecycle)
                .collect { handleEvent(it) }
        }
        // Tied to viewLifecycleOwner, so the listener is removed with the view. A result set while
        // the view is not started is held until it is.
        parentFragmentManager.setFragmentResultListener(
            ALIAS_DETAILS_REQUEST_KEY,
            viewLifecycleOwner,
            BrowserResultListener(UNREGISTERED_TYPE_BROWSER_RESULT, this)
        )
    }

    /**
     * getTopBar may return null, and then only the closable mode is applied.
     */
    private fun setupTopBar() = with(topBarManager) {
        setClosableMode()
        getTopBar()?.apply {
            setBackgroundColor(getColorCompat(ColorIds.toolbarBackground))
            setTitle(localizedStrings.getString(Tokens.noCodePaymentsTitle))
            setTextsScaled(false)
            setCloseButtonVisible(false)
            setBackButtonContentDescription(localizedStrings.getString(Tokens.backButtonDescription))
            setupOneTopBar()
        }
    }

    // Shows a toast for the browser registration result, if one was delivered
    private class BrowserResultListener(
        private val key: String,
        private val fragment: NoCodePaymentsFragment,
    ) : FragmentResultListener {
        override fun onFragmentResult(requestKey: String, result: Bundle) {
            // From API 33 the typed overload is used. javaObjectType gives the boxed Boolean
            // class, which is what a serialized Boolean is stored as.
            val browserResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getSerializable(key, Boolean::class.javaObjectType)
            } else {
                @Suppress("DEPRECATION")
                result.getSerializable(key) as? Boolean
            }
            // A missing key or a value of another type gives null, and no toast is shown.
            when (browserResult) {
                true -> fragment.showSuccessToast()
                false -> fragment.showErrorToast()
                else -> Unit
            }
        }
    }

    private fun showSuccessToast() {
        showToast(Tokens.browserSuccessToast, IconKeys.toastIcon)
    }

    private fun showErrorToast() {
        showToast(Tokens.browserErrorToast, IconKeys.toastIcon)
    }

    /**
     * The theme config is read at each call, so the toast uses the decision colors current at that
     * time.
     */
    private fun showToast(@StringRes text: Int, iconKey: Int) {
        val config = FlameConfigState.getConfig()
        val decisionColors = config.decisionColors

        val modifier = Modifier.wrapContentHeight().background(decisionColors.toastBackground())

        val toastData = ToastDataBuilder().apply {
            toastIcon = ToastIconBuilder().apply {
                icon = FlameImage.Resource(iconKey)
            }.build()
            // The Fragment's own getString resolves the resource id, so this needs the fragment to
            // be attached.
            label = getString(text).plainToAnnotatedString()
            viewPosition = FlameToastViewPosition.Top
        }.build()

        val interaction = ToastInteractionBuilder().build()

        val accessibility = ToastAccessibilityBuilder().apply {
            fontScaling = true
            closeIconContentDescription = localizedStrings.getString(Tokens.closeToastDescription).toString()
        }.build()

        FlameToastManager.show(
            fragment = this,
            accessibility = accessibility,
            flameToastData = toastData,
            modifier = modifier,
            flameToastInteraction = interaction,
        )
    }

    /**
     * Used as an expression, the when must be exhaustive, so a new NoCodePaymentsViewEvent subtype
     * fails to compile until a branch is added here.
     */
    private fun handleEvent(event: NoCodePaymentsViewEvent) = when (event) {
        is NoCodePaymentsViewEvent.AliasesLoaded -> eventViewModel.setAliases(event.aliases.toList())
    }
}

/**
 * Request key for the result listener. A result must be set on the parent fragment manager under
 * this key to reach it.
 */
private const val ALIAS_DETAILS_REQUEST_KEY = "alias_details_request_key"
/**
 * Bundle key read in BrowserResultListener for the Boolean outcome.
 */
private const val UNREGISTERED_TYPE_BROWSER_RESULT = "unregistered_type_browser_result"
