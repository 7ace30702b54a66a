/*
 * Hosts the Hello World feature: it gets its dependencies injected when attached, sets up the top
 * bar and progress bar, and on a fresh start routes to a child screen picked from the view model's
 * access type. In onAttach it finds a HelloWorldFragmentInjector, fills the @Inject fields, and
 * only then lets the navigator observe the child fragment manager. onViewCreated relies on those
 * fields already being set. Through getComponent it hands out its own component, which is built
 * from a factory provider held by the application's component.
 */
package com.calnono.one.helloworld.ui.feature

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.helloworld.common.HelloWorldAccessType
import com.calnono.one.helloworld.ui.R
import com.calnono.one.helloworld.ui.databinding.FragmentHelloWorldContainerBinding
import com.calnono.one.helloworld.ui.di.HelloWorldComponent
import helloworld.di.HelloWorldFragmentInjector
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.observeChildFragmentManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import component.ComponentProvider
import component.componentDelegate
import component.hostFragment
import app.common.view.hasFragments
import app.common.view.popBackStackIfAdded
import app.common.view.setGone
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.resources5.LocalizedStrings as StringLoader
import app.logging4.Logger2
import navigation11.BackNavigable
import app.helloworld.navigation.HelloWorldNavigator
import app.util.android.StatusBarStyler
import app.viewmodel2.ViewModelFactory

class HelloWorldContainerFragment :
    Fragment(R.layout.fragment_hello_world_container),
    ComponentProvider<HelloWorldComponent>,
    BackNavigable {
    /**
     * Also serves as the navigator that BackNavigable requires, so every routing call goes through
     * this object.
     */
    @Inject
    lateinit var presenter: HelloWorldNavigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var viewHelper: StringLoader

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    /**
     * The factory is read only when the view model is first accessed, which happens in
     * onViewCreated after injection.
     */
    private val viewModel: HelloWorldContainerViewModel by viewModels { viewModelFactory }

    private val binding by FragmentViewBindingDelegate(this, FragmentHelloWorldContainerBinding::class.java)

    // Builds the component from the factory exposed by the application context.
    private val daggerComponent: HelloWorldComponent by componentDelegate {
        // Only the application context is checked, so the sequence has one element; if the
        // application's component is not a factory provider, the result is null and the throw
        // below runs.
        val factoryProvider = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider<*>)?.getComponent() as? HelloWorldComponent.HelloWorldFactoryProvider }
            .firstOrNull()
        if (factoryProvider == null) {
            val simpleName = HelloWorldComponent.HelloWorldFactoryProvider::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.",
            )
        }
        factoryProvider.helloWorldComponentFactory().create()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val injectorName = HelloWorldFragmentInjector::class.java.simpleName
        // Looks for the injector in the fragment hierarchy first, then in the context hierarchy.
        val fragmentInjector = hostFragment().childFragmentManager.fragments.asSequence()
            .mapNotNull { (it as? ComponentProvider<*>)?.getComponent() as? HelloWorldFragmentInjector }
            .firstOrNull()
        val injector = if (fragmentInjector == null) {
            Logger2.debug(
                "DaggerBindings",
                "Binding $injectorName not found in the Fragment hierarchy, trying in the Context hierarchy.",
            )
            val activity = requireActivity()
            // Walks from the activity through each ContextWrapper base context and then appends
            // the application context. For example, the order is activity, its base context, then
            // the application, and the first match wins.
            val contextInjector = generateSequence<Context>(activity) { (it as? ContextWrapper)?.baseContext }
                .plus(activity.applicationContext)
                .mapNotNull { (it as? ComponentProvider<*>)?.getComponent() as? HelloWorldFragmentInjector }
                .firstOrNull()
            Logger2.debug(
                "DaggerBindings",
                "Binding $injectorName" + (if (contextInjector == null) " not" else "") +
                    " found in the Context hierarchy" +
                    (if (contextInjector != null) ": ${contextInjector.javaClass.simpleName}" else "."),
            )
            // If neither hierarchy holds an injector, attaching fails with an exception.
            contextInjector
                ?: throw IllegalStateException("Unable to find bindings for $injectorName in the Context hierarchy.")
        } else {
            Logger2.debug(
                "DaggerBindings",
                "Binding $injectorName found in the Fragment hierarchy: ${fragmentInjector.javaClass.simpleName}.",
            )
            fragmentInjector
        }
        injector.inject(this)
        // Must follow inject: navigator reads the lateinit presenter, which throws if it is
        // accessed before injection.
        navigator.observeChildFragmentManager(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        loadingFragmentManager.showLoading(this)
        setupTopBar()
        setupLoadingView()

        // Routes only when no child fragments exist, so children restored after recreation are not
        // replaced by a new screen.
        if (!childFragmentManager.hasFragments()) {
            // Collection runs in the view model's scope, so it lasts as long as the view model,
            // not the view.
            viewModel.accessType
                .onEach { type ->
                    handleAccessType(type as? HelloWorldAccessType)
                }.launchIn(viewModel.viewModelScope)
        }
    }

    override val navigator: FragmentNavigator get() = presenter

    override fun getComponent(): HelloWorldComponent = daggerComponent

    private fun handleAccessType(accessType: HelloWorldAccessType?) {
        when (accessType) {
            HelloWorldAccessType.TO_INPUT_SAMPLES -> presenter.openInputSample(false)
            HelloWorldAccessType.TO_WEBVIEW_SAMPLES -> presenter.openWebViewSample(false)
            else -> presenter.openHelloWorldHome()
        }
    }

    private fun setupLoadingView() {
        // The progress bar is attached and then hidden at once.
        viewHelper.attachProgressBar(binding.progressBar)
        binding.progressBar.setGone()
    }

    /**
     * Returns the result of apply, which is the top bar, or null when the manager has none.
     */
    private fun setupTopBar(): OneTopBar? =
        topBarManager
            .run {
                configureToolbar(binding.topBar)
                setDrawerMenuMode()
                StatusBarStyler.setLightStatusBar(requireActivity(), isLightStatusBar = true)
                // When topBar is null, no title or handlers are set.
                topBar?.apply {
                    title = "Hello World!"
                    // this@run makes the call go to the manager rather than the top bar.
                    this@run.setNavigateBackHandler(this@HelloWorldContainerFragment) { onNavigateBack() }
                    setOnDrawerClickListener { onDrawerClick() }
                }
            }

    private fun onNavigateBack() {
        popBackStackIfAdded()
    }

    /**
     * Declared as an extension so that reset resolves on the top bar manager.
     */
    private fun OneTopBarManager.onDrawerClick() {
        reset()
    }
}
