package es.landatec.apps.mobile.android.views;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import app.util.android.ShareHelper;

import share.ShareableItem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Botones de compartir por correo electrónico, copiar o compartir. Recibe el listado de items y construye el texto a partir de la llamada al metodo
 * getShareableText de los ShareableItem.
 * <p>
 * La clase que se entrega debe implementar ShareableItem y el metodo getShareableText genera el texto compartible
 * <p>
 * Los items deben ser cargados por el usuario de esta clase.
 * Los botones los proporciona la clase.
 */
public class ShareButtonsView extends LinearLayout {

	public interface CustomMailCallback {
	}

	public interface ShareListener {

		void onEmailRequested(String shareableText, Boolean includeHeader);

		void onCopyRequested(String shareableText);

		void onShareRequested();
	}

	private ShareButtonsView.ShareListener listener;
	private List<?> items = new ArrayList<>();

	public ShareButtonsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initButtons();
	}

	private void initButtons() {
		LayoutInflater.from(getContext()).inflate(LayoutIds.view_share_buttons, this);
		setOrientation(LinearLayout.HORIZONTAL);
		// With splitting off, one gesture cannot press two share buttons at once.
		setMotionEventSplittingEnabled(false);

		findViewById(ResourceIds.btnEmail).setOnClickListener(this::onEmailButtonClick);
		findViewById(ResourceIds.btnCopy).setOnClickListener(this::onCopyButtonClick);
		findViewById(ResourceIds.btnShare).setOnClickListener(this::onShareButtonClick);
	}

	private void onEmailButtonClick(View v) {
		notifyEmail(v);
	}

	private void onCopyButtonClick(View v) {
		notifyCopy(v);
	}

	private void onShareButtonClick(View v) {
		notifyShare(v);
	}

	private void notifyEmail(View view) {
		if (this.listener != null) {
			// The header flag is always false from this view.
			this.listener.onEmailRequested(getShareText(), false);
		}
	}

	private void notifyCopy(View view) {
		if (this.listener != null) {
			this.listener.onCopyRequested(getShareText());
		}
	}

	private void notifyShare(View view) {
		if (this.listener != null) {
			this.listener.onShareRequested();
		}
		// Text is shared here even without a listener; a listener is only told first.
		ShareHelper.shareText(getContext(), getShareText());
	}

	/**
	 * Item texts are joined in list order with no separator. Items that are not ShareableItem are
	 * skipped, and an empty list gives an empty string.
	 */
	private String getShareText() {
		StringBuilder resultBuilder = new StringBuilder();
		for (Object item : items) {
			if (item instanceof ShareableItem) {
				resultBuilder.append(((ShareableItem) item).getShareableText());
			}
		}
		return resultBuilder.toString();
	}

	public void setCustomMailCallback(ShareButtonsView.CustomMailCallback customMailCallback) {
	}

	public void setItems(List<?> items) {
		// The list is kept by reference, so later changes by the caller show up in the next text
		// built.
		this.items = items;
	}

	public void setListener(ShareButtonsView.ShareListener listener) {
		// A null listener is ignored, so the current listener cannot be cleared this way.
		if (listener != null) {
			this.listener = listener;
		}
	}
}
