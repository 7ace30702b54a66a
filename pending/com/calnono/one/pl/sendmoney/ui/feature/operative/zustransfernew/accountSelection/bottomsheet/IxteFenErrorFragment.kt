/*
 * Shows a Compose error screen whose title resource id comes from the fragment's arguments, with
 * two actions. One opens a web page through an external viewer, and the other navigates to the
 * global position screen through the injected GlobalNavigator. onAttach injects that navigator
 * from the application component and fails with an error when no SendMoneyInjector is found.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.accountSelection.bottomsheet

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.presentation.navigation.GlobalNavigator
import component.ComponentProvider
import app.sendmoney.inject.SendMoneyInjector
import theme.FlameTheme

internal class IxteFenErrorFragment : ComposeFragment() {

    /**
     * Set in onAttach. Only onGlobalPositionClicked reads it, so a click before attach would find
     * it uninitialized.
     */
    lateinit var navigator: GlobalNavigator

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Takes the injector from the first application component that provides one.
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component as? SendMoneyInjector }
            .firstOrNull()
            ?: run {
                val simpleName = SendMoneyInjector::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        injector.inject(this)
    }

    @Composable
    override fun UI(flameTheme: FlameTheme) {
        // `requireArguments` throws when no arguments bundle was set. `getInt` returns 0 when the
        // "title" key is absent.
        ZusErrorView(
            requireArguments().getInt("title"),
            flameTheme,
            onWebsiteClicked = this::onWebsiteClicked,
            onGlobalPositionClicked = this::onGlobalPositionClicked
        )
    }

    private fun onWebsiteClicked() {
        openWebsite()
    }

    private fun onGlobalPositionClicked() {
        navigator.goTo(CoreNavigation.GLOBAL_POSITION)
    }

    private fun openWebsite() {
        // An ACTION_VIEW intent hands the URI to whichever app handles it. `startActivity` throws
        // ActivityNotFoundException if no activity can resolve it.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.bank.example/")))
    }

}
