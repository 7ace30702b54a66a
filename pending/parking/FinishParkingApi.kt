package parking

import retrofit2.http.POST as o_2

interface FinishParkingApi {

    /**
     * Takes the whole query group built by FinishParkingQueryGroup.create.
     */
    @o_2("./")
    fun sendFinishParking(@retrofit2.http.Body request: FinishParkingQueryGroup): retrofit2.Call<FinishParkingResult>
}
