package app.core4;

import kotlin.Lazy;

import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

public final class LazyHolderA extends BaseModule
{
    private final Lazy firstLazy;
    private final Lazy secondLazy;
    
    public LazyHolderA()
    {
        // LazyThreadSafetyMode.NONE uses no locking, so the first access to these values must not
        // race across threads.
        this.firstLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FirstFactory(this));
        this.secondLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SecondFactory(this));
    }
}
