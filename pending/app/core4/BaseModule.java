package app.core4;

import app.common.kotlin.Lazy;

import injection.config.KoinAware;
import injection.config.KoinLookup;

import kotlin.LazyThreadSafetyMode;
import kotlin.c_2;

public class BaseModule implements KoinAware {
    /**
     * Not locked on first access: resolve from one thread, or the value may be created twice.
     */
    private final Lazy _state    = c_2.b(
            LazyThreadSafetyMode.NONE, new ResolveLambda(this));

    private final Lazy _scope    = c_2.b(
            LazyThreadSafetyMode.NONE, new ScopeProvider(this));

    private final Lazy errorMapper = c_2.a(new RegistryValueLambda(this));


    @Override
    public final ItemStore getKoin() {
        return KoinLookup.lookup(this);
    }

    /**
     * The mapper is resolved on first use, not when the module is built.
     */
    public final Throwable mapException(Exception e) {
        return ((ErrorMapper) errorMapper.getValue()).mapError(e);
    }

    protected final TokenDecoder getState() { return (TokenDecoder) _state.getValue(); }
}
