package pl.britero.britero24.ui.startmenu.tile.view

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.dorrebex.modules.banner.model.Banner
import eu.pelravex.android.finance.base.dialog.AlertDialogFragment
import eu.pelravex.android.finance.base.window.SimpleWindow
import eu.pelravex.mobilebanking.ui.LoopbackWindows
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.simpleframework.xml.core.Persister
import pl.britero.britero24.R
import roboguice.RoboGuice
import unnamed.ApplicationWindowHelper
import unnamed.EventBus
import unnamed.OpenUrlEvent

/** A banner tile shows the banner's picture, asks its question in a dialog and, clicked, asks the application to open its page. */
@RunWith(RobolectricTestRunner::class)
class BannerTileViewTest {

    @get:Rule
    val windows = LoopbackWindows()

    @Test
    fun bannerShowsItsPictureAsksItsQuestionAndOpensItsPage() {
        val png = Buffer().also { Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it.outputStream()) }
        windows.server.enqueue(MockResponse().setBody(png))
        val banner = Persister().read(Banner::class.java,
            "<R><C1>${windows.server.url("/banner.png")}</C1><C2>https://bank.example/offer</C2><C3>See the offer?</C3></R>")
        val opened = mutableListOf<String>()
        RoboGuice.getInjector(ApplicationProvider.getApplicationContext()).getInstance(ApplicationWindowHelper::class.java)
            .eventBus.forType(OpenUrlEvent::class.java).register(EventBus<OpenUrlEvent, Boolean> { opened += it.url; true })
        val window = SimpleWindow()
        windows.show(window)

        val tile = BannerTileView(banner, window.windowHelper, 2, 1).createView()
        val image = tile.findViewById<View>(R.id.banner_image) as ImageView
        val deadline = System.currentTimeMillis() + 5000
        while (image.drawable == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertNotNull(image.drawable)
        assertEquals("/banner.png", windows.server.takeRequest(30, TimeUnit.SECONDS)!!.path)
        assertEquals("See the offer?", window.childFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().single().dialogContent.message)

        tile.findViewById<View>(R.id.content).performClick()
        assertEquals(listOf("https://bank.example/offer"), opened)
    }
}
