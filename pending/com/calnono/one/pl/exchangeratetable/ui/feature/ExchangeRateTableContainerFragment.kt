/*
 * Hosts the exchange-rate table screen inside a container with its own top bar. onAttach finds the
 * ExchangeRateTableInjector on the application context and injects every @Inject field, so it must
 * run before onCreate, which asks the presenter to show the table through the parent fragment
 * manager. onViewCreated then puts the binding's toolbar into the top-bar manager, whose back
 * button logs an analytics event and pops this fragment.
 */
package com.calnono.one.pl.exchangeratetable.ui.feature

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.common.view.popBackStackIfAdded
import app.exchangerate.ExchangeRateTableNavigator
import app.exchangerate.di.ExchangeRateTableInjector
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.ui.lifecycle.ContainerPressedHandler
import app.ui.lifecycle.ContainerPressedHandlerHost
import app.util.android.StatusBarStyler
import com.calnono.one.pl.exchangeratetable.ui.databinding.FragmentExchangeRateTableContainerBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.calnono.one.presentation.view.toolbar.OneTopBar
import component.ComponentProvider
import javax.inject.Inject
import layouts.LayoutIds

class ExchangeRateTableContainerFragment : Fragment(LayoutIds.fragmentExchangeRateTableContainer),
    ContainerPressedHandlerHost {

    private val binding: FragmentExchangeRateTableContainerBinding
            by FragmentViewBindingDelegate(this, FragmentExchangeRateTableContainerBinding::class.java)

    @Inject
    lateinit var presenter: ExchangeRateTableNavigator

    @Inject
    override lateinit var backStackObservable: BackStackObservable

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var resourceManager: LocalizedStrings

    @Inject
    lateinit var analytics: DynatraceLogger

    /**
     * Recomputed from presenter.containerId on every read, so reading it before onAttach has
     * injected presenter throws UninitializedPropertyAccessException.
     */
    override val containerPressedHandler: ContainerPressedHandler
        get() = getContainerPressedHandler(presenter.containerId)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application's component
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? ExchangeRateTableInjector }
            ?: run {
                // error throws IllegalStateException, so attaching fails when the application
                // context is not a ComponentProvider or its component does not implement
                // ExchangeRateTableInjector.
                val simpleName = ExchangeRateTableInjector::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        injector.inject(this)
    }

    /**
     * Styles the status bar, attaches the toolbar and locks the drawer, then configures the
     * manager's top bar; if the manager exposes none, the button and title setup is skipped and
     * null is returned.
     */
    private fun setupTopBar(): OneTopBar? {
        val manager = topBarManager
        StatusBarStyler.setDialogLightStatusBar(requireActivity(), true)
        manager.attachTopBar(binding.toolbar)
        manager.lockDrawer(true)
        return manager.topBar?.apply {
            setCloseButtonVisible(false)
            setBackButtonVisible(true)
            setDrawerButtonVisible(false)
            setTextsScaled(false)
            setOnBackClickEvent { view -> handleBackPress(view) }
            setTitle(resourceManager.getString(ResourceIds2.conversion_table_toolbar_title))
        }
    }

    /**
     * Logging runs before popping, using the tapped view for the view id.
     */
    private fun handleBackPress(view: View) {
        analytics.logWithViewId(view, "[TABLE_OF_CRRENCY_EXCHANGE] Przycisk Wstecz / Back button")
        popBackStackIfAdded()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // presenter is already injected because onAttach precedes onCreate; the table goes through
        // the parent's fragment manager, not this fragment's child manager.
        presenter.showExchangeRateTable(parentFragmentManager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTopBar()
    }
}
