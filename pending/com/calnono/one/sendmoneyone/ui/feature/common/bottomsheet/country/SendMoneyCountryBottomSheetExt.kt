/*
 * Shows this country sheet under the given tag, then applies any supplied data and config to the
 * same instance and returns it for chaining.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.country

import androidx.fragment.app.FragmentManager
import app.bottomsheet2.BottomSheetConfig

fun SendMoneyCountryBottomSheet.showCountryBottomSheet(
    fragmentManager: FragmentManager,
    data: CountryBottomSheetData? = null,
    config: BottomSheetConfig? = null,
    tag: String = SendMoneyCountryBottomSheet::class.java.simpleName
): SendMoneyCountryBottomSheet =
    apply {
        show(fragmentManager, tag)
        // A null argument leaves that setting on the sheet unchanged.
        data?.let { setInitialData(it) }
        config?.let { this.config = it}
    }
