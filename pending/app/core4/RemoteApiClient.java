package app.core4;

import kotlin.Lazy;

import app.events2.EventBus;

import io.reactivex.Single;

import retrofit2.Response;

/**
 * Each call decodes and decrypts a string at call time and passes it to ApiService as the first
 * argument.
 */
public final class RemoteApiClient {
   private Lazy apiService$delegate;
   private ResponseMapper sessionService;
   private SchedulerTransformer authInterceptor;

   private static final Single unwrapLegacyResponse$lambda$0(RemoteApiClient client, Single source) {
      return client.unwrapResponse(source);
   }

   private static final Single unwrapLegacyResponse$lambda$1(RemoteApiClient client, Single source) {
      return client.authInterceptor.transformSingle(source);
   }

   private final <T> Single<T> unwrapResponse(Single<Response<T>> source) {
      // sessionService maps the Response to a Result2, and only its getValue() is emitted.
      return this.sessionService.mapToBody(source).map(result -> unwrapResponse$lambda$2(result));
   }

   private static final Object unwrapResponse$lambda$2(Result2 result) {
      return result.getValue();
   }

   public final Single<NameHolder> submitPayment(PaymentRequest dto) {
      // The event is posted while building the call, even if the Single is never subscribed.
      EventBus.post(8183);
      String decoded = (new ByteTextDecoder()).toString();
      // decode runs before decrypt, and the string sent on is the output of both steps.
      decoded = StringCipher.decode(decoded);
      decoded = StringCipher.decrypt(decoded);
      return ((ApiService)this.apiService$delegate.getValue()).submitPayment(decoded, dto)
            .to(single -> submitPayment$lambda$3(this, single));
   }

   private static final Single submitPayment$lambda$3(RemoteApiClient client, Single single) {
      return client.unwrapResponse(single);
   }

   public final Single<ResponseHolder> cancelPayment(NamedRef ref) {
      EventBus.post(8369);
      String decoded = (new TextDecoderOne()).toString();
      decoded = StringCipher.decode(decoded);
      decoded = StringCipher.decrypt(decoded);
      // Unwrapped first; then line 433 applies authInterceptor's transform, a step the other calls
      // skip.
      Single<?> unwrapped = ((ApiService)this.apiService$delegate.getValue()).cancelPayment(decoded, ref)
            .to(single -> unwrapLegacyResponse$lambda$0(this, single));
      return unwrapped.to(single -> unwrapLegacyResponse$lambda$1(this, single));
   }

   public final Single<AppIntegrityState> fetchStatus(SecretHolder request) {
      EventBus.post(8182);
      String decoded = (new StringBlobE()).toString();
      decoded = StringCipher.decode(decoded);
      decoded = StringCipher.decrypt(decoded);
      // doFinally wipes the request after success, error or dispose, so the request cannot be
      // reused after the Single ends.
      return ((ApiService)this.apiService$delegate.getValue()).fetchStatus(decoded, request)
            .to(single -> fetchStatus$lambda$6(this, single))
            .doFinally(() -> fetchStatus$lambda$7(request));
   }

   private static final Single fetchStatus$lambda$6(RemoteApiClient client, Single single) {
      return client.unwrapResponse(single);
   }

   private static final void fetchStatus$lambda$7(SecretHolder request) {
      request.wipe();
   }
}
