/*
 * Turns every ComponentId registered in the Firebase container into a space-separated "id/version"
 * string. component() declares a dependency on that set, and create reads it once, so the
 * container's part of the text is fixed at construction. The ids from the Dependencies instance
 * are re-read on each describe call and appended after it.
 */
package app.dependency;

import java.util.Iterator;
import java.util.Set;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public class ComponentDescriber implements Describable {
    private final String description;
    private final Dependencies dependencies;

    ComponentDescriber(Set<ComponentId> cids, Dependencies dependencies) {
        description = joinIds(cids);
        this.dependencies = dependencies;
    }

    public static Component<Describable> component() {
        return Component.builder(Describable.class)
            .add(Dependency.setOf(ComponentId.class))
            .factory(ComponentDescriber::create)
            .build();
    }

    private static Describable create(ComponentContainer container) {
        return new ComponentDescriber(container.setOf(ComponentId.class), Dependencies.getInstance());
    }

    /**
     * Example: ids a with version 1 and b with version 2 give "a/1 b/2", in the set's iteration
     * order; an empty set gives "".
     */
    private static String joinIds(Set<ComponentId> cids) {
        StringBuilder result = new StringBuilder();
        for (Iterator<ComponentId> i = cids.iterator(); i.hasNext(); ) {
            ComponentId cid = i.next();
            result.append(cid.getId())
                .append('/')
                .append(cid.getVersion());
            if (i.hasNext()) {
                result.append(' ');
            }
        }

        return result.toString();
    }

    @Override
    public String describe() {
        // Skipping the join here avoids a trailing space when there are no extra ids.
        if (dependencies.getComponentIds().isEmpty()) {
            return description;
        }

        return description + " " + joinIds(dependencies.getComponentIds());
    }
}
