/*
 * Hosts a form step. In onAttach it pulls its dependencies from the application's component. On
 * first view creation it asks the navigator to open the transfer form in its child fragment
 * manager. It also switches the toolbar to a closable mode whose close action pops this fragment
 * and hides the step progress bar. Injection in onAttach has to finish before onViewCreated,
 * because every later step reads the lateinit fields.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.lifecycle.ContainerPressedHandler
import app.ui.lifecycle.ContainerPressedHandlerHost
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import component.ComponentProvider
import app.common.view.popBackStackIfAdded
import app.common.view.setGone
import app.sendmoney.inject.SendMoneyInjector
import javax.inject.Inject
import layouts.LayoutIds
import jalronex.SelveRiaNavigator
import app.stepper.Step
import progressbar.holder.CustomProgressBarHolder

class SelveRiaFormStepContainerFragment :
    Fragment(LayoutIds.selveRiaFormStep),
    Step,
    ContainerPressedHandlerHost {
    @Inject
    lateinit var stepBarManager: CustomProgressBarHolder

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var selveRiaNavigator: SelveRiaNavigator

    @Inject
    override lateinit var backStackObservable: BackStackObservable

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the send money injector exposed by the application's component.
        val appComponent = requireContext().applicationContext
        // The application context must be a ComponentProvider, and its component must be a
        // SendMoneyInjector. If either cast fails, the chain yields null and error throws
        // IllegalStateException, so the fragment cannot attach without these bindings.
        val injector =
            sequenceOf(appComponent)
                .map { (it as? ComponentProvider)?.provideComponent() }
                .mapNotNull { it as? SendMoneyInjector }
                .firstOrNull()
                ?: error(
                    "Unable to find bindings for ${SendMoneyInjector::class.java.simpleName} " +
                        "in the ApplicationComponent. If you're using a dagger.Subcomponent, you " +
                        "probably need `scopedBindings<${SendMoneyInjector::class.java.simpleName}>()`."
                )
        // Runs in onAttach, ahead of onViewCreated. Reading any lateinit field before this line
        // would throw UninitializedPropertyAccessException.
        injector.inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()

        // Skipped when state is being restored, since the child fragment manager then restores its
        // own fragments.
        if (savedInstanceState == null) {
            selveRiaNavigator.openTransferForm(childFragmentManager)
        }
    }

    private fun setupToolbar() {
        toolbarManager.applyClosableMode()
        toolbarManager
            .toolbar
            ?.apply {
                applyColors()
                showCloseButton(true)
            }?.also {
                // Inside also, this is the fragment again, because also passes the toolbar as it.
                // The fragment is captured here so the close lambda pops this fragment and not the
                // toolbar.
                val fragment = this
                toolbarManager
                    .setCloseAction(fragment) {
                        fragment.popBackStackIfAdded()
                    }
            }
        stepBarManager.progressBar?.setGone()
    }

    /**
     * The getter builds a new handler on every access, using the navigator's current container id.
     */
    override val containerPressedHandler: ContainerPressedHandler
        get() = createContainerPressedHandler(this, selveRiaNavigator.containerId)
}
