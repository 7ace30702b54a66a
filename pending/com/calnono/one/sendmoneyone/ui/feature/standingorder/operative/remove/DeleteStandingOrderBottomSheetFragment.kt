/*
 * Shows a confirmation bottom sheet with a title, an explanatory text, a primary continue button
 * and a link-style go-back button. Continue records an analytics event, closes the sheet and opens
 * DeleteStandingOrderStartDialogFragment. Go back only closes the sheet. Dependencies are injected
 * in onAttach from the application's SendMoneyComponent, and the view model is built from the
 * injected factory, so injection must finish before the view model is first read. The standing
 * order type comes from the arguments set by newInstance and is used only for tracking.
 */
package com.calnono.one.sendmoneyone.ui.feature.standingorder.operative.remove

import accessibility.accessibilityId
import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.theme.config.FlameThemeConfig
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as BottomSheetUi
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.button.ButtonColors as ButtonColors2
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.PelmeTor
import com.calnono.one.sendmoney.domain.model.StandingOrderType
import com.calnono.one.sendmoney.domain.tracker.SendMoneyTrackerTag
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import component.ComponentProvider
import app.common.view.showDialogSafely
import injection.SendMoneyComponent
import javax.inject.Inject
import localization.R
import com.calnono.flame.components.theme.config.FlameConfigState
import app.viewmodel2.ViewModelFactory

class DeleteStandingOrderBottomSheetFragment : BottomSheet() {

    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The factory lambda runs only on first access to viewModel. Reading viewModel before onAttach
     * has injected viewModelFactory fails because the lateinit field is still unset.
     */
    private val viewModel: DeleteStandingOrderBottomSheetViewModel by viewModels {
        viewModelFactory
    }
    /**
     * Resolved on first use, which is a tap on continue. requireArguments throws if the fragment
     * has no arguments. The safe cast yields null when the "type" key is missing or holds another
     * type, and then no event is tracked.
     */
    private val standingOrderType by lazy {
        requireArguments().get("type") as? StandingOrderType
    }

    @Composable
    private fun DeleteBottomSheetLayout(theme: FlameConfigState = FlameThemeConfig.defaultConfig()) {
        // Read as resource.value inside the continue click, so tracking gets the state current at
        // tap time, not at composition.
        val resource = viewModel.state.collectAsStateWithLifecycle()

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = theme.spacing.contentPadding()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = StringLoader.getString(R.string.sendmoney_sendmoney_standingorder_detail_cancelbank),
                modifier = Modifier.accessibilityId("sendMoney_label_deleteTransfer"),
                textAlign = TextAlign.Center,
                style = theme.typography.titleStyle(true)
            )
            Spacer(
                modifier = Modifier
                    .height(theme.spacing.textSpacing())
            )
            Text(
                text = StringLoader.getString(R.string.sendmoneyone_status_movement_header_block),
                modifier = Modifier.accessibilityId("sendMoney_label_infoDeleteTransfer"),
                textAlign = TextAlign.Center,
                style = theme.typography.bodyStyle(true)
            )
            Spacer(
                modifier = Modifier
                    .height(theme.spacing.sectionSpacing())
            )
            // Order matters here: tracking reads the state and argument first, then the sheet is
            // dismissed, then the next dialog is shown on the parent fragment manager rather than
            // this sheet's child manager.
            PelmeTor(
                modifier = Modifier.fillMaxWidth(),
                type = ButtonColors2.Primary,
                buttonSize = ButtonSize.Large(),
                buttonText = StringLoader.getString(R.string.sendmoney_global_buttons_continue),
                isEnabled = true,
                contentDescription = StringLoader.getString(R.string.sendmoney_global_buttons_continue).text,
                buttonLabel = "button_yes",
                onClick = {
                    trackSaveChanges(resource.value)
                    dismiss()
                    DeleteStandingOrderStartDialogFragment().showDialogSafely(parentFragmentManager)
                }
            )
            PelmeTor(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = theme.spacing.buttonSpacing),
                type = ButtonColors2.Link,
                buttonSize = ButtonSize.Large(),
                buttonText = StringLoader.getString(R.string.common_global_goBack),
                isEnabled = true,
                contentDescription = StringLoader.getString(R.string.common_global_goBack).text,
                buttonLabel = "button_no",
                onClick = {
                    dismiss()
                }
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The sequence holds only the application context. It passes only if that context is a
        // ComponentProvider whose component is a SendMoneyComponent. Any other case reaches the
        // elvis branch and throws, so the fragment cannot attach without those bindings.
        sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component() }
            .filterIsInstance<SendMoneyComponent>()
            .firstOrNull()
            ?.inject(this)
            ?: throw IllegalStateException(
                "Unable to find bindings for ${SendMoneyComponent::class.java.simpleName} in " +
                    "the ApplicationComponent. If you're using a dagger.Subcomponent, you " +
                    "probably need `scopedBindings<${SendMoneyComponent::class.java.simpleName}>()`."
            )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the superclass setup, so the header config is written again each time the
        // view is recreated.
        configureHeader()
    }

    /**
     * The getter builds a new Compose content wrapper on every access. DeleteBottomSheetLayout
     * uses the default theme config.
     */
    override val ui: BottomSheetUi
        get() = BottomSheetUi.Compose {
            DeleteBottomSheetLayout()
        }

    private fun configureHeader() {
        // Starts the sheet collapsed. The header title is read through Fragment.getString, which
        // needs an attached context, so this cannot run before onAttach.
        val bottomSheetConfig: BottomSheetConfig = BottomSheetConfig(
            type = SheetStateType.CollapsedState,
            contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                headerTitle = getString(R.string.delete_standing_order_header)
            )
        )
        bottomSheetViewModel.config = (bottomSheetConfig)
    }

    /**
     * gpType is passed through unchanged as the first parameter. The event always uses the DETAIL
     * screen name and the SAVE_CHANGES name and label. The standing order type is converted with
     * toCoreTrackerTag, and nothing is sent when that type is null.
     */
    private fun trackSaveChanges(gpType: String) {
        standingOrderType?.let {
            tracker.trackEvent(
                screenName = SendMoneyTrackerTag.StandingOrder.DETAIL.screenName,
                eventName = SendMoneyTrackerTag.StandingOrder.Event.SAVE_CHANGES.eventName,
                extraParams = SendMoneyTrackerTag.StandingOrder.paramsWithGPTypeAndStandingOpType(
                    gpType,
                    SendMoneyTrackerTag.StandingOrder.Event.SAVE_CHANGES.eventLabel,
                    it.toCoreTrackerTag()
                )
            )
        }
    }

    companion object {
        /**
         * The supported way to create this sheet. A plain constructor call leaves arguments unset,
         * so a later tap on continue would throw from requireArguments.
         */
        fun newInstance(standingOrderType: StandingOrderType) =
            DeleteStandingOrderBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    // The key must match the "type" lookup in standingOrderType. Storing it with
                    // putSerializable requires StandingOrderType to be Serializable.
                    putSerializable("type", standingOrderType)
                }
            }
    }
}
