/*
 * Shows a dialog listing installed packages reported as blacklisted, with three actions. The
 * package data and the list of package names arrive as fragment arguments. Once the views are
 * injected, the data's texts label the header and buttons, and each package is listed by label and
 * name inside the data's message format. Rerun and helpline clicks register requests with the
 * fragment registry, while close-app sends the package names through a post repository whose login
 * step cache has a result handler attached.
 */
package pl.britero.britero24.ui.blacklist;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrebex.datatypes.Dictionary;

import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.repository.PostRepository;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.utils.ContextHelper;
import eu.pelravex.utils.annotations.Parameter;

import java.util.ArrayList;
import java.util.List;

import pl.britero.britero24.R;
import pl.britero.britero24.system.BriteroKeyValidator;

import roboguice.inject.InjectView;

import unnamed.BlackListAppsRequest;
import unnamed.BlackListPackageData;
import unnamed.BlackListRequest;
import unnamed.BlackListResultHandler;
import unnamed.CloseAppClickListener;
import unnamed.DialHelplineClickListener;
import unnamed.DialHelplineRequest;
import unnamed.LoginRequests;
import unnamed.PostRepositoryFactory;
import unnamed.RepositoryLoadMode;
import unnamed.RerunScanClickListener;

public class BlackListDialogWindow extends SimpleWindow {

	/**
	 * Keys match the activity's constants, so they line up with the extras that newInstance
	 * forwards unchanged as arguments.
	 */
	@Parameter(name = BlackListDialogActivity.BLACK_LIST_PACKAGE_DATA_KEY)
	BlackListPackageData blackListPackageData;

	@Parameter(name = BlackListDialogActivity.INSTALLED_BLACK_LIST_APPS_KEY)
	ArrayList<String> installedBlackListApps;

	public static final String POST_REPOSITORY_TAG = "BLACKLIST_POST_REPOSITORY";
	public static final String EMPTY_STRING = "";

	@InjectView(R.id.rerun_scan_button)
	private TextView rerunScanButton;

	@InjectView(R.id.dialhelpline_button)
	private TextView dialHelplineButton;

	@InjectView(R.id.close_app_button)
	private TextView closeAppButton;

	@InjectView(R.id.header)
	private TextView headerView;

	@InjectView(R.id.dialog)
	private TextView dialogTextView;

	private PostRepository postRepository;

	/**
	 * Resolved at construction from the shared context helper; used only by getAppLabel.
	 */
	private PackageManager packageManager = ContextHelper.getInstance().getPackageManager();

	public static BlackListDialogWindow newInstance(Bundle extras) {
		BlackListDialogWindow window = new BlackListDialogWindow();
		window.setArguments(extras);
		return window;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.black_list_dialog_fragment, null);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created here so it exists before any close-app click loads through it;
		// BlackListResultHandler is attached to its login step event cache.
		postRepository = PostRepositoryFactory.create(this, POST_REPOSITORY_TAG);
		postRepository.getCache(LoginRequests.StepEvent.class).addListener(BlackListResultHandler.class);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Views must be injected before the binding calls below, which write to the view fields.
		RoboGuiceUtils.getInjector().injectViewMembers(this);

		// Without package data nothing is bound: the buttons keep their layout text and get no
		// click listeners.
		if (null != blackListPackageData) {
			BriteroKeyValidator.validate(getContext());

			bindHeaderTexts();
			bindClickListeners();

			showInstalledApps(blackListPackageData, installedBlackListApps);
		}
	}

	private void bindClickListeners() {
		rerunScanButton.setOnClickListener(RerunScanClickListener.create(this));
		dialHelplineButton.setOnClickListener(DialHelplineClickListener.create(this));
		closeAppButton.setOnClickListener(CloseAppClickListener.create(this));
	}

	private void onRerunScanClicked(View view) {
		getFragmentRegistry().register(new BlackListAppsRequest(blackListPackageData));
	}

	private void onDialHelplineClicked(View view) {
		getFragmentRegistry().register(new DialHelplineRequest(blackListPackageData.getPhoneNumber()));
	}

	/**
	 * Sends the installed package names, keyed by index, as a BlackListRequest through the post
	 * repository in REFRESH mode.
	 */
	private void onCloseAppClicked(View view) {
		postRepository.requestLoad(createRepositoryRequest(), RepositoryLoadMode.REFRESH);
	}

	private void bindHeaderTexts() {
		headerView.setText(blackListPackageData.getHeaderText());
		rerunScanButton.setText(blackListPackageData.getRerunScanText());
		dialHelplineButton.setText(blackListPackageData.getDialHelplineText());
		closeAppButton.setText(blackListPackageData.getCloseAppText());
	}

	/**
	 * Also stores the list, so a later close-app click sends these packages. For package x.y
	 * labelled Z, the line reads "- Z (x.y)". The block starts with two newlines, ends with one
	 * more, and is the only argument given to the data's message format. An empty list yields
	 * three newlines.
	 */
	public void showInstalledApps(BlackListPackageData blackListPackageData, ArrayList<String> installedBlackListApps) {
		this.installedBlackListApps = installedBlackListApps;
		StringBuilder installedApps = new StringBuilder("\n\n");

		for (int i = 0; i < installedBlackListApps.size(); i++) {
			installedApps.append(String.format("- %s (%s)\n", getAppLabel(installedBlackListApps.get(i)), installedBlackListApps.get(i)));
		}

		installedApps.append("\n");

		dialogTextView.setText(String.format(blackListPackageData.getDialogMessageFormat(), installedApps.toString()));
	}

	/**
	 * Returns an empty string when the package is not found, so its line shows only the name in
	 * brackets, as "-  (x.y)".
	 */
	private String getAppLabel(String packageName) {
		String applicationName = "";
		try {
			ApplicationInfo info = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
			applicationName = (String) packageManager.getApplicationLabel(info);
		} catch (PackageManager.NameNotFoundException e) {
			// do nothing
		}
		return applicationName;
	}

	private BlackListRequest createRepositoryRequest() {
		BlackListRequest request = new BlackListRequest();
		request.setParameters(toDictionary(installedBlackListApps));
		return request;
	}

	/**
	 * Keys each name by its position as a string, so [a, b] becomes {"0": a, "1": b}; an empty
	 * list gives an empty dictionary.
	 */
	public static Dictionary toDictionary(List<String> packageNameList) {
		Dictionary stringDictionary = new Dictionary();
		for (int i = 0; i < packageNameList.size(); i++) {
			stringDictionary.put(String.valueOf(i), packageNameList.get(i));
		}
		return stringDictionary;
	}

	/**
	 * Public static entry points that reach the private click handlers from outside the class,
	 * taking the target window first.
	 */
	public static void rerunScanClick(BlackListDialogWindow __target, android.view.View view) {
		__target.onRerunScanClicked(view);
	}

	public static void dialHelplineClick(BlackListDialogWindow __target, android.view.View view) {
		__target.onDialHelplineClicked(view);
	}

	public static void closeAppClick(BlackListDialogWindow __target, android.view.View view) {
		__target.onCloseAppClicked(view);
	}

}
