/*
 * Runs the fragment transactions of the GaldaTor flow: each method replaces whatever sits in the
 * flowId container, commits, and then records the new fragment class on the shared BackStackState
 * observable. The inbox opens without animation and without a back stack entry. Both detail
 * screens slide in from the right under the tag GaldaTorDetailFragment. Arguments travel under
 * string keys, so the target fragments must read them back by exactly these names.
 */
package app.galdator.navigation

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.common.view.replaceFragmentWithAnimation
import injection.config.AppScope
import app.galdator.R
import com.calnono.one.pl.galdator.ui.feature.detail.GaldaTorDetailFragment
import com.calnono.one.pl.galdator.ui.feature.detail.GaldaTorDetailViewPagerFragment
import com.calnono.one.pl.galdator.ui.feature.main.newui.NotificationInboxFragment
import com.calnono.one.presentation.navigation.BackStackState
import com.calnono.one.presentation.type.animation.AnimationType
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

/**
 * One instance per AppScope, bound to GaldaTorNavigator through Anvil.
 */
@AppScope
@ContributesBinding(AppScope::class)
class GaldaTorNavigatorImpl @Inject constructor(
    private val internalNavigator: BackStackState,
) : GaldaTorNavigator {

    /**
     * Resolves to the galdaTorContainer view id, which every transaction in this class uses as its
     * container.
     */
    override val flowId: Int
        get() = R.id.galdaTorContainer

    override fun navigateToPushDetailPager(
        fragmentManager: FragmentManager,
        selectedPushId: String,
        pushIds: List<String>
    ) {
        // The trailing true is the back-stack argument and is fixed on here, whereas
        // navigateToPushDetail lets the caller choose it.
        fragmentManager.replaceFragmentWithAnimation(
            flowId,
            GaldaTorDetailViewPagerFragment::class.java,
            Bundle().apply {
                // pushIds is copied into an ArrayList because putStringArrayList accepts only that
                // type; the selected id goes under its own key.
                putStringArrayList(
                    "PUSH_IDS_ARG",
                    ArrayList(pushIds)
                )
                putString(
                    "SELECTED_PUSH_ID",
                    selectedPushId
                )
            },
            AnimationType.RIGHT_IN_RIGHT_OUT,
            "GaldaTorDetailFragment",
            true
        ).commit()
        // commit() only schedules the transaction, so this record can be updated before the
        // fragment is actually attached.
        internalNavigator.backStackObservable.pushFragment(GaldaTorDetailViewPagerFragment::class.java)
    }

    override fun navigateToInbox(fragmentManager: FragmentManager, fragmentCreated: Boolean) {
        fragmentManager.replaceFragmentWithAnimation(
            flowId,
            NotificationInboxFragment::class.java,
            null,
            anim = AnimationType.NONE,
            tag = NotificationInboxFragment::class.java.canonicalName,
            backStackActivate = false
        ).commit()
        internalNavigator.backStackObservable.pushFragment(NotificationInboxFragment::class.java)
    }

    override fun navigateToPushDetail(
        fragmentManager: FragmentManager,
        pushId: String,
        isUserAuthorized: Boolean,
        addToBackStack: Boolean,
        isNavigationFromPush: Boolean
    ) {
        // This reuses the pager's tag, so a tag lookup cannot tell the two detail screens apart.
        fragmentManager.replaceFragmentWithAnimation(
            flowId,
            GaldaTorDetailFragment::class.java,
            Bundle().apply {
                putString("push_id", pushId)
                putBoolean("is_user_unauthorized", isUserAuthorized)
                putBoolean("is_navigation_from_push", isNavigationFromPush)
            },
            AnimationType.RIGHT_IN_RIGHT_OUT,
            "GaldaTorDetailFragment",
            addToBackStack
        ).commit()
        internalNavigator.backStackObservable.pushFragment(GaldaTorDetailFragment::class.java)
    }
}
