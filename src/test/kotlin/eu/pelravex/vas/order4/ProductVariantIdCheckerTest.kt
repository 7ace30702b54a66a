package eu.pelravex.vas.order4

import android.content.Intent
import androidx.fragment.app.Fragment
import app.fragments.HostInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The parking product variant a parking window is opened for (ParkingFragment writes it into its arguments through
 * HostInfo; ParkOnTimeFragment reads it back and, when there is one, skips the automatic choice of the only zone;
 * both windows parked): a written id is read back from the arguments or an intent's extras; no id, or 0, means none.
 */
@RunWith(RobolectricTestRunner::class)
class ProductVariantIdCheckerTest {

    @Test
    fun aWindowOpenedForAVariantHasItInItsArguments() {
        val arguments = HostInfo.forFragment(Fragment()).with(ProductVariantIdIntentManipulator(17L)).build().arguments!!

        assertEquals(17L, ProductVariantIdIntentManipulator.getProductVariantId(arguments))
        assertTrue(ProductVariantIdChecker.hasProductVariantId(arguments))

        val intent = Intent().also { ProductVariantIdIntentManipulator(17L).writeToIntent(it) }
        assertTrue(ProductVariantIdChecker.hasProductVariantId(intent.extras))
    }

    @Test
    fun noVariantAZeroIdOrNoArgumentsMeanNone() {
        val withoutVariant = HostInfo.forFragment(Fragment()).with(ProductVariantIdIntentManipulator(null)).build().arguments!!
        assertEquals(0L, ProductVariantIdIntentManipulator.getProductVariantId(withoutVariant))
        assertFalse(ProductVariantIdChecker.hasProductVariantId(withoutVariant))

        val zero = HostInfo.forFragment(Fragment()).with(ProductVariantIdIntentManipulator(0L)).build().arguments!!
        assertFalse(ProductVariantIdChecker.hasProductVariantId(zero))

        assertFalse(ProductVariantIdChecker.hasProductVariantId(null))
    }
}
