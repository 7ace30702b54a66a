/*
 * Implements ActivityProvider by handing out activity instances, and Anvil binds it as the
 * app-scoped ActivityProvider. Callers either read a property or call getPrivateActivity. Only
 * router is stored; every other member builds a new object when it is accessed.
 */
package navigation2

import androidx.appcompat.app.AppCompatActivity
import injection.config.AppScope
import com.calnono.one.branchlocator.BranchLocatorHomeActivity
import com.calnono.one.presentation.navigation.ActivityProvider
import com.calnono.one.session.ui.activity.RestartPrivateActivity
import com.squareup.anvil.annotations.ContributesBinding
import constants.Defaults
import es.landatec.apps.mobile.android.activities.PrivateActivity
import es.landatec.apps.mobile.android.activities.PublicActivity
import es.landatec.apps.mobile.android.activities.PushDialogActivity

@AppScope
@ContributesBinding(AppScope::class)
class AppNavigator : ActivityProvider {

    /**
     * This is a custom getter, so every read builds a new PublicActivity instead of returning a
     * cached one. The same holds for homeActivity and onboardingActivity.
     */
    override val public: PublicActivity
        get() = PublicActivity()

    /**
     * When restart is true it returns RestartPrivateActivity; when false it returns
     * PrivateActivity. Both are returned as the common AppCompatActivity type.
     */
    override fun getPrivateActivity(restart: Boolean) : AppCompatActivity {
        return if (restart) {
            RestartPrivateActivity()
        } else PrivateActivity()
    }

    override val homeActivity : PushDialogActivity
        get() = PushDialogActivity()

    override val onboardingActivity: BranchLocatorHomeActivity
        get() = BranchLocatorHomeActivity()

    /**
     * This is a stored value: one Defaults is created along with the navigator and returned on
     * every read.
     */
    override val router: Defaults = Defaults()
}
