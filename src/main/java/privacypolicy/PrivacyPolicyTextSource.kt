/*
 * Binds to TextProvider and serves the privacy policy text held by the repository.
 */
package privacypolicy

import com.squareup.anvil.annotations.ContributesBinding
import text.TextProvider

@ContributesBinding(scope = injection.config.AppScope::class)
internal class PrivacyPolicyTextSource(private val repository: PrivacyPolicyRepository) : TextProvider {

    /**
     * Returns an empty string when data, policy or text is null.
     */
    override fun getText(): String = repository.data?.privacyPolicy?.text.orEmpty()
}
