/*
 * Hosts the web view flow as a fragment. In onAttach it injects its fields from the application's
 * component. In onViewCreated it sets up the toolbar and, on a first start, reads an
 * OperativeInputWebModel from its arguments, saves a BackStackEntryId into the shared Store, and
 * asks OperativeInputLauncher to open the child screen in the child fragment manager. Toolbar back
 * and close both close the whole module, while back presses from the host are handed to whichever
 * web view child is found by tag.
 */
package com.calnono.one.pl.webview.ui.feature

import resources.LayoutId
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.common.view.hasBackStackEntries
import app.store.Store
import app.store.StoreHolder
import app.ui.lifecycle.BackPressHandler
import app.viewmodel2.ViewModelFactory
import app.webview.navigation2.OperativeInputLauncher
import com.calnono.one.pl.domain.webview.model.operative.OperativeInputWebModel
import com.calnono.one.pl.webview.ui.databinding.FragmentPolandWebViewContainerBinding
import com.calnono.one.pl.webview.ui.feature.home.PolandWebViewFragment
import com.calnono.one.pl.webview.ui.feature.home.PolandWebViewWithBottomBarFragment
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.backstack.BackStackEntryId
import com.calnono.one.presentation.view.toolbar.GenericToolbar
import app.webview.di.PolandWebViewInjector
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import component.ComponentProvider

class PolandWebViewContainerFragment :
    Fragment(LayoutId.POLAND_WEB_VIEW_CONTAINER),
    BackPressHandler,
    StoreHolder {

    /**
     * Builds the Bundle this fragment expects; the key must match the one read in onViewCreated,
     * or the input arrives as null.
     */
    companion object ArgumentsFactory {
        fun createArguments(model: OperativeInputWebModel): Bundle = Bundle().apply {
            putSerializable("EXTRA_OPERATIVE_INPUT_WEB_MODEL_PARAMS", model)
        }
    }

    /**
     * Keeps the back stack id in the injected Store, not in a field, so it is only usable after
     * injection in onAttach has set store.
     */
    private val backStackIdDelegate = BackStackIdDelegate()
    private var backStackIdentifer by backStackIdDelegate

    @Inject
    lateinit var navigator: OperativeInputLauncher

    private val bindingDelegate = FragmentViewBindingDelegate(this, FragmentPolandWebViewContainerBinding::class.java)
    private val binding by bindingDelegate

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var backStackNavigator: NavigationCommands

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    override lateinit var store: Store

    /**
     * Closes the whole module rather than popping a child screen, so it is used for both toolbar
     * back and close.
     */
    private fun navigateBack() {
        backStackNavigator.closeModule()
    }

    /**
     * Listeners are registered only if the manager exposes a toolbar after attaching the binding's
     * one; onViewCreated ignores the returned value.
     */
    private fun setupToolbar(): GenericToolbar? {
        val manager = toolbarManager
        manager.attachToolbar(binding.toolbar)
        manager.applyClosableMode()
        return manager.toolbar?.also {
            manager.setOnBackAction(lifecycleOwner = this, onBack = ::navigateBack)
            manager.setOnCloseAction(lifecycleOwner = this, onClose = ::navigateBack)
        }
    }

    /**
     * Both accessors use one key: the canonical name of BackStackEntryId, or its binary name when
     * the canonical name is null, so a read returns whatever the last write stored.
     */
    private class BackStackIdDelegate : ReadWriteProperty<StoreHolder, BackStackEntryId> {
        override fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
        ): BackStackEntryId = thisRef.store[BackStackEntryId::class.java.canonicalName ?: BackStackEntryId::class.java.name]
        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: BackStackEntryId,
        ) {
            thisRef.store.put(BackStackEntryId::class.java.canonicalName ?: BackStackEntryId::class.java.name, value)
        }
    }

    /**
     * Looks up the plain child tag first, then the bottom bar one; the cast holds for both because
     * the bottom bar fragment extends PolandWebViewFragment. One of the two must be present under
     * its class-name tag.
     */
    override fun handlesBackPress(): Boolean {
        val childReference: Fragment? = childFragmentManager.findFragmentByTag(PolandWebViewFragment::class.java.canonicalName) ?: childFragmentManager.findFragmentByTag(PolandWebViewWithBottomBarFragment::class.java.canonicalName)
        return (childReference as PolandWebViewFragment).handlesBackPress()
    }

    /**
     * Injection happens here, before onViewCreated reads navigator, toolbarManager and store.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector among the components exposed by the application context.
        val simpleName = PolandWebViewInjector::class.java.simpleName
        // Only the application context is checked; if its component is missing or is not a
        // PolandWebViewInjector, attaching fails with IllegalStateException.
        val injector = sequenceOf<Context>(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .firstOrNull { it is PolandWebViewInjector } as? PolandWebViewInjector
            ?: throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.",
            )
        injector.inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // Skipped when the child fragment manager already has back stack entries, so the child is
        // not opened a second time.
        if (!childFragmentManager.hasBackStackEntries()) {
            // A missing argument, or one of another type, gives a null input.
            val input = arguments
                ?.getSerializable("EXTRA_OPERATIVE_INPUT_WEB_MODEL_PARAMS") as? OperativeInputWebModel
            // Falls back to an empty id when the input or its type is null.
            backStackIdentifer = BackStackEntryId(input?.type?.id.orEmpty())
            // The input is passed on even when null; the launcher decides what to show.
            navigator.openOperativeInput(childFragmentManager, input)
        }
    }
}
