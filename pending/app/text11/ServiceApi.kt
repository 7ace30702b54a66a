/*
 * Declares Retrofit HTTP calls, and every one takes its full address through @Url, so callers
 * supply each URL and no path is fixed here. Each method returns an RxJava Single of Response.
 * Non-2xx replies therefore arrive as a Response whose code must be inspected, while transport
 * failures still end the Single with an error. Void response types mark calls whose reply body is
 * not read into any type.
 */
package app.text11

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface ServiceApi {
  @GET
  fun fetchStatus(@Url url: String): Single<Response<StatusHolder>>

  @POST
  fun sendPayload(@Url url: String, @Body request: PayloadHolder): Single<Response<ProfileHolder>>

  @POST
  fun submitKey(@Url url: String, @Body request: KeyMaterial): Single<Response<CardCredentials>>

  /**
   * Posts with no request body at all; only the URL identifies what is cleared.
   */
  @POST
  fun clearState(@Url url: String): Single<Response<Void>>

  @POST
  fun submitSecret(@Url url: String, @Body request: SecretHolder): Single<Response<CharBuffers>>

  @GET
  fun fetchEntries(@Url url: String): Single<Response<EntryList>>

  @POST
  fun validateAuthCode(@Url url: String, @Body validateAuthenticationCodeForPaymentRequest: ConfigKeys):
      Single<Response<EncodedUrlHolder>>

  @GET
  fun fetchItems(@Url url: String): Single<Response<ItemList>>

  @POST
  fun updateLabels(@Url url: String, @Body request: ServiceLabels): Single<Response<Void>>

  @POST
  fun sendAnnotatedLabel(@Url url: String, @Body authenticationCodeForPaymentRequest: AnnotatedLabel): Single<Response<Void>>

  @HTTP(method = "DELETE", hasBody = true)
  fun deleteBuffer(@Url url: String, @Body request: CharSecretBuffer): Single<Response<Void>>

  @POST
  fun exchangeState(@Url url: String, @Body request: StateHolder):
      Single<Response<HandlerPair>>

  @POST
  fun createSession(@Url url: String, @Body request: ConfigLabelHolder):
      Single<Response<SessionRecord>>

  @GET
  fun fetchItemHolder(@Url url: String): Single<Response<ItemHolder2>>

  @POST
  fun submitBatch(@Url url: String, @Body request: BatchRequest): Single<Response<Void>>

  /**
   * This call and replaceLabels use PUT rather than POST and, like the other Void calls, return no
   * typed body.
   */
  @PUT
  fun replaceUpdate(@Url url: String, @Body request: ProvisionRequest):
      Single<Response<Void>>

  @PUT
  fun replaceLabels(@Url url: String, @Body request: CardLabels): Single<Response<Void>>

  @POST
  fun confirmProvisioning(@Url url: String, @Body confirmProvisioningRequest: CardInfo):
      Single<Response<TextHolder>>

  @POST
  fun removeValue(@Url url: String, @Body request: ValueHolder): Single<Response<Void>>

  @POST
  fun fetchProfile(@Url url: String, @Body request: ProfileRequest): Single<Response<ProfileRecord>>

  @POST
  fun digitizeCard(
    @Url url: String,
    @Body newDigitizeRequest: ConfigState,
  ): Single<Response<SessionState2>>

  @POST
  fun fetchEndpoint(@Url url: String, @Body request: TokenRecord): Single<Response<EndpointConfig>>
}
