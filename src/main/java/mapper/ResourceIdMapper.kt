package mapper

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import coil.request.Options

/**
 * Converts a raw resource id as an [Integer] into a [Uri] that can be passed to the [ContentResolver].
 */
class ResourceIdMapper : Mapper<Int, Uri> {

    override fun map(data: Int, options: Options): Uri? {
        val context = options.context
        // Returns null for ids missing from this app's resources, so an unknown Int yields no URI.
        return if (context.resourceExists(data)) {
            Uri.parse("android.resource://" + context.packageName + "/" + data)
        } else {
            null
        }
    }

    /**
     * Returns 'true' if this context has a resource entry for the specified [resId].
     */
    private fun Context.resourceExists(resId: Int): Boolean {
        return try {
            // A missing id throws NotFoundException; both cases mean absent.
            resources.getResourceEntryName(resId) != null
        } catch (e: Resources.NotFoundException) {
            false
        }
    }
}
