/*
 * Registers navigators by string tag and schedules runnables together with a navigator and an
 * error handler.
 */
package app.dispatch;

import errors.ErrorHandler;

import navigation.GlobalNavigator;

public interface TaskDispatcher {
    void register(String tag, GlobalNavigator navigator);

    void schedule(GlobalNavigator navigator, ErrorHandler errorHandler, Runnable runnable);
}
