package app.core4;

import app.rx.ClientConfig;
import app.rx.Clock;
import app.rx.CompletableProvider;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Account reads go to remoteSource and completion to sessionStore. Neither path adds caching.
 */
public final class AccountRepository implements Repository {
   private final CompletableProvider sessionStore;
   private final ClientConfig clientConfig;
   private final Clock clock;
   private final Labeled2 cache;
   private final Listener mapper;
   private final Resolver remoteSource;

   public AccountRepository(CompletableProvider sessionStore, ClientConfig clientConfig, Clock clock, Labeled2 cache, Listener mapper, Resolver remoteSource) {
      this.sessionStore = sessionStore;
      this.clientConfig = clientConfig;
      this.clock = clock;
      this.cache = cache;
      this.mapper = mapper;
      this.remoteSource = remoteSource;
   }

   /**
    * resolve() runs on subscription, not when getAccount is called. An exception it throws becomes
    * the Single's error.
    */
   private static final Data getAccount$lambda$0(AccountRepository repository) {
      return repository.remoteSource.resolve();
   }

   @Override
   public final Completable getCompletable() {
      // Returns the session store's Completable unchanged.
      return this.sessionStore.getCompletable();
   }

   @Override
   public final Single<Data> getAccount() {
      return Single.fromCallable(() -> getAccount$lambda$0(this));
   }
}
