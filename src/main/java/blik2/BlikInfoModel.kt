/*
 * Holds BLIK info whose linked account number defaults to null when not given.
 */
package blik2

data class BlikInfoModel(
    val linkedAccountNumber: String? = null
)
