/*
 * Maps a know-your-customer confirm-data step, given as a serialized JSON payload, into the model
 * the confirm screen shows, parsing it with Gson.
 */
package app.kyc.mapper

import com.google.gson.Gson
import com.zennotor.vcc.android.rest.KnowYourCustomerCompleteStepInfo
import com.zennotor.vcc.android.rest.KnowYourCustomerStep
import kyc.ClientData
import kyc.KnowYourCustomerEvent
import kyc.KycConfirmDataModel
import org.junit.Assert.assertEquals
import org.junit.Test

class KycStepMapperTest {

    // The consultant asks the client to confirm the data read from the identity document.
    @Test
    fun theConfirmDataStepListsTheCustomersDataInTheGivenOrderWithItsLabels() {
        val step = KnowYourCustomerCompleteStepInfo().apply {
            setStepType(KnowYourCustomerStep.ConfirmData)
            // The order lists city, which has no value, and the data holds email, which is not in
            // the order. Only name has a text resource label.
            setStepDataSerialized("""{"CustomerDataTitle":"Check your data","Subtitle":"Is it right?",
                "CustomerDataOrder":["name","idNumber","city"],"CustomerData":{"idNumber":"X123","name":"Ana","email":"a@b.c"},
                "CustomerDataTextResources":{"name":"Name"},
                "Buttons":[{"Action":"NEXT","Content":"Confirm"},{"Action":"Cancel","Content":"Not me"}]}""")
        }
        // Rows follow CustomerDataOrder with city and email dropped. Name is labelled "Name", and
        // idNumber falls back to its key as its label. The two button contents follow in their
        // listed order.
        assertEquals(
            KycConfirmDataModel("Check your data", "Is it right?", listOf(ClientData("Name", "Ana"), ClientData("idNumber", "X123")), "Confirm", "Not me"),
            KycStepMapper(Gson()).map(KnowYourCustomerEvent.RunStep(step))
        )
    }
}
