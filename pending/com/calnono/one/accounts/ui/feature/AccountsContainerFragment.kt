/*
 * Hosts the accounts flow in a child fragment manager. On attach, it injects its fields from the
 * application's accounts component and lets the navigator watch child fragments. On the first view
 * creation, while no child fragment exists yet, it asks the activity-scoped view model for the
 * access type. The resulting event routes either to a detail screen or to the accounts home. The
 * same view model emits SCA events, which are shown as verification bottom sheets told apart by
 * tag. A primary click closes the clicked sheet, and only the plain SCA sheet then opens a
 * follow-up dialog.
 */
package com.calnono.one.accounts.ui.feature

import android.content.Context
import android.os.Bundle
import android.view.View
import accessibility.toAnnotatedString
import accounts.navigation2.AccountsNavigator
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.accounts.AccountTransactionNavigator
import app.accounts.decorator.AccountDecorator
import accountsdi.AccountsComponent
import app.common.view.hasFragments
import app.common.view.popBackStackIfAdded
import app.common.view.showDialogSafely
import app.bottomsheet2.BottomSheetConfig
import layouts.AccountsLayouts
import app.resources5.LocalizedStrings
import localization.R
import app.store.Store
import app.store.StoreHolder
import app.ui.wrapper.FlameImage
import app.util.android.StatusBarStyler
import app.viewmodel2.ViewModelFactory
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.one.accounts.domain.navigation.AccountAccessType
import com.calnono.one.accounts.ui.databinding.AccountsContainerFragmentBinding
import com.calnono.one.accounts.ui.feature.AccountsContainerViewModel.ScaEvent
import com.calnono.one.accounts.ui.feature.scaoperative.AccountScaRalvaRenDialogFragment
import com.calnono.one.domain.common.tracker.TrackerTag
import com.calnono.one.domain.feature.product.ProductContext
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.hybrid.webengine.utils.launchInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.observeChildFragmentManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import navigation11.BackNavigable
import component.ComponentProvider
import ui.resources2.DrawableIds

class AccountsContainerFragment : Fragment(AccountsLayouts.accountsContainer), BackNavigable,
    StoreHolder {

    /**
     * Returns the injected navigator. It is first called in onAttach right after injection;
     * calling it any earlier would hit an uninitialized lateinit.
     */
    override fun getNavigator(): FragmentNavigator {
        return navigator
    }

    @Inject
    override lateinit var store: Store

    @Inject
    lateinit var navigator: AccountsNavigator

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var scaConfig: AccountDecorator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var flowNavigator: AccountTransactionNavigator

    private val binding by FragmentViewBindingDelegate(this, AccountsContainerFragmentBinding::class.java)

    /**
     * Activity-scoped, so this instance is shared across fragments of the activity and outlives
     * view recreation. The factory lambda reads viewModelFactory only on first access, which must
     * come after onAttach injection.
     */
    private val containerViewModel by activityViewModels<AccountsContainerViewModel>(
        factoryProducer = { viewModelFactory }
    )

    /**
     * Fragment-scoped; its event stream is collected in observeEvents to react to sheet button
     * clicks.
     */
    private val verificationViewModel: VerificationSheetViewModel by viewModels()

    /**
     * Passed as bottomSheetId and later compared with the click event key to tell which sheet was
     * confirmed.
     */
    private val scaDialogTag: String = "VerificationSheetScaDialog"
    private val scaLockedDialogTag: String = "VerificationSheetScaLockedDialog"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the accounts component exposed by the application
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? AccountsComponent }
            ?: run {
                val simpleName = AccountsComponent::class.java.simpleName
                error(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            }
        // Injection must happen before the next line, which reads the navigator lateinit field.
        component.inject(this)
        getNavigator().observeChildFragmentManager(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        observeEvents()
        // An empty child manager means a fresh container. When child fragments were restored, for
        // example after recreation, the access type is not requested again, so the routing is not
        // repeated on top of the restored screen.
        if (!childFragmentManager.hasFragments()) {
            containerViewModel.observeAccessType()
        }
    }

    private fun trackProductType(productContext: ProductContext.Type) {
        // Example: MY_BUSINESS gives the MY_BUSINESS metric, while DEFAULT or any other type falls
        // back to the PERSONAL metric.
        containerViewModel.setTrackerMetric(
            TrackerTag.AppInterface.MY_BUSINESS.metric
                .takeIf { productContext == ProductContext.Type.MY_BUSINESS }
                ?: TrackerTag.AppInterface.PERSONAL.metric
        )
    }

    /**
     * The cast throws if configureToolbar returns a non-null view that is not a OneTopBar; a null
     * result skips the listener setup. Back and menu clicks both pop this container, and a drawer
     * click resets the top bar manager.
     */
    private fun setupToolbar(): OneTopBar? {
        with(topBarManager) {
            StatusBarStyler.setLightStatusBar(requireActivity(), true)
            return (configureToolbar(
                binding.toolbar
            ) as OneTopBar?)?.apply {
                setBackClickListener(this@AccountsContainerFragment) { popBackStackIfAdded() }
                setMenuClickListener(this@AccountsContainerFragment) { popBackStackIfAdded() }
                setOnDrawerClickListener { view ->
                    this@with.reset()
                }
            }
        }
    }

    /**
     * The visible title comes from stringProvider, while the accessibility title is resolved again
     * with getString. The accessibility message is always the footer disclaimer. A null iconRes
     * yields a sheet with no icon, and bottomSheetId is the key returned in click events.
     */
    private fun showVerificationSheet(
        titleMessage: Int, bodyMessage: CharSequence, buttonPositive: CharSequence,
        iconRes: Int? = null,
        bottomSheetId: String
    ) {
        val verificationSheet = VerificationSheet()
        val verificationModel = VerificationModel(
            icon = iconRes?.let { FlameImage.Resource(it) },
            title = stringProvider.getString(titleMessage).toString(),
            description = bodyMessage.toAnnotatedString(),
            buttons = VerificationModel.ButtonsLayout.HorizontalButtons(
                VerificationModel.ButtonInfo(
                    text = buttonPositive.toString(),
                )
            ),
            fontScaling = true
        )

        val bottomSheetConfig = BottomSheetConfig(
            contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                title = getString(titleMessage), message = getString(
                    R.string.verification_dialog_footer_disclaimer
                )
            )
        )

        verificationSheet.showVerificationSheet(
            childFragmentManager,
            verificationModel,
            bottomSheetConfig,
            bottomSheetId
        )
    }

    /**
     * A null accessType, or any value not listed, falls to the else branch and opens the default
     * product home.
     */
    private fun navigateToAccountAccess(accessType: AccountAccessType?) {
        when (accessType) {
            AccountAccessType.TO_RELATED_TRANSACTIONS -> {
                navigator.showRelatedTransactionDetail(false)
            }
            AccountAccessType.TO_ACCOUNTS_HOME_MY_BUSINESS -> {
                openProductContext(ProductContext.Type.MY_BUSINESS)
            }
            AccountAccessType.TO_ACCOUNT_DETAIL -> {
                navigator.showAccountDetails(false)
            }
            AccountAccessType.TO_TRANSACTION_DETAIL -> {
                flowNavigator.navigateToAccountTransactionDetail()
            }
            else -> {
                openProductContext()
            }
        }
    }

    /**
     * Records the tracker metric, selects the product and clears the filter on the shared view
     * model, all before navigating to the accounts home.
     */
    private fun openProductContext(productContext: ProductContext.Type = ProductContext.Type.DEFAULT) {
        trackProductType(productContext)
        containerViewModel.selectProduct(productContext)
        containerViewModel.removeFilter()
        navigator.showAccountsHome()
    }

    private fun observeEvents() {
        with(containerViewModel) {
            // Both view-model collectors are tied to viewLifecycleOwner, so they stop with the
            // view and are registered again on each onViewCreated.
            scaDialogFlow
                .onEach(::renderViewModelScaEvent)
                .launchInLifeCycle(viewLifecycleOwner)
            // OnAccessType is the only event type handled here.
            accessTypeFlow.collectInLifeCycle(viewLifecycleOwner) { event ->
                when (event) {
                    is AccountsContainerViewModel.AccessTypeEvent.OnAccessType -> {
                        navigateToAccountAccess(event.accessType)
                    }
                }
            }
        }
        // Events other than PrimaryClickEvent are ignored. The sheet with the clicked key is
        // closed first, whichever it is.
        verificationViewModel.events.collectInLifeCycle(viewLifecycleOwner) { event ->
            if (event is VerificationSheetViewModel.SheetEvent.PrimaryClickEvent) {
                verificationViewModel.closeDialog(event.key)
                if (event.key == scaDialogTag) {
                    showDialogSafely(
                        AccountScaRalvaRenDialogFragment(),
                        childFragmentManager
                    )
                }
            }
        }
    }

    /**
     * For ScaDialog, the fixed dual-product message resource becomes the sheet title and the
     * decorator-supplied string becomes the body, with no icon. For ScaLockedDialog, the locked
     * strings and the locked icon are used under the locked tag, so its confirmation only closes
     * the sheet.
     */
    private fun renderViewModelScaEvent(scaEvent: ScaEvent) {
        when (scaEvent) {
            is ScaEvent.ScaDialog -> {
                showVerificationSheet(
                    R.string.sca_product_dual_message,
                    stringProvider.getString(
                        scaConfig.getTitleResId()
                    ),
                    stringProvider.getString(R.string.sca_product_dual_button_message),
                    bottomSheetId = scaDialogTag
                )
            }
            is ScaEvent.ScaLockedDialog -> {
                showVerificationSheet(
                    R.string.sca_product_dual_locked_message,
                    stringProvider.getString(R.string.sca_product_dual_locked_title),
                    stringProvider.getString(R.string.sca_product_dual_locked_button_message),
                    DrawableIds.scaLockedIcon,
                    scaLockedDialogTag
                )
            }
        }
    }

}
