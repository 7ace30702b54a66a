/*
 * Provides a title bar as a RelativeLayout that inflates its own layout into itself and puts the
 * theme's launcher icon on the home button. It starts with the side buttons, the subtitle and the
 * progress view hidden. Callers reach child views through the ids in ActionBarIds. The title
 * setters assume their TextViews exist, while the other helpers quietly skip ids that are not
 * found. It reports itself as a NamedService called "TITTLE_BAR_SERVICE".
 */
package eu.pelravex.base.mobilebanking.ui.base.customtittleview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.pelravex.mobilebanking.R;

import unnamed.NamedService;
import unnamed.ResourceUtils;

public class CustomTitleBar extends RelativeLayout implements NamedService {

	/**
	 * The constructor's context is kept for resolving theme attributes in hideActionItems.
	 */
	private Context context;

	public CustomTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this as the root attaches the layout's children directly to the bar, so
		// findViewById finds them.
		inflater.inflate(R.layout.custom_title_bar_layout, this);
		setImageViewResource(ActionBarIds.homeButton, ResourceUtils.getAttrResourceId(context, R.attr.ic_launcher_application_icon));
		hideActionItems();
	
	}

	/**
	 * Maps each part of the bar to its layout id; every lookup in this class goes through these
	 * constants.
	 */
	public interface ActionBarIds {
		public static final int homeButton = R.id.pelravex_action_bar_home_button;
		public static final int title = R.id.pelravex_action_bar_title;
		public static final int titleBottom = R.id.pelravex_action_bar_title_bottom;
		public static final int centerImage = R.id.pelravex_action_bar_center_image;
		public static final int flipper = R.id.pelravex_action_bar_flipper;
		public static final int buttonLeft = R.id.pelravex_action_bar_button_left;
		public static final int buttonMiddle = R.id.pelravex_action_bar_button_middle;
		public static final int buttonRight = R.id.pelravex_action_bar_button_right;
		public static final int progress = R.id.pelravex_action_bar_progress;
	}

	public boolean hasView(int viewId) {
		return findViewById(viewId) != null;
	}

	public boolean isViewVisible(int viewId) {
		// This is false when the view is missing and also when it is INVISIBLE or GONE.
		return findViewById(viewId) != null && findViewById(viewId).getVisibility() == View.VISIBLE;
	}

	/**
	 * Returns the visibility the view had before the change, so callers can restore it later. A
	 * missing view reports GONE and nothing is changed.
	 */
	public int setViewVisibility(int viewId, int visibility) {
		int previousvisibility = View.GONE;
		if (findViewById(viewId) != null) {
			View v = findViewById(viewId);
			previousvisibility = v.getVisibility();
			v.setVisibility(visibility);
		}
		return previousvisibility;
	}

	/**
	 * The id must point to an ImageView, or the cast throws.
	 */
	public void setImageViewResource(int id, int resid) {
		if (findViewById(id) != null) {
			((ImageView) findViewById(id)).setImageResource(resid);
		}
	}

	public void setImageViewDrawable(int id, Drawable drawable) {
		if (findViewById(id) != null) {
			((ImageView) findViewById(id)).setImageDrawable(drawable);
		}
	}

	public View findView(int viewId) {
		return findViewById(viewId);
	}

	public void setOnClickListener(int viewId, View.OnClickListener listener) {
		final View view = findView(viewId);
		if (view != null) {
			view.setOnClickListener(listener);
		}
	}

	public void hideActionItems() {
		setViewVisibility(ActionBarIds.buttonLeft, View.GONE);
		setViewVisibility(ActionBarIds.buttonMiddle, View.GONE);
		setViewVisibility(ActionBarIds.titleBottom, View.GONE);
		setViewVisibility(ActionBarIds.progress, View.GONE);
		// The right button gets the search icon before it is hidden, so a later
		// setSearchIconVisibility shows that icon.
		setImageViewResource(ActionBarIds.buttonRight, ResourceUtils.getAttrResourceId(context, R.attr.ic_search_icon));
		setViewVisibility(ActionBarIds.buttonRight, View.GONE);
	}

	/**
	 * Resolves the string resource and then delegates to the CharSequence overload.
	 */
	public void setTitle(int titleId) {
		setTitle(this.getContext().getResources().getString(titleId));
	}

	public void setSubTitle(int titleId) {
		setSubTitle(this.getContext().getResources().getString(titleId));

	}

	/**
	 * A null title hides the view, but an empty string leaves it visible with no text.
	 */
	public void setTitle(CharSequence title) {
		((TextView) findViewById(ActionBarIds.title)).setText(title);		
		((TextView) findViewById(ActionBarIds.title)).setVisibility(title == null ? View.GONE : View.VISIBLE);
				
	}

	public void setSubTitle(CharSequence title) {
		((TextView) findViewById(ActionBarIds.titleBottom)).setText(title);
		((TextView) findViewById(ActionBarIds.titleBottom)).setVisibility(title == null ? View.GONE : View.VISIBLE);

	}

	/**
	 * Works like setViewVisibility fixed to buttonRight, and returns GONE when that button is
	 * absent.
	 */
	public int setSearchIconVisibility(int visibility) {
		int previousvisibility = View.GONE;
		if (findViewById(ActionBarIds.buttonRight) != null) {
			View v = findViewById(ActionBarIds.buttonRight);
			previousvisibility = v.getVisibility();
			v.setVisibility(visibility);
		}
		return previousvisibility;
	}

	public void setSearchIconClickListener(View.OnClickListener listener) {
		View v = findView(ActionBarIds.buttonRight);
		if (v != null) {
			v.setOnClickListener(listener);
		}

	}

	@Override
	public String getServiceName() {
		return "TITTLE_BAR_SERVICE";
	}
}
