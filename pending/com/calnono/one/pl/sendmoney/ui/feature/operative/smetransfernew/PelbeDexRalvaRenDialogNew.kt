/*
 * Hosts a multi-step transfer flow inside a dialog fragment and links it to an activity-scoped
 * shared view model and a verification bottom sheet. In onAttach it pulls dependencies from the
 * application's component. When the view is created it starts listening to both view models' event
 * flows and then initializes the shared view model. Shared events either show a technical-error
 * sheet that leads to the global position, load the operative, or trigger fragment navigation.
 * Sheet clicks either close the module or dismiss the dialog.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.dalvonia.RalvaRenDialogFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.bottomsheet.ErrorBottomSheetFactory
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.bottomsheet.OperativeNavigator
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.confirmation.PelbeDexConfirmationFragmentNew
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form.PelbeDexFormFragmentNew
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.selection.PelbeDexAccountSelectionFragmentNew
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.summary.ZusPelbeDexSummaryFragmentNew
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import com.calnono.hybrid.webengine.utils.launchInLifeCycle
import com.calnono.one.presentation.navigation.NavigationCommands
import resources.ResourceIds
import app.stepper.StepImpl
import app.viewmodel2.ViewModelFactory
import app.sendmoney.inject.SendMoneyInjector
import operative.flow.OperativeConfiguration
import component.ComponentProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach

class PelbeDexRalvaRenDialogNew : RalvaRenDialogFragment(), OperativeNavigator {

    @Inject
    lateinit var presenter: ViewModelFactory

    @Inject
    lateinit var navigation: NavigationCommands

    /**
     * The factory is the injected presenter, so this must not be read before onAttach has run
     * injection. The instance lives as long as the host activity.
     */
    private val sharedViewModel: PelbeDexSharedViewModelNew by activityViewModels {
        presenter
    }
    /**
     * Scoped to this fragment and built with the default factory, unlike the shared view model.
     */
    override val verificationViewModel: VerificationSheetViewModel by viewModels()

    override fun getOperative(): OperativeConfiguration {

        // Read once per getOperative call, so the account selection step reflects the shared state
        // at that moment.
        val shouldShowAccountSelection = sharedViewModel.shouldShowAccountSelection()

        // List order is step order. Only the account selection step can be hidden; the form,
        // confirmation and summary steps always show, and every step allows going back.
        val steps = listOf(
            StepImpl(
                fragmentClass = PelbeDexAccountSelectionFragmentNew::class.java,
                null,
                null,
                shouldShowStep = shouldShowAccountSelection,
                shouldGoBackValue = true
            ),
            StepImpl(
                fragmentClass = PelbeDexFormFragmentNew::class.java,
                null,
                null,
                shouldShowStep = true,
                shouldGoBackValue = true
            ),
            StepImpl(
                fragmentClass = PelbeDexConfirmationFragmentNew::class.java,
                null,
                null,
                shouldShowStep = true,
                shouldGoBackValue = true
            ),
            StepImpl(
                fragmentClass = ZusPelbeDexSummaryFragmentNew::class.java,
                null,
                null,
                shouldShowStep = true,
                shouldGoBackValue = true
            )
        )

        return OperativeConfiguration(
            true,
            stepsConfiguration = steps,
            showStepMarks = true
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Takes the injector from the component exposed by the application.
        val simpleName = SendMoneyInjector::class.java.simpleName
        // The application context is wrapped in a one-element sequence. If it is not a
        // ComponentProvider, or its component is not a SendMoneyInjector, the cast chain yields
        // null and error throws IllegalStateException with a setup hint.
        val pelbeDexOnePlSubcomponent =
            sequenceOf(requireContext().applicationContext)
                .firstNotNullOfOrNull { ((it as? ComponentProvider)?.provideComponent()) as? SendMoneyInjector }
                ?: error(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
        // Fills presenter and navigation. Both are lateinit, so any use before this line throws.
        pelbeDexOnePlSubcomponent.inject(this)
    }

    override fun onFragmentViewCreated() {
        // Collection is set up before initialize, so the handlers are registered before the shared
        // view model starts its work.
        observeState()
        sharedViewModel.initialize()
    }

    private fun observeState() {
        // Collection is bound to the view lifecycle owner rather than the fragment, following the
        // view's lifecycle.
        sharedViewModel.eventFlow
            .onEach(this::handleEvents)
            .launchInLifeCycle(viewLifecycleOwner)

        verificationViewModel.events
            .onEach(::handleBottomSheetEvents)
            .launchInLifeCycle(viewLifecycleOwner)
    }

    private fun handleEvents(event: PelbeDexSharedViewModelNew.Event) {
        when (event) {
            is PelbeDexSharedViewModelNew.Event.Error -> showErrorBottomSheet()
            PelbeDexSharedViewModelNew.Event.LoadOperative -> navigateToOneOperative()
            PelbeDexSharedViewModelNew.Event.NoPLNAccountsError -> navigateToFragment(this)
        }
    }

    private fun handleBottomSheetEvents(event: VerificationSheetViewModel.SheetEvent) {
        when (event) {
            is VerificationSheetViewModel.SheetEvent.PrimaryClickEvent ->
                navigation.closeModule(PolandWebViewNavigation.SHORTCUT_ACCOUNT_OFFER)
            is VerificationSheetViewModel.SheetEvent.SecondaryClickEvent -> {
                // Only the secondary action resets the sheet state before dismissing; a plain
                // close event dismisses without reset.
                verificationViewModel.reset()
                // Unlike dismiss, dismissAllowingStateLoss does not throw if the fragment state
                // has already been saved.
                dismissAllowingStateLoss()
            }
            is VerificationSheetViewModel.SheetEvent.CloseDialogEvent -> dismissAllowingStateLoss()
        }
    }

    private fun showErrorBottomSheet() {
        // The sheet's callback sends the user to the global position.
        val errorBottomSheet = ErrorBottomSheetFactory.create(
            ResourceIds.ONE_general_technicalError, ::navigateToGlobalPosition
        )
        // Shown on the parent fragment manager under a fixed tag that is private to this class.
        errorBottomSheet.show(parentFragmentManager, TAG_ZUS_SME_TRANSFER_ERROR_BOTTOM_SHEET)
    }

    private fun navigateToGlobalPosition() {
        navigation.goTo(CoreNavigation.GLOBAL_POSITION)
    }

    override fun navigateToFragment(fragment: Fragment) {
        // Only delegates to the base implementation.
        super.navigateToFragment(fragment)
    }

    companion object {
        private const val TAG_ZUS_SME_TRANSFER_ERROR_BOTTOM_SHEET = "new_zus_sme_transfer_error_bottom_sheet_tag"
    }
}
