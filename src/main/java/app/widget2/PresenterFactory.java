/*
 * Creates the Lifecycle2 presenter for a FragmentActivity. The builder's default is
 * ScreenComponents::createRoot.
 */
package app.widget2;

import androidx.fragment.app.FragmentActivity;

import app.lifecycle5.Lifecycle2;

public interface PresenterFactory {

    Lifecycle2 createPresenter(FragmentActivity activity);
}
