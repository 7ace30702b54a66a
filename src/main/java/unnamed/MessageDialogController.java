package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

/**
 * What a message window shows: an optional title, a label, the message as plain text or HTML
 * (HTML wins), and its buttons. Left empty here; the windows that show a message fill it.
 */
public class MessageDialogController extends BasePresenter {

	public String title;
	public String label;
	public String text;
	public String html;
	public final List<DialogButton> buttons = new ArrayList<DialogButton>();

	private final Bundle parameters;

	public MessageDialogController(Bundle parameters) {
		this.parameters = parameters != null ? parameters : new Bundle();
	}

	public Bundle getParameters() {
		return parameters;
	}

	public boolean hasHtml() {
		return !TextUtils.isEmpty(html);
	}

	/**
	 * A button of the message window: its text and what a tap does.
	 */
	public static class DialogButton {

		private final String text;
		private final View.OnClickListener listener;

		public DialogButton(String text, View.OnClickListener listener) {
			this.text = text;
			this.listener = listener;
		}

		public Button createButton(Context context) {
			Button button = new Button(context);
			button.setText(text);
			button.setOnClickListener(listener);
			return button;
		}
	}
}
