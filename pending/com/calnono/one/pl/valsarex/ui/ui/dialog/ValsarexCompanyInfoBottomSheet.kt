/*
 * Shows an informational bottom sheet about company customers, built from localized title,
 * description and confirm-button strings and a round icon. showCompanyInfo sets the data before
 * calling show, so the sheet already has it when it is displayed.
 */
package com.calnono.one.pl.valsarex.ui.ui.dialog

import androidx.fragment.app.FragmentManager
import extensions.popBackStackIfAdded
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import valsarex.R

class ValsarexCompanyInfoBottomSheet : ValsarexInfoBottomSheet() {

    companion object {
        fun showCompanyInfo(fragmentManager: FragmentManager, stringLoader: LocalizedStrings) {
            ValsarexCompanyInfoBottomSheet().apply {
                setInfoData(
                    ValsarexInfoBottomSheet.InfoBottomSheetData(
                        title = stringLoader.getString(ResourceIds2.resStringTitleCompanyCustomerInfo).toString(),
                        description = stringLoader.getString(ResourceIds2.resStringDescCompanyCustomerInfo).toString(),
                        confirmButtonText = stringLoader.getString(ResourceIds2.resStringInfoBottomSheetConfirm).toString(),
                        icon = R.drawable.ic_im_round
                    )
                )
            }.show(fragmentManager, ValsarexCompanyInfoBottomSheet::class.simpleName)
        }
    }

    /**
     * The checkBoxChecked value is ignored here. The sheet first pops itself from the back stack
     * if it is added, then dismisses allowing state loss, which does not throw after the host's
     * state is saved.
     */
    override fun onCheckBoxChanged(checkBoxChecked: Boolean) {
        popBackStackIfAdded(this)
        super.dismissAllowingStateLoss()
    }

}
