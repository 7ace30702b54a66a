/*
 * Declares one Retrofit POST that sends a RemoveDorveRaRequest body to the base URL path.
 */
package dorvera

import retrofit2.http.POST as o_2
import call.Call2
import eu.pelravex.vas.suggestion.RemoveDorveRaRequest
import retrofit2.http.Body

interface DorveRaApi {

    @o_2("./")
    fun send(@Body request: RemoveDorveRaRequest): Call2<SharedDataInterface>
}
