package eu.pelravex.vas.categories2

import app.json.JsonSupport
import com.google.gson.JsonParser
import eu.pelravex.vas.categories.Category
import eu.pelravex.vas.categories.CategoryNavigator
import eu.pelravex.vas.entity.ClassRegistry
import eu.pelravex.vas.query.AsyncCallAdapterFactory
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The category tree around the category the user is in, from the marketplace server (on loopback): by default it asks
 * for the visible categories one level down and as many levels up as the user has walked (less one), at most as many
 * as the path is long, the owner's children and the closely related ancestors; the answer is the categories with their
 * subcategories and product counts.
 */
class CategoryTreeRequestTest {

    private val server = MockWebServer()

    @Before
    fun start() = ClassRegistry.registerAll()

    @After
    fun stop() = server.shutdown()

    @Test
    fun theDefaultTreeFollowsTheWalkedPathAndComesBackWithSubcategories() {
        server.enqueue(MockResponse().setBody("""{"results":[{"id":"CategoriesTree","status":0,"value":{"categoriesTree":{
            "categories":[{"id":7,"name":"Cinema","productsCount":12,"visible":true,
                "subCategories":[{"id":71,"name":"Premieres","productsCount":4,"visible":true}]}]}}}]}"""))
        val navigator = CategoryNavigator(null, { _, _ -> }, Category(1L, "root", null))
        navigator.push(Category(3L, "Entertainment", null))
        navigator.push(Category(7L, "Cinema", null))
        val api = Retrofit.Builder().baseUrl(server.url("/api/"))
            .addCallAdapterFactory(AsyncCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(JsonSupport.getGson())).build().create(CategoryTreeApi::class.java)

        val tree = CategoryTreeRequest(CategoryTreeDefaults.createDefaultParams(7L, navigator)).createRequest(api).execute()
            .result.categories

        val query = JsonParser.parseString(server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8()).asJsonObject["commands"]
            .asJsonArray.single().asJsonObject["getds"].asJsonObject
        assertEquals("CategoriesTree", query["dataSourceId"].asString)
        val params = query["params"].asJsonObject.entrySet().associate { (name, value) ->
            name to value.asJsonObject.entrySet().single().value.asString
        }
        assertEquals(mapOf("CategoryID" to "7", "VisibleOnly" to "true", "MaxLevelDown" to "1", "MaxLevelUp" to "1",
            "PopulationLimit" to "2", "DescendantsSelectionMode" to "OWNER", "AncestorsSelectionMode" to "CLOSELY_RELATED"), params)
        assertEquals("Cinema", tree.single().name)
        assertEquals(12, tree.single().count)
        assertEquals(listOf(71L), tree.single().subCategories.map { it.id })
    }
}
