/*
 * Shows a confirmation step that asks the user whether to remember the trusted entity of the
 * current BLIK transaction as an alias. Dependencies are injected in onAttach from the
 * application's BlikComponent. The transaction is read from an activity-scoped shared view model.
 * Save hands the transaction to this screen's own view model, which answers through events and
 * through state. An event either advances the operative flow or shows an error, and the state's
 * loading flag drives the loading overlay. Dismiss closes the whole flow, back pops this screen,
 * and every button press is logged and tracked first.
 */
package com.calnono.one.pl.blik.ui.features.operative.registeralias.confirmation

import blik.alias.BlikTrustedEntityMapper
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.operativeControllerLazy
import com.calnono.one.pl.blik.domain.model.BlikTransactionModel.TrustedEntity
import com.calnono.one.pl.blik.domain.tagging.ocalias.BlikOcAliasTag
import com.calnono.one.pl.blik.ui.features.operative.blik.BlikSharedViewModel
import com.calnono.one.pl.blik.ui.features.operative.registeralias.confirmation.event.NorriZaOcAliasEvent
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.view.stepbar.CustomProgressBar
import component.ComponentProvider
import extensions.back
import app.common.view.setVisible
import app.blik.injection.BlikComponent
import javax.inject.Inject
import app.resources5.LocalizedStrings
import localization.R
import app.logging3.Logger2 as Logger
import operative.OperativeResult
import progressbar.holder.CustomProgressBarHolder
import com.calnono.one.stepper.controller.StepperController
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

class NorriZaOcAliasFragment :
    ComposeFragment(),
    StepperController {

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var progressBarHolder: CustomProgressBarHolder

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * The controller is resolved from the activity's ViewModelStore and default factory, so next()
     * and finishWith act on the flow owned by the hosting activity, not on a fragment-local
     * instance.
     */
    private val operativeController: OperativeView by operativeControllerLazy(
        this,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )
    /**
     * Scoped to the activity so it sees the transaction prepared by earlier screens. Both
     * delegates read viewModelFactory, so neither may be touched before inject runs in onAttach.
     */
    private val blikSharedViewModel by activityViewModels<BlikSharedViewModel> { viewModelFactory }
    private val registerAliasViewModel by viewModels<NorriZaOcAliasViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injection component is provided by the application context
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? BlikComponent }
        checkNotNull(component) {
            val simpleName = BlikComponent::class.java.simpleName
            "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
        }
        // Fills every lateinit field. Reading one before this point throws
        // UninitializedPropertyAccessException.
        component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Tracks the screen on every resume, including a return from background. With no
        // transaction, nothing is sent. The step number is fixed at "1".
        blikSharedViewModel.transaction?.apply {
            analyticsTracker.trackScreen(
                BlikOcAliasTag.RememberAliasConfirm.REMEMBER_ALIAS_CONFIRM.screenName,
                mapOf(
                    "stepNumber" to "1",
                    "alias" to BlikTrustedEntityMapper.toLabel(trustedEntity)
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.logMessage("[BLIK_OC_REGISTRATION] Loaded alias registration screen")
        setupToolbar()
        // Uses the view's lifecycle owner, so events stop being handled once the view is destroyed
        // even though the view model lives on.
        registerAliasViewModel.events.collectInLifeCycle(viewLifecycleOwner, ::handleEvent)
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        val state by registerAliasViewModel.state.collectAsStateWithLifecycle()

        // Keyed on the flag, so the effect runs again only when loading flips: true shows the
        // overlay once and false hides it once.
        LaunchedEffect(key1 = state.loading) {
            if (state.loading) {
                loadingFragmentManager.showLoading(this@NorriZaOcAliasFragment)
            } else {
                loadingFragmentManager.hideLoading(this@NorriZaOcAliasFragment)
            }
        }

        // The entity name is recomputed on every recomposition from the shared transaction.
        NorriZaOcAliasView(
            getTrustedEntityName(),
            handleSaveClick = { handleSaveClick() },
            handleDismissClick = { handleDismissClick() }
        )
    }

    private fun handleEvent(event: NorriZaOcAliasEvent) {
        when (event) {
            // A successful registration moves the operative flow to its next step.
            NorriZaOcAliasEvent.DordeVanRegistered -> operativeController.next()

            is NorriZaOcAliasEvent.ShowError -> {
                // If the user backs out of the error, this screen is popped.
                errorHandler.handleError(this, event.error, onBack = this::back)
            }
        }
    }

    private fun handleDismissClick() {
        Logger.logInfo("[BLIK_OC_REGISTRATION] Dismiss button")
        analyticsTracker.trackEvent(
            BlikOcAliasTag.RememberAliasConfirm.REMEMBER_ALIAS_CONFIRM.screenName,
            BlikOcAliasTag.RememberAliasConfirm.Event.CLICK_NO_THANKYOU.eventName
        )
        // Ends the whole operative flow with a Close result and sends no registration request.
        operativeController.finishWith(OperativeResult.Close())
    }

    private fun handleSaveClick() {
        Logger.logInfo("[BLIK_OC_REGISTRATION] Save button")
        analyticsTracker.trackEvent(
            BlikOcAliasTag.RememberAliasConfirm.REMEMBER_ALIAS_CONFIRM.screenName,
            BlikOcAliasTag.RememberAliasConfirm.Event.CLICK_REMEMBER.eventName
        )
        // With no transaction, the click is still logged and tracked but nothing is submitted.
        blikSharedViewModel.transaction?.apply {
            registerAliasViewModel.onConfirmClick(this)
        }
    }

    private fun setupToolbar() = with(toolbarManager) {
        release()
        toolbar?.let { genericToolbar ->
            genericToolbar.setDefaultStyle()
            genericToolbar.setTitle(stringProvider.getString(R.string.blik_oc_register_alias_toolbar_title))
            genericToolbar.showBackButton()
            genericToolbar.setCloseVisible(false)
            // Routes the toolbar's back button through handleBackClick, so the tap is tracked
            // before back() runs.
            setBackListener(this@NorriZaOcAliasFragment) { handleBackClick() }
        }

        // Makes the step progress bar visible only if the holder currently has one.
        progressBarHolder.progressBar?.let(CustomProgressBar::setVisible)
    }

    private fun handleBackClick() {
        Logger.logInfo("[BLIK_OC_REGISTRATION] Back button")
        analyticsTracker.trackEvent(
            BlikOcAliasTag.RememberAliasConfirm.REMEMBER_ALIAS_CONFIRM.screenName,
            BlikOcAliasTag.RememberAliasConfirm.Event.CLICK_BACK.eventName
        )
        back()
    }

    private fun getTrustedEntityName(): String {
        val trustedEntity = blikSharedViewModel.transaction?.trustedEntity
        // BROWSER and DEVICE share the browser label. Any other entity, or a missing transaction,
        // maps to null.
        val nameRes = when (trustedEntity) {
            TrustedEntity.BROWSER, TrustedEntity.DEVICE -> {
                R.string.blik_oc_transaction_trusted_entity_online_browser
            }

            TrustedEntity.SHOP -> R.string.blik_oc_transaction_trusted_entity_online_shop
            else -> null
        }
        // A null resource becomes an empty string. For example, SHOP gives the shop label, while
        // no transaction gives "".
        return nameRes
            ?.let {
                stringProvider.getString(it).toString()
            }
            .orEmpty()
    }
}
