/*
 * Holds a GSM operator's numeric id, its blueMediaId string and display name.
 */
package topup

data class GsmOperatorModel(val id: Long, val blueMediaId: String, val name: String)
