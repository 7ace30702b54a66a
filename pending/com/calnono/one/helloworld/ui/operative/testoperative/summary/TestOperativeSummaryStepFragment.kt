/*
 * Shows the final summary step of an operative flow, where each of three buttons ends the flow
 * through the activity-shared controller with a different destination. Dependencies are injected
 * in onAttach from the application's component, so the lateinit managers are set before onResume
 * uses them to configure the toolbar and hide the step progress bar. onOperativeEnd ends the same
 * controller without naming a destination.
 */
package com.calnono.one.helloworld.ui.operative.testoperative.summary

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.lifecycle.BackPressHandler
import callback.OperativeEndCallback
import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.helloworld.ui.R
import com.calnono.one.helloworld.ui.databinding.FragmentTestOperativeSummaryStepBinding
import com.calnono.one.helloworld.ui.operative.testoperative.TestOperativeViewModel
import com.calnono.one.helloworld.ui.operative.testoperative.signature.TestOperativeSignatureStepViewModel
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.view.toolbar.GenericToolbar
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import component.ComponentProvider
import helloworld.di.TestOperativeStepInjector
import javax.inject.Inject
import operative.flow.OperativeState
import progressbar.holder.CustomProgressBarHolder
import app.common.view.popBackStackIfAdded
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setGone

class TestOperativeSummaryStepFragment : Fragment(R.layout.fragment_test_operative_summary_step), OperativeEndCallback, BackPressHandler {

    /**
     * Assigned during onAttach; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var stepBarManager: CustomProgressBarHolder

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    private val binding: FragmentTestOperativeSummaryStepBinding by
        FragmentViewBindingDelegate(this, FragmentTestOperativeSummaryStepBinding::class.java)

    private val signatureViewModel: TestOperativeSignatureStepViewModel by viewModels()

    private val operativeViewModel: TestOperativeViewModel by activityViewModels()

    // Controller is shared at activity level
    private val controller: OperativeView by createViewModelLazy(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // All three buttons call endWith on the same activity-scoped controller, so whichever
            // fires first decides where the flow goes next.
            thirdButton.setDefaultThrottledClickListener {
                controller.endWith(
                    OperativeState.Ended(
                        destination = SendMoneyNavigation.SHORTCUT_SENDMONEY
                    )
                )
            }
            secondButton.setDefaultThrottledClickListener {
                controller.endWith(
                    OperativeState.Ended(
                        destination = CoreNavigation.GLOBAL_POSITION
                    )
                )
            }
            firstButton.setDefaultThrottledClickListener {
                controller.endWith(
                    OperativeState.Ended(
                        destination = BrilaTo.SHORTCUT_VIEWCARD
                    )
                )
            }
        }
    }


    /**
     * Returns Unit? only because the last expression is the safe call on progressBar, which yields
     * null when there is no progress bar; onResume ignores the result.
     */
    private fun setUpToolbar(): Unit? = with(toolbarManager) {
        (getToolbar() as GenericToolbar?)?.apply {
            setTitle("Summary")
            setBackVisible(false)
            // this@with targets the toolbar manager rather than the toolbar, registering the back
            // action for this fragment.
            this@with.setBackAction(this@TestOperativeSummaryStepFragment) { popBackStackIfAdded() }
        }

        stepBarManager.progressBar?.setGone()
    }

    /**
     * Ended is built with its default arguments, so no destination is passed here, unlike the
     * button handlers.
     */
    override fun onOperativeEnd() {
        controller.endWith(OperativeState.Ended())
    }

    /**
     * Injection needs the application context to be a ComponentProvider whose component implements
     * TestOperativeStepInjector; otherwise error throws IllegalStateException with a setup hint.
     * Doing it here fills the fields before the view and onResume touch them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        (sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component() }
            .filterIsInstance<TestOperativeStepInjector>()
            .firstOrNull() ?: error(
            "Unable to find bindings for ${TestOperativeStepInjector::class.java.simpleName} in the ApplicationComponent. " + "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${TestOperativeStepInjector::class.java.simpleName}>()`."
        )).inject(this)
    }

    /**
     * The toolbar is reconfigured on every resume, so the title and back settings are applied
     * again when the user returns to this screen.
     */
    override fun onResume() {
        super.onResume()
        setUpToolbar()
    }
}
