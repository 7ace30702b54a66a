/*
 * Shows the list of ZUS payees inside a bottom sheet and passes a tapped payee to the
 * activity-scoped shared view model. onAttach must inject the factory first, because the
 * activityViewModels delegate reads factory lazily the first time sharedViewModel is used. UI then
 * collects the model's uiState and hands the payees, the current selection and onPayeeSelected to
 * ZusPayeesView, so each selection comes back as new state and triggers a recomposition.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.views

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.logging3.Logger2 as Logger
import app.sendmoney.inject.SendMoneyInjector
import app.accounts2.BankAccountItem
import app.viewmodel2.ViewModelFactory
import resources.ResourceIds
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.IxteFenSharedViewModelNew
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.IxteFenFormFragmentNew
import component.ComponentProvider
import javax.inject.Inject
import theme.FlameTheme

class ZusPayeesBottomSheetFragment : ComposeFragment() {

    /**
     * Set only by injector.inject in onAttach; reading sharedViewModel before that throws because
     * this lateinit is still unset.
     */
    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Scoped to the host activity, so the model and the chosen payee outlive this sheet's own
     * destruction.
     */
    private val sharedViewModel by activityViewModels<IxteFenSharedViewModelNew> {
        factory
    }

    private fun onPayeeSelected(account: BankAccountItem) {
        Logger.sendMessage("[ZUS_TRANSFER] Select recipient button")
        sharedViewModel.selectPayee(account)
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Recomposes on every uiState emission; collection pauses while the lifecycle is below
        // STARTED.
        val state by sharedViewModel.uiState.collectAsStateWithLifecycle()
        ZusPayeesView(
            theme = theme,
            payees = state.payees,
            selectedPayee = state.selectedPayee,
            onPayeeSelected = ::onPayeeSelected
        )
    }

    /**
     * The sequence has one element, so firstNotNullOfOrNull gives null when the application is not
     * a ComponentProvider or its component is not a SendMoneyInjector.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application's component
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? SendMoneyInjector }
            ?: run {
                val simpleName = SendMoneyInjector::class.java.simpleName
                // error throws IllegalStateException, so attaching without these bindings crashes
                // instead of leaving factory unset.
                error("Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.")
            }
        injector.inject(this)
    }

    /**
     * Asks the parent form to announce that the sheet closed before teardown. Nothing is announced
     * if the parent is not IxteFenFormFragmentNew.
     */
    override fun onDestroy() {
        (parentFragment as? IxteFenFormFragmentNew)?.announceText(ResourceIds.payeesSheetClosedAnnouncement)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.logMessage("[ZUS_TRANSFER] Loaded predefined recipients screen")
    }
}
