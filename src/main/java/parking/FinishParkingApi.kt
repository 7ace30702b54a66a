/*
 * Retrofit endpoint that POSTs the finish-parking query group to the base URL.
 */
package parking

import retrofit2.http.POST as o_2
import eu.pelravex.vas.query.Call2

interface FinishParkingApi {

    @o_2("./")
    fun sendFinishParking(@retrofit2.http.Body request: FinishParkingQueryGroup): Call2<FinishParkingResult>
}
