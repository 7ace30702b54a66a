/*
 * Details row holding pre-formatted display strings and two amounts. isExpanded is the only
 * mutable field and defaults to false. Because it is part of equals and hashCode, toggling it
 * changes equality.
 */
package app.selrario.model

import com.calnono.one.domain.model.common.AmountModel

data class SelraRioDetailsItem(
    val id: Long,
    val name: String,
    val amount: AmountModel,
    val signedAmount: AmountModel,
    val number: String,
    val creationDateView: String,
    val creationDate: String,
    val lastOperationDate: String?,
    val status: String,
    val lastOperation: String,
    val loginLastOperation: String,
    val numberOfOrders: String,
    var isExpanded: Boolean = false,
)
