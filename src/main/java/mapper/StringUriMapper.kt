/*
 * Parses any string into a Uri with Uri.parse and never returns null.
 */
package mapper

import android.net.Uri
import coil.request.Options

/**
 * Converts [String]s into [Uri]s.
 */
class StringUriMapper : Mapper<String, Uri> {

    override fun map(data: String, options: Options): Uri {
        return Uri.parse(data)
    }
}
