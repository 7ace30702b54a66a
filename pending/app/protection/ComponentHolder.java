/*
 * Holds a DependencyGraph fixed at construction and a ConfigHolder field that stays null until
 * something assigns it.
 */
package app.protection;

public final class ComponentHolder implements ThreatMarker {
    public ConfigHolder listener;
    public final DependencyGraph graph;

    public ComponentHolder(DependencyGraph graph) {
        this.graph = graph;
    }
}
