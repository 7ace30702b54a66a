/*
 * Shows the Poland-specific cards on the personal area home screen and routes their clicks.
 * onAttach takes a PersonalAreaInjector from the application component and injects the navigator.
 * The view model, created lazily from the base class's viewModelFactory, supplies the card list
 * that CountryPersonalAreaItems renders. goTo handles the consents action itself and passes every
 * other action to the base fragment.
 */
package com.calnono.one.pl.personalarea.ui.feature.home

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.one.personalarea.ui.feature.home.PersonalAreaHomeFragment
import com.calnono.one.personalarea.ui.feature.home.PersonalAreaHomeModels
import com.calnono.one.pl.personalarea.common.navigation.PolandPersonalAreaNavigation
import component.ComponentProvider
import app.personalarea.injection.PersonalAreaInjector
import homeitems.personalAreaItems
import javax.inject.Inject
import app.personalarea.PersonalAreaNavigator

class PolandPersonalAreaHomeFragment : PersonalAreaHomeFragment() {

    @Inject lateinit var navigator: PersonalAreaNavigator

    private val viewModel: PolandPersonalAreaHomeViewModel by viewModels { viewModelFactory }

    @Composable
    override fun CountryPersonalAreaItems(onItemClicked: (PersonalAreaHomeModels.NavigationAction) -> Unit) {
        // Collection pauses while the fragment is below STARTED, and the first composition gets
        // the empty list until the use case emits.
        val items = viewModel.items.collectAsStateWithLifecycle()
        personalAreaItems(items = items.value, onItemClicked = { onItemClicked(it) })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val simpleName = PersonalAreaInjector::class.java.simpleName
        // Looks up the injector exposed by the application's component
        val injector = sequenceOf<Context>(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? PersonalAreaInjector }
            ?: error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        // This must run before goTo reaches the consents branch, because reading the lateinit
        // navigator earlier throws.
        injector.inject(this)
    }

    override fun goTo(homeAction: PersonalAreaHomeModels.NavigationAction) {
        // This matches the navigation that CONSENTS_TYPE carries, so the consents card opens
        // through the injected navigator, flagged as coming from settings.
        if (homeAction.navigation == PolandPersonalAreaNavigation.PERSONAL_AREA_CONSENTS) {
            navigator.navigateToConsents(isFromSettings = true)
        } else {
            super.goTo(homeAction)
        }
    }
}
