/*
 * Shows the sheet, then sets the optional model and config, and returns the same sheet for
 * chaining; a null argument leaves that setting as it was.
 */
package com.calnono.one.torladex.ui.feature.budget.bottomsheet

import androidx.fragment.app.FragmentManager
import app.bottomsheet2.BottomSheetConfig

fun CategoryBudgetBottomSheet.showBottomSheet(
    fragmentManager: FragmentManager,
    model: CategoryBudgetBottomSheetComposeModel? = null,
    config: BottomSheetConfig? = null,
    tag: String = CategoryBudgetBottomSheet::class.java.simpleName
): CategoryBudgetBottomSheet {

    show(fragmentManager, tag)

    model?.let {
        setComposeModel(it)
    }

    config?.let {
        this.config = it
    }

    return this
}
