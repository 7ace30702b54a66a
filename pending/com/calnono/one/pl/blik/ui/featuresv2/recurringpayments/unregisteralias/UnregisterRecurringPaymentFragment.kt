/*
 * Screen that unregisters one recurring payment alias once its view is created, then shows the
 * outcome. The payment id is put in the fragment arguments by createArguments, read back in
 * onViewCreated and passed to the view model. The composable UI renders the view model's uiState
 * as a skeleton, a failure page or a success page. onAttach must inject the fields before the view
 * model is first used, because its factory is an injected field. The back press, the toolbar back
 * button and both result buttons all open the recurring payments list.
 */
package com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.unregisteralias

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.lifecycle.BackPressHandler
import app.blik.injection.BlikComponent
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.pl.blik.ui.featuresv2.BlikNavigator
import com.calnono.one.pl.ui.extension.setupOneTopBar
import com.calnono.one.pl.ui.view.finalview.FinalSkeletonView
import com.calnono.one.pl.ui.view.finalview.FinalSuccessView
import com.calnono.one.pl.ui.view.finalview.FinalViewButtonData
import com.calnono.one.pl.ui.view.finalview.finalFailureView
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injection.ComponentHolder
import javax.inject.Inject
import app.resources5.LocalizedStrings
import localization.StringKeys
import blik.recurring.BlikRecurringPaymentId
import app.state2.RequestState
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

class UnregisterRecurringPaymentFragment : ComposeFragment(), BackPressHandler {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var resourceManager: LocalizedStrings

    @Inject
    lateinit var coordinator: BlikNavigator

    /**
     * Created lazily on first access, which comes only after onAttach has injected
     * viewModelFactory; an earlier access would throw for an uninitialized lateinit property.
     */
    private val viewModel: UnregisterRecurringPaymentViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Always consumes the back press by returning true, so it navigates to the recurring payments
     * list instead of popping the back stack.
     */
    override fun handlesBackPress(): Boolean {
        coordinator.openRecurringPaymentsList()
        return true
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Collected only while the lifecycle is at least STARTED; the first value is InProgress,
        // so the skeleton shows until the request reports a result.
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        when (state) {
            is RequestState.InProgress -> FinalSkeletonView()
            is RequestState.Failure -> finalFailureView(
                title = resourceManager.getString(StringKeys.unregisterFailureTitle).toString(),
                subtitle = resourceManager.getString(StringKeys.unregisterFailureSubtitle).toString(),
                primaryButton = FinalViewButtonData(
                    text = resourceManager.getString(StringKeys.finalViewButton).toString(),
                    action = { coordinator.openRecurringPaymentsList() }
                )
            )
            is RequestState.Success -> FinalSuccessView(
                title = resourceManager.getString(StringKeys.unregisterSuccessTitle).toString(),
                subtitle = resourceManager.getString(StringKeys.unregisterSuccessSubtitle).toString(),
                primaryButton = FinalViewButtonData(
                    text = resourceManager.getString(StringKeys.finalViewButton).toString(),
                    action = { coordinator.openRecurringPaymentsList() }
                )
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Look up the Blik component exposed by the application and inject this fragment
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentHolder)?.component() as? BlikComponent }
        // Null when the application context is not a ComponentHolder or its component is not a
        // BlikComponent; error throws IllegalStateException, so component is smart-cast to
        // non-null below.
        if (component == null) {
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
        setupToolbar()
        // Runs on each view creation, so every recreated view starts a new unregister request;
        // missing arguments, a missing key or a value of another type all pass null, which the
        // view model turns into Failure.
        viewModel.unregisterRecurringPaymentAlias(
            arguments?.let { arguments ->
                if (Build.VERSION.SDK_INT >= 33) {
                    arguments.getParcelable(UNREGISTER_RECURRING_PAYMENT_ID, BlikRecurringPaymentId::class.java)
                } else {
                    // Before API 33 the untyped getter is cast with as?, so a value of another
                    // type yields null instead of throwing.
                    @Suppress("DEPRECATION")
                    arguments.getParcelable<Parcelable>(UNREGISTER_RECURRING_PAYMENT_ID) as? BlikRecurringPaymentId
                }
            }
        )
    }

    private fun setupToolbar() {
        topBarManager.apply {
            setClosableMode()
            // If no top bar is current, only the closable mode is set and the rest of this setup
            // is skipped.
            currentTopBar()?.also { bar ->
                bar.setTitle(resourceManager.getString(StringKeys.unregisterToolbarTitle))
                bar.setBackButtonContentDescription(resourceManager.getString(StringKeys.backButtonDescription))
                bar.setTextsScaled(false)
                bar.setCloseButtonVisible(false)
                // Matches handlesBackPress, so the toolbar back button and system back lead to the
                // same screen.
                setBackButtonAction(this@UnregisterRecurringPaymentFragment) {
                    coordinator.openRecurringPaymentsList()
                }
                bar.setupOneTopBar()
            }
        }
    }

    companion object {
        /**
         * The key constant is private, so this is the only way to build a bundle that
         * onViewCreated can read.
         */
        fun createArguments(recurringPaymentId: BlikRecurringPaymentId): Bundle =
            Bundle().apply { putParcelable(UNREGISTER_RECURRING_PAYMENT_ID, recurringPaymentId) }

        private const val UNREGISTER_RECURRING_PAYMENT_ID = "UNREGISTER_RECURRING_PAYMENT_ID"
    }
}
