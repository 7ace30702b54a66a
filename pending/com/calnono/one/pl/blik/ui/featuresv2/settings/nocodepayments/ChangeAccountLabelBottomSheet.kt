/*
 * A bottom sheet for editing an account label, built on UpdateLabelBottomSheet with account-label
 * texts and a maximum length of 20. After the view is created, it collects the view model's event
 * flow while the lifecycle allows and renders each event. A success hands the new label to the
 * parent fragment and closes the sheet, an error goes to the error handler, and a close event
 * dismisses the sheet. The companion show builds the sheet, seeds it with the current value and
 * shows it.
 */
package com.calnono.one.pl.blik.ui.featuresv2.settings.nocodepayments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.pl.blik.ui.featuresv2.settings.nocodepayments.state.ChangeAccountLabelViewEvent
import com.calnono.one.pl.blik.ui.featuresv2.utils.UpdateLabelBottomSheet
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import resources.ResourceIds

internal class ChangeAccountLabelBottomSheet : UpdateLabelBottomSheet() {
    override val titleRes = ResourceIds.changeAccountLabelTitle
    override val subtitleRes = ResourceIds.changeAccountLabelSubtitle
    override val buttonRes = ResourceIds.changeAccountLabelButton
    override val hintRes = ResourceIds.changeAccountLabelHint
    override val errorRes = ResourceIds.changeAccountLabelError
    override val maxLength = 20
    /**
     * The view model is scoped to this fragment and built with the viewModelFactory supplied by
     * the base sheet.
     */
    override val viewModel: ChangeAccountLabelViewModel by viewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // flowWithLifecycle pauses collection while the fragment's lifecycle is below STARTED, so
        // events are not rendered or dismissed while the sheet is stopped.
        viewModel.eventFlow
            .flowWithLifecycle(lifecycle)
            .onEach(::renderEvent).launchIn(lifecycleScope)
    }

    private fun renderEvent(event: ChangeAccountLabelViewEvent) {
        when (event) {
            is ChangeAccountLabelViewEvent.LabelChangeSuccess -> returnLabel(event.label)
            is ChangeAccountLabelViewEvent.ErrorEvent -> errorHandler.handleError(this@ChangeAccountLabelBottomSheet, event.error)
            ChangeAccountLabelViewEvent.CloseBottomSheet -> dismiss()
        }
    }

    /**
     * The label only reaches the parent if the parent implements AccountLabelView; otherwise it is
     * dropped, but the sheet still closes.
     */
    private fun returnLabel(label: String) {
        (parentFragment as? AccountLabelView)?.showAccountLabel(label)
        dismiss()
    }

    companion object {
        /**
         * The tag is the base class's simple name, so every sheet shown this way shares one
         * fragment tag.
         */
        fun show(fragmentManager: FragmentManager, value: String) {
            ChangeAccountLabelBottomSheet()
                .withValue(value)
                .show(fragmentManager, UpdateLabelBottomSheet::class.simpleName)
        }
    }
}
