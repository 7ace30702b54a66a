/*
 * Hosts a BLIK transaction flow as a dialog whose step list is picked at run time. newInstance
 * packs the transaction and customer category into arguments, and onFragmentViewCreated reads them
 * back into the activity-scoped BlikSharedViewModel before calling checkTransaction. Events
 * collected in onViewCreated either set currentSteps and call navigateToLisboaOperative, or they
 * dismiss the dialog, show a not-available dialog or show a global error. getOperative builds its
 * configuration from currentSteps. Injection in onAttach has to come before the first access to
 * sharedViewModel, because that delegate reads viewModelFactory.
 */
package com.calnono.one.pl.blik.ui.features.operative.blik

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.blik.injection.BlikComponent
import com.calnono.one.dalvonia.RalvaRenDialogFragment
import com.calnono.one.pl.blik.domain.model.BlikCustomerCategoryModel
import com.calnono.one.pl.blik.domain.model.BlikTransactionModel
import com.calnono.one.pl.blik.ui.features.operative.blik.loginreminder.BlikLoginReminderFragment
import com.calnono.one.pl.blik.ui.features.operative.blik.transaction.confirmation.EvtaRelConfirmationFragment
import com.calnono.one.pl.blik.ui.features.operative.blik.transaction.summary.EvtaRelSummaryFragment
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.view.dialog.generic.CustomGenericDialogFragment
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import component.ComponentProvider
import app.common.view.showDialogSafely
import app.res2.DrawableIds
import javax.inject.Inject
import app.resources5.LocalizedStrings
import localization.StringIds
import notifications.NotificationCleaner
import operative.flow.OperativeConfiguration
import app.stepper.Step
import stepper.StepFragment
import unnamed.BlikTransactionNavigationData
import app.viewmodel2.ViewModelFactory

class BlikTransactionRalvaRenDialog : RalvaRenDialogFragment() {

    /**
     * Each constant holds an ordered Step list for getOperative: DEFAULT has confirmation followed
     * by summary, and LOGIN_REMINDER has only the reminder step.
     */
    private enum class BlikTransactionSteps(val steps: List<Step<out StepFragment>>) {
        DEFAULT(steps = listOf(
            Step(EvtaRelConfirmationFragment::class.java, null, null, true, true),
            Step(EvtaRelSummaryFragment::class.java, null, null, true, true))
        ),
        LOGIN_REMINDER(steps = listOf(
            Step(BlikLoginReminderFragment::class.java, null, null, true, true))
        )
    }

    /**
     * The delegate is lazy and scoped to the host activity, so it is created on first access with
     * the injected viewModelFactory and can outlive this dialog.
     */
    private val sharedViewModel: BlikSharedViewModel by activityViewModels { viewModelFactory }
    /**
     * Starts as DEFAULT. handleEvent reassigns it before each navigateToLisboaOperative call, so
     * getOperative reflects the latest event.
     */
    private var currentSteps = BlikTransactionSteps.DEFAULT

    @Inject
    lateinit var stringLoader: LocalizedStrings

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var blikNotificationCleaner: NotificationCleaner

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the Blik component exposed by the application
        val component = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.provideComponent() }
            .filterIsInstance<BlikComponent>()
            .firstOrNull()
            ?: run {
                val simpleName = BlikComponent::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Fills the three @Inject fields. Later code reads them, and a lateinit access before this
        // line throws.
        component.inject(this)
    }

    /**
     * flavorMode is the inverse of isFromNonAuth, so a flow that started without authentication
     * gets false.
     */
    override fun getOperative(): OperativeConfiguration {
        return OperativeConfiguration(
            flavorMode = !sharedViewModel.isFromNonAuth,
            steps = currentSteps.steps
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is bound to viewLifecycleOwner rather than the fragment, so it follows the
        // view's lifetime.
        sharedViewModel.events.collectInLifeCycle(viewLifecycleOwner, ::handleEvent)
    }

    private fun handleEvent(event: BlikSharedViewModel.Event) {
        when (event) {
            // Clears notifications, then resets to the confirmation and summary steps even if a
            // login reminder was shown earlier.
            BlikSharedViewModel.Event.Initialized -> {
                blikNotificationCleaner.clean()
                currentSteps = BlikTransactionSteps.DEFAULT
                navigateToLisboaOperative()
            }

            BlikSharedViewModel.Event.RefusedLoginRequired -> {
                currentSteps = BlikTransactionSteps.LOGIN_REMINDER
                navigateToLisboaOperative()
            }

            // dismissAllowingStateLoss still dismisses after the fragment state has been saved,
            // where plain dismiss would throw.
            BlikSharedViewModel.Event.CloseModule -> dismissAllowingStateLoss()
            BlikSharedViewModel.Event.TransactionNotAvailable -> handleTransactionNotAvailable()
            is BlikSharedViewModel.Event.Error -> showGlobalError(event.error)
        }
    }

    /**
     * Below API 33, the untyped getSerializable is deprecated but it is the only overload
     * available.
     */
    @Suppress("DEPRECATION")
    override fun onFragmentViewCreated() {
        // The view model is activity-scoped, so it is cleared first to keep state from an earlier
        // run out of this one.
        sharedViewModel.clearState()
        // A null bundle, a missing key or a value of another type all pass null. API 33+ uses the
        // typed overload, and older versions use a safe cast.
        sharedViewModel.setTransaction(
            arguments?.let { arguments ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments.getSerializable("EXTRA_TRANSACTION", BlikTransactionModel::class.java)
                } else {
                    arguments.getSerializable("EXTRA_TRANSACTION") as? BlikTransactionModel
                }
            }
        )
        // Falls back to INDIVIDUAL. For example, newInstance(null) leaves arguments null, the let
        // is skipped, and the elvis supplies INDIVIDUAL.
        sharedViewModel.setCustomerCategory(
            arguments?.let { arguments ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments.getSerializable("EXTRA_CUSTOMER_CATEGORY", BlikCustomerCategoryModel::class.java)
                } else {
                    arguments.getSerializable("EXTRA_CUSTOMER_CATEGORY") as? BlikCustomerCategoryModel
                }
            } ?: BlikCustomerCategoryModel.INDIVIDUAL
        )
        // Runs only after both setters, so the check sees this dialog's transaction and category.
        sharedViewModel.checkTransaction()
    }

    /**
     * The dialog cannot be cancelled and has no close button, so its positive button, which
     * dismisses this dialog as well, is the only way out.
     */
    private fun handleTransactionNotAvailable() {
        GenericDialogFragment().apply {
            setImageRes(DrawableIds.transactionNotAvailableIcon)
            setTitleText(stringLoader.getString(StringIds.transactionNotAvailableTitle))
            setDescriptionText(stringLoader.getString(StringIds.transactionNotAvailableDescription))
            positiveText = stringLoader.getString(StringIds.transactionNotAvailableButton)
            positiveCallback = ::dismissAllowingStateLoss
            setButtonsLayout(CustomGenericDialogFragment.ButtonsLayout.HORIZONTAL)
            setShowCloseButton(false)
            isCancelable = false
        }.showDialogSafely(parentFragmentManager)
    }

    companion object {
        /**
         * A null navigationData leaves arguments null. The bundle keys must match the strings read
         * in onFragmentViewCreated.
         */
        fun newInstance(navigationData: BlikTransactionNavigationData?): BlikTransactionRalvaRenDialog =
            BlikTransactionRalvaRenDialog().apply {
                arguments = navigationData?.let {
                    bundleOf(
                        "EXTRA_TRANSACTION" to it.transaction,
                        "EXTRA_CUSTOMER_CATEGORY" to it.customerCategory
                    )
                }
            }
    }
}
