/*
 * Marker interface with no members, shared by the deep link payload types.
 */
package app.deeplink2

interface DeepLinkable
