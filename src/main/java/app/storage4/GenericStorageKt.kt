/*
 * Typed read and write helpers over AppRepository storage. A read returns null when nothing is
 * stored or the stored data is not an instance of klass.
 */
package app.storage4

import app.repository.AppRepository
import com.calnono.one.domain.type.storage.GenericStorageType

fun <T> AppRepository.readFromStorage(klass: Class<T>, genericStorageType: GenericStorageType): T? {
    return loadLegacyValue(klass, genericStorageType)?.responseData?.let { if (klass.isInstance(it)) it else null } as? T
}

inline fun <reified T : Any> AppRepository.writeToStorage(genericStorageType: GenericStorageType, data: T) {
    saveStorageValue(data, genericStorageType)
}
