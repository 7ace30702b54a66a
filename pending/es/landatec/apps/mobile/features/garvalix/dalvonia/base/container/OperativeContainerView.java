/*
 * Presents the operative flow's shell: a toolbar with back, close and help icons, a step progress
 * bar, and the container where steps appear. Icon taps are forwarded to the OperativeNavigator
 * callbacks. setPresenter must run before onViewReady, because onViewReady uses the toolbarManager
 * it stores. Toolbar colours come from optional theme overrides. Icon visibility changes are
 * posted to the icon views.
 */
package es.landatec.apps.mobile.features.garvalix.dalvonia.base.container;

import app.resids.ResourceIds;
import app.resids.LayoutIds;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.calnono.flame.components.theme.config.ThemeIntOverrides;
import com.calnono.one.presentation.manager.toolbar.ToolbarManager;
import com.calnono.one.presentation.view.image.ImageViewClickable;
import com.calnono.one.presentation.view.popup.info.InfoView;
import com.calnono.one.presentation.view.stepbar.CustomProgressBar;

import app.activity.result.Ids;

import es.landatec.apps.mobile.android.base.presenters.PresenterDependencies;
import presenter.DebouncedClickPresenter;

public class OperativeContainerView extends DebouncedClickPresenter<OperativeNavigator> {

	public interface OperativeNavigator {
		void onBackSelected();

		void onCloseSelected();

		void onInfoSelected();
	}

	protected Toolbar toolbar;
	protected TextView titleView;
	protected TextView subtitleView;
	protected TextView footerView;
	protected ImageViewClickable backIcon;
	protected ImageViewClickable menuIcon;
	protected ImageViewClickable helpIcon;
	protected FrameLayout contentContainer;
	protected CustomProgressBar stepProgressBar;
	private InfoView infoView;
	private ToolbarManager toolbarManager;

	public OperativeContainerView(OperativeNavigator navigator) {
		super(navigator);
	}

	@Override
	public int getLayoutId() {
		return LayoutIds.operative_container;
	}

	@Override
	public void onViewReady(View view) {
		toolbar = view.findViewById(ResourceIds.toolbar);
		titleView = view.findViewById(Ids.title);
		subtitleView = view.findViewById(Ids.subtitle);
		footerView = view.findViewById(Ids.footer);
		backIcon = view.findViewById(Ids.backIcon);
		menuIcon = view.findViewById(Ids.menuIcon);
		helpIcon = view.findViewById(Ids.helpIcon);
		contentContainer = view.findViewById(ResourceIds.flContainer);
		stepProgressBar = view.findViewById(ResourceIds.stepBar);

		backIcon.setVisibility(View.VISIBLE);
		// toolbarManager is only set by setPresenter; without that call this line fails.
		toolbarManager.setupToolbar(toolbar.getContext(), toolbar, true);
		backIcon.setOnClickListener(this::onBackClick);
		menuIcon.setOnClickListener(this::onCloseClick);
		helpIcon.setOnClickListener(this::onInfoClick);

		// Theme overrides apply only when configured
		Integer toolbarBackground;
		Integer toolbarColor;
		if ((toolbarBackground = ThemeIntOverrides.INSTANCE.getToolbarBackgroundColor()) != null) {
			toolbar.setBackgroundColor(toolbarBackground);
		}
		// One content colour tints all three texts and all three icons alike.
		if ((toolbarColor = ThemeIntOverrides.INSTANCE.getToolbarContentColor()) != null) {
			titleView.setTextColor(toolbarColor);
			footerView.setTextColor(toolbarColor);
			subtitleView.setTextColor(toolbarColor);
			backIcon.setColorFilter(toolbarColor);
			menuIcon.setColorFilter(toolbarColor);
			helpIcon.setColorFilter(toolbarColor);
		}
	}

	@Override
	public void setPresenter(PresenterDependencies presenterDependencies) {
		super.setPresenter(presenterDependencies);
		this.toolbarManager = presenterDependencies.getToolbarManager();
	}

	/**
	 * step is counted from zero: the left bound shows only on the first step. For example,
	 * setStep(0, 4) shows four steps with the first current and the left bound visible. Background
	 * colour 0 is fully transparent.
	 */
	public void setStep(int step, int steps) {
		stepProgressBar.setStepCount(steps);
		stepProgressBar.setCurrentStep(step, true);
		stepProgressBar.setShowLeftBound(step == 0);
		stepProgressBar.setBackgroundColor(0);
	}

	/**
	 * Hiding also drops the click listener. Showing reattaches onHelpClick, which reports
	 * onBackSelected just like the listener set in onViewReady.
	 */
	private void setBackIconVisible(boolean backIconVisible) {
		if (!backIconVisible) {
			backIcon.setOnClickListener(null);
			backIcon.setVisibility(View.GONE);
		} else {
			backIcon.setVisibility(View.VISIBLE);
			backIcon.setOnClickListener(this::onHelpClick);
		}
	}

	/**
	 * When shown, the menu icon routes to onMenuClick, which reports onCloseSelected the same way
	 * onCloseClick does.
	 */
	private void setMenuIconVisible(boolean menuIconVisible) {
		if (!menuIconVisible) {
			menuIcon.setOnClickListener(null);
			menuIcon.setVisibility(View.GONE);
		} else {
			menuIcon.setVisibility(View.VISIBLE);
			menuIcon.setOnClickListener(this::onMenuClick);
		}
	}

	private void onBackClick(View view) {
		navigator.onBackSelected();
	}

	private void onCloseClick(View view) {
		navigator.onCloseSelected();
	}

	private void onInfoClick(View view) {
		navigator.onInfoSelected();
	}

	private void onMenuClick(View view) {
		navigator.onCloseSelected();
	}

	private void onHelpClick(View view) {
		navigator.onBackSelected();
	}

	public void setTitle(CharSequence title) {
		toolbarManager.setTitle(title);
	}

	public void showProgress() {
		stepProgressBar.setVisibility(View.VISIBLE);
	}

	public void hideProgress() {
		stepProgressBar.setVisibility(View.GONE);
	}

	/**
	 * Returns true only after dismissing a showing info popup; false leaves the back press for the
	 * caller to handle.
	 */
	public boolean handleBackPress() {
		if (infoView != null && infoView.isShowing()) {
			infoView.dismiss();
			return true;
		}
		return false;
	}

	public void postBackIconVisibility(boolean visible) {
		// View.post runs the change on the UI thread, so callers need not be on it, and the change
		// lands after work already queued on that view.
		backIcon.post(() -> setBackIconVisible(visible));
	}

	public void postMenuIconVisibility(boolean visible) {
		menuIcon.post(() -> setMenuIconVisible(visible));
	}
}
