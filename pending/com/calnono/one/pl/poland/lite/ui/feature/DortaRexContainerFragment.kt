/*
 * This fragment fills the activity's container. onAttach resolves the DortaRexInjector from the
 * application, injects the three fields and hooks the navigator to this fragment's child fragment
 * manager. onViewCreated then configures the top bar and opens the global position screen through
 * AppNavigator. The navigator that BackNavigable exposes is the injected AppNavigator itself.
 */
package com.calnono.one.pl.poland.lite.ui.feature

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.common.view.popBackStackIfAdded
import component.ComponentProvider
import app.navigation.impl.AppNavigator
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.pl.poland.lite.ui.R
import com.calnono.one.pl.poland.lite.ui.databinding.FragmentDortaRexContainerBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.observeChildFragmentManager
import javax.inject.Inject
import navigation11.BackNavigable
import poland.lite.injection.DortaRexInjector

class DortaRexContainerFragment : Fragment(R.layout.fragment_poland_lite_container), BackNavigable {
    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var navigationHelper: AppNavigator

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    private val binding: FragmentDortaRexContainerBinding by FragmentViewBindingDelegate(
        this,
        FragmentDortaRexContainerBinding::class.java
    )

    /**
     * This reads the lateinit navigationHelper, so it throws if accessed before the injection in
     * onAttach.
     */
    override val navigator: FragmentNavigator
        get() = navigationHelper

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injector is exposed by the application through ComponentProvider.
        val simpleName = DortaRexInjector::class.java.simpleName
        val injector = sequenceOf<Context>(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component() as? DortaRexInjector }
            ?: throw IllegalStateException(
                "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
            )
        injector.inject(this)
        // This must follow inject(this), because navigator returns navigationHelper, which stays
        // unset until then.
        navigator.observeChildFragmentManager(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        startLoading()
    }

    private fun startLoading() {
        // Any loader on this fragment is hidden first, and only then does the code navigate to the
        // first screen.
        loadingFragmentManager.hideLoading(this)
        navigationHelper.openPolandGlobalPosition()
    }

    private fun setupToolbar() {
        with(topBarManager) {
            configureToolbar(binding.topBar)
            // dnToolbar is nullable, and when it is null both the drawer-button hiding and the
            // back-click handler are skipped. Otherwise a back click pops the back stack.
            dnToolbar?.drawerButtonLayoutVisibility = false
            dnToolbar?.setOnBackClickEvent { popBackStackIfAdded() }
        }
    }
}
