/*
 * Open deep link reference identified by an optional string id.
 */
package app.deeplink2

open class DeepLinkRef(val deepLinkId: String?) : DeepLinkable
