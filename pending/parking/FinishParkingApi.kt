package parking

import a80.o_2

interface FinishParkingApi {

    /**
     * Takes the whole query group built by FinishParkingQueryGroup.create.
     */
    @o_2("./")
    fun sendFinishParking(@a80.a_2 request: FinishParkingQueryGroup): n10.a_2<FinishParkingResult>
}
