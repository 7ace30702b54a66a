/*
 * Turns budget records into list item models by matching each record to a category by code, and
 * shows a toast at the bottom of a budget fragment. The toast text comes from string resources
 * read through the fragment's string loader. Both are default methods on the interface, so any
 * implementer gets them without overriding. buildBudgetItems keeps no state; showToast only reads
 * the fragment it is given.
 */
package com.calnono.one.torladex.ui.feature.budget

import accessibility.toAnnotatedString
import androidx.annotation.StringRes
import androidx.compose.ui.unit.dp
import app.budget.ui.BudgetCategoryItemModel
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.FlameToastViewPosition
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastInteractionBuilder
import ui.resources2.DrawableIds
import sysafen.TorlaDexCategoryModel as TorlaDexCategory
import sysafen.TorlaDexCategoryBudgetModel
import app.ui.wrapper.FlameImage
import resources.ResourceIds

interface BudgetUiContract {
    /**
     * Output order follows budgets, not categories. A budget whose category code has no match is
     * dropped without notice. For example, budgets A and B with only category A known give one
     * item. If two categories share a code, find uses the first. A null isDefault becomes true,
     * and budgetStatus is the category style code as a string.
     */
    fun buildBudgetItems(
        budgets: List<TorlaDexCategoryBudgetModel>,
        categories: List<TorlaDexCategory>
    ): List<BudgetCategoryItemModel> {
        return mutableListOf<BudgetCategoryItemModel>().apply {
            budgets.forEach { budget ->
                categories.find { category -> category.code == budget.category }?.let { category ->
                    add(
                        BudgetCategoryItemModel(
                            code = category.code,
                            category = category.title,
                            average = budget.average,
                            budget = budget.budget,
                            upper = budget.upper,
                            isDefault = budget.isDefault ?: true,
                            budgetStatus = category.style.code.toString()
                        )
                    )
                }
            }
        }
    }

    /**
     * labelRes is always shown as the toast label. textRes is optional and, when present, becomes
     * the title and leads the spoken description.
     */
    fun showToast(
        fragment: TorlaDexBudgetFragment,
        iconRes: Int = DrawableIds.defaultToastIcon,
        @StringRes labelRes: Int,
        @StringRes textRes: Int? = null,
    ) {
        FlameToastManager.show(
            builder = ToastDataBuilder().apply {
                setViewPosition(FlameToastViewPosition.Bottom)
                setToastIcon(
                    ToastIconBuilder().apply {
                        setIcon(FlameImage.Resource(iconRes))
                        setIconSize(32.dp)
                    }.build()
                )
                // The label is always set. A null from getString here would fail, unlike the safe
                // call used for the title.
                setLabel(fragment.getStringLoader().getString(labelRes).toAnnotatedString())
                // The title stays null when textRes is null or its string loads as null.
                setTitle(textRes?.let { resId -> fragment.getStringLoader().getString(resId)?.toAnnotatedString() })
                // Back-stack events are given an empty handler, so they trigger nothing here.
                setOnBackStackEvent {
                }
            }.build(),
            accessibilityData = ToastAccessibilityBuilder().apply {
                // The description reads the title text first, then the label. For example, text
                // "Saved" and label "Budget updated" give "Saved.\nBudget updated".
                setToastContentDescription(
                    StringBuilder()
                        .apply {
                            // The local textRes holds the loaded string and shadows the Int
                            // parameter of the same name.
                            val textRes = textRes?.let { fragment.getStringLoader().getString(it) }
                            // A null or blank title adds nothing, so the description is just the
                            // label.
                            if (!textRes.isNullOrBlank()) {
                                append(textRes)
                                // A period is added only when one is missing, so "Done." is not
                                // read as "Done..".
                                if (!(textRes.endsWith('.'))) {
                                    append(".")
                                }
                                append("\n")
                            }
                            append(fragment.getStringLoader().getString(labelRes))
                        }
                        .toString()
                )
                // The close icon gets its own spoken description from a shared resource id.
                setCloseIconContentDescription(fragment.getStringLoader().getString(ResourceIds.closeIconDescription).toString())
            }.build(),
            fragment = fragment,
            onMeasuredScaffoldState = ToastInteractionBuilder().build()
        )
    }
}
