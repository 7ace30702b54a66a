/*
 * Holds settings fixed at construction, one ErrorFactory from SessionFactory.createSession(), a
 * list of child ErrorFactory entries, and a completion flag that only markCompleted sets, never
 * back to false.
 */
package app.text8;

import java.util.ArrayList;

public final class ServiceContainer {
    private final ArrayList<ErrorFactory> children;
    private boolean completed;
    private final boolean forceOptions;
    private final boolean strictMode;
    private final ErrorFactory scope;

    public final ArrayList<ErrorFactory> getChildren() {
        // Returns the live list, so callers' changes alter this container's children.
        return this.children;
    }

    public final DefinitionOptions createOptions(final boolean forced) {
        // Forced if either the constructor flag or the argument is true; strictMode passes through
        // unchanged.
        return new DefinitionOptions((this.forceOptions?true:false) || forced, this.strictMode);
    }

    public ServiceContainer(final boolean isForceOptions, final boolean isStrictMode) {
        this.forceOptions = isForceOptions;
        this.strictMode = isStrictMode;
        this.scope = SessionFactory.createSession();
        this.children = new ArrayList<ErrorFactory>();
    }

    public final ErrorFactory getScope() {
        return this.scope;
    }

    public final boolean isCompleted() {
        return this.completed;
    }

    public final void markCompleted() {
        this.completed = true;
    }
}
