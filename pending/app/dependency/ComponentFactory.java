/*
 * Builds Firebase components that each add one ComponentId to the container's ComponentId set.
 * dependency uses a fixed id and version. contextDependency computes the version from the app
 * Context through a Resolver when the component is created.
 */
package app.dependency;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public class ComponentFactory {
    public static Component<?> dependency(String id, String version) {
        return Component.intoSet(ComponentId.create(id, version), ComponentId.class);
    }

    public static Component<?> contextDependency(String id, ComponentFactory.Resolver<Context> resolver) {
        return Component.intoSetBuilder(ComponentId.class)
            .add(Dependency.required(Context.class))
            .factory(container -> createWithContext(id, resolver, container))
            .build();
    }

    /**
     * Context can be fetched from the container because contextDependency declares it as a
     * required dependency; the resolver's string becomes the version.
     */
    private static ComponentId createWithContext(String id, ComponentFactory.Resolver resolver, ComponentContainer container) {
        return ComponentId.create(id, resolver.resolve(container.get(Context.class)));
    }

    public interface Resolver<T> {
        String resolve(T data);
    }
}
