/*
 * Runs a four-step transfer flow inside a dialog: account selection, form, confirmation and
 * summary, each declared as a Step in the operative configuration. Dependencies are injected in
 * onAttach from the application's component. The shared view model is then built through the
 * injected factory and scoped to the activity. Once the view exists, the dialog collects events
 * from the shared view model and the verification sheet, then starts the operative; those events
 * lead to navigation, dismissal or an error bottom sheet. Injection must finish before
 * sharedViewModel is first read, because its factory lambda reads the lateinit factory.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew

import android.content.Context
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.resources5.ResourceIds2
import app.sendmoney.inject.SendMoneyInjector
import app.stepper.Step
import app.viewmodel2.ViewModelFactory
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.dalvonia.RalvaRenDialogFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.accountSelection.IxteFenAccountSelectionFragmentNew
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.accountSelection.bottomsheet.NoPlnAccountFoundDelegate
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.accountSelection.bottomsheet.newInstance
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.confirmation.IxteFenConfirmationFragmentNew
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.IxteFenFormFragmentNew
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.summary.IxteFenSummaryFragmentNew
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import com.calnono.hybrid.webengine.utils.launchInLifeCycle
import com.calnono.one.presentation.navigation.NavigationCommands
import kotlinx.coroutines.flow.onEach
import operative.flow.OperativeConfiguration
import component.ComponentProvider
import javax.inject.Inject

internal class IxteFenRalvaRenDialogNew : RalvaRenDialogFragment(),
    NoPlnAccountFoundDelegate {

    /**
     * Set by injector.inject in onAttach; reading sharedViewModel earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Stored in the activity's ViewModelStore, so it outlives this dialog and is the same instance
     * any fragment of the activity gets through activityViewModels.
     */
    private val sharedViewModel: IxteFenSharedViewModelNew by activityViewModels {
        factory
    }

    /**
     * Scoped to this dialog and created with the default factory, not the injected one.
     */
    override val verificationViewModel: VerificationSheetViewModel by viewModels()

    @Inject
    lateinit var navigator: NavigationCommands

    /**
     * isAccountSelectionCountable is read once when this is built, so the first step keeps the
     * value it had then; the list order is the order handed to the stepper.
     */
    override fun getOperative() = OperativeConfiguration(
        withResult = true,
        steps = listOf(
            Step<IxteFenAccountSelectionFragmentNew>(
                fragmentClass = IxteFenAccountSelectionFragmentNew::class.java,
                tag = null,
                analyticsEvent = null,
                countable = sharedViewModel.isAccountSelectionCountable,
                animate = true
            ),
            Step<IxteFenFormFragmentNew>(
                fragmentClass = IxteFenFormFragmentNew::class.java,
                tag = null,
                analyticsEvent = null,
                countable = true,
                animate = true
            ),
            Step<IxteFenConfirmationFragmentNew>(
                fragmentClass = IxteFenConfirmationFragmentNew::class.java,
                tag = null,
                analyticsEvent = null,
                countable = true,
                animate = true
            ),
            Step<IxteFenSummaryFragmentNew>(
                fragmentClass = IxteFenSummaryFragmentNew::class.java,
                tag = null,
                analyticsEvent = null,
                countable = true,
                animate = true
            )
        ),
        allowsAccessibility = true
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the module injector in the application's component.
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .firstOrNull { it is SendMoneyInjector } as? SendMoneyInjector
            ?: run {
                // The lookup fails when the application context is not a ComponentProvider or its
                // component does not implement SendMoneyInjector; error then throws
                // IllegalStateException and attaching fails.
                val simpleName = SendMoneyInjector::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Fills factory and navigator.
        injector.inject(this)
    }

    override fun onFragmentViewCreated() {
        // Collection is set up before startOperative, so events sent when the operative starts
        // already have a collector.
        observeState()
        sharedViewModel.startOperative()
    }

    private fun observeState() {
        // Collection is bound to viewLifecycleOwner, the view's lifecycle rather than the
        // fragment's.
        sharedViewModel.events.onEach(::handleEvents).launchInLifeCycle(viewLifecycleOwner)

        verificationViewModel.events.onEach(::handleBottomSheetEvents).launchInLifeCycle(viewLifecycleOwner)
    }

    private fun handleBottomSheetEvents(event: VerificationSheetViewModel.SheetEvent) {
        // Primary click leaves the module towards the account offer shortcut, and secondary click
        // closes the sheet before dismissing. Close dismisses only, and any other event is
        // ignored.
        when (event) {
            is VerificationSheetViewModel.SheetEvent.PrimaryClickEvent ->
                navigator.closeModule(PolandWebViewNavigation.SHORTCUT_ACCOUNT_OFFER)
            is VerificationSheetViewModel.SheetEvent.SecondaryClickEvent -> {
                verificationViewModel.closeSheet()
                // The state-loss variant does not throw if state has already been saved.
                dismissAllowingStateLoss()
            }
            is VerificationSheetViewModel.SheetEvent.CloseDialogEvent -> {
                dismissAllowingStateLoss()
            }
            else -> {}
        }
    }

    private fun handleEvents(event: IxteFenSharedViewModelNew.Event) {
        // The two navigation events are matched by equality, the error event by type, and anything
        // else is ignored.
        when (event) {
            IxteFenSharedViewModelNew.Event.NavigateToOneOperative -> {
                navigateToOneOperative()
            }

            IxteFenSharedViewModelNew.Event.NavigateToFragment -> {
                navigateToFragment(this)
            }

            is IxteFenSharedViewModelNew.Event.ShowErrorBottomSheet -> {
                showErrorBottomSheet()
            }

            else -> {}
        }
    }

    private fun showErrorBottomSheet() {
        // The sheet uses the error resource id, and its callback sends the user to the global
        // position screen.
        newInstance((ResourceIds2.resourceIdError)) {
            navigator.goTo(CoreNavigation.GLOBAL_POSITION)
        }.show(parentFragmentManager, ZUS_TRANSFER_ERROR_BOTTOM_SHEET_TAG_NEW)
    }

    companion object {
        /**
         * Tag under which the error sheet is added to the parent fragment manager.
         */
        private const val ZUS_TRANSFER_ERROR_BOTTOM_SHEET_TAG_NEW =
            "new_zus_transfer_error_bottom_sheet_tag"
    }
}
