/*
 * Keeps one AppConfig reference in a final field fixed at construction.
 */
package app.core4;

public final class RepositoryHolder {
    private final AppConfig database;

    public RepositoryHolder(AppConfig database) {
        this.database = database;
    }
}
