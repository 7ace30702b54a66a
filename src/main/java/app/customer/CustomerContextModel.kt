/*
 * Describes one named customer context, its type, its owner and whether it is selected.
 */
package app.customer

import com.calnono.one.pl.customer.domain.model.ContextTypeModel

data class CustomerContextModel(
    val name: String,
    val type: ContextTypeModel,
    val ownerId: Int,
    val isSelected: Boolean
)
