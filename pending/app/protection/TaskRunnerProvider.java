/*
 * Injection provider whose get() passes the application Context and a ScheduledTaskRunner from its
 * two upstream providers to the static ComponentFactory.create and returns whatever it builds.
 */
package app.protection;

import android.content.Context;

import javax.inject.Provider;

public final class TaskRunnerProvider implements Provider {
    public final ComponentFactory factory;
    public final Provider contextProvider;
    public final Provider taskRunnerProvider;

    public TaskRunnerProvider(ComponentFactory componentFactory, Provider appContextProvider, Provider scheduledTaskRunnerProvider) {
        this.factory = componentFactory;
        this.contextProvider = appContextProvider;
        this.taskRunnerProvider = scheduledTaskRunnerProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // The Context is fetched before the task runner. Each get() asks both providers again, so
        // whether instances are shared depends on how those providers are bound.
        Context context = (Context) this.contextProvider.get();
        ScheduledTaskRunner scheduledTaskRunner = (ScheduledTaskRunner) this.taskRunnerProvider.get();
        return ComponentFactory.create(context, scheduledTaskRunner);
    }
}
