/*
 * Fragment window that shows one web page. newInstance puts the URL into the arguments, and
 * onCreate hides the host's support action bar. onCreateView inflates the layout, then
 * onActivityCreated injects views, sets the progress dialog host and loads the URL through a
 * WebPageViewClient. The lifecycle order matters: webView exists only after injection in
 * onActivityCreated.
 */
package pl.britero.britero24.ui.maintenance;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import eu.pelravex.android.finance.base.common.progress.DialogProgressManager;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.utils.annotations.Parameter;

import pl.britero.britero24.R;
import pl.britero.britero24.ui.BriteroSimpleWindow;

import roboguice.inject.InjectView;

import unnamed.WebPageViewClient;

/**
 * Simple webview 
 */
public class SimpleWebViewWindow extends BriteroSimpleWindow {
	
	public static final String urlArgumentKey = "URL";


	@InjectView (R.id.simple_web_view)
	private WebView webView;
	
	/**
	 * Uses the same key that newInstance writes into the arguments.
	 */
	@Parameter(name = urlArgumentKey)
	private String url;

	

	public static SimpleWebViewWindow newInstance(String url) {
		Bundle args = new Bundle();
		SimpleWebViewWindow fragment = new SimpleWebViewWindow();
		args.putString(urlArgumentKey, url);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The host activity is cast to AppCompatActivity, so it must be one; the bar is hidden
		// only when present.
		if(((AppCompatActivity) getActivity()).getSupportActionBar()!=null) {
			((AppCompatActivity) getActivity()).getSupportActionBar().hide();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with a null parent, so the container's layout params are not applied to the
		// root view.
		return inflater.inflate(R.layout.simple_webview_window,null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Injection happens here, after the view is created, so webView is set before its use
		// below.
		RoboGuiceUtils.getInjector().injectViewMembers(this);
		setDialogHost(DialogProgressManager.getInstance(getActivity()));
		webView.setWebViewClient(new WebPageViewClient(this));
		webView.loadUrl(url);
	}

	public int getOptionsMenuId() {
		return 0;
	}

	public String getScreenTitle() {
		return null;
	}
}
