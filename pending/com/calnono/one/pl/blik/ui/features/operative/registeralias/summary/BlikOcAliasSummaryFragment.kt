/*
 * Shows the summary screen at the end of a BLIK alias registration flow, with a trusted-entity
 * message and two buttons that each end the operative flow at a different destination.
 * Dependencies are injected in onAttach from the application's component. The toolbar is set up in
 * onViewCreated, and a screen view is tracked in onResume. The activity-scoped shared view model
 * supplies the transaction and the non-auth flag. Back and close both end the flow at login or at
 * global position, depending on that flag.
 */
package com.calnono.one.pl.blik.ui.features.operative.registeralias.summary

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import app.blik.injection.BlikComponent
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pl.blik.common.BlikNavigation
import com.calnono.one.pl.blik.domain.model.BlikTransactionModel
import com.calnono.one.pl.blik.domain.tagging.ocalias.BlikOcAliasTag
import com.calnono.one.pl.blik.ui.features.operative.blik.BlikSharedViewModel
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import component.ComponentProvider
import javax.inject.Inject
import app.logging3.Logger2 as Logger
import navigation.ComposeNavigationListener
import operative.flow.OperativeState
import app.resources5.LocalizedStrings
import resources.ResourceIds
import progressbar.holder.CustomProgressBarHolder
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory
import views.setGone

class BlikOcAliasSummaryFragment : ComposeFragment(), ComposeNavigationListener {

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var stepBarManager: CustomProgressBarHolder

    @Inject
    lateinit var stringLoader: LocalizedStrings

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var trackerManager: AnalyticsTracker

    /**
     * Shared with the activity's other fragments. It needs viewModelFactory, which is injected in
     * onAttach, before it is first read.
     */
    private val viewModel: BlikSharedViewModel by activityViewModels { viewModelFactory }

    /**
     * Built from the activity's ViewModelStore with the activity's default factory, so each
     * endWith call reaches the activity-scoped controller that runs the whole flow.
     */
    private val operativeController: OperativeView by createViewModelLazy(from = {
        requireActivity().viewModelStore
    }, factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    @Composable
    override fun UI(theme: FlameTheme) {
        // Recomputed on every composition from the shared view model's current transaction, with
        // no remember.
        val trustedMessage = getTrustedEntityMessage()
        RenderSummary(
            trustedEntityMessage = trustedMessage,
            onOkButtonClicked = { openEvtaRel() },
            onBlikWithoutCodeClicked = { openOcBlikAliasesList() },
        )
    }

    override fun onBackPressed() {
        navigateToLoginOrGlobalPosition()
    }

    private fun navigateToLoginOrGlobalPosition() {
        // No else branch, so isFromNonAuth must return a non-null Boolean. True ends the flow at
        // login, false at global position.
        when (viewModel.isFromNonAuth()) {
            true -> operativeController.endWith(
                OperativeState.Ended(
                    CoreNavigation.LOGIN
                )
            )

            false -> operativeController.endWith(
                OperativeState.Ended(
                    CoreNavigation.GLOBAL_POSITION
                )
            )
        }
    }

    private fun getTrustedEntityMessage(): String {
        // A null transaction, a null entity or any other enum value falls to else and gives an
        // empty message. For example, SHOP maps to the shop text, while BROWSER and DEVICE share
        // the online text.
        val messageResId = when (viewModel.transaction?.trustedEntity) {
            BlikTransactionModel.TrustedEntity.BROWSER, BlikTransactionModel.TrustedEntity.DEVICE -> ResourceIds.trustedEntityOnline
            BlikTransactionModel.TrustedEntity.SHOP -> ResourceIds.trustedEntityShop
            else -> null
        }
        // toString turns the loader's result into a String for the composable.
        return messageResId?.let { stringLoader.getString(it).toString() } ?: ""
    }

    private fun openEvtaRel() {
        Logger.logInfo("[BLIK_OC_SUMMARY] OK button")
        // The OK button ends the flow at the BLIK code screen.
        operativeController.endWith(OperativeState.Ended(BlikNavigation.BLIK_CODE))
    }

    private fun openOcBlikAliasesList() {
        Logger.logInfo("[BLIK_OC_SUMMARY] BLIK without code deeplink button")
        operativeController.endWith(OperativeState.Ended(BlikNavigation.BLIK_ALIAS_LIST))
    }

    private fun setupToolbar() {
        with(toolbarManager) {
            applyClosableMode()
            // If the toolbar is null, its colours, title, icons and close action are skipped, but
            // closable mode is still applied and the step bar is still hidden.
            toolbar?.apply {
                applyColors()
                setTitle(stringLoader.getString(ResourceIds.blikOcAliasSummaryTitle))
                setBackVisible(false)
                setInfoIconVisible()
                // this@with is the toolbar manager, so the close action is registered on the
                // manager with this fragment as owner.
                this@with.setCloseAction(this@BlikOcAliasSummaryFragment) { onCloseClicked() }
            }
        }
        stepBarManager.progressBar?.let { setGone(it) }
    }

    private fun onCloseClicked() {
        Logger.logInfo("[BLIK_OC_SUMMARY] Close button")
        // Only the close button sends this click event, because onBackPressed navigates without
        // tracking.
        trackerManager.trackEvent(
            screenName = BlikOcAliasTag.ThankYou.THANK_YOU.screenName,
            eventName = BlikOcAliasTag.ThankYou.Event.CLICK_EXIT.eventName
        )
        navigateToLoginOrGlobalPosition()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the Blik component exposed by the application and injects this fragment with it
        val component = sequenceOf<Context>(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? BlikComponent }
        // Fails fast, since every injected lateinit field would otherwise stay unset and throw on
        // first use.
        if (component == null) {
            val simpleName = BlikComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        // Injection runs in onAttach so the fields are set before UI and onViewCreated
        // use them.
        component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, so going back to this screen tracks step 2 again.
        trackerManager.trackScreen(
            screenName = BlikOcAliasTag.ThankYou.THANK_YOU.screenName,
            extraEventInfo = mapOf("stepNumber" to "2")
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before setupToolbar, so this log line comes before any toolbar changes.
        Logger.logMessage("[BLIK_OC_SUMMARY] Loaded alias registration summary screen")
        setupToolbar()
    }
}
