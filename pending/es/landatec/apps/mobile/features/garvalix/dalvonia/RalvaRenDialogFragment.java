/*
 * Abstract dialog fragment that uses the operative_start_dialog layout, binds its content, title
 * and subtitle views once the view is inflated, and hands control to subclasses through
 * onDialogReady from onPostCreate. Error handling is delegated to an OperativeErrorHandler, and
 * back presses are reported as handled.
 */
package es.landatec.apps.mobile.features.garvalix.dalvonia;

import ui.error.OperativeErrorHandler;

import app.resids.ResourceIds;
import app.resids.LayoutIds;

import ui.header.StickyMarker;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

public abstract class RalvaRenDialogFragment<ListenerType extends StickyMarker> extends RalvaRenDialogKt<ListenerType> {

	protected LinearLayout contentLayout;
	protected TextView titleView;
	protected TextView subtitleView;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected int getLayoutId() {
		return LayoutIds.operative_start_dialog;
	}

	@Override
	protected void initDelegate() {
		this.detailViewModelDelegate = new OperativeErrorHandler(this.getContext(), this.getFragmentManager(), this);
	}

	@Override
	public boolean handlesBackPress() {
		return true;
	}

	@Override
	protected void onViewInflated(@Nullable View view) {
		super.onViewInflated(view);
		// The three view fields stay null when inflation gave no view, so subclass code must not
		// assume they are set.
		if (view != null) {
			this.contentLayout = view.findViewById(ResourceIds.linearContentLayout);
			this.titleView = view.findViewById(ResourceIds.tvTitle);
			this.subtitleView = view.findViewById(ResourceIds.tvSubTitle);
		}
	}

	@Override
	protected void onPostCreate() {
		this.onDialogReady();
	}

	/**
	 * Subclasses fill the bound title, subtitle and content views here; it is their only hook from
	 * this class after creation.
	 */
	protected abstract void onDialogReady();
}
