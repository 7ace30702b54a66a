/*
 * Serves app-level storage reads and writes by wrapping persistence, file, locale and
 * URI-resolving sources and returning every result inside a Response. Keyed values use the
 * GenericStorageType name, and most keys carry a "_legacy" suffix: reads go to the suffixed key,
 * saveStorageValue writes both the suffixed and the plain key, and clearStorage removes both.
 * Writes return an empty OK response without checking what the source did, while reads wrap the
 * raw value in LocalResponse.
 */
package storage4

import android.net.Uri
import app.files4.FileSaver
import app.locale2.LanguageStore
import app.repository.AppRepository
import com.calnono.one.data.feature.userprefs.dto.UserPrefDTO
import com.calnono.one.domain.type.storage.GenericStorageType
import com.calnono.one.sanlibrary.v3.common.dto.type.OwnershipTypeDesc
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import feature.uri.UriResolver
import response.LocalResponse
import response.OkEmptyResponse
import eu.pelravex.vas.impl.model.Response
import user.session.PersistedUser
import user.storage.PersistenceDataSource
import userimage.UserImageDTO

@AppScope
@ContributesBinding(AppScope::class)
class StorageRepositoryImpl(
    private val persistenceDataSource: PersistenceDataSource,
    private val fileDataSource: FileSaver,
    private val languageRepository: LanguageStore,
    private val legacyPersistedContactsRepository: UriResolver
): AppRepository {


    override fun loadUserInfo(): Response<PersistedUser> {

        return LocalResponse(persistenceDataSource.loadUserInfo())

    }

    override fun loadUserDataById(userId: String?): Response<UserImageDTO?>? {

        return LocalResponse(persistenceDataSource.loadUserDataById(userId))
    }

    override fun loadLegacyContacts(): Response<String?>? {


        return LocalResponse(legacyPersistedContactsRepository.getLabel())
    }

    override fun loadLegacyContactsFromUri(uri: Uri?): Response<String?>? {

        return LocalResponse(legacyPersistedContactsRepository.resolveUri(uri))
    }

    /**
     * Reads only the suffixed key; for a type named MIX_USER the key is "MIX_USER_legacy". A value
     * written under the plain key alone, through saveValue, is not seen here.
     */
    override fun <T> loadLegacyValue(clazz: Class<T>?, genericStorageType: GenericStorageType): Response<T> {

        return LocalResponse(persistenceDataSource.loadValue(clazz, genericStorageType.name + "_legacy"))
    }

    override fun copyFile(sourceFile: String?, destFile: String): Response<Boolean> {
         return LocalResponse(fileDataSource.copyFile(sourceFile, destFile))
    }

    /**
     * Removes the suffixed key first, then the plain one, so both copies written by
     * saveStorageValue are cleared.
     */
    override fun clearStorage(genericStorageType: GenericStorageType): Response<Void?> {

        persistenceDataSource.removeValue(genericStorageType.name + "_legacy")
        persistenceDataSource.removeValue(genericStorageType.name)

        return OkEmptyResponse<Void?>()
    }

    /**
     * Missing descriptions fall back to a one-element array holding OTHER, so callers get a
     * non-null array whenever the source returns null.
     */
    override fun loadOwnershipTypeDescs(): Response<Array<OwnershipTypeDesc>?> {


        val descs: Array<OwnershipTypeDesc>? =
            persistenceDataSource.loadValue(Array<OwnershipTypeDesc>::class.java,
                GenericStorageType.OWNERSHIP_TYPE_DESC.name + "_legacy")


        return if (descs != null) LocalResponse(descs) else LocalResponse(
            arrayOf(OwnershipTypeDesc.OTHER)
        )

    }

    /**
     * Writes the suffixed key directly, then hands the plain key to saveValue, whose empty OK
     * response is returned.
     */
    override fun <T> saveStorageValue(value: T, genericStorageType: GenericStorageType): Response<Void?> {
        persistenceDataSource.saveValue(value, genericStorageType.name + "_legacy")

        return saveValue(value, genericStorageType.name)
    }


    /**
     * Any exception thrown by the lookup is swallowed and reported as false, while a null returned
     * without an exception is passed on unchanged.
     */
    override fun loadMixUser(): Response<Boolean?> {


        var isMixUser: Boolean?

        try {
             isMixUser = persistenceDataSource!!.loadValue(
                Boolean::class.javaPrimitiveType,
                GenericStorageType.MIX_USER.name + "_legacy"
            )
        } catch (e: Exception) {

            isMixUser = false
        }

        return LocalResponse(
            isMixUser
        )
    }

    override fun saveOwnershipTypeDescs(values: Array<OwnershipTypeDesc>): Response<Void?> {

        persistenceDataSource.saveValue(
            values,
            GenericStorageType.OWNERSHIP_TYPE_DESC.name + "_legacy"
        )


        return OkEmptyResponse()
    }

    override fun savePdfFile(pdfBytesData: ByteArray, fileName: String): Response<Boolean?> {

        return LocalResponse(fileDataSource.saveBytes(fileName, pdfBytesData))
    }

    /**
     * Reports the stored user's isPb flag, or false when no user is stored.
     */
    override fun hasCustomerInfo(): Response<Boolean?> {


        val user: PersistedUser? = persistenceDataSource!!.loadUserInfo()
        return if (user != null) LocalResponse(user!!.isPb) else LocalResponse(
            false
        )
    }

    override fun saveUserPrefs(dto: UserPrefDTO?): Response<Void?> {


        persistenceDataSource.saveUserPrefs(dto)

        return OkEmptyResponse()
    }

    override fun loadUserPrefs(): Response<UserPrefDTO?>? {

        return LocalResponse(persistenceDataSource.loadUserPrefs())
    }

    override fun loadLanguage(): Response<String?> {
        return LocalResponse(languageRepository.getLocaleTag())
    }

    /**
     * Saves under the exact key given, with no suffix; saveStorageValue uses it for the plain-key
     * copy.
     */
    fun <T> saveValue(value: T, key: String?

    ): Response<Void?> {

        persistenceDataSource.saveValue(value, key)

        return OkEmptyResponse<Void?>()
    }


}
