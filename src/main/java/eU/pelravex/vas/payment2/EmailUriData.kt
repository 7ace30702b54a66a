/*
 * Holds an optional address, subject and body text for an email.
 */
package eu.pelravex.vas.payment2

data class EmailUriData(val emailAddress: String?, val subject: String?, val text: String?)
