/*
 * Shows the first step of an onboarding flow as a Compose screen, using dependencies that are
 * injected in onAttach from the application's component. onViewCreated records a screen view, then
 * starts collecting verification sheet events tied to the view lifecycle. A primary click calls
 * dismissSheet and a secondary click calls showNotice. The UI draws a content sheet routed by a
 * controller shared with the activity. Closing the step ends that controller with a cancel action.
 */
package com.calnono.one.mybusiness.ui.feature.onboarding.initial

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.one.mybusiness.ui.feature.onboarding.controller.OnboardingAction
import com.calnono.one.mybusiness.ui.feature.onboarding.controller.activityOnboardingViewModel
import com.calnono.one.ui.compose.bridge.ComposeFragment
import component.ComponentProvider
import mybusiness.onboarding.decorator.MyBusinessOnboardingContent
import mybusiness3.MyBusinessComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.stepper.Step
import app.resources5.LocalizedStrings
import strings.ResourceIds
import theme.LocalRequiresBetterContrast
import app.mybusiness.tracking2.MyBusinessTracker
import onboarding.components.VerificationView
import app.viewmodel2.ViewModelFactory

class MyBusinessOnboardingInitialFragment : ComposeFragment(), Step, VerificationView {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var myBusinessOnboardingDecorator: MyBusinessOnboardingContent

    @Inject
    override lateinit var myBusinessOnboardingTracker: MyBusinessTracker

    @Inject
    override lateinit var stringLoader: LocalizedStrings

    /**
     * Scoped to this fragment by viewModels(), so its events stream lasts only as long as this
     * fragment.
     */
    private val verificationViewModel: VerificationSheetViewModel by viewModels()

    /**
     * The factory is passed as a lambda, so viewModelFactory is read only when the lambda runs,
     * not at construction while the lateinit field is still unset.
     */
    private val controller by activityOnboardingViewModel { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A one-element sequence gives null at any failing step: the application context is not a
        // ComponentProvider, its component is null, or the component is not a MyBusinessComponent.
        val component: MyBusinessComponent? = sequenceOf(requireContext().applicationContext)
            .map { it as? ComponentProvider }
            .mapNotNull { it?.applicationComponent() }
            .filterIsInstance<MyBusinessComponent>()
            .firstOrNull()
        // Failing here surfaces a missing binding at attach time, rather than as an uninitialized
        // lateinit error later.
        if (component == null) {
            throw IllegalStateException("Unable to find bindings for ${MyBusinessComponent::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${MyBusinessComponent::class.java.simpleName}>()`.")
        }
        // Fills the four lateinit fields; onViewCreated, UI and close all read them, so this must
        // run first.
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        myBusinessOnboardingTracker.trackHomeScreen()
        // Called here because setObservers needs viewLifecycleOwner, which exists only once the
        // view is created.
        setObservers()
    }

    override fun close() {
        controller.endWith(OnboardingAction.CancelAction)
    }

    @Composable
    override fun UI() {
        // Every composable inside the sheet sees LocalRequiresBetterContrast as true.
        CompositionLocalProvider(LocalRequiresBetterContrast provides true) {
            myBusinessOnboardingDecorator.sheet(
                onIntroductionClick = {
                    myBusinessOnboardingTracker.trackHomeNotNow()
                    showInfoDialog(stringLoader.getString(ResourceIds.INFO_DIALOG_TEXT), childFragmentManager)
                },
                routeFlow = controller
            )
        }
    }

    private fun setObservers() {
        // Event types other than the two click events are ignored.
        verificationViewModel.events.onEach { event ->
            when (event) {
                is VerificationSheetViewModel.SheetEvent.PrimaryClickEvent -> {
                    dismissSheet()
                }

                is VerificationSheetViewModel.SheetEvent.SecondaryClickEvent -> {
                    showNotice()
                }

                else -> Unit
            }
        }
            .let { flow ->
                val lifecycleOwner = viewLifecycleOwner
                lifecycleOwner.lifecycleScope.launch {
                    // Collection pauses when the view lifecycle falls below STARTED and resumes
                    // when it returns. The job is cancelled with the view's lifecycle scope, so
                    // events never reach a destroyed view.
                    flow.flowWithLifecycle(lifecycleOwner.lifecycle).collect()
                }
            }
    }

    companion object
}
