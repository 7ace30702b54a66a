/*
 * Runs a four-step flow inside a dialog. On attach it injects itself from the application
 * component. It then gives the base class the steps, and reacts to events from a view model shared
 * with the hosting activity. After the fragment view exists it subscribes to those events and then
 * loads bank accounts. A proceed event moves on to the next operative, and an error event closes
 * the dialog and shows a blocking error dialog.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.calnono.one.components.extension.hide
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.RalvaRenDialogFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.confirmation.PelbeDexConfirmationFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.form.PelbeDexFormFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.selection.account.PelbeDexAccountSelectionFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.summary.PelbeDexSummaryFragment
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import component.ComponentProvider
import app.common.view.showDialogSafely
import app.res2.DrawableIds
import app.sendmoney.inject.SendMoneyInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import operative.flow.OperativeConfiguration
import progressbar.holder.CustomProgressBarHolder
import app.stepper.StepImpl
import app.resources5.LocalizedStrings
import strings.StringIds
import app.viewmodel2.ViewModelFactory

class PelbeDexRalvaRenDialog : RalvaRenDialogFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var stepBarManager: CustomProgressBarHolder

    @Inject
    lateinit var stringLoader: LocalizedStrings

    /**
     * This instance is scoped to the hosting activity, so it outlives the dialog. The factory
     * lambda reads viewModelFactory only on first access, which throws if that access comes before
     * onAttach has injected it.
     */
    private val sharedViewModel: PelbeDexSharedViewModel by activityViewModels(
        factoryProducer = { viewModelFactory },
    )

    /**
     * Steps are listed in display order. Only the account-selection step takes a flag from view
     * model state, read at the moment this runs; every other flag is a literal true.
     */
    override fun getOperative(): OperativeConfiguration {
        val steps = listOf(
            StepImpl(
                PelbeDexAccountSelectionFragment::class.java,
                null,
                null,
                sharedViewModel.isAccountSelectionRequired(),
                true,
            ),
            StepImpl(
                PelbeDexFormFragment::class.java,
                null,
                null,
                true,
                true,
            ),
            StepImpl(
                PelbeDexConfirmationFragment::class.java,
                null,
                null,
                true,
                true,
            ),
            StepImpl(
                PelbeDexSummaryFragment::class.java,
                null,
                null,
                true,
                true,
            ),
        )
        return OperativeConfiguration(true, steps)
    }

    override fun onAttach(context: Context) {
        // super runs first so requireContext below has a context, and injection happens here
        // before any injected field is read.
        super.onAttach(context)
        // Looks up the injector exposed by the application's component and injects this dialog
        val bindings = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component as? SendMoneyInjector }
            .firstOrNull()
            ?: run {
                // This is reached when the application is not a ComponentProvider or its component
                // is not a SendMoneyInjector. error throws IllegalStateException, so attaching
                // fails instead of leaving the lateinit fields unset.
                val simpleName = SendMoneyInjector::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.",
                )
            }
        bindings.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the holder's progressBar is null, the hide call is skipped.
        stepBarManager.progressBar?.hide()
    }

    override fun onFragmentViewCreated() {
        // Collection is tied to the view lifecycle scope, so it is cancelled when the fragment
        // view is destroyed.
        sharedViewModel.eventFlow.onEach { event ->
            when (event) {
                is PelbeDexSharedViewModel.UiEvent.ProceedEvent -> navigateToLisboaOperative()
                is PelbeDexSharedViewModel.UiEvent.ErrorEvent -> {
                    // The dialog is dismissed first, and the state-loss variant lets that happen
                    // even after instance state is saved. The error then goes to the global
                    // handler, and a non-cancelable dialog without a close button opens on the
                    // parent fragment manager.
                    dismissAllowingStateLoss()
                    globalErrorHandler.handleError(fragment = this, errorType = event.errorType)
                    GenericDialogFragment().apply {
                        setImageRes(DrawableIds.errorDialogImage)
                        setTitleText(stringLoader.getString(StringIds.errorDialogTitle))
                        setDescriptionText(stringLoader.getString(StringIds.errorDialogDescription))
                        setPositiveText(stringLoader.getString(StringIds.errorDialogPositiveButton))
                        isCancelable = false
                        setShowCloseButton(false)
                    }.showDialogSafely(parentFragmentManager)
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Loading starts only after the collector is launched. Because lifecycleScope dispatches
        // on Main.immediate, a call from the main thread already has the collector running when
        // loading emits.
        sharedViewModel.loadBankAccounts()
    }
}
