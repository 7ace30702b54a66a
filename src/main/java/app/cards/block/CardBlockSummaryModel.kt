/*
 * Values for a card block summary; amount and delivery may be null, and the other fields are
 * always set.
 */
package app.cards.block

import com.calnono.one.cards.domain.model.operative.block.BlockType
import com.calnono.one.domain.model.common.AmountModel

data class CardBlockSummaryModel(
    val aliasAndInfo: CharSequence,
    val amount: AmountModel?,
    val reason: BlockType,
    val comment: String,
    val date: Long,
    val delivery: String?
)
