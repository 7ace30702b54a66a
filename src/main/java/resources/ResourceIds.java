package resources;

public final class ResourceIds {

    /**
     * Public and not final, so any code may reassign it at runtime.
     */
    public static int resourceId = 2131434136;
}
