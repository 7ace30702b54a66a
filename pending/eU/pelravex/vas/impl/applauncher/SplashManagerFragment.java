/*
 * Retained, UI-less fragment that holds splash state across activity recreation: the parameters,
 * the resolved logo and background URLs, and the countdown. loadImages sends one batched request
 * for both sized URLs. Each callback stores its URL and asks the activity to show the image for
 * the current orientation. When the countdown timer ends, proceedIfReady finishes the activity; if
 * no activity is attached at that moment, it defers to onActivityCreated.
 */
package eu.pelravex.vas.impl.applauncher;

import operation.binding.ResultListener;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;

import app.api2.ClientFactory;

import eu.pelravex.vas.embapp.EmbAppSplashParam;
import eu.pelravex.vas.impl.BaseFragment;
import eu.pelravex.vas.impl.VasContext;
import eu.pelravex.vas.staticcache.DownloadResult2;
import eu.pelravex.vas.staticcache.RequestBatcher;
import eu.pelravex.vas.staticcache.ScreenUtils;
import eu.pelravex.vas.staticcache.SizedUrl;

import text.EditableTexts;

public class SplashManagerFragment extends BaseFragment {

	private SplashCountdownTimer countdownTimer;

	/**
	 * Set when proceedIfReady runs without an activity; onActivityCreated replays the call once
	 * the new activity exists.
	 */
	private boolean pendingStart;

	private EmbAppSplashParam splash;

	private String backgroundUrl;

	private String logoUrl;

	private boolean hasLogo = false;

	private boolean hasBackground = false;

	private ResultListener<? super DownloadResult2<String>> logoCallback = new ResultListener<DownloadResult2<String>>() {

		@Override
		public void onResult(DownloadResult2<String> result) {
			// A null value is stored as an empty string rather than null, so canStartCountdown,
			// which only tests for null, treats this image as resolved.
			logoUrl = result.getValue() == null ? "" : result.getValue();
			refreshSplash();
		}

	};

	private ResultListener<? super DownloadResult2<String>> backgroundCallback = new ResultListener<DownloadResult2<String>>() {

		@Override
		public void onResult(DownloadResult2<String> result) {
			backgroundUrl = result.getValue() == null ? "" : result.getValue();
			refreshSplash();
		}
	};

	@Override
	public EmbAppSplash getNavigator() {
		return (EmbAppSplash)super.getNavigator();
	}

	public String getBackgroundUrl() {
		return backgroundUrl;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (pendingStart) {
			pendingStart = false;
			proceedIfReady();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps this instance across configuration changes, which is why the activity looks it up
		// by tag instead of creating a new one.
		setRetainInstance(true);
	}

	public void setSplash(EmbAppSplashParam splash) {
		this.splash = splash;
	}

	public void startCountdown() {
		if (countdownTimer == null && canStartCountdown()) {
			countdownTimer = new SplashCountdownTimer(splash.getMaxShowCount());
			countdownTimer.start();
		}
	}

	private boolean canStartCountdown() {
		// Each check passes when that image is not expected. For example, hasLogo false with
		// logoUrl null still passes, while hasLogo true requires the logo callback to have run.
		final boolean logoCheck = hasLogo ? logoUrl != null : true;
		final boolean backgroundCheck = hasBackground ? backgroundUrl != null : true;
		return logoCheck && backgroundCheck;
	}

	public void loadImages() {
		RequestBatcher<SizedUrl> batch = ClientFactory.createClient();
		final String embAppId = splash.getEmbAppId();
		SizedUrl logoResult = SizedUrl.createIfValid(embAppId, ScreenUtils.getScreenWidth(getResources()));
		batch.addCallback(logoResult, logoCallback);
		String embAppName = splash.getEmbAppName();
		SizedUrl backgroundResult = SizedUrl.createIfValid(embAppName, ScreenUtils.getScreenWidth(getResources()));
		batch.addCallback(backgroundResult, backgroundCallback);
		// The flags come only from whether the id and name are non-empty, independent of what
		// SizedUrl.createIfValid returned.
		hasLogo = EditableTexts.isNotEmpty(embAppId);
		hasBackground = EditableTexts.isNotEmpty(embAppName);
		batch.dispatch();
	}

	/**
	 * Without an activity it only sets pendingStart. Otherwise it finishes when the current
	 * orientation's image is not expected or the countdown has ended.
	 */
	private void proceedIfReady() {
		if (getActivity() == null) {
			pendingStart = true;
		} else if (!isCurrentImageReady() || isCountdownFinished())
			getNavigator().finishSplash();
	}

	private boolean isLogoReady() {
		return hasLogo;
	}

	private boolean isCurrentImageReady() {
		// Orientations other than landscape and portrait count as not ready, so they lead to
		// finishing the splash.
		int orientation = VasContext.getInstance().getResources().getConfiguration().orientation;
		switch (orientation) {
			case Configuration.ORIENTATION_LANDSCAPE:
				return isBackgroundReady();
			case Configuration.ORIENTATION_PORTRAIT:
				return isLogoReady();
			default:
				return false;
		}
	}

	private boolean isBackgroundReady() {
		return hasBackground;
	}

	private boolean isCountdownFinished() {
		return countdownTimer != null && countdownTimer.isFinished();
	}

	private void refreshSplash() {
		final EmbAppSplash activity = (EmbAppSplash)getActivity();
		if (activity == null)
			return;
		activity.showImageForOrientation(logoUrl, backgroundUrl);
	}

	private class SplashCountdownTimer extends CountDownTimer {

		private boolean finished = false;

		public boolean isFinished() {
			return finished;
		}

		public SplashCountdownTimer(long maxShowCount) {
			// Ticks every 100 ms, but onTick is empty; only onFinish has an effect.
			super(maxShowCount, 100);
		}

		@Override
		public void onFinish() {
			finished = true;
			if (getActivity() != null) {
				proceedIfReady();
			}
		}

		@Override
		public void onTick(long arg0) {
		}
	}
}
