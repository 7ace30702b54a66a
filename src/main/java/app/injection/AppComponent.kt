package app.injection

import androidx.lifecycle.LifecycleObserver
import app.activity.BaseActivity
import com.calnono.one.domain.usecase.legacy.UseCaseHandler

/**
 * The component of one activity. The application builds it in BaseOneActivity.onCreate
 * (ActivityComponentProvider.createActivityComponent) through ApplicationComponent.activityComponent(),
 * handing it the activity in an ActivityModule.
 */
interface AppComponent {

    /**
     * BaseOneActivity adds this observer in onCreate and removes it in onDestroy by asking again,
     * so one component returns the same observer on every call.
     */
    fun activityLifecycleObserver(): LifecycleObserver

    /**
     * Runs the legacy use cases of the activity and of the screens it hosts.
     */
    fun useCaseHandler(): UseCaseHandler

    interface ComponentBuilder {
        fun module(module: ActivityModule): ComponentBuilder

        fun build(): AppComponent
    }

    /**
     * Carries the activity the component is built for.
     */
    class ActivityModule(val activity: BaseActivity)
}
