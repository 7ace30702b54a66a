/*
 * Sets up an article WebView according to the scheme of the source's label. Internal-scheme
 * sources get basic settings and a style-restoring link client, and their text is loaded through
 * the ServiceProvider. A load failure runs an action built from a dialog whose positive button
 * runs the same load again. Http sources get default settings and a direct URL load. Each branch
 * is a Match from predicate to action, turned into a Converter by Functions.matchFunction and
 * applied to the same LabeledSource, in a fixed order inside createWebView.
 */
package eu.pelravex.vas.article;

import app.android.resource.WidgetIds;
import app.view2.ViewActions;

import android.view.View;
import android.webkit.WebView;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.toolkit.Match;
import com.dorrebex.android.toolkit.actions.LazyParametrizedAction;
import com.dorrebex.android.toolkit.dialogs.DialogActionBuilder;
import com.dorrebex.android.toolkit.dialogs.DialogIconType;

import app.android.resource.MessageIds;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.ParcelableTarget;
import eu.pelravex.vas.matchers.LabeledSource;
import eu.pelravex.vas.query.ServiceProvider;
import eu.pelravex.vas.staticcache.DownloadResult;
import eu.pelravex.vas.staticcache.HttpSchemePredicate;
import eu.pelravex.vas.staticcache.InternalSchemePredicate;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.util.ViewUtils;
import eu.pelravex.vas.web.ContentViewActions;
import eu.pelravex.vas.web.LinkHandlingClient;
import eu.pelravex.vas.web.WebViewConfigs;

import app.collect.Converter;

public final class WebViewActions {

	private static int getViewId() {
		return WidgetIds.webView;
	}

	public static WebView createWebView(View parent, LabeledSource labeled, ServiceProvider sp, DialogActionBuilder AlertBuilder, VoidAction backAction, ValueAction<? super ParcelableTarget> targetRedirectCall) {
		WebView webView = (WebView) ViewUtils.findView(parent, getViewId());
		ValueAction<WebView> restoreAction = createRestoreActions().convert(labeled);
		// The restore action is chosen before the client is built because LinkHandlingClient takes
		// it as a constructor argument; for http sources it is doNothing.
		webView.setWebViewClient(new LinkHandlingClient(targetRedirectCall, restoreAction));
		// Settings go onto the view before the content action below starts any load.
		createSaveActions().convert(labeled).execute(webView);
		// Builds the scheme match and runs the chosen action at once with the same source, so an
		// internal source starts its text load here and an http source its URL load.
		buildViewActions(sp, webView, labeled, AlertBuilder, backAction).convert(labeled).execute(labeled);
		return webView;
	}

	private static Converter<LabeledSource, ValueAction<? super LabeledSource>> buildViewActions(ServiceProvider sp, WebView webView, LabeledSource labeled, DialogActionBuilder AlertBuilder,
			VoidAction backAction) {
		Match<LabeledSource, ValueAction<? super LabeledSource>> articleAction = new Match<>();
		articleAction.when(InternalSchemePredicate.getInstance()).
				then(buildDialogAction(sp, AlertBuilder, labeled, webView, backAction));
		articleAction.when(HttpSchemePredicate.getInstance()).
				then(WebViewActionCreator.INSTANCE.createViewAction(webView));
		return Functions.matchFunction(articleAction);
	}

	private static ValueAction<? super LabeledSource> buildDialogAction(ServiceProvider sp, DialogActionBuilder AlertBuilder, LabeledSource labeled, WebView webView, VoidAction onCancel) {
		// Placeholder whose real action is set only at the end. The dialog's positive button needs
		// an action to run, but that action's failure path needs the dialog, so the lazy holder
		// breaks the cycle.
		LazyParametrizedAction<LabeledSource> concreteAction = new LazyParametrizedAction<>();
		ValueAction<Void> onFail;
		DialogActionBuilder.Alert confirmationDialog = (DialogActionBuilder.Alert) AlertBuilder
				.alert()
				.withIcon(DialogIconType.INFO)
				.withMessage(MessageIds.confirmationMessage)
				.withPositiveButton(MessageIds.positiveButtonLabel)
				.withNegativeButton(MessageIds.negativeButtonLabel)
				.onPositive(ActionCallbacks.withParam(concreteAction, labeled));
		// onFail is whatever the builder's onNegative step returns, cast to an action; the load's
		// failure callback runs it.
		onFail = (ValueAction<Void>) confirmationDialog.onNegative(onCancel);
		// For each source, takes its label through ArticleIdExtractor and hands it to sp.loadText
		// with two callbacks. The first combines ParamReplacer with the content view action for
		// this WebView; the second goes to dispatchResult.
		ValueAction<LabeledSource> createHandLinkAction = ActionCallbacks.mapInput(sp.loadText(
				ViewActions.mapFunction(ContentViewActions.forContent(sp.getStateRestorer(), labeled.getLabel())
						.createViewAction(webView),
						new ParamReplacer(labeled))::execute,
				load -> dispatchResult(onFail, load)), ArticleIdExtractor.INSTANCE);
		// Set before the holder is returned, so both the direct run and the positive button reach
		// createHandLinkAction through it.
		concreteAction.setRealAction(createHandLinkAction);
		return concreteAction;
	}

	private static void doNothing(WebView view) {}

	/**
	 * Runs onFail with null for every DownloadResult it receives.
	 */
	private static void dispatchResult(ValueAction<Void> onFail, DownloadResult load) {
		onFail.execute(null);
	}

	/**
	 * These feed LinkHandlingClient: internal sources get the style config, http sources
	 * doNothing.
	 */
	private static Converter<LabeledSource, ValueAction<WebView>> createRestoreActions() {
		Match<LabeledSource, ValueAction<WebView>> actions = new Match<>();
		actions.when(InternalSchemePredicate.getInstance()).
				then(WebViewConfigs.styleConfig());
		actions.when(HttpSchemePredicate.getInstance()).
				then(WebViewActions::doNothing);
		return Functions.matchFunction(actions);
	}

	/**
	 * Applied once in createWebView: internal sources get the basic settings config, http sources
	 * the default config.
	 */
	private static Converter<LabeledSource, ValueAction<WebView>> createSaveActions() {
		Match<LabeledSource, ValueAction<WebView>> actions = new Match<>();
		actions.when(InternalSchemePredicate.getInstance()).
				then(WebViewConfigs.basicSettingsConfig());
		actions.when(HttpSchemePredicate.getInstance()).
				then(WebViewConfigs.defaultConfig());
		return Functions.matchFunction(actions);
	}
}
