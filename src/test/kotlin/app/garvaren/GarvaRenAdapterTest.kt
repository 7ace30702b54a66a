/*
 * Builds a GarvaRenAdapter with stubbed strings, a do-nothing image manager and an English time
 * manager, then fills it with one item of each history row kind. It checks that the view type at
 * each position creates the matching holder class. Only holder creation is checked; no holder is
 * bound.
 */
package app.garvaren

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import app.resources5.LocalizedStrings
import app.sendmoney.historical.HistoricalHeaderItem
import app.sendmoney.historical.SendMoneyHistoricalAdapterEmptyItem
import app.sendmoney.historical.SendMoneyHistoricalAdapterInfoItem
import app.sendmoney.historical.SendMoneyHistoricalAdapterLoadingItem
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.manager.datetime.TimeManagerImpl
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel
import currency.format.CurrencyLocaleInfo
import java.math.BigDecimal
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sendmoney.ui.history.HistoricalHeaderViewHolder
import sendmoney.ui.history.HistoricalItemViewHolder
import sendmoney.ui.history.LoadingViewHolder
import sendmoney.ui.history.SeparatorViewHolder

@RunWith(RobolectricTestRunner::class)
class GarvaRenAdapterTest {

    @Test
    fun eachHistoryRowKindGetsItsOwnHolder() {
        // Every LocalizedStrings call returns an empty string, whatever its name or arguments.
        val strings = fake<LocalizedStrings> { _, _ -> "" }
        // The loaders return null and the other methods do nothing, so the adapter gets an image
        // manager with no side effects.
        val images = object : ImageManager() {
            override suspend fun loadBitmap(url: String, cache: Boolean): Bitmap? = null
            override suspend fun loadBitmapAbsolute(url: String): Bitmap? = null
            override suspend fun loadDrawable(url: String, cache: Boolean): Drawable? = null
            override suspend fun loadDrawableAbsolute(url: String, cache: Boolean): Drawable? = null
            override fun loadGif(resId: Int, imageView: ImageView, scaleType: ImageView.ScaleType?) = Unit
            override fun toAbsoluteUrl(relativeUrl: String) = relativeUrl
            override fun setPublicBaseUrl(publicFilesEnvironmentBaseUrl: String) = Unit
            override fun loadImage(resImage: Any, resType: ResType, imageView: ImageView, placeholder: Int?, cache: Boolean,
                roundedRadius: Int, cropType: CropType, onResourceReady: ((Drawable) -> Unit)?, onError: (() -> Unit)?, error: Int?) = Unit
        }
        // Time formatting is fixed to an English locale, so the test does not depend on the
        // machine's locale.
        val time = TimeManagerImpl(object : CurrencyLocaleInfo { override val locale: Locale get() = Locale.ENGLISH })
        // A realized payment of 10 that fills the info row.
        val info = GarvaRenModel("1", "ANNA NOWAK", IbanModel("PL", "61", "10901014000071219812874"), null, null,
            GarvaRenModel.PaymentType.REALIZED, AmountModel(BigDecimal.TEN))
        // The trailing lambda is the adapter's last constructor parameter, and here it does
        // nothing.
        val adapter = GarvaRenAdapter(images, time, strings) {}
        // Loading, header, info and empty items in that order. The loading and empty items are
        // objects, while the header and info rows are instances.
        adapter.items = listOf(SendMoneyHistoricalAdapterLoadingItem, HistoricalHeaderItem("20240305"),
            SendMoneyHistoricalAdapterInfoItem("", 0, info), SendMoneyHistoricalAdapterEmptyItem)
        val parent = FrameLayout(ApplicationProvider.getApplicationContext())

        // The empty item is expected to get a SeparatorViewHolder. Each holder is created from
        // getItemViewType alone, so the whole chain from item to view type to holder class is
        // checked.
        assertEquals(
            listOf(LoadingViewHolder::class, HistoricalHeaderViewHolder::class, HistoricalItemViewHolder::class, SeparatorViewHolder::class),
            (0 until adapter.itemCount).map { adapter.onCreateViewHolder(parent, adapter.getItemViewType(it))::class }
        )
    }
}
