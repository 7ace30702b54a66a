package injection

import app.activity.BaseActivity
import app.injection.AppComponent

/**
 * Implemented by the application: builds the component of each BaseActivity when it is created.
 */
interface ActivityComponentProvider {
    fun createActivityComponent(activity: BaseActivity): AppComponent
}
