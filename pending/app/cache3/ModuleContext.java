package app.cache3;

import java.util.ArrayList;

public final class ModuleContext {
    private final boolean allowOverride;
    private boolean closed;
    private final boolean isolated;
    private final Scope rootScope;
    private final ArrayList<Scope> scopes;

    /**
     * Each context gets its own root scope and an empty, mutable scope list.
     */
    public ModuleContext(boolean allowOverride, boolean isolated) {
        this.allowOverride = allowOverride;
        this.isolated = isolated;

        // Throws NullPointerException if Scope.Companion is null, before the root scope is built.
        Scope.Companion.getClass();
        this.rootScope = ScopeFactory.createRoot();
        this.scopes = new ArrayList<>();
    }

    public final ArrayList<Scope> getScopes() {
        return this.scopes;
    }

    public final Scope getRootScope() {
        return this.rootScope;
    }

    public final boolean isClosed() {
        return this.closed;
    }

    /**
     * Returns a new Qualifier on every call, built from the two flags fixed at construction.
     */
    public final Qualifier createConfig() {
        return new Qualifier(this.allowOverride, this.isolated);
    }

    /**
     * One-way: nothing here resets closed to false.
     */
    public final void markClosed() {
        this.closed = true;
    }
}
