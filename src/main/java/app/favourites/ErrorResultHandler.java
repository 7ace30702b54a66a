/*
 * Handles a product result by showing a fixed result-message toast, whatever the result value is.
 */
package app.favourites;

import android.content.Context;

import app.android.resource.MessageIds;
import app.view2.StringResources;

import eu.pelravex.vas.util.ViewUtils;

public class ErrorResultHandler<T> implements ProductResultHandler<T> {

    private StringResources resources;

    private Context context;

    public ErrorResultHandler(StringResources resources, Context context) {
        super();
        this.resources = resources;
        this.context = context;
    }

    private void showMessage(int messageId) {
        ViewUtils.showShortToast(resources.getString(messageId), context);
    }

    @Override
    public void onResult(T result) {
        showMessage(MessageIds.resultMessage);
    }

    /**
     * A cancelled product produces no toast and no other call.
     */
    @Override
    public void onCancel(T product) {

    }

}
