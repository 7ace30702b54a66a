/*
 * Maps string keys, built from a definition's class and qualifier, to instance providers, and
 * resolves instances through them. registerAll logs and registers each definition in turn.
 * register picks a provider by definition kind and stores it under the primary key and under each
 * secondary-class key. resolve looks up a provider by key and runs it with a new ConfigResolver
 * holding the session, the scope config and the argument factory.
 */
package app.text11;

import java.util.HashMap;
import java.util.HashSet;

import kotlin.jvm.functions.Function0;
import kotlin.NoWhenBranchMatchedException;
import kotlin.reflect.KClass;

/**
 * Tạo instance của thứ được yêu cầu.
 */
public final class InstanceRegistry {
    private final CardSession context;
    private final HashMap<String, InstanceProvider<?>> instances = new HashMap<>();
    private final Container scopeConfig;

    public InstanceRegistry(CardSession ctx, Container scopeConfig) {
        this.context = ctx;
        this.scopeConfig = scopeConfig;
    }

    public final <T> T resolve(String target, Function0<ArgumentBundle> argumentsBundleFactory) throws CardException {
        // A key with no provider yields null rather than an exception; the cast is unchecked, so a
        // provider of another type is only noticed where the result is used.
        InstanceProvider<T> instance = (InstanceProvider) this.instances.get(target);
        T res = instance != null ? instance.perform(new ConfigResolver(this.context, this.scopeConfig, argumentsBundleFactory)) : null;
        return res;
    }

    public final void registerAll(HashSet definitions) {
        for (ModuleDefinition definition : (HashSet<ModuleDefinition>) definitions) {
            // Root scopes prefix the debug line with "- "; other scopes prefix it with the scope
            // config's text and " -> ".
            if (this.context.getService().isLoggable(LoggingLevel.DEBUG)) {
                LevelLogger service;
                StringBuilder sb;
                if (this.scopeConfig.getScope().isRoot()) {
                    service = this.context.getService();
                    sb = new StringBuilder("- ");
                } else {
                    service = this.context.getService();
                    sb = new StringBuilder();
                    sb.append(this.scopeConfig);
                    sb.append(" -> ");
                }
                sb.append(definition);
                service.debug(sb.toString());
            }
            register(definition);
        }
    }

    public final void register(ModuleDefinition definition) {
        InstanceProvider<?> callbackWrapper;
        String str;
        boolean override = definition.getOptions().allowOverride();
        // Ordinal 0 gives a SingletonProvider and 1 a CallbackWrapper; any other kind throws
        // NoWhenBranchMatchedException before the map is changed.
        int i = definition.getKind().ordinal();
        if (i == 0) {
            callbackWrapper = new SingletonProvider<>(this.context, definition);
        } else if (i == 1) {
            callbackWrapper = new CallbackWrapper<>(this.context, definition);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        InstanceProvider<?> provider = callbackWrapper;
        String index = TypeLabelKt.describeClass(definition.getPrimaryClass(), definition.getQualifier());
        // A duplicate primary key throws unless the definition allows override, in which case the
        // new provider replaces the old one.
        if (this.instances.containsKey(index) && !override) {
            throw new IllegalStateException(("InstanceRegistry already contains index '" + index + '\'').toString());
        }
        this.instances.put(index, provider);
        // Secondary keys share the primary's provider. Without override, an existing secondary key
        // is left alone: if definitions A and then B both list the same secondary class, that key
        // keeps A's provider and no error is raised.
        for (KClass<?> secondaryClass : definition.getSecondaryClasses()) {
            if (override) {
                str = TypeLabelKt.describeClass(secondaryClass, definition.getQualifier());
                if (this.instances.containsKey(str) && !override) {
                    throw new IllegalStateException(("InstanceRegistry already contains index '" + str + '\'').toString());
                }
                this.instances.put(str, provider);
            } else {
                str = TypeLabelKt.describeClass(secondaryClass, definition.getQualifier());
                if (!this.instances.containsKey(str)) {
                    this.instances.put(str, provider);
                }
            }
        }
    }

}
