/*
 * Error listener that shows each error as a short toast, using text the converter derives from the
 * error. The resource constructor resolves the string once at construction and wraps it in
 * ConstantValue. Later changes to the context's resources do not affect messages already set up.
 */
package eu.pelravex.vas.action2;

import android.content.Context;

import operation.binding.ErrorListener;

import app.collect.Converter;

import eu.pelravex.vas.util.ViewUtils;
import eu.pelravex.vas.functional.ConstantValue;

public class ToastAction<E> implements ErrorListener<E> {
    private Context context;
    private Converter<? super E, ? extends CharSequence> converter;

    @Override
    public void onError(E error) {
        // Runs for every error, including a null one. Whatever the converter returns for it is
        // passed to ViewUtils.showShortToast with the stored context.
        ViewUtils.showShortToast(this.converter.convert(error), this.context);
    }

    public ToastAction(Context context, Converter<? super E, ? extends CharSequence> converter) {
        this.context = context;
        this.converter = converter;
    }

    public ToastAction(Context context, int messageResource) {
        this(context, new ConstantValue(context.getString(messageResource)));
    }
}
