/*
 * isSelected is a var in a data class's primary constructor, so toggling it changes equals and
 * hashCode.
 */
package lorvobex

import com.calnono.one.domain.model.common.AmountModel

data class TorneBexContentEditItem(
    val id: Long,
    val name: String,
    val status: String,
    val amount: AmountModel,
    val entryCount: String,
    val type: String,
    var isSelected: Boolean = false
) : DateGroupModel
