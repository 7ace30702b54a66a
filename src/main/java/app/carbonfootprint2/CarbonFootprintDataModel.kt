/*
 * An immutable holder for five string fields, each defaulting to empty.
 */
package app.carbonfootprint2

data class CarbonFootprintDataModel(
    val tokenData: String = "",
    val channel: String = "",
    val country: String = "",
    val entity: String = "",
    val language: String = ""
)
