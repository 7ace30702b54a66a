/*
 * Declares the Retrofit HTTP calls the app makes. Each call targets a URL the caller supplies
 * through @Url instead of a fixed path, so callers build every endpoint address themselves.
 * Requests with a body are serialized from the given model object by whatever converter the
 * Retrofit instance has. Every call returns an RxJava Single of the raw Response, so a non-2xx
 * reply still arrives as a success value that callers must check by status code. Only transport or
 * conversion failures reach onError, and nothing is sent until the Single is subscribed.
 */
package app.core4

import retrofit2.http.Body as a_2
import retrofit2.http.DELETE as b_2
import retrofit2.http.GET as f_2
import retrofit2.http.Multipart as l_2
import retrofit2.http.PATCH as n_2
import retrofit2.http.POST as o_2
import retrofit2.http.PUT as p_2
import retrofit2.http.Part as q_2
import retrofit2.http.Url as y_2
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response

interface ApiService {
    /**
     * DELETE with no body. The Void response type makes Retrofit discard any reply body, so only
     * the status and headers matter.
     */
    @b_2
    fun deleteEntry(
        @y_2 url: String,
    ): Single<Response<Void>>

    /**
     * fetchResources, fetchCharBuffers and fetchKeys each POST a different request type, yet all
     * three decode the reply as RecordHolderA.
     */
    @o_2
    fun fetchResources(
        @y_2 url: String,
        @a_2 request: ResourceKeys,
    ): Single<Response<RecordHolderA>>

    @o_2
    fun fetchCharBuffers(
        @y_2 url: String,
        @a_2 request: CharBufferHolder,
    ): Single<Response<RecordHolderA>>

    @o_2
    fun fetchKeys(
        @y_2 url: String,
        @a_2 request: KeyHolder2,
    ): Single<Response<RecordHolderA>>

    /**
     * PUT whose reply is decoded as a SecretRecord, unlike the other PUT calls here, which return
     * Nothing or Void.
     */
    @p_2
    fun updateRecord(
        @y_2 url: String,
        @a_2 request: RecordHolderB,
    ): Single<Response<SecretRecord>>

    @o_2
    fun fetchBlocks(
        @y_2 url: String,
        @a_2 request: BlockRequest,
    ): Single<Response<TimestampHolder>>

    /**
     * With Response<Nothing>, body() can only ever be null at the type level, so callers can read
     * only the status, headers and error body.
     */
    @p_2
    fun updateItemRequest(
        @y_2 url: String,
        @a_2 request: ItemRequest,
    ): Single<Response<Nothing>>

    /**
     * fetchLabels, fetchLabelsAlt and fetchLabelsAlt2 share one signature, CredentialRecord in and
     * LabelHolder out, and differ only in the URL the caller passes.
     */
    @o_2
    fun fetchLabels(
        @y_2 url: String,
        @a_2 request: CredentialRecord,
    ): Single<Response<LabelHolder>>

    @o_2
    fun fetchLabelsAlt(
        @y_2 url: String,
        @a_2 request: CredentialRecord,
    ): Single<Response<LabelHolder>>

    /**
     * The only PATCH call in this interface.
     */
    @n_2
    fun updateKey(
        @y_2 url: String,
        @a_2 request: KeyUpdateRequest,
    ): Single<Response<Nothing>>

    @b_2
    fun deleteAll(
        @y_2 url: String,
    ): Single<Response<Nothing>>

    @o_2
    fun fetchLabelsAlt2(
        @y_2 url: String,
        @a_2 request: CredentialRecord,
    ): Single<Response<LabelHolder>>

    @p_2
    fun updateEncodedPair(
        @y_2 url: String,
        @a_2 request: EncodedPair,
    ): Single<Response<Nothing>>

    @o_2
    fun fetchEncodedKey(
        @y_2 url: String,
        @a_2 request: ValueHolderC,
    ): Single<Response<EncodedKey>>

    @f_2
    fun fetchItemList(
        @y_2 url: String,
    ): Single<Response<ItemListHolder>>

    /**
     * Sends an AttestationRequest and decodes the reply as a NameHolder.
     */
    @o_2
    fun fetchPaymentRequest(
        @y_2 url: String,
        @a_2 attestationRequest: AttestationRequest,
    ): Single<Response<NameHolder>>

    @p_2
    fun updateRecordState(
        @y_2 url: String,
        @a_2 request: RecordEntry,
    ): Single<Response<Nothing>>

    @b_2
    fun removeResource(
        @y_2 url: String,
    ): Single<Response<Nothing>>

    /**
     * The reply is decoded as an AppIntegrityState, whose isIntegrityValid compares the returned
     * checksum against a locally computed value.
     */
    @o_2
    fun authenticateClient(
        @y_2 url: String,
        @a_2 clientAuthenticationRequest: SecretHolder,
    ): Single<Response<AppIntegrityState>>

    @o_2
    fun verifyCardByAmount(
        @y_2 url: String,
        @a_2 verifyCardByAmountRequest: ObfuscatedToken,
    ): Single<Response<Void>>

    @f_2
    fun fetchRecords(
        @y_2 url: String,
    ): Single<Response<ItemList>>

    @p_2
    fun submitKey(
        @y_2 url: String,
        @a_2 request: KeyHolder,
    ): Single<Response<Nothing>>

    @f_2
    fun fetchSettingsRecord(
        @y_2 url: String,
    ): Single<Response<SettingsRecord>>

    @o_2
    fun authorizeUser(
        @y_2 url: String,
        @a_2 userAuthorizationRequest: NamedRef,
    ): Single<Response<ResponseHolder>>

    @b_2
    fun deleteSession(
        @y_2 url: String,
    ): Single<Response<Void>>

    @p_2
    fun updateConfig(
        @y_2 url: String,
        @a_2 request: ConfigHolder5,
    ): Single<Response<Nothing>>

    @o_2
    fun loadBlocks(
        @y_2 url: String,
    ): Single<Response<BlockHolder>>

    @p_2
    fun updateFlag(
        @y_2 url: String,
        @a_2 request: FlagRecord,
    ): Single<Response<Nothing>>

    @o_2
    fun requestTitle(
        @y_2 url: String,
        @a_2 request: TitleHolder2,
    ): Single<Response<Metadata>>

    @o_2
    fun sendToken(
        @y_2 url: String,
        @a_2 request: TokenHolder2,
    ): Single<Response<Nothing>>

    @f_2
    fun fetchContent(
        @y_2 url: String,
    ): Single<Response<ContentRecord>>

    @f_2
    fun fetchSecret(
        @y_2 url: String,
    ): Single<Response<SecretHolder4>>

    @o_2
    fun clearCache(
        @y_2 url: String,
    ): Single<Response<Void>>

    @p_2
    fun updateLabel(
        @y_2 url: String,
        @a_2 request: LabelHolder2,
    ): Single<Response<Nothing>>

    @o_2
    fun fetchPlaceholder(
        @y_2 url: String,
    ): Single<Response<NamePair>>

    @o_2
    fun addEntry(
        @y_2 url: String,
        @a_2 requestAdd: EncryptionParams,
    ): Single<Response<TimestampHolder2>>

    @o_2
    fun fetchRecord(
        @y_2 url: String,
        @a_2 request: RecordHolder,
    ): Single<Response<FlagBuffer>>

    @o_2
    fun fetchButton(
        @y_2 url: String,
        @a_2 request: SecretHolder3,
    ): Single<Response<ButtonSpec>>

    @o_2
    fun fetchConfig(
        @y_2 url: String,
        @a_2 request: ConfigHolder,
    ): Single<Response<TextHolderA>>

    @o_2
    fun addUser(
        @y_2 url: String,
        @a_2 addUserRequestEncrypted: ConfigHolder3,
    ): Single<Response<AddUserResponse>>

    @p_2
    fun registerFcmToken(
        @y_2 url: String,
        @a_2 fcmTokenRequest: SecretPair,
    ): Single<Response<Nothing>>

    @f_2
    fun fetchItemGroup(
        @y_2 url: String,
    ): Single<Response<ItemGroup>>

    @o_2
    fun fetchPath(
        @y_2 url: String,
        @a_2 request: PathHolder,
    ): Single<Response<TitleHolder>>

    /**
     * Multipart POST. The "filename" part carries the RequestBody as given. The attachment part
     * has no name, so it must be a MultipartBody.Part, which brings its own Content-Disposition
     * and headers.
     */
    @l_2
    @o_2
    fun uploadAttachment(
        @y_2 url: String,
        @q_2("filename") fileName: RequestBody,
        @q_2 attachment: MultipartBody.Part,
    ): Single<Response<Void>>

    @p_2
    fun updateSettings(
        @y_2 url: String,
        @a_2 request: SettingsHolder,
    ): Single<Response<Nothing>>

    @b_2
    fun removeAllResources(
        @y_2 url: String,
    ): Single<Response<Nothing>>

    /**
     * Returns Void, so the caller learns the outcome only from the status code.
     */
    @p_2
    fun changePassword(
        @y_2 url: String,
        @a_2 changePasswordRequestEncrypted: ChangePasswordRequest,
    ): Single<Response<Void>>

    @p_2
    fun postPayload(
        @y_2 url: String,
        @a_2 request: SettingsHolder2,
    ): Single<Response<Void>>
}
