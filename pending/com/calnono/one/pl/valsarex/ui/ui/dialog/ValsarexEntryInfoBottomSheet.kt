/*
 * Shows the entry info bottom sheet with a checkbox and reports the checkbox state to the
 * ValsarexContainerViewModel owned by the parent fragment. onAttach injects the sheet's
 * dependencies from the application's component before the view model can be used. Confirming
 * forwards the checkbox state and dismisses the sheet. Cancelling runs the base cancel handling
 * and then pops the sheet off the back stack.
 */
package com.calnono.one.pl.valsarex.ui.ui.dialog

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.calnono.one.pl.valsarex.ui.ui.ValsarexContainerViewModel
import designsystem.R
import component.ComponentProvider
import extensions.popBackStackIfAdded
import FD.ValsarexInjector
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2

class ValsarexEntryInfoBottomSheet : ValsarexInfoBottomSheet() {

    /**
     * Using the parent fragment as owner makes this sheet share the parent's view model instance.
     * requireParentFragment throws if the sheet has no parent fragment. The delegate is lazy, so
     * viewModelFactory is read only on first access, which comes after onAttach has injected it.
     */
    private val viewModel: ValsarexContainerViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )

    override fun onCheckBoxChanged(checkBoxChecked: Boolean) {
        viewModel.onDismissDialog(checkBoxChecked)
        super.dismissAllowingStateLoss()
    }

    companion object {

        fun showEntryInfo(fragmentManager: FragmentManager, stringLoader: LocalizedStrings) {
            ValsarexEntryInfoBottomSheet().apply {
                setInfoData(
                    ValsarexInfoBottomSheet.InfoBottomSheetData(
                        title = stringLoader.getString(ResourceIds2.resStringTitleEntryInfo).toString(),
                        description = stringLoader.getString(ResourceIds2.resStringDescEntryInfo).toString(),
                        checkBoxText = stringLoader.getString(ResourceIds2.resStringInfoBottomSheetCheckBox).toString(),
                        confirmButtonText = stringLoader.getString(ResourceIds2.resStringInfoBottomSheetConfirm).toString(),
                        icon = R.drawable.ic_big_l
                    )
                )
            }.show(fragmentManager, ValsarexEntryInfoBottomSheet::class.simpleName)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the valsarex injector exposed by the application's component provider.
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { ((it as? ComponentProvider)?.getComponent()) as? ValsarexInjector }
        // Fails at attach time, with a setup hint, when the application does not provide an
        // ValsarexInjector.
        if (injector == null) {
            // error returns Nothing, so after this block the compiler smart-casts injector to
            // non-null for the inject call below.
            val simpleName = ValsarexInjector::class.java.simpleName
            error("Unable to find bindings for " + simpleName + " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" + simpleName + ">()`.")
        }
        injector.inject(this)
    }

    override fun dismissWithCancel() {
        super.dismissWithCancel()
        popBackStackIfAdded(this)
    }

}
