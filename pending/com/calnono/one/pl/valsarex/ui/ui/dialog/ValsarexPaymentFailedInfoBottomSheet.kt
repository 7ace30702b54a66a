/*
 * Shows a bottom sheet with info about a failed payment and, when its checkbox changes, tells a
 * shared payment view model to close as failed. The companion `show` builds the sheet from
 * localized strings and an info icon, then displays it. `onAttach` injects the fragment from the
 * application's component. The view model is created lazily, on first use, through the base
 * class's `viewModelOwner()` and `viewModelFactory`.
 */
package com.calnono.one.pl.valsarex.ui.ui.dialog

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.calnono.one.pl.valsarex.ui.payment.ValsarexPaymentViewModel
import component.ComponentProvider
import design.DesignIcons
import FD.ValsarexInjector
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2

class ValsarexPaymentFailedInfoBottomSheet: ValsarexInfoBottomSheet() {

    /**
     * The `viewModels` delegate is lazy, so the owner and factory lambdas run on first access to
     * `viewModel`, not when the fragment is constructed.
     */
    private val viewModel: ValsarexPaymentViewModel by viewModels(
        ownerProducer = { viewModelOwner() },
        factoryProducer = { viewModelFactory }
    )

    override fun onCheckBoxChanged(checkBoxChecked: Boolean) {
        // The checked value is ignored, so any toggle, on or off, closes the payment flow as
        // failed.
        viewModel.closeWithFailed()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injector is exposed by the component of the application context
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.provideComponent() as? ValsarexInjector }
            .firstOrNull()
            ?: error(
                "Unable to find bindings for ${ValsarexInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${ValsarexInjector::class.java.simpleName}>()`."
            )
        // A context whose component is not a `ValsarexInjector` never gets here, because `error`
        // has already thrown `IllegalStateException`.
        injector.inject(this)
    }

    companion object {

        fun show(
            fragmentManager: FragmentManager,
            stringLoader: LocalizedStrings,
            titleTextRes: Int,
            descriptionTextRes: Int?
        ) {
            val infoDialog = ValsarexPaymentFailedInfoBottomSheet()
            // A null `descriptionTextRes` gives an empty description rather than a failed lookup,
            // and the accept label is always the shared `ResourceIds2.acceptLabel` string.
            infoDialog.setInfoData(InfoBottomSheetData(
                title = stringLoader.getString(titleTextRes).toString(),
                description = descriptionTextRes?.let{ stringLoader.getString(descriptionTextRes).toString() } ?: "",
                acceptButtonText = stringLoader.getString(ResourceIds2.acceptLabel).toString(),
                iconRes = DesignIcons.info,
            ))
            // The class's simple name is used as the fragment tag.
            infoDialog.show(fragmentManager, ValsarexPaymentFailedInfoBottomSheet::class.simpleName)
        }
    }
}
