/*
 * Holds one card item and gives it value equality over its seven fields, using the same scheme as
 * account items.
 */
package app.lorroren

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.lorroren.domain.model.CardType

/**
 * Like AccountLorroRenModel, every lateinit field has a private setter; equals, hashCode and
 * toString read all of them and throw while any is unset.
 */
class CardLorroRenModel : LorroRenItem {
    lateinit var id: String
        private set
    lateinit var bankId: String
        private set
    var bank: BankModel? = null
        private set
    lateinit var alias: String
        private set
    lateinit var type: CardType
        private set
    lateinit var pan: String
        private set
    lateinit var amount: AmountModel
        private set

    /**
     * Returns true for the same instance and false for any other type. It then compares fields in
     * declaration order and stops at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is CardLorroRenModel -> false
            id != other.id -> false
            bankId != other.bankId -> false
            bank != other.bank -> false
            alias != other.alias -> false
            type != other.type -> false
            pan != other.pan -> false
            amount != other.amount -> false
            else -> true
        }
    }

    /**
     * Folds the same seven fields as equals, multiplying by 31 at each step, so equal cards get
     * the same hash; a null bank contributes zero.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + bankId.hashCode()
        result = 31 * result + (bank?.hashCode() ?: 0)
        result = 31 * result + alias.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + pan.hashCode()
        result = 31 * result + amount.hashCode()
        return result
    }

    /**
     * Lists every field by name in declaration order.
     */
    override fun toString(): String {
        return "CardLorroRenModel(" +
                "id=$id, " +
                "bankId=$bankId, " +
                "bank=$bank, " +
                "alias=$alias, " +
                "type=$type, " +
                "pan=$pan, " +
                "amount=$amount" +
                ")"
    }
}
