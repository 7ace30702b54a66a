/*
 * A UriResolver bound into the app scope that resolves no Uri and gives no label.
 */
package feature.uri

import android.net.Uri
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
@AppScope
@ContributesBinding(scope = AppScope::class)
class DefaultUriResolver : UriResolver {

    override fun resolveUri(uri: Uri): String? = null

    override fun getLabel(): String? = null
}
