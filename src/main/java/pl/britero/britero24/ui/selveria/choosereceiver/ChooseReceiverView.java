/*
 * Compound view that wraps subclass-built content between a "choose" icon and an "edit" icon. Each
 * constructor inflates the shared layout and calls createContent, which adds the subclass view
 * into contentContainer. Setting either click listener re-runs bindClickListeners. The choose
 * listener is bound to the whole content area only while isContentEmpty() holds. updateState
 * re-evaluates emptiness and switches between "tap to choose" and "edit button visible".
 */
package pl.britero.britero24.ui.selveria.choosereceiver;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;

import pl.britero.britero24.R;

public abstract class ChooseReceiverView<OBJECT extends Serializable> extends LinearLayout {
	/**
	 * Holds the subclass content; it also carries the choose listener while the content is empty.
	 */
	protected LinearLayout contentContainer;
	private Context context;
	private ImageView chooseReceiverIcon;
	private ImageView editReceiverIcon;
	private OnClickListener chooseClickListener;
	private OnClickListener editClickListener;
	private ViewGroup contentView;

	public ChooseReceiverView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public ChooseReceiverView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	public ChooseReceiverView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
	}

	private void initViews() {
		// Inflates with this view as root, so the layout's children become children of this
		// LinearLayout.
		inflate(context, R.layout.choose_receiver_view, this);
		contentContainer = (LinearLayout) findViewById(R.id.choose_receiver_content);
		// Runs inside the superclass constructor, before the subclass's field initializers and
		// constructor body, so createContent must not rely on subclass fields.
		contentView = (ViewGroup) createContent(LayoutInflater.from(context));
		contentContainer.addView(contentView);
		chooseReceiverIcon = (ImageView) findViewById(R.id.choose_receiver);
		editReceiverIcon = (ImageView) findViewById(R.id.edit_receiver);
	}

	public abstract View createContent(LayoutInflater inflater);

	public abstract OBJECT getData();

	public abstract void setData(OBJECT data);

	/**
	 * Called by both setters, so setting the edit listener also rebinds the choose icon. A
	 * non-empty content area is left with whatever listener it already had; only updateState
	 * clears it.
	 */
	private void bindClickListeners() {
		if (chooseClickListener != null) {
			chooseReceiverIcon.setOnClickListener(chooseClickListener);
		}
		if (chooseClickListener != null && isContentEmpty()) {
			contentContainer.setOnClickListener(chooseClickListener);
		}
		if (editClickListener != null) {
			editReceiverIcon.setOnClickListener(editClickListener);
		}
	}

	public void hideEditButton() {
		editReceiverIcon.setVisibility(GONE);
	}

	public void showEditButton() {
		editReceiverIcon.setVisibility(VISIBLE);
	}

	/**
	 * Only direct TextView children are checked; text inside nested layouts is ignored, and
	 * content with no TextView counts as empty. Example: children [ImageView, TextView ""] give
	 * true, while [TextView "Jan"] gives false.
	 */
	public boolean isContentEmpty() {
		for (int i = 0, length = contentView.getChildCount(); i < length; i++) {
			View view = contentView.getChildAt(i);
			if (view instanceof TextView) {
				CharSequence text = ((TextView) view).getText();
				if (!TextUtils.isEmpty(text)) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Nothing here calls this automatically, so callers must invoke it after content changes. It
	 * hides the edit button when the content is empty and shows it again otherwise.
	 */
	public void updateState() {
		// Example: after setData fills a TextView, this takes the else branch, so the edit icon
		// shows and taps on the content area stop opening the chooser.
		if (isContentEmpty()) {
			hideEditButton();
			bindChooseClick();
		} else {
			showEditButton();
			clearChooseClick();
		}
	}

	private void bindChooseClick() {
		if (chooseClickListener != null) {
			contentContainer.setOnClickListener(chooseClickListener);
		}
	}

	public void setChooseReceiverClickEvent(OnClickListener listener) {
		this.chooseClickListener = listener;
		bindClickListeners();
	}

	public void setEditReceiverClickEvent(OnClickListener listener) {
		this.editClickListener = listener;
		bindClickListeners();
	}

	private void clearChooseClick() {
		contentContainer.setOnClickListener(null);
	}

	public ViewGroup getContentView() {
		return contentView;
	}
}
