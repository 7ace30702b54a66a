/*
 * Runs the host card emulation flow: it checks device support, makes sure the session is trusted,
 * sends a post and then opens a wallet activity. When the activity is created it either calls
 * start() or publishes an UnavailabilityEvent. start() either performs the post right away or
 * first opens a registration dialog. The post's step event reaches WalletLaunchCallback, which
 * builds an intent from cached temporary data and starts the wallet activity for a result. Every
 * end path (unavailability, declined registration, returned wallet result) calls
 * finishWithResult(RESULT_OK). onCreate must set up the repository and subscriptions before
 * onActivityCreated can call start().
 */
package pl.britero.britero24.ui.hostcardemulator.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.dorrebex.datatypes.Dictionary;
import com.dorrebex.modules.custom.model.temporary.TemporaryData;
import com.dorrebex.modules.custom.model.temporary.TemporaryDataDataSet;
import com.google.inject.Inject;

import eu.pelravex.android.finance.base.common.progress.DialogProgressManager;
import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.repository.PostRepository;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.mobilebanking.britero.registration.RegistrationResult;
import eu.pelravex.mobilebanking.britero.system.model.SessionData;
import eu.pelravex.mobilebanking.io.post.PerformPost;
import eu.pelravex.utils.annotations.Parameter;

import java.util.Locale;

import pl.britero.britero24.ui.hostcardemulator.HostCardEmulatorServiceProvider;
import pl.britero.britero24.ui.hostcardemulator.action.UnavailabilityReason;
import pl.soltenix.wallet.ui.BriteroWalletActivity;
import pl.soltenix.wallet.ui.security.FqApiProvider;

import unnamed.AppInfo;
import unnamed.EventCallback;
import unnamed.FinishHandler;
import unnamed.PostRepositoryFactory;
import unnamed.Preferences;
import unnamed.RegistrationDialog;
import unnamed.RepositoryEvents;
import unnamed.RepositoryLoadMode;
import unnamed.ResultListener;
import unnamed.SettingsRegistry;
import unnamed.StepResult;
import unnamed.TapAndPayChecker;
import unnamed.UnavailabilityEvent;
import unnamed.UniqueDeviceId;

public class HostCardEmulatorModuleFragment extends SimpleWindow {
	public static final String POST_ACTION = "HCE";
	public static final String MODULE_TAG = "HCE";
	/**
	 * Key of the silent flag inside the post's data dictionary, which is separate from
	 * SILENT_MODE_PARAM, the argument-bundle key.
	 */
	public static final String SILENT_MODE_KEY = "SilentMode";
	public static final String PERFORM_POST_TAG = "HCE_PERFORM_POST";
	/**
	 * Ties the activity-result registration in onCreate to the startForResult call in the
	 * callback.
	 */
	public static final String ACTION_TAG = "HCE_ACTION_TAG";
	public static final String SILENT_MODE_PARAM = "HCE_SILENT_MODE";

	@Inject
	private UniqueDeviceId deviceIdProvider;
	@Inject
	private Preferences appInfoProvider;
	@Inject
	private HostCardEmulatorServiceProvider serviceProvider;


	/**
	 * Filled from the argument bundle under SILENT_MODE_PARAM and passed unchanged into the post
	 * data.
	 */
	@Parameter(name = SILENT_MODE_PARAM)
	private Boolean silentMode;

	private PostRepository postRepository;
	/**
	 * Kept in a field so the same listener instance is registered in onCreate and passed to
	 * startForResult.
	 */
	private ResultListener actionHandler;

	/**
	 * putBoolean unboxes silentMode, so a null argument throws NullPointerException here.
	 */
	public static HostCardEmulatorModuleFragment newInstance(Boolean silentMode) {
		HostCardEmulatorModuleFragment fragment = new HostCardEmulatorModuleFragment();
		Bundle bundle = new Bundle();
		bundle.putBoolean(SILENT_MODE_PARAM, silentMode);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injects the device-id, preference and service providers that WalletLaunchCallback reads
		// later.
		RoboGuiceUtils.getInjector().injectMembers(this);
		postRepository = PostRepositoryFactory.create(this, PERFORM_POST_TAG);
		// Step events go to a WalletLaunchCallback bound to this fragment, and finish events go to
		// FinishHandler.
		postRepository.on(RepositoryEvents.StepEvent.class).handleWith(WalletLaunchCallback.class, this);
		postRepository.on(RepositoryEvents.FinishEvent.class).handleWith(FinishHandler.class);
		postRepository.setListener(DialogProgressManager.getInstance(getActivity()));
		getWindowHelper().getFragmentRegistry().channel(RegistrationDialog.class).subscribe(
				this::onRegistrationResult);
		getWindowHelper().getFragmentRegistry().channel(UnavailabilityEvent.class).subscribe(
				this::onUnavailable);
		actionHandler = this::handleActivityResult;
		// Wallet results returned under ACTION_TAG are routed to handleActivityResult.
		getWindowHelper().getActivityResultManager().register(ACTION_TAG, actionHandler);
	}

	private void onRegistrationResult(RegistrationDialog event,
			RegistrationResult result) {
		// A completed registration retries start(), which now sees the new trust state. Any other
		// outcome ends the module with the same RESULT_OK.
		if (result == RegistrationResult.REGISTERED) {
			start();
		} else {
			finishWithResult(Activity.RESULT_OK);
		}
	}

	private void onUnavailable(UnavailabilityEvent event, Void value) {
		finishWithResult(Activity.RESULT_OK);
	}

	/**
	 * The request code and data are ignored, so every return from the wallet closes the module.
	 */
	private void handleActivityResult(int requestCode, Intent dataIntent) {
		finishWithResult(Activity.RESULT_OK);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// KITKAT is API 19, the level at which Android added host card emulation. For example, API
		// 18 gives SYSTEM_INCOMPATIBLE, and API 23 with the checker returning false gives
		// TAP_AND_PAY_UNAVAILABLE.
		if (TapAndPayChecker.isAvailable()) {
			start();
		} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			UnavailabilityEvent stopEvent = new UnavailabilityEvent(
					UnavailabilityReason.SYSTEM_INCOMPATIBLE);
			getFragmentRegistry().channel(UnavailabilityEvent.class).publish(stopEvent);
		} else {
			UnavailabilityEvent stopEvent = new UnavailabilityEvent(
					UnavailabilityReason.TAP_AND_PAY_UNAVAILABLE);
			getFragmentRegistry().channel(UnavailabilityEvent.class).publish(stopEvent);
		}
	}

	/**
	 * Public and also re-entered from onRegistrationResult. A trusted session skips registration.
	 */
	public void start() {
		if (SessionData.getInstance().isTrusted()) {
			performPost();
		} else {
			RegistrationDialog event = new RegistrationDialog();
			getWindowHelper().getFragmentRegistry().start(event);
		}
	}

	/**
	 * Builds an "HCE" post whose data is {SilentMode: silentMode}. Its step event then triggers
	 * launchWallet.
	 */
	private void performPost() {
		PerformPost post = new PerformPost(POST_ACTION);
		Dictionary data = new Dictionary();
		data.put(SILENT_MODE_KEY, silentMode);
		post.setData(data);
		postRepository.load(post, RepositoryLoadMode.DEFAULT);
	}

	/**
	 * Non-static inner class, because launchWallet reads the fragment's injected providers and
	 * actionHandler.
	 */
	class WalletLaunchCallback extends EventCallback {

		private WalletLaunchCallback() {
		}

		@Override
		public void onEvent(StepResult pEvent) {
			launchWallet((RepositoryEvents.StepEvent) pEvent);
		}

		@Override
		public void launchWallet(RepositoryEvents.StepEvent event) {
			// Reads the dataset cached under "XT". If it is absent or has no first row, no
			// activity starts and nothing here finishes the fragment.
			TemporaryDataDataSet data = (TemporaryDataDataSet) SettingsRegistry.getInstance().get("XT");
			if (data != null) {
				TemporaryData temporaryData = data.getTemporaryDataTable().first();
				if (temporaryData != null) {
					String appId = appInfoProvider.get(AppInfo.class).getAppId();
					String deviceId = deviceIdProvider.getId();
					// Two-letter language code of the default locale, for example "pl".
					String appLanguage = Locale.getDefault().getLanguage();
					Dictionary dic = temporaryData.getTempData();
					Intent intent = new Intent();
					// NIK, SSOTOKEN and ServerAddress come from the temporary data dictionary, and
					// ServerAddress is read from key SERVERADDRESS.
					intent.putExtra("NIK",
							(String) dic.get("NIK"));
					intent.putExtra("SSOTOKEN",
							(String) dic.get("SSOTOKEN"));
					intent.putExtra("AppId", appId);
					intent.putExtra("DeviceId", deviceId);
					intent.putExtra("AppLanguage", appLanguage);
					intent.putExtra("ServerAddress",
							(String) dic.get("SERVERADDRESS"));
					// The service provider is placed in the FqApiProvider singleton before the
					// wallet activity is started.
					FqApiProvider.getInstance().setService(serviceProvider);
					intent.setClass(((SimpleWindow) getContext()).getContext(),
							BriteroWalletActivity.class);
					((SimpleWindow) getContext()).getWindowHelper().getActivityResultManager()
							.startForResult(ACTION_TAG, intent, actionHandler);
				}
			}
		}
	}





}
