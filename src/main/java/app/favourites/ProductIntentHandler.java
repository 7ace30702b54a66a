package app.favourites;

import android.content.Intent;
import android.os.Parcelable;

import app.intent.callers.IntentUtils;

import com.dorrebex.android.toolkit.intents.BaseIntentHandler;

/**
 * Intent handler that delivers the product from the result extras to the handler
 *
 *
 * @param <Params> type of object that will be delivered to the listeners
 */
public class ProductIntentHandler<Params extends Parcelable> extends BaseIntentHandler {

	private ProductResultHandler<? super Params> handler;

	public ProductIntentHandler(ProductResultHandler<? super Params> handler) {
		this.handler = handler;
	}

	public static <Params extends Parcelable> Intent wrapIntent(Params params) {
		Intent ret = new Intent();
		// The key must match the one read in extractParams.
		ret.putExtra("ParametrizedProduct", params);
		return IntentUtils.withClassLoader(ret);
	}

	private Params extractParams(Intent data) {
		// A null intent yields null, and that null still reaches the handler.
		return (data != null) ? (Params) data.getParcelableExtra("ParametrizedProduct") : null;
	}

	@Override
	protected void onCancel(Intent data) {
		handler.onCancel(extractParams(data));
	}

	@Override
	protected void onResult(Intent data) {
		handler.onResult(extractParams(data));
	}

}
