/*
 * Shows a payment error info sheet. Its checkbox callback tells the payment container view model
 * to close as failed and then dismisses the sheet. showSheet builds and fills the instance before
 * show and tags it with the class's simple name. The view model is created through the injected
 * viewModelFactory and is scoped to the owner returned by parentViewModelStoreOwner() rather than
 * to this sheet.
 */
package com.calnono.one.pl.valsarex.ui.ui.dialog

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.calnono.one.pl.valsarex.ui.payment.ValsarexPaymentContainerViewModel
import component.ComponentProvider
import FD.ValsarexInjector
import localization.R
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import mcommerceresources.R as ValsarexR

class ValsarexPaymentErrorInfoBottomSheet : ValsarexInfoBottomSheet() {

    companion object {

        /**
         * The description id is optional. For example, showSheet(fm, loader, titleRes, null) skips
         * the lookup, and orEmpty sets description to an empty string.
         */
        fun showSheet(
            fragmentManager: FragmentManager,
            stringLoader: StringLoader,
            @StringRes titleTextRes: Int,
            @StringRes descriptionTextRes: Int?
        ) {
            ValsarexPaymentErrorInfoBottomSheet().apply {
                infoData = InfoBottomSheetData(
                    title = stringLoader.getString(titleTextRes).toString(),
                    description = descriptionTextRes?.let { stringLoader.getString(descriptionTextRes).toString() }.orEmpty(),
                    confirmButtonText = stringLoader.getString(R.string.on_boarding_bottom_got_it).toString(),
                    icon = ValsarexR.drawable.ic_big_exclamation
                )
            }.also {
                it.show(
                    fragmentManager,
                    ValsarexPaymentErrorInfoBottomSheet::class.simpleName
                )
            }
        }
    }

    /**
     * Resolved lazily on first access, which happens in onCheckBoxChanged, after onAttach has
     * injected viewModelFactory.
     */
    private val viewModel by viewModels<ValsarexPaymentContainerViewModel>(
        ownerProducer = { parentViewModelStoreOwner() }
    ) {
        viewModelFactory
    }

    override fun onCheckBoxChanged(checkBoxChecked: Boolean) {
        // Reports the failure to the container before the sheet is dismissed. This is also the
        // first access that creates or fetches the view model.
        viewModel.closeWithFailed()
        dismissAllowingStateLoss()
    }

    override fun onAttach(context: Context) {
        // By this point the base class has already injected the fields and set config. The lookup
        // below injects the same fields a second time.
        super.onAttach(context)
        // Looks up the injector exposed by the application's component provider
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? ValsarexInjector }
            ?: run {
                val simpleName = ValsarexInjector::class.java.simpleName
                error(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            }
        injector.inject(this)
    }
}
