package app.text11;

import io.reactivex.Completable;
import io.reactivex.Single;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;
import network.response.ModelWithHeaders;
import network.response.ResponseMapper;
import retrofit2.Response;

/**
 * Each call gets the ServiceApi lazily, turns its Retrofit Response into a model through
 * responseAdapter, then passes the result to requestPolicy; unwrapping always happens before the
 * policy wrap.
 */
public final class ApiGateway {
    
    private final Lazy<ServiceApi> apiProvider;
    private final RxFacadeAdapter requestPolicy;
    private final ResponseMapper responseAdapter;
    
    public ApiGateway(Lazy<? extends ServiceApi> apiProviderLazy, 
                     RxFacadeAdapter requestPolicy, 
                     ResponseMapper responseAdapter) {
        // The cast only narrows the wildcard for reading; this class only reads the Lazy, through
        // getValue.
        this.apiProvider = (Lazy<ServiceApi>) apiProviderLazy;
        this.requestPolicy = requestPolicy;
        this.responseAdapter = responseAdapter;
        // No ServiceApi is created here; the first getValue call from a fetch, delete or submit
        // method builds it, after the other fields are set.
        this.api = LazyKt.lazy(new ProvideServiceApiProvider(this));
    }
    
    private final Lazy api;
    
    public final Single<ItemList> fetchAll() {
        // The path is rebuilt on every call; nothing is cached between requests.
        String path = StringDecoder.xorDecode(
            StringDecoder.unescapeUnicode(
                (new EncodedLabelTwo()).toString()));
        Single<Response<ItemList>> endpoint = 
            ((ServiceApi) this.api.getValue()).fetchAll(path);
        Single<ItemList> unwrapped = 
            (Single) endpoint.to((s) -> unwrapSingleBody(this, s));
        Single<ItemList> withPolicy = 
            (Single) unwrapped.to((s) -> applyTimeout(this, s));
        return withPolicy;
    }
    
    public final Single<ProfileHolder> fetchDetails(String itemId, 
                                                    PayloadHolder request) {
        String pathTemplate = StringDecoder.xorDecode(
            StringDecoder.unescapeUnicode(
                (new EncodedStringA()).toString()));
        String paramKey = StringDecoder.xorDecode(
            StringDecoder.unescapeUnicode(
                (new PathKeyTextC()).toString()));
        // Every occurrence of paramKey is replaced, case-sensitively; if the key is absent the
        // template goes out unchanged. Example: template "a/{k}/b", key "{k}", id "7" gives
        // "a/7/b".
        String path = StringsKt.replace$default(pathTemplate, paramKey, 
            itemId, false, 4, (Object)null);
        
        Single<Response<ProfileHolder>> endpoint = 
            ((ServiceApi) this.api.getValue()).fetchDetails(path, request);
        Single<ProfileHolder> unwrapped = 
            (Single) endpoint.to((s) -> unwrapSingle(this, s));
        Single<ProfileHolder> withBackoff = 
            (Single) unwrapped.to((s) -> applyBackoff(this, s));
        return withBackoff;
    }
    
    public final Single<TextHolder> fetchSettings(String itemId, 
                                                  CardInfo request) {
        String pathTemplate = StringDecoder.xorDecode(
            StringDecoder.unescapeUnicode(
                (new EncodedText3()).toString()));
        String paramKey = StringDecoder.xorDecode(
            StringDecoder.unescapeUnicode(
                (new PathKeyTextE()).toString()));
        // Same substitution as in fetchDetails, with this endpoint's template and key.
        String path = StringsKt.replace$default(pathTemplate, paramKey, 
            itemId, false, 4, (Object)null);
        
        Single<Response<TextHolder>> endpoint = 
            ((ServiceApi) this.api.getValue()).fetchSettings(path, request);
        Single<TextHolder> unwrapped = 
            (Single) endpoint.to((s) -> unwrapSingleResult(this, s));
        Single<TextHolder> withRetry = 
            (Single) unwrapped.to((s) -> applyRetry(this, s));
        return withRetry;
    }
    
    public final Completable deleteItem(String itemId, 
                                       ValueHolder query) {
        String pathTemplate = StringDecoder.xorDecode(
            StringDecoder.unescapeUnicode(
                (new ByteTextDecoder2()).toString()));
        String paramKey = StringDecoder.xorDecode(
            StringDecoder.unescapeUnicode(
                (new BytesTextFive()).toString()));
        // Same substitution as in fetchDetails, with this endpoint's template and key.
        String path = StringsKt.replace$default(pathTemplate, paramKey, 
            itemId, false, 4, (Object)null);
        
        Single<?> endpoint = 
            ((ServiceApi) this.api.getValue()).deleteItem(path, query);
        // Only completion or error reaches the caller; any response value is discarded.
        Completable converted = 
            (Completable) endpoint.to((s) -> toCompletableResult(this, s));
        Completable withPolicy = 
            (Completable) converted.to((c) -> applyCompletablePolicy(this, c));
        return withPolicy;
    }
    
    public final Completable submitBatch(BatchRequest batch) {
        String path = StringDecoder.xorDecode(
            StringDecoder.unescapeUnicode(
                (new ConstantTextOne()).toString()));
        Single<?> endpoint = 
            ((ServiceApi) this.api.getValue()).submitBatch(path, batch);
        Completable ignored = 
            (Completable) endpoint.to((s) -> ignoreResult(this, s));
        Completable withRetry = 
            (Completable) ignored.to((c) -> applyRetryCompletable(this, c));
        return withRetry;
    }
    
    /**
     * Headers are dropped and only the model from ModelWithHeaders is emitted.
     */
    private final <T> Single<T> unwrapResponse(Single<Response<T>> response) {
        Single<T> unwrapped = 
            (Single) this.responseAdapter
                .toModelWithHeaders(response)
                .map((r) -> extractBody(r));
        return unwrapped;
    }
    
    /* Private apply methods - apply request policy to different types */
    private static final Single applyRetry(ApiGateway $this, Single single) {
        // applyRetry, applyTimeout and applyBackoff all make the same wrapSingle call; the name
        // does not change behaviour.
        return $this.requestPolicy.wrapSingle(single);
    }
    
    private static final Single applyTimeout(ApiGateway $this, Single single) {
        return $this.requestPolicy.wrapSingle(single);
    }
    
    private static final Single applyBackoff(ApiGateway $this, Single single) {
        return $this.requestPolicy.wrapSingle(single);
    }
    
    private static final Completable applyCompletablePolicy(ApiGateway $this, Completable completable) {
        // applyCompletablePolicy and applyRetryCompletable both make the same wrapCompletable
        // call.
        return $this.requestPolicy.wrapCompletable(completable);
    }
    
    private static final Completable applyRetryCompletable(ApiGateway $this, Completable completable) {
        return $this.requestPolicy.wrapCompletable(completable);
    }
    
    /* Unwrap methods - extract model from Response wrapper */
    private static final Object extractBody(ModelWithHeaders response) {
        return response.getModel();
    }
    
    /**
     * The three unwrap helpers differ only by name; each calls unwrapResponse.
     */
    private static final Single unwrapSingleBody(ApiGateway $this, Single singleResponse) {
        Single unwrapped = $this.unwrapResponse((Single) singleResponse);
        return unwrapped;
    }
    
    private static final Single unwrapSingle(ApiGateway $this, Single single) {
        return $this.unwrapResponse((Single) single);
    }
    
    private static final Single unwrapSingleResult(ApiGateway $this, Single singleResponse) {
        Single unwrapped = $this.unwrapResponse((Single) singleResponse);
        return unwrapped;
    }
    
    /* Completable conversion */
    private static final Completable toCompletableResult(ApiGateway $this, Single singleResponse) {
        // ignoreElement drops a success value, but an error still ends the Completable with that
        // error.
        Completable converted = $this.responseAdapter
            .toResponseHeaders((Single) singleResponse)
            .ignoreElement();
        return converted;
    }
    
    private static final Completable ignoreResult(ApiGateway $this, Single singleResponse) {
        Completable ignored = $this.responseAdapter
            .toResponseHeaders((Single) singleResponse)
            .ignoreElement();
        return ignored;
    }
    
    /**
     * Static accessor that takes the instance and hands out the private apiProvider.
     */
    public static final Lazy getApiProvider(ApiGateway $this) {
        return $this.apiProvider;
    }
}
