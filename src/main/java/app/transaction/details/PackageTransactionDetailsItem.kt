/*
 * Holds one transaction of a batch, with its accounts, amounts, fees and signing history, plus a
 * mutable expanded flag for display. The hand-written equals, hashCode and toString all cover
 * every constructor property and the expanded flag, so two items holding the same data but a
 * different expansion state are not equal. Toggling expanded therefore changes the hash, so an
 * item must not be toggled while it is stored in a hash-based set or map key.
 */
package app.transaction.details

import com.calnono.one.domain.model.common.AmountModel

/**
 * isExpanded is a plain constructor parameter, not a property; it only seeds expanded and defaults
 * to false.
 */
class PackageTransactionDetailsItem(
    val batchId: Long, //lote
    val batchDate: String, //fecha lote
    val keyId: Long, //clave
    val keyDate: String, //fecha clave
    val creditAccountName: String, //nombre cuenta abono
    val debitAccountName: String, //nombre cuenta cargo
    val type: String, //tipo
    val amount: AmountModel, //importe
    val amountRecipient: AmountModel?, //importe destinatario
    val feesAndCommissions: AmountModel, //comisiones y gastos
    val feeId: Long?, //id comision
    val sumAmountAndFees: AmountModel, //suma de importe y comisiones
    val exchangeRate: String, //tipo cambio
    val createdDate: String, //fecha alta
    val statusDate: String, //fecha estado
    val saleRate: String, //tipo de venta
    val exchangeRateTable: String, //tabla tipo de cambio
    val coverCostOfPayment: String, //coste cobertura de pago
    val coverCostOfPaymentAccountNumber: String, //nº cta cargo coste cobertura
    val status: String, //estado
    val creditAccountNo: String, //nº cta abono
    val bic: String, //BIC
    val bankBranchName: String, //nombre banco sucursal
    val debitAccountNo: String, //nº cta cargo
    val transactionCreator: String, //creador lote
    val signData: List<PackageTransactionDetailsSignHistoryItem>, //historial de firma
    val title: String, //concepto
    isExpanded: Boolean = false
){

    /**
     * Mutable after construction, unlike every other field, and it takes part in equality and
     * hashing.
     */
    var expanded = isExpanded

    /**
     * Returns true at once for the same instance, false for any other type, then compares fields
     * in declaration order and stops at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PackageTransactionDetailsItem) return false

        if (batchId != other.batchId) return false
        if (batchDate != other.batchDate) return false
        if (keyId != other.keyId) return false
        if (keyDate != other.keyDate) return false
        if (creditAccountName != other.creditAccountName) return false
        if (debitAccountName != other.debitAccountName) return false
        if (type != other.type) return false
        if (amount != other.amount) return false
        // Kotlin's != on nullable values treats two nulls as equal, so a pair of items with no
        // recipient amount still match here.
        if (amountRecipient != other.amountRecipient) return false
        if (feesAndCommissions != other.feesAndCommissions) return false
        if (feeId != other.feeId) return false
        if (sumAmountAndFees != other.sumAmountAndFees) return false
        if (exchangeRate != other.exchangeRate) return false
        if (createdDate != other.createdDate) return false
        if (statusDate != other.statusDate) return false
        if (saleRate != other.saleRate) return false
        if (exchangeRateTable != other.exchangeRateTable) return false
        if (coverCostOfPayment != other.coverCostOfPayment) return false
        if (coverCostOfPaymentAccountNumber != other.coverCostOfPaymentAccountNumber) return false
        if (status != other.status) return false
        if (creditAccountNo != other.creditAccountNo) return false
        if (bic != other.bic) return false
        if (bankBranchName != other.bankBranchName) return false
        if (debitAccountNo != other.debitAccountNo) return false
        if (transactionCreator != other.transactionCreator) return false
        // List equality is order-sensitive and checks each sign-history entry with its own equals,
        // so the same entries in a different order make the items unequal.
        if (signData != other.signData) return false
        if (title != other.title) return false
        // Two items differing only in expansion state are unequal.
        if (expanded != other.expanded) return false

        return true
    }

    /**
     * Combines the same fields as equals, in the same order, so equal items always give equal
     * hashes; Int arithmetic wraps silently on overflow.
     */
    override fun hashCode(): Int {
        var result = batchId.hashCode()
        result = 31 * result + batchDate.hashCode()
        result = 31 * result + keyId.hashCode()
        result = 31 * result + keyDate.hashCode()
        result = 31 * result + creditAccountName.hashCode()
        result = 31 * result + debitAccountName.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + amount.hashCode()
        // A null recipient amount adds 0, so result becomes 31 * result + 0.
        result = 31 * result + (amountRecipient?.hashCode() ?: 0)
        result = 31 * result + feesAndCommissions.hashCode()
        result = 31 * result + (feeId?.hashCode() ?: 0)
        result = 31 * result + sumAmountAndFees.hashCode()
        result = 31 * result + exchangeRate.hashCode()
        result = 31 * result + createdDate.hashCode()
        result = 31 * result + statusDate.hashCode()
        result = 31 * result + saleRate.hashCode()
        result = 31 * result + exchangeRateTable.hashCode()
        result = 31 * result + coverCostOfPayment.hashCode()
        result = 31 * result + coverCostOfPaymentAccountNumber.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + creditAccountNo.hashCode()
        result = 31 * result + bic.hashCode()
        result = 31 * result + bankBranchName.hashCode()
        result = 31 * result + debitAccountNo.hashCode()
        result = 31 * result + transactionCreator.hashCode()
        result = 31 * result + signData.hashCode()
        result = 31 * result + title.hashCode()
        // On the JVM a Boolean hashes to 1231 for true and 1237 for false, so toggling expanded
        // always changes the result.
        result = 31 * result + expanded.hashCode()
        return result
    }

    /**
     * Prints the expanded value under the label isExpanded, matching the constructor parameter
     * name.
     */
    override fun toString(): String {
        return "PackageTransactionDetailsItem(batchId=$batchId, batchDate=$batchDate, keyId=$keyId, keyDate=$keyDate, creditAccountName=$creditAccountName, debitAccountName=$debitAccountName, type=$type, amount=$amount, amountRecipient=$amountRecipient, feesAndCommissions=$feesAndCommissions, feeId=$feeId, sumAmountAndFees=$sumAmountAndFees, exchangeRate=$exchangeRate, createdDate=$createdDate, statusDate=$statusDate, saleRate=$saleRate, exchangeRateTable=$exchangeRateTable, coverCostOfPayment=$coverCostOfPayment, coverCostOfPaymentAccountNumber=$coverCostOfPaymentAccountNumber, status=$status, creditAccountNo=$creditAccountNo, bic=$bic, bankBranchName=$bankBranchName, debitAccountNo=$debitAccountNo, transactionCreator=$transactionCreator, signData=$signData, title=$title, isExpanded=$expanded)"
    }

}
