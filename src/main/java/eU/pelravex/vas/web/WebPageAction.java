/*
 * Opens a web page outside the app. processWithContext takes the url from a WebPageInfo and starts
 * a view intent for it, then returns null because the action has no output. The nested creator
 * builds a new WebPageAction for each request.
 */
package eu.pelravex.vas.web;

import app.intent.callers.IntentUtils;

import android.content.Context;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.action2.ContextActionCreator;
import eu.pelravex.vas.action2.ContextualAction;
import operation.binding.ResultErrorListener;

/**
 * {@link ContextualAction} that opens Web Page in external context specified
 */
public class WebPageAction extends ContextualAction<WebPageInfo, Void, Void> {

  public WebPageAction(ResultErrorListener<? super Void, ? super Void> resultErrorListener, Context context) {
    super(resultErrorListener, context);
  }

  @Override
  protected Void processWithContext(WebPageInfo input, Context context) {
    openUrl(input.getUrl(), context);
    return null;
  }

  /**
   * A null url is skipped silently, and no activity is started.
   */
  public static void openUrl(String url, Context context) {
    if (url != null) {
      context.startActivity(IntentUtils.createViewIntent(url));
    }
  }

  public static class WebPageActionCreator extends ContextActionCreator<WebPageInfo, Void, Void> {

    public WebPageActionCreator(Context context) {
      super(context);
    }

    @Override
    protected ValueAction<? super WebPageInfo> createInternal(ResultErrorListener<? super Void, ? super Void> listener, Context context,
        int flags) {
      // The flags are not used; the listener and context are passed straight through.
      return new WebPageAction(listener, context);
    }

  }

}
