package app.core4;

import O20.i_2;
import api.request2.RequestHandler;

import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

public final class LazyHolderB extends BaseModule implements RequestHandler
{
    /**
     * This field initializer runs before the constructor body, so primaryLazy exists before
     * defaultLazy is assigned.
     */
    private final i_2 primaryLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PrimaryInitializer(this));
    private final i_2 defaultLazy;
    
    public LazyHolderB()
    {
        this.defaultLazy = LazyKt.a(DefaultValueProvider.instance);
    }
}
