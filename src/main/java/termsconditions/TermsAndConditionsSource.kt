/*
 * Serves the terms and conditions to login code as a TermsProvider, mapping the repository's DTO
 * to a model.
 */
package termsconditions

import app.login.TermsProvider
import app.login.model.TermsAndConditionsModel
import app.loans.mapper.toModel
import com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(scope = injection.config.AppScope::class)
@injection.config.AppScope
class TermsAndConditionsSource(private val repository: TermsAndConditionsRepository) : TermsProvider {

    /**
     * Returns null when the repository holds no data, so toModel runs only on a DTO that is
     * present.
     */
    override fun getTermsAndConditions(): TermsAndConditionsModel? = repository.data?.toModel()
}
