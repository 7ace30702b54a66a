/*
 * Defines a screen-container view that extends FragmentNavigator with switches between the public
 * and private home screens and access to its host activity. ContainerViewImpl puts a new presenter
 * into ResourceIds.fragmentContainer through the inherited replaceFragment, and on close it
 * finishes the host BaseActivity.
 */
package presentation.container;

import app.resids.ResourceIds;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.activity.BaseActivity;

import com.calnono.one.presentation.type.animation.AnimationType;

import es.landatec.apps.mobile.features.garvalix.container.PrivateContainerPresenter;
import es.landatec.apps.mobile.features.public_home.container.PublicKotlinContainerPresenter;

import navigation5.FragmentNavigator;

public interface ContainerView extends FragmentNavigator {

    void showPublicHome();

    void close();

    Activity getActivity();

    void showPrivateHome();

    class ContainerViewImpl extends FragmentNavigator.BaseFragmentNavigator implements ContainerView {
        private final BaseActivity host;

        public ContainerViewImpl(BaseActivity host, FragmentManager fragmentManager, Context context) {
            super(fragmentManager, context);
            this.host = host;
        }

        @Override
        public void showPublicHome() {
            // Differs from showPrivateHome only in the presenter and in passing false rather than
            // true as the third replaceFragment argument; both run with no animation.
            replaceFragment(ResourceIds.fragmentContainer, new PublicKotlinContainerPresenter(), false, AnimationType.NONE);
        }

        @Override
        public void close() {
            // Uses androidx's transition-aware finish, so a running shared-element exit transition
            // plays before the activity goes away.
            host.supportFinishAfterTransition();
        }

        @Override
        public Activity getActivity() {
            return host;
        }

        @Override
        public void showPrivateHome() {
            replaceFragment(ResourceIds.fragmentContainer, new PrivateContainerPresenter(), true, AnimationType.NONE);
        }
    }
}
