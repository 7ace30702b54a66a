/*
 * Deep-linkable wrapper around one optional string value, starting as null.
 */
package app.deeplink2

class Identifier : DeepLinkable {
    val value: String? = null
}
