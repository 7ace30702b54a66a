package eu.pelravex.android.finance.maps.repository.objects

import android.os.Looper
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import eu.pelravex.android.finance.maps.model.nearby.MapNearbyObjectsPackage
import eu.pelravex.android.finance.maps.model.objects.MapObjectPackage
import eu.pelravex.android.finance.maps.model.settings.MapSettingsPackage
import eu.pelravex.android.finance.maps.repository.nearby.MapNearbyObjectsParams
import eu.pelravex.android.finance.maps.repository.settings.MapSettingsParams
import eu.pelravex.android.finance.repository.builder.DynamicRepository
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryUpdate
import eu.pelravex.android.finance.repository.loopbackRequestFactory
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.britero.britero24.system.BriteroPackageFactory
import unnamed.AccountExtras
import unnamed.ActionPackageProviderImpl
import unnamed.Communicator
import unnamed.ObjectCacheManager
import unnamed.QueryData
import unnamed.RepositoryEnvironment
import unnamed.RepositoryLoadMode
import unnamed.RepositoryRegistry
import java.math.BigDecimal
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * The bank map's points in the visible area, asked of the legacy XML controller (on loopback) through a window's
 * repository, with the legacy app's package factory (ModelModule binds it; it reads MM as the map's points): the area
 * goes as MM with its corners interleaved (south-west longitude, north-east latitude and longitude, south-west
 * latitude), then the open-now flag and the (empty) service flags; the answer's points reach the window with their
 * names and coordinates. The points near the user go as ML with the user's place and the wanted services as a bit
 * string, and come back with their distances. The map's settings (MS, with the category filter) give its categories,
 * each with the services its points offer, read from the same bit string form.
 */
@RunWith(RobolectricTestRunner::class)
class MapObjectsRequestTest {

    class MapWindow {
        @RepositoryInstance(tag = "MAP_OBJECTS")
        var repository: DynamicRepository? = null
        var points: MapObjectPackage? = null
        var nearby: MapNearbyObjectsPackage? = null
        var settings: MapSettingsPackage? = null

        @RepositoryUpdate(tag = "MAP_OBJECTS")
        fun update(objects: MapObjectPackage?, near: MapNearbyObjectsPackage?, mapSettings: MapSettingsPackage?) {
            points = objects
            nearby = near
            settings = mapSettings
        }
    }

    private val server = MockWebServer()

    @Before
    fun start() = server.start()

    @After
    fun stop() = server.shutdown()

    private fun load(window: MapWindow, params: Any) {
        DynamicRepository(RepositoryEnvironment(
            RepositoryRegistry(Communicator(loopbackRequestFactory(server, ActionPackageProviderImpl(), BriteroPackageFactory()), Executor { it.run() })), ObjectCacheManager()),
            "MAP_OBJECTS", window).load(QueryData(params), RepositoryLoadMode.DEFAULT)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theVisibleAreaIsAskedForAndItsPointsReachTheWindow() {
        server.enqueue(MockResponse().setBody("<rt><h><s>Ok</s></h><MM><MOI>" +
            "<R><C2>Branch Old Town</C2><C3>Mon-Fri 9-17</C3><C5>52.2497</C5><C6>21.0122</C6></R>" +
            "<R><C2>ATM Station</C2><C5>52.2289</C5><C6>21.0031</C6></R></MOI></MM></rt>"))
        val window = MapWindow()

        load(window, MapObjectsParams().setBounds(LatLngBounds(LatLng(52.2, 20.9), LatLng(52.3, 21.1))).setOpenNow(true))

        val body = server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(body, body.contains("<get><id>MM</id><p0>20.9</p0><p1>52.3</p1><p2>21.1</p2><p3>52.2</p3><p4>true</p4><p5></p5>"))
        val points = window.points!!.mapObjectInAreaTable.toList()
        assertEquals(listOf("Branch Old Town", "ATM Station"), points.map { it.name })
        assertEquals(BigDecimal("52.2497"), points[0].latitude)
        assertEquals(BigDecimal("21.0031"), points[1].longitude)
    }

    @Test
    fun thePointsNearTheUserAreAskedForWithTheWantedServicesAndComeBackWithTheirDistance() {
        server.enqueue(MockResponse().setBody("<rt><h><s>Ok</s></h><ML><MLI>" +
            "<R><C1>ATM Station</C1><C4>350</C4><C5>21.0031</C5><C6>52.2289</C6></R></MLI></ML></rt>"))
        val window = MapWindow()

        load(window, MapNearbyObjectsParams().setLongitude(21.01).setLatitude(52.23).setServices(AccountExtras.parse("101")))

        val body = server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(body, body.contains("<get><id>ML</id><p0>21.01</p0><p1>52.23</p1><p2>false</p2><p3>101</p3></get>"))
        val point = window.nearby!!.mapNearbyObjectTable.toList().single()
        assertEquals("ATM Station", point.name)
        assertEquals(350, point.distance)
    }

    @Test
    fun theMapsCategoriesComeWithTheServicesTheirPointsOffer() {
        server.enqueue(MockResponse().setBody("<rt><h><s>Ok</s></h><MS><MST>" +
            "<R><C2>ATMs</C2><C4>0101</C4><C5>atm</C5></R><R><C2>Branches</C2></R></MST></MS></rt>"))
        val window = MapWindow()

        load(window, MapSettingsParams("ATM"))

        val body = server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(body, body.contains("<get><id>MS</id><p0>ATM</p0></get>"))
        val categories = window.settings!!.mapObjectCategoryTable.toList()
        assertEquals(listOf("ATMs", "Branches"), categories.map { it.name })
        assertEquals(listOf(1, 3), categories[0].services.setFlags.toList())
        assertEquals(null, categories[1].services)
    }
}
