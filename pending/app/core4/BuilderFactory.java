package app.core4;

public final class BuilderFactory
{
    public BuilderFactory()
    {
    }
    
    /**
     * Returns a new Builder on every call, so no builder is ever shared between callers.
     */
    public static final Builder create()
    {
        return new Builder();
    }
}
