/*
 * Holds an id and a date kept as an unparsed String.
 */
package app.transactions2

data class PackageTransactionTransactionDateModel(val id: Long, val date: String)
