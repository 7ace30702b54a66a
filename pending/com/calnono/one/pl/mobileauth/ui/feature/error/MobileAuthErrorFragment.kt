/*
 * Shows the mobile-auth error screen as a Compose fragment and fills its two late-initialized
 * dependencies during attach from the injector that the application context exposes. The screen
 * takes its push-auth flag and retry action from a view model shared with the parent fragment, and
 * passes localized texts and a retry callback to the MobileAuthError composable.
 */
package com.calnono.one.pl.mobileauth.ui.feature.error

import android.content.Context
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.pl.mobileauth.ui.MobileAuthContainerViewModel
import components.ComponentHolder
import pl.vellato.di.MobileAuthInjector
import app.resources5.LocalizedStrings
import localization.StringIds
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

class MobileAuthErrorFragment : ComposeFragment() {

    /**
     * Set through injection in onAttach; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var stringLoader: LocalizedStrings

    /**
     * Scoped to the parent fragment, so sibling fragments under the same parent get this same
     * instance; requireParentFragment throws if the fragment is not nested, and the factory is
     * read only on first access, after injection.
     */
    private val containerViewModel: MobileAuthContainerViewModel by
    viewModels(ownerProducer = { requireParentFragment() }, factoryProducer = { viewModelFactory })

    @Composable
    override fun UI(theme: FlameTheme) {
        Scaffold(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            containerColor = FlameConfigState.getConfig().getDecisionColors().getBackground()
        ) { paddingValues ->
            MobileAuthError(
                modifier = Modifier.padding(paddingValues),
                title = stringLoader.localize(getString(StringIds.mobile_auth_error_title)).toString(),
                description = if (containerViewModel.getPushAuth())
                    getString(StringIds.mobile_auth_error_description_push)
                else getString(StringIds.mobile_auth_error_description),
                onRetry = { containerViewModel.getDeviceInfoAndLogin() }
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application's component holder
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentHolder)?.getComponent() as? MobileAuthInjector }
        // error throws IllegalStateException, so past this check the compiler treats injector as
        // non-null for the inject call.
        if (injector == null) {
            val simpleName = MobileAuthInjector::class.java.simpleName
            error(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        injector.inject(this)
    }
}
