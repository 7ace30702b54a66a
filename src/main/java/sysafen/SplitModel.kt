/*
 * One split of an amount; amount, categories, hasError and isEditing are var and change in place,
 * while splitId defaults to null.
 */
package sysafen

import com.calnono.one.domain.model.common.AmountModel

data class SplitModel(
    var amount: AmountModel,
    var category: String,
    var subCategory: String,
    val description: String,
    val isParent: Boolean = false,
    var hasError: Boolean = false,
    var isEditing: Boolean = false,
    val splitId: String? = null
)
