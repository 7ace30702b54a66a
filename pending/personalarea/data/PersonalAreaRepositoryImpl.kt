/*
 * Serves the personal area's stored user image, its account sections and its customer form through
 * UserDataStore. Image reads and writes are keyed by the cached user id from
 * userIdLocalDataSource. getAccountData first checks a config node. It then loads and maps the
 * omni customer detail, and before returning the sections it copies the preferred contact
 * section's email and mobile values into the user preferences. getUserData fetches the customer
 * context and maps it to the form DTO.
 */
package personalarea.data

import app.codec2.decode
import app.codec2.encode
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import app.customer.context.CustomerContextProvider
import app.customer.mapping.toCustomerDto
import app.customerform.PersonalDataForm
import injection.config.AppScope
import app.omni.customers.OmniRetailCustomersDetailRepository
import app.pl.model.DomainError
import app.user.session.UserSessionStore
import app.userdata.UserDataStore
import user.data.UserIdDataSource
import com.calnono.one.data.feature.userprefs.dto.UserPrefDTO
import com.calnono.one.personalarea.domain.personaldata.model.DataManagementFieldType
import com.calnono.one.personalarea.domain.personaldata.model.DataManagementSectionType
import com.calnono.one.publicfiles.app.config.AppConfigRepositoryImpl
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import personaldata.mapping.PersonalDataMapper
import personaldata2.UnifiedPersonalDataSection
import userimage.UserImageDTO

@AppScope
@ContributesBinding(AppScope::class)
class PersonalAreaRepositoryImpl @Inject constructor(
    private val userPrefsLocalDataSource: UserSessionStore,
    private val customerRepository: CustomerContextProvider,
    private val userIdLocalDataSource: UserIdDataSource,
    private val personalOmniDataSource: OmniRetailCustomersDetailRepository,
    private val appConfigRepository: AppConfigRepositoryImpl,
) : UserDataStore {

    /**
     * Only the first item of each field type is used. A missing field replaces the DTO's old value
     * with an empty string instead of leaving it as it was.
     */
    private fun fillContactDetails(
        section: UnifiedPersonalDataSection,
        dto: UserPrefDTO
    ) {
        dto.email =
            section.dataItems.find { it.fieldType == DataManagementFieldType.EMAIL_FIELD }?.value
                ?: ""
        dto.phoneNumber =
            section.dataItems.find { it.fieldType == DataManagementFieldType.MOBILE_FIELD }?.value
                ?: ""
    }

    /**
     * Yields null when no image is stored for the cached id or the stored image is null; otherwise
     * encodes the stored image. setPayload goes the other way with decode.
     */
    override fun getPayload(): ByteArray? =
        userPrefsLocalDataSource.getUserImage(userIdLocalDataSource.getCachedUserId())?.image?.encode()

    override fun setPayload(bytes: ByteArray) {
        userPrefsLocalDataSource.hasUserImage(userIdLocalDataSource.getCachedUserId())
        // The bytes are decoded and stored as the image of the same cached user id that getPayload
        // reads back.
        userPrefsLocalDataSource.saveUserImage(
            UserImageDTO(
                id = userIdLocalDataSource.getCachedUserId(),
                image = bytes.decode()
            )
        )
    }

    override fun getAccountData(): Result2<Iterable<UnifiedPersonalDataSection>, DomainError> {
        // Without this config node the omni source is never called and the preferences stay as
        // they are.
        return if (appConfigRepository.hasNode("enablePersonalAreaBDP")) {
            when (val response = personalOmniDataSource.load()) {
                is Result2.Success -> {
                    val mappedResponse = PersonalDataMapper.toUnifiedPersonalDataModel(response.data)
                    // Only the first PREFERRED_CONTACT_DETAILS section is copied into the
                    // preferences. If there is none, nothing is written and the sections are still
                    // returned.
                    mappedResponse.firstOrNull { section ->
                        section.section == DataManagementSectionType.PREFERRED_CONTACT_DETAILS
                    }?.let {
                        userPrefsLocalDataSource.updatePreference {
                            // Inside updatePreference, this is the preference DTO being updated
                            // and it is the matched section from the let.
                            fillContactDetails(
                                it,
                                this
                            )
                        }
                    }
                    // The whole mapped list is returned, not only the contact section.
                    success(mappedResponse)
                }

                is Result2.Failure -> failure(response.error.let {
                    // The source's status code and description are each turned into text with
                    // toString, which gives DomainError its two arguments.
                    DomainError(
                        it.statusCode.toString(),
                        it.description.toString()
                    )
                })
            }
        } else {
            failure(DomainError("", ""))
        }
    }

    /**
     * A failure passes the customer context's own error through unchanged, whereas getAccountData
     * builds a new DomainError.
     */
    override fun getUserData(): Result2<PersonalDataForm, DomainError> {
        return when (val response = customerRepository.fetchContext()) {
            is Result2.Success -> Result2.Success(response.data.toCustomerDto())
            is Result2.Failure -> Result2.Failure(response.error)
        }
    }
}
