/*
 * Base class for XML readers. deserialize opens a pull parser on the string and moves it to the
 * root start tag. Subclasses then implement readBody and use readText and skipElement to walk the
 * elements.
 */
package app.serialization

import android.util.Xml
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset

public abstract class XmlResponseConverter<DTO> : DataConverter<DTO> {

  public override fun serialize(dto: DTO): String {
    return ""
  }

  @Throws(IOException::class)
  public override fun deserialize(data: String): DTO {
    var `is`: InputStream? = null
    try {
      // Passing null as the encoding to setInput lets the parser detect the encoding from these
      // UTF-8 bytes.
      `is` = ByteArrayInputStream(data.toByteArray(Charset.forName("UTF-8")))
      val parser: XmlPullParser = Xml.newPullParser()
      parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
      parser.setInput(`is`, null)
      // Skips whitespace and the prolog to reach the root START_TAG, where readBody starts.
      parser.nextTag()
      return readBody(parser)
    } catch (e: XmlPullParserException) {
      throw IOException(e.cause)
    } finally {
      `is`?.close()
    }
  }

  @Throws(IOException::class, XmlPullParserException::class)
  protected abstract fun readBody(parser: XmlPullParser): DTO

  @Throws(IOException::class, XmlPullParserException::class)
  protected open fun readText(parser: XmlPullParser): String {
    var result: String = ""
    if (parser.next() == XmlPullParser.TEXT) {
      result = parser.text
      parser.nextTag()
    }
    return result
  }

  // Skips the current element including all nested children.
  @Throws(XmlPullParserException::class, IOException::class)
  protected fun skipElement(parser: XmlPullParser) {
    // Example: at <a><b/></a>, depth goes 1, then 2 at <b>, 1 at </b>, and 0 at </a>, leaving the
    // parser on the element's own END_TAG.
    check(parser.eventType == XmlPullParser.START_TAG)
    var depth: Int = 1
    while (depth != 0) {
      when (parser.next()) {
        XmlPullParser.END_TAG -> depth--
        XmlPullParser.START_TAG -> depth++
      }
    }
  }
}
