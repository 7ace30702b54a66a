package app.core4;

import kotlin.Lazy;
import api.request2.RequestHandler;

import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

public final class LazyHolderB extends BaseModule implements RequestHandler
{
    /**
     * This field initializer runs before the constructor body, so primaryLazy exists before
     * defaultLazy is assigned.
     */
    private final Lazy primaryLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PrimaryInitializer(this));
    private final Lazy defaultLazy;
    
    public LazyHolderB()
    {
        this.defaultLazy = LazyKt.a(DefaultValueProvider.instance);
    }
}
