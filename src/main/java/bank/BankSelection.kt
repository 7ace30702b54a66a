/*
 * Contract for reading and writing a bank id and type; getters may return null.
 */
package bank

interface BankSelection {
    fun getBankId(): String?
    fun setBankId(bankId: String)

    fun getType(): String?
    fun setType(type: String)
}
