/*
 * Shows a transparent, full-width dialog whose only content is a verification bottom sheet about
 * CVV/PAN security, and reacts to the sheet's button events. After onAttach injects the
 * dependencies, onViewCreated shows the sheet in the child fragment manager, using models from the
 * sibling models file. It then starts collecting events from the view model scoped to this
 * fragment. A primary click closes the dialog and opens the CVV/PAN details screen. A secondary
 * click dismisses only the sheet, and a close event dismisses the dialog.
 */
package com.calnono.one.cards.ui.feature.operative.cvvpan.securityinformation

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import cards.R
import cardsettings.CardFilterSettings
import app.cards.injection.CardsComponent
import app.cards2.CardsNavigator
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import component.ComponentProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.resources5.LocalizedStrings
import app.activity.result.DialogStyles
import viewutils.enableScreenFullWidthEdgeToEdge
import viewutils.installOnBackPressedCallback
import viewutils.makeMeOnTouchOutsideToDismiss
import app.common.view.setAccessibilityImportant

class CardCvvPanSecurityInfoDialogFragment : DialogFragment() {

    /**
     * Scoped to this fragment by viewModels(); its events flow is the only input that
     * observeEvents handles.
     */
    private val viewModel: VerificationSheetViewModel by viewModels()

    /**
     * Set by showSecurityInfoSheet so that a secondary click can dismiss the sheet; it stays null
     * before that call, and the safe call then does nothing.
     */
    private var verificationSheet: VerificationSheet? = null

    @Inject
    lateinit var stringLoader: LocalizedStrings

    @Inject
    lateinit var cardsConfig: CardFilterSettings

    @Inject
    lateinit var cardsNavigator: CardsNavigator

    private fun observeEvents() {
        // flowWithLifecycle stops collecting while the view lifecycle is below STARTED, and
        // launchIn binds the job to the view's scope, so events are not handled after
        // onDestroyView.
        viewModel.events.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { event ->
            when (event) {
                is VerificationSheetViewModel.Event.PrimaryClickEvent -> {
                    // Dismissing this dialog also tears down the child sheet; the navigator is
                    // asked for the details screen afterwards.
                    dismiss()
                    cardsNavigator.openCvvPanDetails()
                }

                is VerificationSheetViewModel.Event.SecondaryClickEvent -> {
                    // Only the child sheet is dismissed, and state loss is allowed so the call
                    // does not throw after the state has been saved.
                    verificationSheet?.dismissAllowingStateLoss()
                }

                is VerificationSheetViewModel.Event.CloseDialogEvent -> {
                    dismiss()
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showSecurityInfoSheet() {
        // retryCount serves as the countdown length in seconds: 5 enables a 5-second countdown,
        // while 0 or a negative value turns it off.
        val timerEnabled = cardsConfig.retryCount > 0
        val model = createVerificationModel(
            stringLoader = stringLoader,
            isCountdownEnabled = timerEnabled,
            countDownSecDuration = cardsConfig.retryCount
        )
        val sheetModel = createFeedbackModel(stringLoader = stringLoader)
        // The sheet is added to childFragmentManager, so it lives and dies with this dialog; the
        // tag identifies it inside that manager.
        verificationSheet = showVerificationSheet(
            verificationSheet = VerificationSheet(),
            fragmentManager = childFragmentManager,
            verificationModel = model,
            bottomSheetConfig = sheetModel,
            tag = CARD_CVV_PAN_DETAILS
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context exposes the component that injects this fragment
        val component = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component as? CardsComponent }
            .firstOrNull()
            ?: CardsComponent::class.java.simpleName.let { simpleName ->
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // This must run before onViewCreated reads stringLoader, cardsConfig and cardsNavigator;
        // if the application context provides no CardsComponent, error() throws
        // IllegalStateException.
        component.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CardCvvPanThemedDialog(requireActivity(), DialogStyles.dialogTheme).also {
            it.window?.decorView?.setAccessibilityImportant(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching it to the container, and the view helpers are
        // applied before the view is returned.
        return inflater.inflate(R.layout.dialog_card_cvv_pan_transparent, container, false)
            .apply {
                installOnBackPressedCallback()
                makeMeOnTouchOutsideToDismiss()
                enableScreenFullWidthEdgeToEdge(-1, -1)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // observeEvents relies on viewLifecycleOwner, which exists only after onCreateView, so
        // this setup belongs here rather than in onCreate.
        showSecurityInfoSheet()
        observeEvents()
    }

    private class CardCvvPanThemedDialog internal constructor(
        activity: FragmentActivity,
        theme: Int
    ) : Dialog(activity, theme)

    companion object {
        /**
         * Fragment tag under which the sheet is added to the child fragment manager.
         */
        private const val CARD_CVV_PAN_DETAILS = "CardCvvPanDetails"
    }
}
