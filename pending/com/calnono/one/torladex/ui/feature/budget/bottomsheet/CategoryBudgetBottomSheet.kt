/*
 * Shows one category's budget editor in a bottom sheet, sharing the budget view model with the
 * parent fragment. A model passed to setComposeModel before onCreate goes into
 * bottomSheetViewModel's content. The ui block collects that content and the budget view state,
 * and draws CategoryBudgetContent only when the content is a
 * CategoryBudgetBottomSheetComposeModel. Input changes, removal and confirmation go to the view
 * model with the category code. Remove and confirm then dismiss the sheet, and each dismissal
 * notifies the view model.
 */
package com.calnono.one.torladex.ui.feature.budget.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as BottomSheetUi
import com.calnono.one.torladex.ui.feature.budget.TorlaDexBudgetViewModel
import com.calnono.one.torladex.ui.feature.budget.component.CategoryInputBudget
import com.calnono.one.torladex.ui.feature.budget.component.InputBudgetState

class CategoryBudgetBottomSheet : BottomSheet() {

    /**
     * The view model is scoped to the parent fragment, so the sheet and its host share one
     * instance; requireParentFragment throws if no parent fragment hosts the sheet.
     */
    private val viewModel by viewModels<TorlaDexBudgetViewModel>(ownerProducer = { requireParentFragment() })

    /**
     * Stays null unless setComposeModel runs before onCreate, which is the only place this field
     * is read.
     */
    private var composeModel: CategoryBudgetBottomSheetComposeModel? = null

    @Composable
    fun CategoryBudgetContent(
        composeModel: CategoryBudgetBottomSheetComposeModel,
        categoryListInputState: InputBudgetState
    ) {
        // Each callback passes the category code from the model; remove and confirm dismiss the
        // sheet, while update leaves it open.
        CategoryInputBudget(
            model = composeModel.categoryItemModel,
            inputState = categoryListInputState,
            update = { viewModel.updateCategoryBudget(it, composeModel.categoryItemModel.code) },
            onRemoveClicked = {
                viewModel.removeCategoryBudget(composeModel.categoryItemModel.code)
                dismiss()
            },
            onConfirmClicked = {
                viewModel.confirmCategoryBudget(amount = it, categoryCode = composeModel.categoryItemModel.code)
                dismiss()
            },
            countryCode = composeModel.countryCode,
            currencyModel = composeModel.currencyModel
        )
        Spacer(modifier = Modifier.padding(top = 24.dp))
    }

    fun setComposeModel(composeModel: CategoryBudgetBottomSheetComposeModel) {
        this.composeModel = composeModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        composeModel?.let {
            bottomSheetViewModel.setContent(it)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including those from remove, confirm or a failed content cast.
        viewModel.onBottomSheetDismissed()
    }

    override val ui: BottomSheetUi
        get() = BottomSheetUi.Compose(
            content = {
                val content by bottomSheetViewModel.getContent()
                    .collectAsStateWithLifecycle()
                // Content of any other type closes the sheet
                val composeModel = try {
                    // Null content also fails this cast, so an empty content state dismisses the
                    // sheet and draws nothing.
                    content as CategoryBudgetBottomSheetComposeModel
                } catch (e: Exception) {
                    dismiss()
                    null
                }
                val viewStateBudget by viewModel.getBudgetViewState()
                    .collectAsStateWithLifecycle()

                composeModel?.let {
                    CategoryBudgetContent(
                        composeModel = it,
                        categoryListInputState = viewStateBudget.inputState
                    )
                }
            }
        )
}
