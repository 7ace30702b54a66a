package app.text11;

import di.provider.Provider;
import di.provider.ProviderKt;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.LazyThreadSafetyMode;

public final class DataSyncManager implements Provider
{
  private final PlaceholderHolder api;
  
  private final RemoteGateway local;
  
  private final CardIndex store;
  
  private final kotlin.Lazy databaseLazy;
  
  private final kotlin.Lazy schedulersLazy;
  
  public DataSyncManager(PlaceholderHolder api, RemoteGateway local, CardIndex store) {
    this.api = api;
    this.local = local;
    this.store = store;
    this.databaseLazy = kotlin.LazyKt.lazy(new CardRepositoryInitializer(this));
    // The scheduler holder is given LazyThreadSafetyMode.NONE, so first reads must not race across
    // threads.
    this.schedulersLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new SchedulerProviderInitializer(this));
  }
  
  public final Completable upload(CardEntry paymentCard) {
    // Throws when the card carries no encrypted data.
    new String(paymentCard.getEncryptedData());
    // Only the check above runs now; fetch, map and submit run when the result is subscribed.
    DataSyncManager manager = this;
    return Single.just(new MarkerA()).flatMapCompletable(request -> fetchProfile(manager, paymentCard, request));
  }
  
  private final Completable sendRequest(String id, ValueHolder request) {
    CardEntry card = ((CardRepository) databaseLazy.getValue()).findById(id);
    char[] locallyEncryptedData;
    String cardData;
    if (card != null && (locallyEncryptedData = card.getEncryptedData()) != null) {
      cardData = new String(locallyEncryptedData);
    } else {
      cardData = null;
    }
    // Thrown inside the flatMapCompletable mapper, so it surfaces as the upload's error, before
    // doOnComplete or doOnError are attached.
    if (cardData == null) {
      throw new IllegalStateException(StringDecoder.xorDecode(StringDecoder.unescapeUnicode(new EncodedLabelOne().toString())));
    }
    DataSyncManager manager = this;
    String newCard = cardData;
    // Any failure of the submit, or after it, is replaced by one SetupException; the original
    // error is dropped.
    return this.local.submitRequest(id, request)
        .andThen((CompletableSource) emitter -> completeAfterSubmit(manager, newCard, emitter))
        .onErrorResumeNext(error -> resumeWithSetupError(manager, newCard, error));
  }

  private static final CompletableSource resumeWithSetupError(DataSyncManager manager, String newCard, Throwable error) {
    // An Error rather than an Exception makes this cast throw ClassCastException.
    Exception exception = (Exception) error;
    return Completable.complete().andThen(Completable.error(new SetupException(StringDecoder.xorDecode(StringDecoder.unescapeUnicode(new EncodedTextB().toString())))));
  }

  private static final CompletableSource submitProfile(DataSyncManager manager, CardEntry paymentCard, UnusedHolderA first) {
    ValueHolder request = new ValueHolder(first);
    return manager.sendRequest(paymentCard.getId(), request).doOnComplete(() -> onUploadComplete()).doOnError(error -> onUploadError(error));
  }

  private static final CompletableSource fetchProfile(DataSyncManager manager, CardEntry paymentCard, MarkerA it) {
    PayloadHolder payload = new PayloadHolder(it);
    // doOnError only observes: the fetch error still fails the upload.
    return manager.local.fetchResponse(paymentCard.getId(), payload)
        .doOnError(error -> onFetchError(manager, paymentCard, error))
        .flatMap(profile -> mapProfile(manager, paymentCard, profile))
        .flatMapCompletable(first -> submitProfile(manager, paymentCard, first));
  }

  private static final SingleSource<UnusedHolderA> mapProfile(DataSyncManager manager, CardEntry paymentCard, ProfileHolder profile) {
    // Throws if the card lost its encrypted data since upload started; that error ends the chain.
    new String(paymentCard.getEncryptedData());
    return Single.just(new UnusedHolderA());
  }

  public static final CardIndex getStore(DataSyncManager manager) {
    return manager.store;
  }

  private static final void onCleanupComplete() {}

  private static final void onCleanupError(Throwable error) {}

  private static final void completeAfterSubmit(DataSyncManager manager, String newCard, CompletableObserver emitter) {
    Completable.complete().subscribe(emitter);
  }

  private static final void onFetchError(DataSyncManager manager, CardEntry paymentCard, Throwable error) {
    new SetupException(StringDecoder.xorDecode(StringDecoder.unescapeUnicode(new FetchErrorText().toString())));
    // A null here throws inside doOnError, which reports both errors together as a
    // CompositeException.
    new String(paymentCard.getEncryptedData());
    // This subscription is separate from the upload chain and does not delay its error.
    Completable.complete()
        .observeOn(((SchedulerProvider) manager.schedulersLazy.getValue()).scheduler())
        .subscribeOn(((SchedulerProvider) manager.schedulersLazy.getValue()).scheduler())
        .subscribe(() -> onCleanupComplete(), cleanupError -> onCleanupError(cleanupError));
  }

  private static final void onUploadComplete() {}

  private static final void onUploadError(Throwable error) {}
  
  @Override
  public CardSession getKoin() {
    return ProviderKt.createComponent((Provider)this);
  }
}
