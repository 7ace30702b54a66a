package app.task;

/**
 * Makes the SDK's background tasks; McbpTaskFactory.initializeAsyncEngine installs one.
 */
public interface TaskFactory {
    AsyncTaskContract getTask();
}
