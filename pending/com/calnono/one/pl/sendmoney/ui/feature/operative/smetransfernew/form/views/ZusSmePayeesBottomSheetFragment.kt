/*
 * Shows the ZUS payee list from the payee state of a view model shared across the hosting
 * activity. onAttach injects the view model factory so the lazy shared view model can be built on
 * first read; UI collects its state and sends each picked recipient back to it. On destroy, the
 * list title goes to the parent form when that parent is the ZUS form fragment.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form.views

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.PelbeDexSharedViewModelNew
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.IxteFenFormFragmentNew
import component.ComponentProvider
import javax.inject.Inject
import app.logging3.Logger2 as Logger
import resources.ResourceIds
import app.sendmoney.inject.SendMoneyInjector
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

class ZusSmePayeesBottomSheetFragment : ComposeFragment() {

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Activity scope lets the form and this sheet read and change the same state; the factory is
     * only used on first access.
     */
    private val sharedViewModel: PelbeDexSharedViewModelNew by activityViewModels { factory }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The injector is looked up among the components exposed by the application
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .filterIsInstance<SendMoneyInjector>()
            .firstOrNull()
        // error throws IllegalStateException and stops the attach; past this check the compiler
        // treats injector as non-null.
        if (injector == null) {
            val simpleName = SendMoneyInjector::class.java.simpleName
            error(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        // Must finish before sharedViewModel is first read in UI.
        injector.inject(this)
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Collection pauses when the lifecycle drops below STARTED, and each new emission
        // recomposes the list and the selection.
        val state by sharedViewModel.stateFlow.collectAsStateWithLifecycle()
        val accounts = state.zusPayees
        val selectedAccount = state.selectedZusPayee

        ZusPayeesView(
            theme = theme,
            bankAccountItems = accounts,
            selectedAccount = selectedAccount
        ) { recipient ->
            Logger.sendMessage("[ZUS_TRANSFER_SME] Select recipient button")
            sharedViewModel.onPayeeSelected(recipient)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.logMessage("[ZUS_TRANSFER_SME] Loaded predefined recipients screen")
    }

    override fun onDestroy() {
        (parentFragment as? IxteFenFormFragmentNew)?.announceText(ResourceIds.zus_payment_recipient_list_title)
        super.onDestroy()
    }
}
