package app.core4;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import kotlin.NoWhenBranchMatchedException;
import kotlin.reflect.KClass;

/**
 * Maps a key built from type and qualifier to a provider. Alias keys point at the same provider
 * object as the main key.
 */
public final class InstanceRegistry
{
    private final ItemStore context;
    private final Config scope;
    private final HashMap<String, Provider<?>> entriesByKey;
    
    /**
     * Returns null when the key is absent or the provider yields null. The cast to T is unchecked,
     * so a wrong T fails only where the caller uses the result.
     */
    public final <T> T resolve(String key, Function0<Builder> factory) throws ConfigException
    {
        Provider<?> provider = this.entriesByKey.get(key);
        
        Object instance;
        if (provider != null) {
            instance = provider.get(new ServiceHolder(context, scope, factory));
        } else {
            instance = null;
        }
        
        return instance != null ? (T) instance : null;
    }
    
    /**
     * Registers in the set's iteration order. A duplicate key without override throws partway
     * through, and the entries already registered stay in the map.
     */
    public final void registerAll(HashSet set)
    {
        Iterator iterator = set.iterator();
        
        while (iterator.hasNext()) {
            Registration registration = (Registration) iterator.next();
            
            if (this.context.getConfig().isEnabled(LogLevel2.DEBUG)) {
                Logger2 config;
                StringBuilder builder;
                
                // Compact logging prefixes "- ". Otherwise each line starts with the scope
                // followed by " -> ".
                if (this.scope.logOptions().isCompact()) {
                    config = this.context.getConfig();
                    builder = new StringBuilder("- ");
                } else {
                    config = this.context.getConfig();
                    builder = new StringBuilder();
                    builder.append(this.scope);
                    builder.append(" -> ");
                }
                
                config.log(builder.append(registration).toString());
            }
            
            this.register(registration);
        }
    }
    
    /**
     * Ordinal 0 creates a SingletonProvider and 1 a MultiProvider. Any other kind throws
     * NoWhenBranchMatchedException before the map changes.
     */
    public final void register(Registration registration)
    {
        boolean isOverride = registration.options().isOverride();
        ItemStore store = this.context;
        
        Provider<?> provider;
        switch (registration.kind().ordinal()) {
            case 0:
                provider = new SingletonProvider<>(store, registration);
                break;
            case 1:
                provider = new MultiProvider<>(store, registration);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        
        String typeKey = ClassKeyFormatter.describe(registration.type(), registration.qualifier());
        String message;
        // The duplicate check happens before any put, so a rejected registration leaves the map
        // untouched.
        if (this.entriesByKey.containsKey(typeKey) && !isOverride) {
            message = "InstanceRegistry already contains index '" + typeKey + "'";
            throw new IllegalStateException(message.toString());
        } else {
            // The main key is stored before any alias.
            this.entriesByKey.put(typeKey, provider);
            
            // Aliases always take the provider when overriding; otherwise only keys not yet taken.
            Iterator aliases = registration.aliases().iterator();
            
            while (true) {
                String key;
                Provider aliasProvider;
                do {
                    do {
                        if (!aliases.hasNext()) {
                            return;
                        }
                        
                        aliasProvider = provider;
                        KClass alias = (KClass) aliases.next();
                        
                        if (isOverride) {
                            key = ClassKeyFormatter.describe(alias, registration.qualifier());
                            
                            if (this.entriesByKey.containsKey(key) && !isOverride) {
                                message = "InstanceRegistry already contains index '" + key + "'";
                                throw new IllegalStateException(message.toString());
                            }
                            
                            this.entriesByKey.put(key, provider);
                            continue;
                        }
                        
                        // Without override, an alias whose key is already taken is skipped
                        // silently rather than treated as an error.
                        key = ClassKeyFormatter.describe(alias, registration.qualifier());
                    } while (this.entriesByKey.containsKey(key));
                } while (this.entriesByKey.containsKey(key));
                
                this.entriesByKey.put(key, aliasProvider);
            }
        }
    }
    
    /**
     * The map starts empty. Entries are added only through register or registerAll.
     */
    public InstanceRegistry(ItemStore context, Config scope)
    {
        this.context = context;
        this.scope = scope;
        this.entriesByKey = new HashMap<>();
    }
}
