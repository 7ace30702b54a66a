package mapper

import coil.request.Options
import okhttp3.HttpUrl

/**
 * Converts [HttpUrl]s into string URLs.
 */
class HttpUrlMapper : Mapper<HttpUrl, String> {

    override fun map(data: HttpUrl, options: Options): String {
        // Yields the full URL text, including scheme, query and fragment.
        return data.toString()
    }
}
