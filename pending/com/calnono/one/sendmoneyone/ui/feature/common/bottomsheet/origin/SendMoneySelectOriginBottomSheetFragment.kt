/*
 * Hosts a Compose list of origin accounts inside a bottom sheet, driven by a view model shared
 * with the fragment two levels up. onAttach injects dependencies. onViewCreated then subscribes to
 * the view model's events and asks it to load accounts. The UI renders the view model's state and
 * forwards selection and close actions back to it. Any event from the view model dismisses the
 * parent bottom sheet.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.origin

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.components.extension.dismissParentBottomSheet
import com.calnono.one.sendmoneyone.ui.feature.common.compose.SendMoneySelectionAccountBottomSheetView
import component.ComponentProvider
import app.sendmoney.inject2.SendMoneyFragmentInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

class SendMoneySelectOriginBottomSheetFragment : ComposeFragment() {

    @Inject
    lateinit var originNavigator: ViewModelFactory

    /**
     * The view model is owned by the grandparent fragment, so other fragments using the same owner
     * and class get this same instance. requireParentFragment throws if either level is missing.
     * The factory is injected, so the first access must come after onAttach.
     */
    private val viewModel by viewModels<SendMoneySelectOriginBottomSheetViewModel>(ownerProducer = {
        this.requireParentFragment().requireParentFragment()
    }, factoryProducer = { originNavigator })

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the send money component exposed by the application and injects this fragment
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? SendMoneyFragmentInjector }
            ?: error(
                "Unable to find bindings for ${SendMoneyFragmentInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${SendMoneyFragmentInjector::class.java.simpleName}>()`."
            )
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every event, whatever its content, closes the parent sheet. Collection runs on the view
        // lifecycle scope and stops when the view is destroyed.
        viewModel.events
            .onEach { dismissParentBottomSheet(this@SendMoneySelectOriginBottomSheetFragment) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Called on every view creation, including each time the view is recreated.
        viewModel.loadAccounts()
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // State is read with collectAsStateWithLifecycle, so updates are collected while the
        // lifecycle is at least started. A selection is forwarded as the row index plus the new
        // checked flag. Closing calls toggleVisibility rather than dismissing the sheet here.
        SendMoneySelectionAccountBottomSheetView(
            state = viewModel.state.collectAsStateWithLifecycle().value,
            modifier = Modifier
                .fillMaxWidth()
                .background(theme.decisionColors.background())
                .padding(horizontal = theme.spacing.contentPadding())
                .nestedScroll(rememberNestedScrollInteropConnection()),
            theme = theme,
            onSelectAccount = { index, isSelected ->
                viewModel.selectAccount(
                    index = index,
                    isSelected = isSelected,
                )
            },
            onCloseRequested = { viewModel.toggleVisibility() },
        )
    }
}
