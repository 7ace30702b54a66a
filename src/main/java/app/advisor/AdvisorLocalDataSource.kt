/*
 * Keeps the subject, message type and product of the last advisor request in a CacheStore with
 * persistent storage, and rebuilds a request from them later. saveRequest writes the three values,
 * and createRequest reads them back, using fixed defaults for any value that is not found.
 */
package app.advisor

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.PersistentCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.pl.helpcenter.domain.model.advisor.AdvisorMediumTypeModel
import help.advisor.ZensaBexRequestModel

class AdvisorLocalDataSource(private val repository: CacheStore) {
    fun saveRequest(requestModel: ZensaBexRequestModel) {
        repository.put(requestModel.messageSubject, PersistentCache(), StoragePolicy.PERSISTENT, LAST_KEY_REQUEST_PARAM_SUBJECT)
        repository.put(requestModel.msgTypeName, PersistentCache(), StoragePolicy.PERSISTENT, LAST_KEY_REQUEST_PARAM_TYPE)
        // The product is stored as its enum constant name so that createRequest can turn it back
        // into a constant with valueOf.
        repository.put(requestModel.productName.name, PersistentCache(), StoragePolicy.PERSISTENT, LAST_KEY_REQUEST_PARAM_PRODUCT)
    }

    /**
     * The address comes from the caller, and the two id fields are always null. If nothing is
     * stored for the product, CHAT is used. A stored product string that matches no
     * AdvisorMediumTypeModel constant makes valueOf throw IllegalArgumentException.
     */
    fun createRequest(baseAddress: String): ZensaBexRequestModel =
        ZensaBexRequestModel(
            baseAddress = baseAddress,
            msgTypeName = repository.load(String::class.java, LAST_KEY_REQUEST_PARAM_TYPE) ?: DEFAULT_MESSAGE_TYPE_NAME,
            productName = AdvisorMediumTypeModel.valueOf(repository.load(String::class.java, LAST_KEY_REQUEST_PARAM_PRODUCT) ?: AdvisorMediumTypeModel.CHAT.name),
            messageSubject = repository.load(String::class.java, LAST_KEY_REQUEST_PARAM_SUBJECT) ?: DEFAULT_MESSAGE_SUBJECT_NAME,
            entryDocumentId = null,
            ekycProcessId = null
        )

    companion object {
        private const val LAST_KEY_REQUEST_PARAM_TYPE = "ZensaBexLocalDataSourcelatestTypeParam"
        private const val LAST_KEY_REQUEST_PARAM_SUBJECT = "ZensaBexLocalDataSourcelatestSubjectParam"
        private const val LAST_KEY_REQUEST_PARAM_PRODUCT = "ZensaBexLocalDataSourcelatestProductParam"
        private const val DEFAULT_MESSAGE_TYPE_NAME = "produktymobile"
        private const val DEFAULT_MESSAGE_SUBJECT_NAME = "produktmobile"
    }
}
