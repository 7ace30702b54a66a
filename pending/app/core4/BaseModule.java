/*
 * Base class that gives subclasses three lazily built values and a Koin lookup. mapException hands
 * each exception to the lazily created ErrorMapper, and subclasses reach the TokenDecoder through
 * getState.
 */
package app.core4;

import kotlin.Lazy;

import app.core4.KoinAware;
import injection.config.KoinLookup;

import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

public class BaseModule implements KoinAware {
    /**
     * NONE mode uses no locking, so behaviour is undefined if two threads race on the first
     * getState call.
     */
    private final Lazy _state    = LazyKt.lazy(
            LazyThreadSafetyMode.NONE, new ResolveLambda(this));

    private final Lazy _scope    = LazyKt.lazy(
            LazyThreadSafetyMode.NONE, new ScopeProvider(this));

    /**
     * Uses Kotlin's default synchronized lazy mode, unlike the two fields above.
     */
    private final Lazy errorMapper = LazyKt.lazy(new RegistryValueLambda(this));


    @Override
    public final ItemStore getKoin() {
        return KoinLookup.lookup(this);
    }

    public final Throwable mapException(Exception e) {
        return ((ErrorMapper) errorMapper.getValue()).mapError(e);
    }

    protected final TokenDecoder getState() { return (TokenDecoder) _state.getValue(); }
}
