/*
 * Three funding source constants, marked with the Json annotation.
 */
package eu.pelravex.vas.funding

import eu.pelravex.vas.model.json.Json

@Json
enum class FundingSource {
    NONE, BANK, OTHER
}
