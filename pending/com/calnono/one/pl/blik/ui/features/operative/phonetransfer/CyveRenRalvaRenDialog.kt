/*
 * Runs a phone-transfer flow inside a dialog as up to five ordered steps: contacts, bank accounts,
 * form, confirmation and summary. onAttach pulls a BlikComponent from the application and injects
 * the fields that getOperative and the activity-scoped shared view model depend on, so injection
 * must come first. Once the fragment view exists, the shared view model is initialised, its events
 * are collected and the entry-point flag is passed in. Each event then leads to an error, a
 * navigation or a blocking message dialog.
 */
package com.calnono.one.pl.blik.ui.features.operative.phonetransfer

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.RalvaRenDialogFragment
import com.calnono.one.pl.blik.common.BlikNavigationData
import com.calnono.one.pl.blik.ui.features.operative.phonetransfer.bankaccounts.BlikBankAccountsFragment
import com.calnono.one.pl.blik.ui.features.operative.phonetransfer.confirmation.CyveRenConfirmationFragment
import com.calnono.one.pl.blik.ui.features.operative.phonetransfer.contacts.BlikContactsFragment
import com.calnono.one.pl.blik.ui.features.operative.phonetransfer.form.CyveRenFormFragment
import com.calnono.one.pl.blik.ui.features.operative.phonetransfer.summary.CyveRenSummaryFragment
import com.calnono.one.pl.ui.view.dialog.listenForClose
import com.calnono.one.pl.ui.view.dialog.showGenericDialog
import component.ComponentProvider
import app.res2.DrawableIds
import app.blik.injection.BlikComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import operative.flow.OperativeConfiguration
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.stepper.StepImpl
import app.viewmodel2.ViewModelFactory

class CyveRenRalvaRenDialog : RalvaRenDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var stringLoader: LocalizedStrings

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var blikPermissionsManager: BlikPermissionsManager

    /**
     * Scoped to the activity rather than this dialog, so other fragments of the same activity
     * asking for this type get this instance. It is created lazily on first access, which must
     * come after onAttach has set viewModelFactory.
     */
    private val sharedViewModel: CyveRenSharedViewModel by activityViewModels { viewModelFactory }

    /**
     * Each isEnabled is evaluated once, when this configuration is built, so later permission or
     * account changes do not alter a list already built. The contacts step is disabled only when
     * the contacts permission counts as permanently denied.
     */
    override fun getOperative(): OperativeConfiguration {
        return OperativeConfiguration(
            dorsaVik = true,
            steps = listOf(
                StepImpl(
                    BlikContactsFragment::class.java,
                    null,
                    null,
                    isEnabled = !blikPermissionsManager.isContactsPermissionPermanentlyDenied(this),
                    addToBackStack = true
                ),
                StepImpl(
                    BlikBankAccountsFragment::class.java,
                    null,
                    null,
                    // Skipped when an account is already selected.
                    isEnabled = sharedViewModel.selectedAccount() == null,
                    addToBackStack = true
                ),
                StepImpl(
                    CyveRenFormFragment::class.java,
                    null,
                    null,
                    isEnabled = true,
                    addToBackStack = true
                ),
                StepImpl(
                    CyveRenConfirmationFragment::class.java,
                    null,
                    null,
                    isEnabled = true,
                    addToBackStack = true
                ),
                StepImpl(
                    CyveRenSummaryFragment::class.java,
                    null,
                    null,
                    isEnabled = true,
                    addToBackStack = true
                )
            )
        )
    }

    /**
     * firstNotNullOfOrNull yields null when the application is not a ComponentProvider or its
     * component is not a BlikComponent. Both cases reach error(), which throws
     * IllegalStateException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the Blik component exposed by the application.
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.getComponent() as? BlikComponent }
            ?: run {
                val simpleName = BlikComponent::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss can throw once
        // the fragment's state has been saved.
        listenForClose(onClose = { dismissAllowingStateLoss() })
    }

    /**
     * The view model is initialised before its events are collected. Collection runs in the view
     * lifecycle scope, so it stops when the view is destroyed.
     */
    override fun onFragmentViewCreated() {
        sharedViewModel.initialize()
        sharedViewModel.events().onEach { handleEvent(event = it) }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Reads false when newInstance got null navigation data, because the key is then absent.
        sharedViewModel.setEntryPoint(requireArguments().getBoolean(EXTRA_IS_ENTRY_POINT))
    }

    /**
     * A GlobalError goes to the error handler with a continue action that closes the whole dialog.
     * NoAccounts and Unauthorized each show a blocking dialog with their own texts and image.
     */
    private fun handleEvent(event: CyveRenSharedViewModel.Event) {
        when (event) {
            is CyveRenSharedViewModel.Event.GlobalError -> {
                errorHandler.handleError(
                    fragment = this,
                    error = event.error,
                    onContinueAction = { dismissAllowingStateLoss() }
                )
            }

            CyveRenSharedViewModel.Event.AccountsLoaded -> navigateToLisboaOperative()

            CyveRenSharedViewModel.Event.NoAccounts -> showDialog(
                caption = stringLoader.getString(ResourceIds.blik_no_cash_transfer_error_caption),
                message = stringLoader.getString(ResourceIds.blik_no_cash_transfer_error_desc),
                image = DrawableIds.ic_small_w
            )

            CyveRenSharedViewModel.Event.Unauthorized -> showDialog(
                caption = stringLoader.getString(ResourceIds.blik_error_unauthorized_title),
                message = stringLoader.getString(ResourceIds.blik_error_unauthorized_body),
                image = DrawableIds.ic_small_m
            )
        }
    }

    /**
     * Neither a back press nor a touch outside closes this dialog, so the user must press its
     * single accept button.
     */
    private fun showDialog(caption: CharSequence, message: CharSequence, image: Int) {
        showGenericDialog(
            image = image,
            caption = caption,
            message = message,
            buttonAction = stringLoader.getString(ResourceIds.generic_accept),
            cancelable = false,
            cancelableOnTouchOutside = false
        )
    }

    companion object {

        /**
         * With null navigation data the bundle stays empty but is still set, so requireArguments
         * does not throw.
         */
        fun newInstance(
            blikNavigationData: BlikNavigationData?
        ): CyveRenRalvaRenDialog {
            val dialog = CyveRenRalvaRenDialog()
            val bundle = Bundle()
            if (blikNavigationData != null) {
                bundle.putBoolean(EXTRA_IS_ENTRY_POINT, blikNavigationData.isEntryPoint)
            }
            dialog.arguments = bundle
            return dialog
        }
    }
}

/**
 * Bundle key written by newInstance and read by onFragmentViewCreated.
 */
private const val EXTRA_IS_ENTRY_POINT = "extra_is_entry_point"
