package eu.pelravex.vas.staticcache

import android.content.Context
import android.os.Parcel
import androidx.test.core.app.ApplicationProvider
import com.dorrebex.android.parcel.ParcelUtils
import eu.pelravex.vas.action2.ActionType
import operation.binding.ResultErrorListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The server's "clear static content" action as the marketplace runs it (CacheUpdateTask from its factory): the
 * metadata of every cached file whose name starts with a listed address is dropped, so the next download asks again,
 * the rest stays; a request that lists nothing drops all of it.
 */
@RunWith(RobolectricTestRunner::class)
class CacheUpdateTaskTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val store = AsyncFileMetadataStore(context)
    private val results = mutableListOf<String>()

    private val cached = listOf("https://cdn.example/menu.json", "https://cdn.example/menu.json?w=2", "https://cdn.example/logo.png",
        "https://static.example/menu.json")

    @Before
    fun cache() = cached.forEachIndexed { i, name -> store.addFile(name, "v$i", 3600, 1000L) }

    /** The request as the action hands it over (parcelled): its type, then the addresses. */
    private fun request(files: List<String>?): ClearStaticContentRequest {
        val parcel = Parcel.obtain()
        try {
            ParcelUtils.writeEnum(parcel, ActionType.CLEAR_STATIC_CONTENT)
            parcel.writeStringList(files)
            parcel.setDataPosition(0)
            return ClearStaticContentRequest.CREATOR.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    private fun run(files: List<String>?) = CacheUpdateTask.CacheUpdateTaskFactory(context)
        .createAction(object : ResultErrorListener<Void?, Void?> {
            override fun onResult(result: Void?) { results += "done" }
            override fun onError(error: Void?) { results += "error" }
        }, 0)
        .execute(request(files))

    private fun present() = cached.filter { store.findFile(it) != null }

    @Test
    fun listedAddressesAreDroppedAsPrefixesAndTheRestStays() {
        run(listOf("https://cdn.example/menu"))

        assertEquals(listOf("done"), results)
        assertEquals(listOf("https://cdn.example/logo.png", "https://static.example/menu.json"), present())
        // What stays keeps its record: the stored version (read back as the record's first column), validity and time.
        val logo = store.findFile("https://cdn.example/logo.png")!!
        assertEquals("v2", logo.fileName)
        assertEquals(3600, logo.validFor)
        assertEquals(1000, logo.downloadTime)
    }

    @Test
    fun aRequestListingNothingClearsEverything() {
        run(emptyList())
        assertEquals(emptyList<String>(), present())

        cache()
        assertNotNull(store.findFile("https://cdn.example/logo.png"))
        run(null)
        assertNull(store.findFile("https://cdn.example/logo.png"))
        assertEquals(listOf("done", "done"), results)
    }
}
