/*
 * Holds the details of one account transaction as an Identifiable whose properties, apart from id,
 * are nullable and default to null, so callers set only what they have through named arguments. As
 * a plain class rather than a data class it gets no copy or componentN functions, and it writes
 * equals, hashCode and toString by hand over every constructor property in declaration order. Any
 * property added to the constructor must also be added to all three, or two instances differing
 * only in it compare equal and print alike.
 */
package app.account.model

import com.calnono.one.accounts.domain.model.transaction.OperationType
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.model.common.AmountModel
import java.util.Date

/**
 * Only id is required; an instance built from an id alone has every other property null, and
 * equals treats it as matching any other such instance with the same id.
 */
class AccountTransactionDetailModel (
    override val id: String,
    // Balances
    val availableBalance: AmountModel? = null,
    // Recipient Data
    val recipientData: String? = null,
    val recipientAccountNumber: String? = null,
    val detailStatus: String? = null,
    // Sender Data
    val senderData: String? = null,
    val senderAccountNumber: String? = null,
    // Transaction Data
    val state: AccountTransactionState? = null,
    val operationType: OperationType? = null,
    val cardNumber: String? = null,
    val transactionAmount: AmountModel? = null,
    val transactionDescription: String? = null,
    val operationDate: Date? = null,
    // Operation Amount Data
    val localAmount: AmountModel? = null,
    val originalAmount: AmountModel? = null,
    val globalAmount: AmountModel? = null,
    val globalExchangeRate: AmountModel? = null,
    val globalExchangeRateText: String? = null,
    val localExchangeRate: AmountModel? = null,
    val localExchangeRateText: String? = null,
    val clone : Boolean? = null,
    val transSubType : String? = null,
    val literals: List<TransactionDetailEntry>? = null,
    val sourceIBAN: String? = null,
    val destIBAN: String? = null,
    val destName: String? = null,
    val reference: String? = null,
    val statementDesc: String? = null,
    val descMovement: String? = null,
    val commissions: BasketTransactionsEditViewState? = null,
    val transferOrderDate: String? = null,
    val cardOrderDate: String? = null,
    val transactionInformation: String? = null,
    val cardTransactionData: FlameBadgeDecoration? = null
) : Identifiable {

    // Returns a constant: no property is read, so every instance reports false whatever its state
    // or operationType.
    fun isReturned(): Boolean = false

    // Compares property by property and returns false at the first difference, so the cost grows
    // with how many leading properties match.
    override fun equals(other: Any?): Boolean {
        // Identity shortcut: an object always equals itself, so the 34 comparisons below are
        // skipped.
        if (this === other) return true
        // Rejects null and other types; the class is final by Kotlin default, so only instances of
        // this exact class pass, which keeps equals symmetric.
        if (other !is AccountTransactionDetailModel) return false

        // id is non-null, so this is a plain equals call, and transactions with different ids are
        // rejected at the first step.
        if (id != other.id) return false
        // Kotlin == on nullable values is null-safe: null equals only null, otherwise the
        // property's own equals decides.
        if (availableBalance != other.availableBalance) return false
        if (recipientData != other.recipientData) return false
        if (recipientAccountNumber != other.recipientAccountNumber) return false
        if (detailStatus != other.detailStatus) return false
        if (senderData != other.senderData) return false
        if (senderAccountNumber != other.senderAccountNumber) return false
        if (state != other.state) return false
        if (operationType != other.operationType) return false
        if (cardNumber != other.cardNumber) return false
        if (transactionAmount != other.transactionAmount) return false
        if (transactionDescription != other.transactionDescription) return false
        // Dates match when they hold the same millisecond instant.
        if (operationDate != other.operationDate) return false
        if (localAmount != other.localAmount) return false
        if (originalAmount != other.originalAmount) return false
        if (globalAmount != other.globalAmount) return false
        if (globalExchangeRate != other.globalExchangeRate) return false
        if (globalExchangeRateText != other.globalExchangeRateText) return false
        if (localExchangeRate != other.localExchangeRate) return false
        if (localExchangeRateText != other.localExchangeRateText) return false
        if (clone != other.clone) return false
        if (transSubType != other.transSubType) return false
        // Lists compare element by element in order, so the same entries in a different order are
        // unequal.
        if (literals != other.literals) return false
        if (sourceIBAN != other.sourceIBAN) return false
        if (destIBAN != other.destIBAN) return false
        if (destName != other.destName) return false
        if (reference != other.reference) return false
        if (statementDesc != other.statementDesc) return false
        if (descMovement != other.descMovement) return false
        if (commissions != other.commissions) return false
        if (transferOrderDate != other.transferOrderDate) return false
        if (cardOrderDate != other.cardOrderDate) return false
        if (transactionInformation != other.transactionInformation) return false
        if (cardTransactionData != other.cardTransactionData) return false

        // Reached only when all 34 properties match.
        return true
    }

    // Mixes the same 34 properties as equals in the same order, so equal instances always hash
    // equally; the multiplier 31 makes the result depend on that order.
    override fun hashCode(): Int {
        // id is non-null, so its hash seeds the result without a null check.
        var result = id.hashCode()
        // A null property adds 0. Example: with only id set, hashing to h, each of the 33 steps
        // gives 31*result+0, so the result is h*31^33, wrapping on Int overflow.
        result = 31 * result + (availableBalance?.hashCode() ?: 0)
        result = 31 * result + (recipientData?.hashCode() ?: 0)
        result = 31 * result + (recipientAccountNumber?.hashCode() ?: 0)
        result = 31 * result + (detailStatus?.hashCode() ?: 0)
        result = 31 * result + (senderData?.hashCode() ?: 0)
        result = 31 * result + (senderAccountNumber?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (operationType?.hashCode() ?: 0)
        result = 31 * result + (cardNumber?.hashCode() ?: 0)
        result = 31 * result + (transactionAmount?.hashCode() ?: 0)
        result = 31 * result + (transactionDescription?.hashCode() ?: 0)
        // Date's hash is derived from its millisecond value, consistent with the Date equality
        // above.
        result = 31 * result + (operationDate?.hashCode() ?: 0)
        result = 31 * result + (localAmount?.hashCode() ?: 0)
        result = 31 * result + (originalAmount?.hashCode() ?: 0)
        result = 31 * result + (globalAmount?.hashCode() ?: 0)
        result = 31 * result + (globalExchangeRate?.hashCode() ?: 0)
        result = 31 * result + (globalExchangeRateText?.hashCode() ?: 0)
        result = 31 * result + (localExchangeRate?.hashCode() ?: 0)
        result = 31 * result + (localExchangeRateText?.hashCode() ?: 0)
        result = 31 * result + (clone?.hashCode() ?: 0)
        result = 31 * result + (transSubType?.hashCode() ?: 0)
        // List hash depends on element order and each element's hash, consistent with the ordered
        // list equality.
        result = 31 * result + (literals?.hashCode() ?: 0)
        result = 31 * result + (sourceIBAN?.hashCode() ?: 0)
        result = 31 * result + (destIBAN?.hashCode() ?: 0)
        result = 31 * result + (destName?.hashCode() ?: 0)
        result = 31 * result + (reference?.hashCode() ?: 0)
        result = 31 * result + (statementDesc?.hashCode() ?: 0)
        result = 31 * result + (descMovement?.hashCode() ?: 0)
        result = 31 * result + (commissions?.hashCode() ?: 0)
        result = 31 * result + (transferOrderDate?.hashCode() ?: 0)
        result = 31 * result + (cardOrderDate?.hashCode() ?: 0)
        result = 31 * result + (transactionInformation?.hashCode() ?: 0)
        result = 31 * result + (cardTransactionData?.hashCode() ?: 0)
        return result
    }

    // Prints every property as name=value in declaration order, with unset ones shown as null, in
    // the same shape a data class would produce.
    override fun toString(): String {
        // String templates call each value's toString, so nested models appear in their own format
        // inside this one.
        return "AccountTransactionDetailModel(id=$id, availableBalance=$availableBalance, recipientData=$recipientData, recipientAccountNumber=$recipientAccountNumber, detailStatus=$detailStatus, senderData=$senderData, senderAccountNumber=$senderAccountNumber, state=$state, operationType=$operationType, cardNumber=$cardNumber, transactionAmount=$transactionAmount, transactionDescription=$transactionDescription, operationDate=$operationDate, localAmount=$localAmount, originalAmount=$originalAmount, globalAmount=$globalAmount, globalExchangeRate=$globalExchangeRate, globalExchangeRateText=$globalExchangeRateText, localExchangeRate=$localExchangeRate, localExchangeRateText=$localExchangeRateText, clone=$clone, transSubType=$transSubType, literals=$literals, sourceIBAN=$sourceIBAN, destIBAN=$destIBAN, destName=$destName, reference=$reference, statementDesc=$statementDesc, descMovement=$descMovement, commissions=$commissions, transferOrderDate=$transferOrderDate, cardOrderDate=$cardOrderDate, transactionInformation=$transactionInformation, cardTransactionData=$cardTransactionData)"
    }
}
