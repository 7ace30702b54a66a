/*
 * Drops the first two characters of a recipient name, e.g. "AB12" to "12"; shorter names throw.
 */
package poland.sendmoney

import poland.transfer.TransferRecipient

fun TransferRecipient.stripCountryPrefix(): String =
	name.substring(2)
