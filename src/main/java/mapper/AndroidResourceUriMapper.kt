package mapper

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options

/**
 * Converts [android.resource] [Uri]s into a [Uri] that can be passed to the [ContentResolver].
 */
class AndroidResourceUriMapper : Mapper<Uri, Uri> {

    override fun map(data: Uri, options: Options): Uri? {
        // Exactly two path segments are required, so a numeric form like pkg/123 returns null.
        if (!isAndroidResourceUri(data)) return null

        val context = options.context
        val authority = data.authority.orEmpty()
        // Throws NameNotFoundException when no installed package matches the authority.
        val res = context.packageManager.getResourcesForApplication(authority)
        val id = res.getIdentifier(data.pathSegments[1], data.pathSegments[0], authority)

        // getIdentifier returns 0 for an unknown resource, which throws IllegalStateException
        // here.
        check(id != 0) { "Invalid android.resource URI: $data" }

        return Uri.parse("android.resource://" + authority + "/" + id)
    }

    /**
     * Returns true if [data] is an [android.resource] URI of the form:
     *  - android.resource://authority/type/id
     */
    private fun isAndroidResourceUri(data: Uri): Boolean {
        return data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
            !data.authority.isNullOrBlank() &&
            data.pathSegments.size == 2
    }
}
