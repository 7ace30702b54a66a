/*
 * Shows a splash for an embedded app while its images load, then finishes with RESULT_OK. The
 * splash parameters from the intent go to a retained SplashManagerFragment. That fragment resolves
 * the logo and background URLs, calls showImageForOrientation as each URL arrives, and calls
 * finishSplash when it is done. A fresh start records an expiry, starts the loading panel and
 * requests the images. After recreation, only the image for the current orientation is reloaded,
 * using the URLs the fragment kept.
 */
package eu.pelravex.vas.impl.applauncher;

import app.android.resource.LayoutIds2;
import app.android.resource.WidgetIds;

import app.debounce.Debouncer;

import app.image.DrawableCallback;

import app.view2.PanelController;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import eu.pelravex.vas.actions.BaseNavigationActivity;
import eu.pelravex.vas.context.ContextUtils;
import eu.pelravex.vas.embapp.EmbAppSplashManipulator;
import eu.pelravex.vas.embapp.EmbAppSplashParam;

import java.util.concurrent.TimeUnit;

public class EmbAppSplash extends BaseNavigationActivity implements DrawableCallback {

	/**
	 * Wraps the panel controller; it is started on first creation and stopped as soon as a
	 * non-null drawable arrives.
	 */
	private Debouncer splashPresenter;

	private SplashManagerFragment splashManager;

	@Override
	protected void addRetainedFragments(FragmentTransaction fragmentTransaction) {
		splashManager = new SplashManagerFragment();
		// The "manager" tag must match the lookup in restoreManagerFragment, so the same retained
		// instance is found after recreation.
		fragmentTransaction.add(splashManager, "manager");
	}

	@Override
	public void restoreManagerFragment(Bundle savedInstanceState) {
		splashManager = (SplashManagerFragment)findRetainedFragment("manager");
	}

	@Override
	protected void onCreateContent(Bundle savedInstanceStateBundle) {
		super.onCreateContent(savedInstanceStateBundle);
		EmbAppSplashParam splash = EmbAppSplashManipulator.getSplashParam(getIntent());
		// The splash must be set before loadImages, which reads the app id and name from it.
		splashManager.setSplash(splash);
		PanelController panelController = new PanelController();
		panelController.attachWithIds(findViewById(WidgetIds.splashContainer), WidgetIds.splashImageContainer, WidgetIds.splashLoading);
		splashPresenter = new Debouncer(panelController);
		if (savedInstanceStateBundle == null) {
			scheduleExpiry(splash);
			splashPresenter.start();
			splashManager.loadImages();
		} else {
			showImageForOrientation(splashManager.getLogoUrl(), splashManager.getBackgroundUrl());
		}
	}

	private void scheduleExpiry(final EmbAppSplashParam splash) {
		// The expiry is keyed by the splash's last code. The max show count is treated as
		// milliseconds and converted to whole minutes (90000 becomes 1), then added to the current
		// minute.
		getServiceLocator().getPreferences().setExpiry(ContextUtils.lastCodeOf(splash), time.Clock.currentMinutes() + TimeUnit.MILLISECONDS.toMinutes(splash.getMaxShowCount()));
	}

	private void loadImage(String splashUrl) {
		if (splashUrl != null)
			getImageLoader().load(splashUrl, this);
	}

	@Override
	public void onDrawableLoaded(String url, Drawable drawable) {
		if (drawable != null) {
			ViewGroup view = (ViewGroup)findViewById(WidgetIds.splashImageContainer);
			splashPresenter.stop();
			util.Sdk.setBackground(view, drawable);
		}
		// A null url finishes the splash at once. Otherwise the fragment is asked to start the
		// countdown, which does nothing until both expected URLs are known.
		if (url != null)
			splashManager.startCountdown();
		else
			finishSplash();
	}

	void finishSplash() {
		finishWithResult(Activity.RESULT_OK);
	}

	/**
	 * Loads the image for the current orientation: the logo in portrait, the background otherwise. The countdown starts once the
	 * image is loaded.
	 */
	void showImageForOrientation(String logoEmbAppId, String embAppName) {
		String preparedUrl;
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
			preparedUrl = logoEmbAppId;
		else
			preparedUrl = embAppName;
		loadImage(preparedUrl);
	}

	@Override
	protected int getLayoutId() {
		return LayoutIds2.embAppSplash;
	}

}
