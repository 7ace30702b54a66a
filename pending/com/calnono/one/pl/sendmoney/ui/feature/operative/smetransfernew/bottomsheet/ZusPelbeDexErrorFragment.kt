/*
 * Hosts ZusErrorView in a Compose fragment. onAttach gets SendMoneyInjector from the application
 * component and injects globalNavigator. UI then reads the title id from the arguments and maps
 * the two options to opening the bank website and going to the global position screen.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.bottomsheet

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.presentation.navigation.NavigationCommands
import component.ComponentProvider
import app.sendmoney.inject.SendMoneyInjector
import javax.inject.Inject
import theme.FlameTheme

class ZusPelbeDexErrorFragment : ComposeFragment() {
    @Inject
    lateinit var globalNavigator: NavigationCommands

    @Composable
    override fun UI(theme: FlameTheme) {
        // Reads the key written by newZusErrorSheet. If the fragment was created without
        // arguments, requireArguments throws.
        val title = requireArguments().getInt("title")
        ZusErrorView(
            title = title,
            theme = theme,
            firstAction = {
                openBankWebsite()
            },
            secondAction = {
                globalNavigator.goTo(CoreNavigation.GLOBAL_POSITION)
            }
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application component.
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? SendMoneyInjector }
            ?: run {
                val simpleName = SendMoneyInjector::class.java.simpleName
                // Fails with an IllegalStateException when the application context is not a
                // ComponentProvider or its component is not a SendMoneyInjector.
                error(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            }
        // Injection runs on attach, before the UI is composed, so globalNavigator is already set
        // when secondAction runs.
        injector.inject(this)
    }

    private fun openBankWebsite() {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.bank.example/")
            )
        )
    }

    companion object
}
