/*
 * Checks the XML request body that QueryImpl builds from a QueryData. serialise makes the query
 * from testPlatformInfo(), an error log and the data, sets the body, and writes it with the
 * persister from protocolPersister() into a string. Each test first sets the token on the
 * process-wide CommunicationToken singleton, because that token is written inside au/t. The
 * expected strings fix the element order: au, err, platform info, then b.
 */
package eu.pelravex.android.finance.communication

import eu.pelravex.android.finance.communication.query.serializer.request.GenericPostInfo
import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfoImpl
import eu.pelravex.android.finance.communication.query.serializer.request.QueryImpl
import eu.pelravex.android.finance.communication.query.serializer.response.CommunicationToken
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ErrorLog
import unnamed.QueryData
import java.io.StringWriter

@RunWith(RobolectricTestRunner::class)
class QueryImplTest {

    /**
     * Expected XML for testPlatformInfo(). Every expected string places it between err and b, so a
     * change to that helper's values must be made here too.
     */
    private val platform = "<pi><k><dic><o><key>os</key><val>15</val></o></dic></k><n>Britero24</n><v>5.2.0</v>" +
        "<f>robolectric</f><i>device-7</i><p>AND</p><m>robolectric</m><d>robolectric</d><a>app-1</a></pi>"

    private fun serialise(queryData: QueryData, errorLog: ErrorLog = ErrorLog()): String {
        val query = QueryImpl(testPlatformInfo(), errorLog, queryData)
        query.setRequestBody(queryData)
        val out = StringWriter()
        protocolPersister().write(query, out)
        return out.toString()
    }

    @Test
    fun getQueryIsSerialisedToRtXml() {
        CommunicationToken.instance.setToken("tok-1")
        // A package info with only an id writes just id. Adding "3" as the second argument adds
        // <ix>3</ix> after it, as the second get shows.
        val xml = serialise(QueryData(PackageInfoImpl<PackageInfoImpl<*>>("MN"), PackageInfoImpl<PackageInfoImpl<*>>("XP", "3")))
        assertEquals(
            "<rt><au><t>tok-1</t></au><err></err>$platform" +
                "<b><get><id>MN</id></get><get><id>XP</id><ix>3</ix></get></b></rt>",
            xml
        )
    }

    @Test
    fun postQueryIsSerialisedToRtXml() {
        CommunicationToken.instance.setToken("tok-2")
        // Each entry of the error log becomes the text of err, so "E1" gives <err>E1</err>. The
        // default empty log gives an empty err element.
        val errors = ErrorLog().apply { add("E1") }
        // The params array is written as p0, p1, p2 in array order.
        val xml = serialise(QueryData(GenericPostInfo("LOGIN_INIT", arrayOf("jan", "true", "UNKNOWN"))), errors)
        assertEquals(
            "<rt><au><t>tok-2</t></au><err>E1</err>$platform" +
                "<b><post><id>LOGIN_INIT</id><p0>jan</p0><p1>true</p1><p2>UNKNOWN</p2></post></b></rt>",
            xml
        )
    }

    @Test
    fun getElementsWinOverPostInOneQuery() {
        CommunicationToken.instance.setToken("tok-3")
        // When the data holds both a post and a get, only the get element is written and the post
        // is left out.
        val xml = serialise(QueryData(GenericPostInfo("LOGIN_INIT"), PackageInfoImpl<PackageInfoImpl<*>>("MN")))
        assertEquals("<rt><au><t>tok-3</t></au><err></err>$platform<b><get><id>MN</id></get></b></rt>", xml)
    }
}
