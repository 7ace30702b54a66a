/*
 * Holds an AppConfig, a Repository, a Mapper and a SchedulerProvider in final fields set once by
 * the constructor, so none of them can be replaced afterwards.
 */
package app.core4;

public final class RepositoryBundle {
    private final AppConfig store;
    private final Repository repository;
    private final Mapper settings;
    private final SchedulerProvider client;

    public RepositoryBundle(
            AppConfig store,
            Repository repository,
            Mapper settings,
            SchedulerProvider client) {
        this.store = store;
        this.repository = repository;
        this.settings = settings;
        this.client = client;
    }

}
