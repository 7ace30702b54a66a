/*
 * Shows the cancel subscription screen as a Compose fragment whose single action opens the
 * selected subscription's merchant link. onAttach pulls the GarvoVanInjector from the
 * application's component and fills the injected fields, and everything after that relies on them.
 * The merchant data comes from a container view model shared at activity scope, and the top bar is
 * set up once the view exists. Analytics calls come from the TrackableScreen defaults, which use
 * the injected trackerManager.
 */
package com.calnono.one.garvovan.ui.feature.cancelsubscription

import analytics2.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import component.ComponentProvider
import app.intent.IntentNavigator
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.ui.cancelsubscription.CancelSubscriptionFragmentCompose
import app.ui.lifecycle.BackPressHandler
import app.viewmodel2.ViewModelFactory
import android.content.Context
import android.os.Bundle
import android.view.View
import bills.summary.BillsSummaryState
import garvovan.injection.GarvoVanInjector
import com.calnono.one.garvovan.ui.feature.GarvoVanContainerViewModel
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.ui.compose.bridge.ComposeFragment
import javax.inject.Inject

class GarvoVanCancelSubscriptionFragment : ComposeFragment(), BackPressHandler, TrackableScreen {

    @Inject
    lateinit var toolbarManager: OneTopBarManager

    @Inject
    lateinit var stringLoader: LocalizedStrings

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var globalNavigator: GlobalNavigator

    @Inject
    lateinit var intentManager: IntentNavigator

    @Inject
    override lateinit var trackerManager: AnalyticsTracker

    /**
     * Created lazily on first access and shared with other fragments of the same activity. It
     * reads viewModelFactory at that moment, so it must not be touched before onAttach has
     * injected the fields.
     */
    private val containerViewModel: GarvoVanContainerViewModel
            by activityViewModels { viewModelFactory }

    private val selectedSubscription: BillsSummaryState?
        get() = containerViewModel.infoWrapper

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The feature component is exposed by the application context
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? GarvoVanInjector }
            ?: run {
                val simpleName = GarvoVanInjector::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        injector.inject(this)
    }

    @Composable
    override fun UI() {
        CancelSubscriptionFragmentCompose(::openWebsite)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTopBar()
    }

    override fun onResume() {
        // The screen is tracked on every resume, before super.onResume runs.
        trackScreen()
        super.onResume()
    }

    /**
     * Records the back click, then run discards its Unit result and returns false.
     */
    override fun onBackPressed() = trackBackClick().run { false }

    private fun openWebsite() {
        // With no selected subscription or no merchant id, nothing is tracked and no URL is
        // opened. Otherwise the merchant id itself is passed to openUrl.
        selectedSubscription
            ?.selectedMerchantId
            ?.run {
                trackGoToWebsiteClick()
                intentManager.openUrl(this)
            }
    }

    private fun setupTopBar(): OneTopBar? {
        val manager = toolbarManager
        // If setDrawerMenuMode returns null, no title or listeners are set and null is returned;
        // onViewCreated ignores the result either way.
        return manager.setDrawerMenuMode()?.apply {
            setTitle(stringLoader.getString(ResourceIds2.bills_detail_title))
            setAccessibilityTitle(stringLoader.getString(ResourceIds2.bills_detail_title))
            focusPrimaryTitleForAccessibility()
            setOnSearchClickListener {
                trackSearchClick()
                globalNavigator.goTo(CoreNavigation.GLOBAL_SEARCH)
            }
            setOnDrawerClickListener {
                trackMenuClick()
                manager.reset()
            }
        }
    }
}
