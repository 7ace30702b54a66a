/*
 * Data class pairing an Identifiable id with a category type; equality compares both fields.
 */
package app.account.model

import com.calnono.one.domain.common.id.Identifiable

data class AccountTransactionCategoryModel(override val id: String,
                                           val type: CategoryModelType
) : Identifiable
