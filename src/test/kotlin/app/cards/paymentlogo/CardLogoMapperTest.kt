/*
 * Checks the image URL the logo mapper builds for a payment method and a size. It uses a real
 * image provider over an image manager whose public base URL is set. A wallet card's URL is the
 * base, a fixed folder, its product code and a size letter, while BLIK has a fixed name in place
 * of a product code.
 */
package app.cards.paymentlogo

import androidx.test.core.app.ApplicationProvider
import app.images.CardImageProvider
import app.resources5.LocalizedStrings
import com.calnono.flame.testing.fake
import com.calnono.one.domain.type.cards.CardImageSizeModel
import com.calnono.one.pl.contactlesspayment.domain.model.CardType
import com.calnono.one.pl.contactlesspayment.domain.model.PaymentMethodModel
import com.calnono.one.presentation.manager.image.CoilImageManager
import currency.format.CurrencyFormatOptions
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CardLogoMapperTest {

    private val mapper = CardLogoMapper(CardImageProvider.CardImageProviderImpl(
        CoilImageManager(ApplicationProvider.getApplicationContext(), OkHttpClient()).apply { setPublicBaseUrl("https://files.example/") },
        fake<LocalizedStrings>(),
        fake<CurrencyFormatOptions>()
    ))

    @Test
    fun aWalletCardShowsItsProductImageAndBlikItsOwnLogo() {
        // Product code "4321" with LARGE gives "4321L.png"; the masked number and the brand do not
        // appear in the URL.
        assertEquals("https://files.example/RWD/tarjetas/4321L.png", mapper.getPaymentMethodImage(
            PaymentMethodModel.GooglePayMethod("1", "**** 1234", "Visa", CardType.DEBIT, emptyList(), "4321"), CardImageSizeModel.LARGE))
        assertEquals("https://files.example/RWD/tarjetas/BLIK-CONTACTLESSm.png", mapper.getPaymentMethodImage(
            PaymentMethodModel.Blik("2", "", "Main account", PaymentMethodModel.Blik.Status.ACTIVE), CardImageSizeModel.MINIATURE))
    }
}
