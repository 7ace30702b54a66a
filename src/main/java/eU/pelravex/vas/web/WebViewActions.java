/*
 * Builds ViewActionCreator instances for WebViews. Each creator from withCreator waits until it is
 * given a view. It then wraps the inner creator's action for that view in a new WebViewUrlFiller,
 * together with the event source, the state registry and the tag. createWebViewAction uses
 * StringWebViewFiller as the inner action. defaultAction uses an HtmlDataFiller for "text/html"
 * with an empty composite event source.
 */
package eu.pelravex.vas.web;

import android.webkit.WebView;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventSource;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import app.events.filter.CompositeEvent;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.vas.action2.CycleEvent;

public final class WebViewActions {

  private static final ValueAction createEmptyAction(WebView view) {
    return new HtmlDataFiller(view, "text/html");
  }

  private static final ValueAction createLifecycleAction(ViewActionCreator viewActionCreator, EventSource evtSource, StateRegistry sR,
      String s, WebView view) {
    return new WebViewUrlFiller(view, viewActionCreator.createViewAction(view), evtSource, sR, s);
  }

  public static final ViewActionCreator<String, WebView> createWebViewAction(EventSource<? extends CycleEvent<Void, String>> eventSource,
      StateRegistry sticky, String tag) {
    return withCreator(StringWebViewFiller::new, eventSource, sticky, tag);

  }

  public static final ViewActionCreator<String, WebView> withCreator(final ViewActionCreator<? super String, WebView> creator,
      final EventSource<? extends CycleEvent<Void, String>> evtSource, final StateRegistry sR, final String s) {
    // A new inner action and a new WebViewUrlFiller are created each time a view is passed in.
    return view -> createLifecycleAction(creator, evtSource, sR, s, view);
  }

  public static final ViewActionCreator<String, WebView> defaultAction(final StateRegistry sR, final String s) {
    return withCreator(view -> createEmptyAction(view), CompositeEvent.empty(), sR, s);
  }

}
