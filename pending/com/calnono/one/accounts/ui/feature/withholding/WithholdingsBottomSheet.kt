/*
 * A Compose bottom sheet that shows a withholding total and a list of withholdings. In `onAttach`,
 * it takes `AccountsComponent` from the application and injects itself, which fills
 * `viewModelFactory` and `timeManager`. The view model is created lazily from that factory and is
 * owned by the parent fragment, so the sheet and its parent share one instance. `onViewCreated`
 * starts both loads. The UI then collects the two state flows and draws content only once the
 * total succeeds.
 */
package com.calnono.one.accounts.ui.feature.withholding

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as BottomSheetUi
import com.calnono.one.domain.common.manager.datetime.TimeManager
import component.ComponentProvider
import injection.config.AccountsComponent
import javax.inject.Inject
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

class WithholdingsBottomSheet : BottomSheet() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var timeManager: TimeManager

    override val ui: BottomSheetUi
        get() = BottomSheetUi.Compose {
            // `collectAsStateWithLifecycle` collects only while the lifecycle is at least STARTED
            // by default, so no updates are collected while the sheet is stopped.
            val uiTotalWithholdingBalance = viewModel.total.collectAsStateWithLifecycle()
            val listWithHoldings = viewModel.list.collectAsStateWithLifecycle()

            // Any state other than `TotalSuccess` draws nothing, including for the list. This
            // means the withholdings stay hidden until the total has loaded, even if the list is
            // already available.
            when (val balance = uiTotalWithholdingBalance.value) {
                is WithholdingBottomSheetViewModel.TotalUiState.TotalSuccess -> {
                    WithholdingsView(
                        modifier = Modifier,
                        flameTheme = FlameTheme(),
                        timeManager = timeManager,
                        totalWithholdingBalance = balance.withholdingBalance.amount,
                        withholdings = listWithHoldings.value
                    )
                }

                else -> Unit
            }
        }

    /**
     * Scoping to `requireParentFragment()` means the sheet must be added through a fragment's
     * child fragment manager; otherwise the first access to `viewModel` throws. The factory is
     * read lazily, so `viewModel` must not be touched before `onAttach` has injected it.
     */
    private val viewModel: WithholdingBottomSheetViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the accounts component exposed by the application to inject this sheet
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? AccountsComponent }
        // `error` throws `IllegalStateException`, so a missing component stops the attach here
        // instead of leaving the lateinit fields unset.
        if (component == null) {
            val simpleName = AccountsComponent::class.java.simpleName
            error(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        // `component` is smart-cast to non-null here because `error` never returns.
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loads run on each view creation, so a recreated view fetches the data again.
        loadInformation()
    }

    private fun loadInformation() {
        viewModel.loadWithholdingsTotal()
        viewModel.loadWithholdings()
    }

}
