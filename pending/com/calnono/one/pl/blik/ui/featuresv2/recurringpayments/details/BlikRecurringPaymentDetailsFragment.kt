/*
 * Shows the details of one Blik recurring payment and lets the user rename its alias or cancel it.
 * Dagger injection in onAttach fills the lateinit fields, which the view models and top bar then
 * use. The payment list comes from the parent fragment's list view model, and the details view
 * model receives it along with the id from the arguments. The details view model holds the state
 * for the Compose UI and sends one-off effects back as navigation or toasts. A separate modal view
 * model enables or disables the alias dialog's confirm button.
 */
package com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.details

import accessibility.toAnnotatedString
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.FlameToastViewPosition
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastInteractionBuilder
import com.calnono.flame.components.view.v2.bottomsheet.textfield.FlameTextFieldModalViewModel
import com.calnono.flame.components.view.v2.button.ending.PelmeTorState
import com.calnono.one.pl.blik.ui.featuresv2.BlikNavigator
import com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.details.state.BlikRecurringPaymentDetailsViewEvent
import com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.list.BlikRecurringPaymentsViewModel
import com.calnono.one.pl.ui.extension.setupOneTopBar
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import component.ComponentProvider
import app.res2.DrawableIds
import app.ui.wrapper.FlameImage
import app.blik.injection.BlikComponent
import javax.inject.Inject
import app.resources5.LocalizedStrings
import localization.R
import blik.recurring.BlikRecurringPaymentId
import app.common.view.popBackStackIfAdded
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

class BlikRecurringPaymentDetailsFragment : ComposeFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var resourceManager: LocalizedStrings

    @Inject
    lateinit var navigator: BlikNavigator

    /**
     * Scoped to this fragment, so its state is dropped when the fragment is destroyed for good.
     */
    private val detailsViewModel: BlikRecurringPaymentDetailsViewModel by viewModels { viewModelFactory }

    /**
     * Scoped to the parent fragment, so this screen reuses the payments the list screen already
     * loaded instead of fetching them again; requireParentFragment throws if the fragment is not
     * nested.
     */
    private val listViewModel: BlikRecurringPaymentsViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )

    /**
     * Uses the default factory and is scoped to this fragment; it only drives the alias dialog's
     * confirm button and closing.
     */
    private val aliasViewModel: FlameTextFieldModalViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The Blik component is exposed by the application context through its component provider
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? BlikComponent }
            ?: run {
                // Reached only when the application context is not a ComponentProvider or its
                // component is not a BlikComponent; the fragment cannot work without injection, so
                // it fails fast.
                val simpleName = BlikComponent::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Has to run before onViewCreated, because the lazy view models read viewModelFactory and
        // the top bar setup reads the injected managers.
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTopBar()

        // Tied to the view lifecycle, so effects are not handled while the view is gone.
        detailsViewModel.effects.collectInLifeCycle(viewLifecycleOwner, ::handleEvent)

        // API 33 added the typed getParcelable; older versions read an untyped Parcelable and
        // safe-cast it. The result is null if there are no arguments, the key is missing or the
        // type does not match.
        val recurringPaymentId = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable(DETAILS_RECURRING_PAYMENT_ID, BlikRecurringPaymentId::class.java)
            } else {
                args.getParcelable<Parcelable>(DETAILS_RECURRING_PAYMENT_ID) as? BlikRecurringPaymentId
            }
        }
        // Hands over the parent's list and the possibly null id; the details view model chooses
        // the item to show.
        detailsViewModel.updateItems(listViewModel.getRecurringPayments(), recurringPaymentId)
    }

    private fun setupTopBar() {
        with(topBarManager) {
            // Clears the top bar setup left by the previous screen before this screen applies its
            // own.
            reset()
            getTopBar()?.run {
                setTitle(resourceManager.getString(R.string.recurring_payment_details_title))
                setBackButtonContentDescription(resourceManager.getString(R.string.back_button_description))
                setTextsScaled(false)
                isCloseButtonVisible = false
                // Drawer use is locked to this fragment, and its back action leaves the screen.
                lockDrawer(this@BlikRecurringPaymentDetailsFragment) { navigateBack() }
                this.setupOneTopBar()
            }
        }
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Collection stops below the STARTED state, and each new state recomposes the view.
        val state by detailsViewModel.state.collectAsStateWithLifecycle()
        // The edit action runs only when a payment is selected and has a description; otherwise
        // tapping edit does nothing.
        BlikRecurringPaymentDetailsView(
            state = state,
            onSelectAlias = { detailsViewModel.selectItem(it) },
            onEdit = {
                state.selectedRecurringPayment?.description?.let(::editAlias)
            },
            onCancel = {
                showCancelModal(resourceManager, detailsViewModel::unregisterRecurringPaymentAlias)
            }
        )
    }

    /**
     * Success and Error map to the same toast with different texts and icons.
     */
    private fun handleEvent(event: BlikRecurringPaymentDetailsViewEvent) {
        when (event) {
            is BlikRecurringPaymentDetailsViewEvent.Navigate -> navigator.navigate(destination = event.destination)
            is BlikRecurringPaymentDetailsViewEvent.Success -> showToast(true)
            is BlikRecurringPaymentDetailsViewEvent.Error -> showToast(false)
        }
    }

    private fun navigateBack() {
        popBackStackIfAdded()
    }

    /**
     * The alias at dialog open time is captured so the confirm step can tell whether anything
     * changed.
     */
    private fun editAlias(currentAlias: String) {
        showChangeAliasModal(
            currentAlias = currentAlias,
            resourceManager = resourceManager,
            onChange = ::onAliasChanged,
            onConfirm = { newAlias -> onAliasConfirmed(currentAlias, newAlias) }
        )
    }

    /**
     * Runs on every keystroke, so the confirm button always reflects the current text.
     */
    private fun onAliasChanged(newAlias: String) {
        aliasViewModel.updatePelmeTor(
            if (isAliasValid(newAlias)) PelmeTorState.ENABLED else PelmeTorState.DISABLED
        )
    }

    /**
     * The limit is checked after trimming, e.g. 65 characters plus 10 trailing spaces (75 raw)
     * passes, while an empty string fails.
     */
    private fun isAliasValid(newAlias: String) = newAlias.isNotEmpty() && newAlias.trim().length <= MAX_ALIAS_LENGTH

    private fun onAliasConfirmed(currentAlias: String, newAlias: String) {
        // An unchanged alias sends no request, but the dialog still closes.
        if (newAlias != currentAlias) {
            detailsViewModel.changeAlias(newAlias)
        }

        aliasViewModel.closeDialog()
    }

    private fun showToast(success: Boolean) {
        val title = resourceManager.getString(if (success) R.string.toast_success_title else R.string.toast_error_title)
        val label = resourceManager.getString(if (success) R.string.toast_success_message else R.string.toast_error_message)
        val iconRes = if (success) DrawableIds.iconSuccess else DrawableIds.iconError
        FlameToastManager.show(
            context = this,
            accessibility = ToastAccessibilityBuilder().also {
                // Screen readers announce the title and message together as one description.
                it.toastContentDescription = "$title $label"
                it.closeButtonContentDescription = resourceManager.getString(R.string.toast_close_description).toString()
                it.withFontScaling(true)
            }.build(),
            data = ToastDataBuilder().also {
                it.toastIcon = ToastIconBuilder().also { icon -> icon.setIcon(FlameImage.Resource(iconRes)) }.build()
                it.title = title.toAnnotatedString()
                it.label = label.toAnnotatedString()
                it.viewPosition = FlameToastViewPosition.Top
            }.build(),
            viewModifier = Modifier.fillMaxWidth().wrapContentHeight(),
            sendAnalytics = ToastInteractionBuilder().build()
        )
    }

    companion object {
        /**
         * Compared with the trimmed alias length in isAliasValid.
         */
        private const val MAX_ALIAS_LENGTH = 70
        private const val DETAILS_RECURRING_PAYMENT_ID = "DETAILS_RECURRING_PAYMENT_ID"

        /**
         * A null id is stored as null, and onViewCreated then passes null to updateItems.
         */
        fun createArguments(
            recurringPaymentId: BlikRecurringPaymentId?
        ) = Bundle().apply {
            putParcelable(DETAILS_RECURRING_PAYMENT_ID, recurringPaymentId)
        }
    }
}
