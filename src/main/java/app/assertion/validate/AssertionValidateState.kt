/*
 * Screen state for an assertion validation, declared as an interface where every property has a
 * default getter, so an implementer overrides only what it fills in. The nested implementation is
 * bound app-wide through Anvil.
 */
package app.assertion.validate

import app.core.result.Result2
import app.core.result.success
import injection.config.AppScope
import app.pl.model.DomainError
import com.calnono.one.domain.model.assertionvalidate.AssertionValidateModel
import com.squareup.anvil.annotations.ContributesBinding

interface AssertionValidateState {
    val title: String
        get() = ""
    val subtitle: String
        get() = ""
    val message: String
        get() = ""
    val description: String
        get() = ""
    /**
     * The default is a success holding a model with an empty string and null, so a consumer sees
     * no error until an implementer overrides this property.
     */
    val validation: Result2<AssertionValidateModel, DomainError>
        get() = success(
            AssertionValidateModel("", null)
        )
    val footer: String
        get() = ""
    // The channel, country, entity, language and customer the validation was asked for, sent
    // along with its token.
    val channel: String
        get() = ""
    val country: String
        get() = ""
    val entity: String
        get() = ""
    val language: String
        get() = ""
    val customerId: String
        get() = ""

    /**
     * This overrides nothing, so every property returns its default.
     */
    @AppScope
    @ContributesBinding(scope = AppScope::class)
    class AssertionValidateStateImpl : AssertionValidateState
}
