/*
 * Shows a message screen whose title, label, plain text or HTML body and buttons come from
 * MessageDialogController. onFragmentReady inflates the message layout into the content container
 * and adds one button per controller button. onBuild then fills that layout, so it depends on the
 * inflation having happened first. Subclasses change the controller through createPresenter and
 * can turn the buttons off through showButtons.
 */
package eu.pelravex.mobilebanking.ui.messagedialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;
import eu.pelravex.base.mobilebanking.ui.base.form.eMobileBankingFormFragment;

import pl.britero.libs.R;

import unnamed.BasePresenter;
import unnamed.MessageDialogController;

public class MessageDialogFragment extends eMobileBankingFormFragment<MessageDialogController>
{

	@Override
	protected void onFragmentReady(boolean refresh) throws Exception
	{
		super.onFragmentReady(refresh);

		// The layout is inflated with no parent and then added to the content container, so the
		// ids looked up in onBuild resolve inside it.
		ViewGroup rootViewLayout = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.pelravex_message_dialog_layout, null);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		getContentContainer().addView(rootViewLayout, params);

		// The layout is still added when no model exists, but buttons are added only when a model
		// exists and showButtons allows them.
		if (!isModelAvailable() || !showButtons()) return;

		MessageDialogController c = getMessageController();
		for (MessageDialogController.DialogButton b : c.buttons)
		{
			addButton(b.createButton(getContext()));
		}
	}

	@Override
	protected void onBuild(eBuildMode buildMode) throws Exception
	{
		if (isModelAvailable())
		{
			MessageDialogController c = getMessageController();
			if (!TextUtils.isEmpty(c.title))
			{
				setTitle(c.title);
			}

			String text = c.text;
			String message = c.label;
			LinearLayout contentLayout = (LinearLayout) findView(R.id.pelravex_message_dialog_layout);
			
			// When there is no text, label or HTML, the block is set INVISIBLE, which hides it but
			// keeps its space in the layout.
			if ((text == null) && (message == null) && !c.hasHtml())
			{
				contentLayout.setVisibility(View.INVISIBLE);
			}
			else
			{
				contentLayout.setVisibility(View.VISIBLE);

				TextView contentLabel = (TextView) findView(R.id.message_dialog_content_label);
				// The label is shown or removed on its own, whatever else the body holds.
				if (c.label != null)
				{
					contentLabel.setVisibility(View.VISIBLE);
					contentLabel.setText(c.label);
				}
				else
				{
					contentLabel.setVisibility(View.GONE);
				}

				WebView webView = (WebView) findView(R.id.message_dialog_content_webview);
				TextView textView = (TextView) findView(R.id.message_dialog_content_text);

				// HTML is shown in place of the plain text. The text view is not changed in that
				// case, so its visibility comes from the layout.
				if (c.hasHtml())
				{
					webView.setVisibility(View.VISIBLE);

					webView.setBackgroundColor(Color.WHITE);
					webView.setScrollBarStyle(0);
					// The QR image tag is rewritten to point at the bundled asset. The result is
					// stored back on the controller, and a second rebuild finds nothing to replace
					// because the original tag is gone.
					c.html = c.html.replace("<img src=\"QRCodePayment.png\"/>", "<img src=file:///android_asset/QRCodePayment.png>");
					webView.loadDataWithBaseURL(null, c.html, "text/html", "utf-8", null);
				}
				else
				{			
					textView.setVisibility(View.VISIBLE);
					textView.setText(c.text);
				}
			}
			contentLayout.postInvalidate();
		}
	}

	public MessageDialogController getMessageController()
	{
		return getModel();
	}

	/**
	 * Returns true here, so buttons are shown unless a subclass overrides this.
	 */
	protected boolean showButtons()
	{
		return true;
	}

	@Override
	public int getPageId()
	{
		return 0;
	}

	@Override
	public BasePresenter createPresenter(Bundle b)
	{
		return new MessageDialogController(b);
	}
}
