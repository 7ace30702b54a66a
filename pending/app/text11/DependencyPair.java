package app.text11;

/**
 * Both dependencies are fixed at construction and stored without null checks.
 */
public final class DependencyPair {

    private final CardIndex primaryDependency;
    private final CardStateManager secondaryDependency;

    public DependencyPair(CardIndex primaryDependency, CardStateManager secondaryDependency) {
        this.primaryDependency = primaryDependency;
        this.secondaryDependency = secondaryDependency;
    }

}
