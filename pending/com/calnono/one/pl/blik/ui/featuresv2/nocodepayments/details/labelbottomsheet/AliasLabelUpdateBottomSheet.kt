/*
 * Edits an alias label in a bottom sheet built on UpdateLabelBottomSheet, supplying its texts and
 * a 70-character limit. On view creation it looks up the alias named in the arguments through the
 * shared no-code view model and hands it to this sheet's own view model. It then collects that
 * view model's events for as long as the view lives. On success it writes the validated label back
 * to the shared model, posts a fragment result and dismisses; on failure it shows an error popup
 * over the sheet.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details.labelbottomsheet

import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ids3.IconKeys
import app.logging3.Logger2 as Logger
import resources.ResourceIds
import com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.AliasesViewModel
import com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.viewmodel.noCodePaymentsViewModels
import com.calnono.one.pl.blik.ui.featuresv2.utils.ToastPopupHelper
import com.calnono.one.pl.blik.ui.featuresv2.utils.UpdateLabelBottomSheet
import androidx.lifecycle.SavedStateHandle
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AliasLabelUpdateBottomSheet : UpdateLabelBottomSheet() {
    override val titleRes: Int
        get() = ResourceIds.alias_label_update_title

    override val subtitleRes: Int
        get() = ResourceIds.alias_label_update_subtitle

    override val labelRes: Int
        get() = ResourceIds.alias_label_update_label

    override val hintRes: Int
        get() = ResourceIds.alias_label_update_hint

    override val errorRes: Int
        get() = ResourceIds.alias_label_update_error

    override val maxLength: Int
        get() = 70

    override val viewModel: AliasLabelUpdateViewModel by viewModels { viewModelFactory }

    /**
     * Must be injected before noCodeViewModel is first read, because createNoCodeViewModel builds
     * it through this factory.
     */
    @Inject
    lateinit var factory: AliasesViewModel.SharedAliasesViewModelFactory

    private val noCodeViewModel: AliasesViewModel by noCodePaymentsViewModels { handle ->
        createNoCodeViewModel(handle)
    }

    /**
     * Holds the popup currently shown so that a new popup or the close button can dismiss it.
     */
    private var popupWindow: PopupWindow? = null

    private fun createNoCodeViewModel(handle: SavedStateHandle): AliasesViewModel {
        return this.factory.create(handle)
    }

    private fun handleEvent(event: AliasLabelUpdateViewEvent) {
        when (event) {
            AliasLabelUpdateViewEvent.AliasUpdateFailure -> showInfoPopup()
            AliasLabelUpdateViewEvent.AliasUpdateSuccess -> {
                // If no alias was set, the shared model is not updated, but the result is still
                // posted and the sheet still closes.
                viewModel.alias?.alias?.let { alias ->
                    noCodeViewModel.initLabel(
                        alias = alias,
                        label = viewModel.labelValidation.value
                    )
                }
                // The result bundle is empty, so listeners on this key only learn that a label
                // update succeeded.
                setFragmentResult("alias_label_update_request_key", bundleOf())
                dismiss()
            }

            AliasLabelUpdateViewEvent.CloseBottomSheet -> dismiss()
        }
    }

    private fun showInfoPopup() = showPopup(
        ResourceIds.blik_no_code_payments_update_label_error_title,
        ResourceIds.blik_no_code_payments_update_label_error_msg,
        IconKeys.errorIcon
    )

    private fun showPopup(@StringRes title: Int?, @StringRes text: Int, drawable: Int) {
        // Closes any earlier popup first, so repeated failures never stack popups.
        popupWindow?.dismiss()
        popupWindow = ToastPopupHelper.showPopupWindow(
            ownerView = requireView(),
            upperText = title?.let { requireContext().getString(it) },
            lowerText = requireContext().getString(text),
            icon = drawable,
            onCloseClicked = ::onCloseClicked
        )
    }

    private fun onCloseClicked() {
        Logger.logMessage("[BLIK_BEFORE] Close button")
        popupWindow?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setAlias runs only when the argument is present and findAlias returns a non-null alias.
        requireArguments().getString("active_alias_argument")
            ?.let(noCodeViewModel::findAlias)
            ?.let(viewModel::setAlias)

        // Events are collected only while the view lifecycle is active, and collection ends with
        // the view's scope.
        viewModel.eventFlow.flowWithLifecycle(
            lifecycle = viewLifecycleOwner.lifecycle
        ).onEach(::handleEvent)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        fun show(fragmentManager: FragmentManager, alias: String, aliasLabel: String?) = withAliasLabel(
            sheet = AliasLabelUpdateBottomSheet(),
            label = aliasLabel
        ).apply {
            // requireArguments throws if withAliasLabel left the sheet without arguments.
            requireArguments().putString("active_alias_argument", alias)
        }.show(fragmentManager, UpdateLabelBottomSheet::class.simpleName)
    }
}
