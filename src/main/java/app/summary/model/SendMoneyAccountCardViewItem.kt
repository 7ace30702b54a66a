/*
 * Holds one account card's alias, available balance, IBAN and its hidden, selected and
 * main-account flags, and gives it value equality by hand. The equals, hashCode and toString
 * methods cover all six properties, including the private ones. isSelected is mutable and part of
 * both equals and hashCode, so changing it after the item is stored in a hash-based set or map key
 * changes its hash.
 */
package app.summary.model

import com.calnono.one.domain.model.common.AmountModel

class SendMoneyAccountCardViewItem(
    val alias: CharSequence,
    val availableBalance: AmountModel,
    val iban: String,
    private val isHidden: Boolean,
    var isSelected: Boolean,
    private val isMainItem: Boolean?

) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendMoneyAccountCardViewItem) return false

        if (alias != other.alias) return false
        if (availableBalance != other.availableBalance) return false
        if (iban != other.iban) return false
        if (isHidden != other.isHidden) return false
        if (isSelected != other.isSelected) return false
        if (isMainItem != other.isMainItem) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is built in the usual way: start from alias and multiply by 31 before adding
        // each further property, in the same order that equals compares them.
        var result = alias.hashCode()
        result = 31 * result + availableBalance.hashCode()
        result = 31 * result + iban.hashCode()
        result = 31 * result + isHidden.hashCode()
        result = 31 * result + isSelected.hashCode()
        // A null isMainItem adds 0, which differs from the Boolean hashes of true and false, and
        // equals treats null as distinct from either.
        result = 31 * result + (isMainItem?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "SendMoneyAccountCardViewItem(alias=$alias, availableBalance=$availableBalance, iban=$iban, " +
            "isHidden=$isHidden, isSelected=$isSelected, isMainItem=$isMainItem)"
}
