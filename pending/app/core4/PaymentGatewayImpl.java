package app.core4;

import kotlin.Lazy;
import app.common.kotlin.Unit;

import app.api.ApiErrorResponse;
import app.api.DeviceRegistration;
import app.api.EncodedKeys;

import api.request2.ApiServiceProvider;

import network.response.ResponseErrorMapper;

import app.events2.EventBus;

import mdc.exception.callback.UnknownExceptionHandler;

import registration.RegisterRequest;

import mapping.ExceptionMapper;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import pl.tallatia.module.mdc.api.exception.BackendException;

/**
 * Provider whose collaborators are all built on first use through lazy delegates, so constructing
 * it does no work.
 */
public final class PaymentGatewayImpl extends BaseModule implements ApiServiceProvider {
   private final Lazy paymentStore$delegate;
   private final Lazy sessionProvider$delegate;
   private final Lazy rxWrapper$delegate;
   private final Lazy retryPolicy$delegate;
   private final Lazy cardService$delegate;

   public PaymentGatewayImpl() {
      // NONE mode takes no lock, so the first read of each of these four delegates must not race
      // across threads.
      this.paymentStore$delegate = LazyKt.b(LazyThreadSafetyMode.NONE, new PaymentStoreFactory(this));
      this.sessionProvider$delegate = LazyKt.b(LazyThreadSafetyMode.NONE, new SessionProviderFactory(this));
      this.rxWrapper$delegate = LazyKt.b(LazyThreadSafetyMode.NONE, new EventServiceProvider(this));
      this.retryPolicy$delegate = LazyKt.b(LazyThreadSafetyMode.NONE, new SettingsServiceProvider(this));
      // Unlike the others, this delegate comes from LazyKt.a with the shared
      // ServiceLocatorInitializer.INSTANCE, not a per-instance factory.
      this.cardService$delegate = LazyKt.a(ServiceLocatorInitializer.INSTANCE);
   }

   /**
    * Runs only when the Completable is subscribed; copies id, value and name into a Registration
    * for the payment store.
    */
   private static final Unit storeRecord$lambda$0(RegisterRequest request, PaymentGatewayImpl gateway) {
      Registration registration = new Registration(request.getId(), request.getValue(), request.getName());
      ((ScreenSharingComponent)gateway.paymentStore$delegate.getValue()).register(registration);
      return Unit.INSTANCE;
   }

   /**
    * Argument order here is id, name, value, which differs from the Registration built above.
    */
   private static final DeviceRegistration fetchConfig$lambda$1(Data data) {
      return new DeviceRegistration(data.getId(), data.getName(), data.getValue());
   }

   private static final Completable applyRequestHeaders$lambda$4(PaymentGatewayImpl gateway, Completable completable) {
      return ((ServiceGateway)gateway.rxWrapper$delegate.getValue()).schedule(completable, null);
   }

   public static final ResponseMapper getSession(PaymentGatewayImpl gateway) {
      return (ResponseMapper)gateway.sessionProvider$delegate.getValue();
   }

   private static final Single fetchConfig$lambda$2(PaymentGatewayImpl gateway, Single single) {
      return ServiceGateway.applySingle((ServiceGateway)gateway.rxWrapper$delegate.getValue(), single);
   }

   public static final TokenDecoder getGatewayState(PaymentGatewayImpl gateway) {
      return gateway.getState();
   }

   private static final Completable applyDefaultCompletable$lambda$6(PaymentGatewayImpl gateway, Completable completable) {
      return ((ServiceGateway)gateway.rxWrapper$delegate.getValue()).schedule(completable, null);
   }

   private static final Single applySingle$lambda$8(PaymentGatewayImpl gateway, Single single) {
      return ServiceGateway.applySingle((ServiceGateway)gateway.rxWrapper$delegate.getValue(), single);
   }

   @Override
   public final ResponseErrorMapper getMapper() {
      return new ThrowableMapper(this);
   }

   @Override
   public final ExceptionMapper getErrorMapper() {
      return new RetrofitSingleAdapter(this);
   }

   @Override
   public final void setUnknownExceptionSender(UnknownExceptionHandler unknownExceptionHandler) {
      ((ServiceGateway)this.rxWrapper$delegate.getValue()).configure(unknownExceptionHandler);
   }

   @Override
   public final retrofit2.Retrofit getRetrofit() {
      return ((ServiceLocator)this.cardService$delegate.getValue()).getRetrofit();
   }

   @Override
   public final Single<DeviceRegistration> fetchConfig() {
      // loadItems() is called while the chain is assembled, but its Single is subscribed only
      // after execute(null) completes; an error there skips it.
      return ((ServiceGateway)this.rxWrapper$delegate.getValue()).execute(null)
            .andThen(((ServiceLocator)this.cardService$delegate.getValue()).loadItems())
            .map(data -> fetchConfig$lambda$1(data))
            .to(single -> fetchConfig$lambda$2(this, single));
   }

   @Override
   public final Completable applyRequestHeaders(RegisterRequest request) {
      // fromCallable defers storing the record until execute(null) completes, so nothing is
      // registered if that step fails.
      return ((ServiceGateway)this.rxWrapper$delegate.getValue()).execute(null)
            .andThen(Completable.fromCallable(() -> storeRecord$lambda$0(request, this)))
            .to(completable -> applyRequestHeaders$lambda$4(this, completable));
   }

   @Override
   public final <T> Single<T> applySingle(Single<T> single) {
      // The event is posted and the wrapping done at call time, even if the result is never
      // subscribed.
      EventBus.post(8290);
      return ((CompositeService)this.retryPolicy$delegate.getValue()).wrapSingle(single)
            .to(wrapped -> applySingle$lambda$8(this, wrapped));
   }

   @Override
   public final Completable applyDefaultCompletable(Completable completable) {
      EventBus.post(8291);
      return ((CompositeService)this.retryPolicy$delegate.getValue()).wrapCompletable(completable)
            .to(wrapped -> applyDefaultCompletable$lambda$6(this, wrapped));
   }

   @Override
   public final BackendException toBackendException(Throwable it) {
      EventBus.post(8305);
      if (it instanceof ApiErrorException) {
         ApiErrorException exception = (ApiErrorException)it;
         ApiErrorResponse error = exception.getError();
         String reasonCode = error == null ? null : error.getReasonCode();
         // A missing error body or reason code falls back to EncodedKeys.getKeyC().
         if (reasonCode == null) {
            reasonCode = EncodedKeys.getKeyC();
         }

         error = exception.getError();
         String message = error != null ? error.getMessage() : null;
         // Uses the exception's own message when the error body has none; the result can still be
         // null.
         if (message == null) {
            message = exception.getMessage();
         }

         return new BackendException(reasonCode, message);
      } else {
         return null;
      }
   }
}
