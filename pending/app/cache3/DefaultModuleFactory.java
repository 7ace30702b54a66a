package app.cache3;

/**
 * Builds a ModuleContext from the DefaultModule singleton.
 */
public final class DefaultModuleFactory {

    public static final ModuleContext create() {
        return ModuleBuilder.create(DefaultModule.INSTANCE);
    }
}
