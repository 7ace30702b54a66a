package eu.pelravex.vas.phrases

import android.util.SparseIntArray
import androidx.test.core.app.ApplicationProvider
import app.res.StringIds2
import eu.pelravex.vas.invoices.StatusCodeMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A product's phrases: an id its mapping redirects (the autopay statuses) reads the mapped string; any other id reads its own. */
@RunWith(RobolectricTestRunner::class)
class CompilePhrasesTest {

    @Test
    fun aMappedIdReadsTheMappedStringAndOthersTheirOwn() {
        val resources = ApplicationProvider.getApplicationContext<android.app.Application>().resources
        val idMap = SparseIntArray().also { StatusCodeMapper.INSTANCE.execute(it) }
        val phrases = CompilePhrases(idMap)
        assertEquals(resources.getString(StringIds2.stringLowerA1), phrases.getPhrase(StringIds2.stringD3, resources))
        assertEquals(resources.getString(StringIds2.stringLowerA1), phrases.getPhrase(StringIds2.stringLowerA1, resources))
    }
}
