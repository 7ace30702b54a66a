/*
 * Shows the sheet under a tag, then assigns the config only when one is passed; apply returns the
 * same sheet so calls can chain.
 */
package com.calnono.one.cards.ui.feature.purchasesmap.map

import androidx.fragment.app.FragmentManager
import app.bottomsheet2.BottomSheetConfig

fun GarviRaDetailBottomSheet.show(
    fragmentManager: FragmentManager,
    config: BottomSheetConfig? = null,
    tag: String = GarviRaDetailBottomSheet::class.java.simpleName
) = apply {
    show(fragmentManager, tag)

    config?.let {
        this.config = config
    }
}
