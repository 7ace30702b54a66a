/*
 * Shows a bottom sheet telling the user that connectivity is unavailable, with one button that
 * either closes the sheet or asks the view model to check the connection again. Dependencies are
 * injected in onAttach before either view model delegate is first read. onViewCreated collects the
 * view model's events while the view lifecycle is active. Each event does one of three things: it
 * forwards a restored connection to the activity-scoped shared view model, it dismisses the sheet,
 * or it collapses the sheet to zero height and lets HideOnCollapseCallback expand it again. The
 * button mode comes from a fragment argument written by create.
 */
package com.calnono.one.pl.ui.connectivity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.button.ButtonColors as ButtonColors2
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.PelmeTor
import app.bottomsheet2.BottomSheetConfig
import component.ComponentProvider
import app.res2.DrawableIds
import app.resources5.ResourceIds
import app.viewmodel2.ViewModelFactory
import app.viewmodel3.PolandSheetInjector
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ConnectivityUnavailableBottomSheet : BottomSheet() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override var config: BottomSheetConfig? = BottomSheetConfig(
        type = SheetStateType.HiddenState
    )
    override val ui: BottomSheetContent = BottomSheetContent.Compose {
        // The content reads its theme from bottomSheetViewModel.config, not from the config field
        // declared above.
        ConnectivityUnavailableContent(config = bottomSheetViewModel.config)
    }

    /**
     * The delegate is lazy, so it must first be read after onAttach; before that, the lateinit
     * factory is unset and reading it throws.
     */
    private val viewModel: ConnectivityUnavailableBottomSheetViewModel by viewModels {
        viewModelFactory
    }

    /**
     * This view model is scoped to the activity, so the host sees onConnectivityRestored
     * after this sheet is gone.
     */
    private val sharedViewModel: CheckConnectivitySharedViewModel by activityViewModels {
        viewModelFactory
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Lookup fails and yields null if the application context is not a ComponentProvider or
        // its component is not a PolandSheetInjector; error then throws IllegalStateException and
        // attaching stops.
        val injector =
            sequenceOf(requireContext().applicationContext).mapNotNull { it as? ComponentProvider }
                .mapNotNull { it.provideComponent() as? PolandSheetInjector }.firstOrNull()
        injector?.inject(this) ?: error(
            message = "Unable to find bindings for ${PolandSheetInjector::class.java.simpleName} in the ApplicationComponent. " +
                "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${PolandSheetInjector::class.java.simpleName}>()`."
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // flowWithLifecycle pauses collection while the view lifecycle is below STARTED and
        // restarts it when it returns, so events are never handled against a stopped view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.onEach {
                when (it) {
                    is ConnectivityUnavailableBottomSheetViewModel.BottomSheetEvent.ConnectivityRestored ->
                        sharedViewModel.onConnectivityRestored()

                    is ConnectivityUnavailableBottomSheetViewModel.BottomSheetEvent.CloseBottomSheet ->
                        dismissAllowingStateLoss()

                    is ConnectivityUnavailableBottomSheetViewModel.BottomSheetEvent.CollapseAndExpandBottomSheet -> {
                        // dialog can be null or another dialog type; the is-check rejects both,
                        // and the event is then ignored.
                        dialog.let { sheet ->
                            if (sheet is BottomSheetDialog) {
                                sheet.behavior?.apply {
                                    // The callback is registered before the state change so it
                                    // sees the collapse it triggers; it removes itself afterwards,
                                    // so repeated events do not pile up callbacks.
                                    addBottomSheetCallback(HideOnCollapseCallback(this))
                                    // With a peek height of 0, collapsing hides the content fully
                                    // before the callback expands the sheet again.
                                    peekHeight = 0
                                    state = BottomSheetBehavior.STATE_COLLAPSED
                                }
                            }
                        }
                    }
                }
            }.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect()
        }
    }

    @Composable
    fun ConnectivityUnavailableContent(config: BottomSheetConfig) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = config.flameTheme.colors.background)
                .padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // clearAndSetSemantics removes the icon from the accessibility tree, so screen readers
            // skip it.
            Image(
                imageVector = ImageVector.vectorResource(id = DrawableIds.connectivityUnavailableIcon),
                contentDescription = "",
                modifier = Modifier.size(64.dp).clearAndSetSemantics {}
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Marked as a heading so accessibility services can jump straight to the title.
            Text(
                text = StringLoader.getString(resId = ResourceIds.connectivityUnavailableTitle),
                modifier = Modifier.fillMaxWidth().semantics { heading() },
                textAlign = TextAlign.Center,
                style = config.flameTheme.typography.titleStyle.invoke(true)
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = StringLoader.getString(resId = ResourceIds.connectivityUnavailableDescription),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = config.flameTheme.typography.bodyStyle.invoke(true)
            )
            Spacer(modifier = Modifier.height(40.dp))
            // The label and the click action both follow withCloseButton: true shows close and
            // dismisses; false shows retry and triggers refreshConnectivity.
            PelmeTor(
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonColors2.SecondaryColors,
                buttonSize = ButtonSize.Medium(),
                buttonText = StringLoader.getString(
                    resId = if (withCloseButton) ResourceIds.closeLabel else ResourceIds.retryLabel
                ),
                isEnabled = true,
                onClick = ::onCloseClicked
            )
        }
    }

    private fun onCloseClicked() {
        if (withCloseButton) {
            dismiss()
        } else {
            viewModel.refreshConnectivity()
        }
    }

    /**
     * Read once, on first use; with no arguments bundle or no stored key it is false, so create()
     * with its default gives the retry mode.
     */
    private val withCloseButton: Boolean by lazy {
        arguments?.getBoolean(ARGUMENT_WITH_CLOSE_BUTTON) ?: false
    }

    companion object {
        private const val ARGUMENT_WITH_CLOSE_BUTTON = "argument_with_close_button"

        /**
         * The flag is stored in arguments rather than a field, so it survives the fragment being
         * recreated by the system.
         */
        fun create(withCloseButton: Boolean = false) = ConnectivityUnavailableBottomSheet().apply {
            arguments = Bundle().apply {
                putBoolean(ARGUMENT_WITH_CLOSE_BUTTON, withCloseButton)
            }
        }
    }
}
