/*
 * Service registry with lazy creation: register maps a class to a Factory, and createService loads
 * the service through a LoadingCache whose load calls that factory. The superclass gets identity
 * converters for both of its mapping functions.
 */
package eu.pelravex.vas.query;

import eu.pelravex.vas.functional.Factory;
import eu.pelravex.vas.functional.Functions;

import java.util.HashMap;
import java.util.Map;

import app.collect.LoadingCache;
import app.collect.MapKeyValueStore;
import params.BaseParams;

public class ServiceLocator extends ServiceCallFactory<Exception> implements ServiceRegistry {
    private Map<Class, Factory<?>> serviceMap = new HashMap();
    private LoadingCache<Class, Object> serviceCache = new LoadingCache<Class, Object>(new MapKeyValueStore()) {
        // A class with no registered factory loads as null instead of throwing.
        protected Object load(Class key) {
            Factory<?> factory = (Factory)ServiceLocator.this.serviceMap.get(key);
            return factory == null?null:factory.create();
        }
    };

    public ServiceLocator(BaseParams baseParams) {
        super(baseParams, Functions.identity(), Functions.identity());
    }

    public <S> void register(Class<S> key, Factory<? extends S> factory) {
        this.serviceMap.put(key, factory);
    }

    protected <S> S createService(Class<S> key) {
        // The cast is unchecked; register's typing only allows a factory whose product is a
        // subtype of its key class.
        return (S) this.serviceCache.get(key);
    }
}
