/*
 * isIndianCode compares phoneCode exactly with "91", without trimming or prefixes.
 */
package app.transfers2

interface PhoneCodeProvider {
    val phoneCode: String

    fun isIndianCode(): Boolean {
        return phoneCode == "91"
    }
}
