/*
 * Builds a PrefsImpl from a SecureTokenSource with a decoded name, together with the SecretStore
 * and PreferenceCodec resolved from the scope passed as the first argument.
 */
package app.core3

import android.content.Context
import codec.PreferenceCodec
import tracing.Checkpoint

internal class SecretSourceFactory(
    private val context: Context,
) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any {
        val scope = first as Item
        // The second argument is only cast, so anything other than a ParamList fails here.
        second as ParamList

        val context = this.context
        val secretStore = scope.get(null, SecretStore::class, null) as SecretStore
        val codec = scope.get(null, PreferenceCodec::class, null) as PreferenceCodec
        // Records a tracing checkpoint once both scope lookups have succeeded.
        Checkpoint.hit(147)
        val name = decode(unscramble(EncodedLabelG().toString()))

        return PrefsImpl(
            SecureTokenSource(context, name, Placeholder()),
            secretStore,
            codec,
        )
    }
}
