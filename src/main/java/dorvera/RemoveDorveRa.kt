/*
 * Data class pairing a code with a value, whose factory fixes the code to REGISTRATION_NO_CODE for
 * a registration number.
 */
package dorvera

import eu.pelravex.vas.model.json.Json

const val REGISTRATION_NO_CODE = "REGISTRATION_NO"

@Json
data class RemoveDorveRa(val code: String, val value: String) {

    companion object {
        @JvmStatic
        fun create(registrationNo: String): RemoveDorveRa =
                RemoveDorveRa(
                        REGISTRATION_NO_CODE, registrationNo)
    }
}
