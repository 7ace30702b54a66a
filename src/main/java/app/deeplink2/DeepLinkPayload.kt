/*
 * Holds an optional label, deep link reference and tag, each starting as null.
 */
package app.deeplink2

class DeepLinkPayload : DeepLinkable {
    val label: String? = null
    val deepLink: DeepLinkRef? = null
    val tag: String? = null
}
