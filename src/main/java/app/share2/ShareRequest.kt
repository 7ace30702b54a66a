/*
 * Carries an image link and a description for sharing; either may be null.
 */
package app.share2

data class ShareRequest(val imageLink: String?, val description: String?)
