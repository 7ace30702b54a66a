package app.core3;

import kotlin.jvm.functions.Function0;

public final class ConfigBundle {

    private final Item interceptor;
    private final ParamList params;

    public ConfigBundle(ServiceContainer container, Item interceptor, Function0<ParamList> factoryFn) {
        this.interceptor = interceptor;

        ParamList result;

        // A null factory and a null result both fall back to empty params, so getParams never
        // returns null.
        if (factoryFn != null && (result = factoryFn.invoke()) != null) {
            this.params = result;
        } else {
            this.params = EmptyParamsFactory.createEmptyParams();
        }
    }

    public final ParamList getParams() {
        return this.params;
    }

    public final Item getInterceptor() {
        return this.interceptor;
    }
}
