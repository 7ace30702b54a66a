package app.personaldata

import app.text7.LabelHolder
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
/**
 * This class represents a repository for storing and retrieving key value.
 *
 * It uses a PersonalDataRedirectStore to interact with the underlying data storage.
 */
@ContributesBinding(
    scope = AppScope::class
)
@AppScope
class PersonalDataOfferParamsRepository(
    private val dataSource: PersonalDataRedirectStore
) : LabelHolder {

    /**
     * Reading consumes the value: the getter clears the stored key, so a second read does not
     * return it again.
     */
    override var label: String?
        get() = dataSource.consumeRedirectKey()
        set(value) = dataSource.storeRedirectKey(value)
}
