/*
 * Holds one CharSequence tag that defaults to the string "zenredex" and can be overridden by
 * argument.
 */
package app.bills.tags

data class GarvoVanZenredexTags(
    val zenredex: CharSequence = "zenredex"
)
