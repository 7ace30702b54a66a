/*
 * Hosts the TorlaDex feature in a container fragment. On attach it takes its dependencies from the
 * application's component and links the navigator to the child fragment manager. On view creation
 * it sets up a loading dialog, the top bar and the view model's event stream. If no child fragment
 * exists yet, it asks the view model to refresh. The resulting events either load a categories
 * style, open home with a date-comparison flag, reload info, retry a cached transaction or go to
 * Talvador, while the filter state lives in the shared store rather than in a field.
 */
package com.calnono.one.torladex.ui.feature

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.type.access.AccessType
import com.calnono.one.torladex.domain.navigation.TorlaDexAccessType
import com.calnono.one.torladex.ui.databinding.FragmentTorlaDexContainerBinding
import torladex.state.TorlaDexFilterState as TorlaDexInfoWrapper
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.observeChildFragmentManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import component.ComponentProvider
import torladex.di.TorlaDexInjector
import app.dialog.MessageDialogConfig
import app.common.view.hasFragments
import app.common.view.popBackStackIfAdded
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.resourceids2.Layouts
import navigation11.BackNavigable
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import routing.FinancialHealthNavigator
import app.util.android.StatusBarStyler
import app.store.Store
import app.store.StoreHolder
import app.viewmodel2.ViewModelFactory

/**
 * StoreHolder supplies the store that the infoWrapper delegate reads, and the navigator override
 * at the bottom returns the injected FinancialHealthNavigator.
 */
class TorlaDexContainerFragment : Fragment(Layouts.fragmentTorlaDexContainer), BackNavigable, StoreHolder {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var localizedStrings: LocalizedStrings

    @Inject
    lateinit var timeManager: TimeManager

    /**
     * This overrides StoreHolder.store and is set in onAttach, so touching infoWrapper before
     * injection fails on an uninitialized lateinit.
     */
    @Inject
    override lateinit var store: Store

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var torlaDexNavigator: FinancialHealthNavigator

    private val binding: FragmentTorlaDexContainerBinding by FragmentViewBindingDelegate(
        this,
        FragmentTorlaDexContainerBinding::class.java
    )

    /**
     * The factory lambda runs on first access, which happens in onViewCreated, after onAttach has
     * injected viewModelFactory.
     */
    private val viewModel: TorlaDexContainerViewModel by viewModels {
        viewModelFactory
    }

    // Kept in the shared store under the wrapper's class name
    private var infoWrapper: TorlaDexInfoWrapper? by object :
        ReadWriteProperty<StoreHolder, TorlaDexInfoWrapper?> {
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): TorlaDexInfoWrapper? {
            // canonicalName is null for local or anonymous classes, so the binary name is the
            // fallback; the getter and setter build the same key so they pair up.
            val canonicalName = TorlaDexInfoWrapper::class.java.canonicalName
            return thisRef.store.get(canonicalName ?: TorlaDexInfoWrapper::class.java.name)
        }

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: TorlaDexInfoWrapper?) {
            val canonicalName = TorlaDexInfoWrapper::class.java.canonicalName
            thisRef.store.put(canonicalName ?: TorlaDexInfoWrapper::class.java.name, value)
        }
    }

    private fun setupLoadingSubscription() {
        loadingFragmentManager.subscribeInContainerLifecycle(
            lifecycle = this,
            messageDialogConfig = MessageDialogConfig(
                toolbarTitleResId = ResourceIds2.loadingToolbarTitle,
                titleResId = ResourceIds2.loadingTitle
            )
        )
    }

    private fun handleAccessType(accessType: AccessType) {
        // Recategorizing stays inside the container: it loads a categories style with the
        // localized title and returns without navigating.
        if (accessType == TorlaDexAccessType.TO_RECATEGORIZE_TRANSACTION) {
            viewModel.loadCategoriesStyle(localizedStrings.getString(ResourceIds2.recategorizeTransactionTitle).toString())
            return
        }
        // "cdates" is true only for TO_DATE_COMPARISON; every other access type still navigates
        // home with false.
        val args = Bundle().apply {
            putBoolean(
                "cdates",
                accessType == TorlaDexAccessType.TO_DATE_COMPARISON
            )
        }

        torlaDexNavigator.navigateToHome(args)
    }

    private fun setupTopBar(): OneTopBar? {
        val manager = topBarManager
        // The status bar is styled before the toolbar lookup, so it changes even when setupToolbar
        // returns null and the title and actions are skipped.
        StatusBarStyler.setLightStatusBar(requireActivity(), true)
        return manager.setupToolbar(binding.topBar)?.apply {
            setTitle(localizedStrings.getString(ResourceIds2.torlaDexTitle))
            // Back removes this container through popBackStackIfAdded rather than relying on the
            // default back handling.
            manager.setBackAction(this@TorlaDexContainerFragment) {
                this@TorlaDexContainerFragment.popBackStackIfAdded()
            }
            // A drawer click resets the shared top bar manager.
            setOnDrawerClickListener { manager.reset() }
        }
    }

    private fun renderTorlaDexSharedEvent(torlaDexContainerSharedEvent: TorlaDexContainerViewModel.SharedEvent) {
        // Event types not listed fall to else and are ignored.
        when (torlaDexContainerSharedEvent) {
            is TorlaDexContainerViewModel.SharedEvent.InitializationCompleted -> {
                handleAccessType(torlaDexContainerSharedEvent.accessType)
            }

            is TorlaDexContainerViewModel.SharedEvent.Next -> viewModel.loadTorlaDexInfo()
            is TorlaDexContainerViewModel.SharedEvent.Retry -> viewModel.getCachedTransaction()
            is TorlaDexContainerViewModel.SharedEvent.Login -> torlaDexNavigator.navigateToTalvador(false)
            else -> Unit
        }
    }

    private fun observeSharedEvents() {
        // Collection is bound to the view lifecycle, so it stops when the view is destroyed and is
        // subscribed again on each onViewCreated.
        viewModel.torlaDexEvents.collectInLifeCycle(viewLifecycleOwner, ::renderTorlaDexSharedEvent)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The feature component is provided by the application
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? TorlaDexInjector }
            ?: run {
                val simpleName = TorlaDexInjector::class.java.simpleName
                error(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            }
        injector.inject(this)
        // navigator reads torlaDexNavigator, so this call must come after inject or the lateinit
        // is still unset.
        navigator.observeChildFragmentManager(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLoadingSubscription()
        setupTopBar()
        observeSharedEvents()
        // When child fragments already exist, for example restored after recreation, refresh is
        // skipped so the flow does not start again.
        if (!childFragmentManager.hasFragments()) {
            viewModel.refresh()
        }
    }

    /**
     * This getter returns the injected navigator, so it is only valid after onAttach.
     */
    override val navigator: FragmentNavigator get() = torlaDexNavigator

    companion object
}
