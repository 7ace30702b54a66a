/*
 * Binds one realized-transfer row through HistoricalItemDelegate inside a ListDelegationAdapter on
 * Robolectric. It checks the view contents, the bank-icon request sent to a recording
 * ImageManager, and that a tap reports the row's model. The tap throttle is reset before the click
 * because its state is shared.
 */
package sendmoney.ui.history

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import app.sendmoney.historical.SendMoneyHistoricalAdapterInfoItem
import app.sendmoney.historical.SendMoneyHistoricalAdapterItem
import app.util.android.TimestampHolder
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel
import com.calnono.one.sendmoney.ui.databinding.ViewSendMoneyHistoricalItemBinding
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import java.math.BigDecimal
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class HistoricalItemDelegateTest {
    /**
     * Each loadImage call's resource and type, in order.
     */
    private val loaded = mutableListOf<Pair<Any, ImageManager.ResType>>()
    /**
     * All loads return null and only loadImage records anything, so the test needs no network or
     * image cache.
     */
    private val images = object : ImageManager() {
        override suspend fun loadBitmap(url: String, cache: Boolean): Bitmap? = null
        override suspend fun loadBitmapAbsolute(url: String): Bitmap? = null
        override suspend fun loadDrawable(url: String, cache: Boolean): Drawable? = null
        override suspend fun loadDrawableAbsolute(url: String, cache: Boolean): Drawable? = null
        override fun loadGif(resId: Int, imageView: ImageView, scaleType: ImageView.ScaleType?) = Unit
        override fun toAbsoluteUrl(relativeUrl: String) = relativeUrl
        override fun setPublicBaseUrl(publicFilesEnvironmentBaseUrl: String) = Unit
        override fun loadImage(resImage: Any, resType: ResType, imageView: ImageView, placeholder: Int?, cache: Boolean,
            roundedRadius: Int, cropType: CropType, onResourceReady: ((Drawable) -> Unit)?, onError: (() -> Unit)?, error: Int?) {
            loaded += resImage to resType
        }
    }

    @Test
    fun aRealizedTransferRowShowsTheMaskedAccountTheBankIconAndANegatedAmountAndReportsTaps() {
        val clicked = mutableListOf<GarvaRenModel>()
        // A REALIZED transfer of 10 whose account number starts "1090" and ends "2874", the two
        // parts checked below.
        val info = GarvaRenModel("1", "ANNA NOWAK", IbanModel("PL", "61", "10901014000071219812874"), null, null,
            GarvaRenModel.PaymentType.REALIZED, AmountModel(BigDecimal.TEN))
        val items = listOf(SendMoneyHistoricalAdapterInfoItem("nowak", 0, info))
        // The click lambda collects every model the delegate reports.
        val adapter = ListDelegationAdapter<List<SendMoneyHistoricalAdapterItem>>(HistoricalItemDelegate(images) { clicked += it })
        adapter.items = items
        // The view holder is created under a plain FrameLayout parent, with the view type the
        // adapter gives position 0.
        val holder = adapter.createViewHolder(FrameLayout(ApplicationProvider.getApplicationContext()), adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        // Rebinds the generated view binding to the bound row so its views can be read.
        val binding = ViewSendMoneyHistoricalItemBinding.bind(holder.itemView)

        assertEquals(View.GONE, binding.arrowIcon.visibility)
        // amountText holds the masked account: an asterisk and the account's last four digits.
        assertEquals("*2874", binding.amountText.text.toString())
        // The icon path uses "1090", the first four digits of the account number, and is requested
        // as a relative URL.
        assertEquals(listOf<Pair<Any, ImageManager.ResType>>("RWD/entidades/iconos/pl_1090.png" to ImageManager.ResType.URL_RELATIVE), loaded)
        // dateText holds the amount, negated for a realized transfer; the text is passed as the
        // failure message.
        assertTrue(binding.dateText.text.toString(), binding.dateText.text.startsWith("-"))

        TimestampHolder.setTimestamp(0L) // the tap throttle's last tap is shared by all tests
        // Moves the Robolectric clock one second past the reset last-tap time before the tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        binding.content.performClick()
        // Exactly one tap was reported, with the row's own model.
        assertEquals(listOf(info), clicked)
    }
}
