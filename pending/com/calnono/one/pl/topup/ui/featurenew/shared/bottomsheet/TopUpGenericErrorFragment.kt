/*
 * Shows the top-up error sheet as a Compose fragment and ends the operative flow from either of
 * its two actions. onAttach must run first: it finds the FragmentInjector in the application's
 * component and injects this fragment, failing fast when none is found. UI passes the two click
 * handlers to TopUpErrorView. Closing dispatches an Ended state that navigates to GLOBAL_POSITION,
 * while the website action opens a browser and then dispatches Ended with its default command.
 */
package com.calnono.one.pl.topup.ui.featurenew.shared.bottomsheet

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.presentation.navigation.NavigationCommands
import component.ComponentProvider
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.contacts.FragmentInjector
import javax.inject.Inject
import operative.flow.OperativeState
import sheets.TopUpErrorView
import theme.FlameTheme

class TopUpGenericErrorFragment : ComposeFragment() {

    @Inject
    lateinit var navigator: NavigationCommands

    /**
     * Created lazily on first use from the view model store and factory returned by cb(), so every
     * dispatch below goes to that instance.
     */
    private val controller: OperativeView by createViewModelLazy(
        { cb().viewModelStore },
        { cb().defaultViewModelProviderFactory }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injector is exposed by the component held in the application context
        val injector = sequenceOf<Context>(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<FragmentInjector>()
            .firstOrNull()
        // Reached when the application context is not a ComponentProvider, or when its component
        // does not implement FragmentInjector.
        if (injector == null) {
            val simpleName = FragmentInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        injector.inject(this)
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        TopUpErrorView(theme = theme, onOpenWebsite = ::onOpenWebsiteClick, onClose = ::onCloseClick)
    }

    private fun onOpenWebsiteClick() {
        openBankWebsite()
    }

    private fun onCloseClick() {
        controller.dispatch(OperativeState.Ended(navigationCommand = CoreNavigation.GLOBAL_POSITION))
    }

    private fun openBankWebsite() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.bank.example/")))
        // Ends the flow right after the browser intent is sent, passing no explicit navigation
        // command.
        controller.dispatch(OperativeState.Ended())
    }

    companion object
}
