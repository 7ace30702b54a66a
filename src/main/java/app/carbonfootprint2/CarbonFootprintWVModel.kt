/*
 * A mutable holder for eight fields; only openURL and closeURL accept null.
 */
package app.carbonfootprint2

data class CarbonFootprintWVModel(
    var assertionValidate: String = "",
    var channel: String = "",
    var country: String = "",
    var entity: String = "",
    var language: String = "",
    var data: String = "",
    var openURL: String? = "",
    var closeURL: String? = ""
)
