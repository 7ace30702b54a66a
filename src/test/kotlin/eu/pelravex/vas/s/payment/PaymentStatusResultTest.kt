package eu.pelravex.vas.s.payment

import android.content.Intent
import android.os.Parcel
import eu.pelravex.vas.mcommerceapi.payment.PaymentStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The marketplace payment's outcome as the payment screen hands it back to its caller: put on the result intent under
 * the payment extras, it survives the trip across processes (the intent is parcelled) with the bank app's status and
 * the order status from the marketplace server, or with the bank app's status alone.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentStatusResultTest {

    private fun Intent.acrossProcesses(): Intent {
        val parcel = Parcel.obtain()
        try {
            writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return Intent.CREATOR.createFromParcel(parcel).also { it.setExtrasClassLoader(javaClass.classLoader) }
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun theOutcomeWithTheOrderStatusReachesTheCaller() {
        val outcome = PaymentStatusResult(
            PaymentStatus.Type.SUCCESS,
            LocalOrderStatus(LocalOrderStatus.LocalOrderState.Success, "/orders/7", "Paid"),
        )
        val result = Intent().apply {
            paymentId = 7L
            paymentStatusResult = outcome
        }.acrossProcesses()

        assertEquals(7L, result.paymentId)
        assertEquals(outcome, result.paymentStatusResult)
    }

    @Test
    fun anOutcomeWithoutAnOrderStatusKeepsItEmpty() {
        val result = Intent().apply { paymentStatusResult = PaymentStatusResult(PaymentStatus.Type.ABORTED, null) }.acrossProcesses()
        assertEquals(PaymentStatus.Type.ABORTED, result.paymentStatusResult!!.statusFromBankApp)
        assertNull(result.paymentStatusResult!!.statusFromFtqServer)
    }
}
