package app.repository

import android.net.Uri
import com.calnono.one.data.feature.userprefs.dto.UserPrefDTO
import com.calnono.one.domain.type.storage.GenericStorageType
import com.calnono.one.sanlibrary.v3.common.dto.type.OwnershipTypeDesc
import response.Response2
import user.session.PersistedUserDTO
import userimage.UserImageDTO

/**
 * The app's local storage as the use cases see it: the persisted user and their preferences, values
 * kept per GenericStorageType, saved files and the legacy contacts text. storage4.StorageRepositoryImpl
 * implements it over the persistence data source and the file saver.
 */
interface AppRepository {

    fun loadUserInfo(): Response2<PersistedUserDTO>

    fun loadUserDataById(userId: String?): Response2<UserImageDTO?>?

    fun loadLegacyContacts(): Response2<String?>?

    fun loadLegacyContactsFromUri(uri: Uri?): Response2<String?>?

    fun <T> loadLegacyValue(clazz: Class<T>?, genericStorageType: GenericStorageType): Response2<T>

    fun copyFile(sourceFile: String?, destFile: String): Response2<Boolean>

    fun clearStorage(genericStorageType: GenericStorageType): Response2<Void?>

    fun loadOwnershipTypeDescs(): Response2<Array<OwnershipTypeDesc>?>

    fun <T> saveStorageValue(value: T, genericStorageType: GenericStorageType): Response2<Void?>

    fun loadMixUser(): Response2<Boolean?>

    fun saveOwnershipTypeDescs(values: Array<OwnershipTypeDesc>): Response2<Void?>

    fun savePdfFile(pdfBytesData: ByteArray, fileName: String): Response2<Boolean?>

    fun hasCustomerInfo(): Response2<Boolean?>

    fun saveUserPrefs(dto: UserPrefDTO?): Response2<Void?>

    fun loadUserPrefs(): Response2<UserPrefDTO?>

    fun loadLanguage(): Response2<String?>
}
