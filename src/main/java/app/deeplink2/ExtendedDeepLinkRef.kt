/*
 * Deep link reference with an optional extra string and a null id.
 */
package app.deeplink2

class ExtendedDeepLinkRef protected constructor() : DeepLinkRef(null) {
    val extra: String? = null
}
