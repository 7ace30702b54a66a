/*
 * Contract for saving terms and conditions, clearing them and reading the stored version.
 */
package termsconditions

import termsandconditions.TermsAndConditionsDto

interface TermsAndConditionsCache {
    fun save(termsAndConditions: TermsAndConditionsDto)

    fun clear()

    fun getVersion(): Int
}
