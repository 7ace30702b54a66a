/*
 * Factories that turn actions into Android click listeners, either plain View.OnClickListener
 * objects or data-carrying OnDataViewClickListener ones. clickListener and mapClickListener are
 * written here as anonymous classes; the others delegate to helper libraries.
 */
package app.view2;

import android.app.Activity;
import android.view.View;

import app.collect.Converter;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.toolkit.view.OnClickListenersKt;
import com.dorrebex.android.toolkit.view.OnDataViewClickListener;

public final class ViewClickListeners {

    public static View.OnClickListener clickListener(final VoidAction listener) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.execute();
            }
        };
    }

    public static View.OnClickListener clickListenerFor(VoidAction action, Activity activity) {
        return eu.pelravex.vas.util.ActivityViews.createClickListener(action, activity);
    }

    /**
     * The value is fixed when the listener is created and is passed, together with callback, to
     * ActionCallbacks.fromValue.
     */
    public static <P> View.OnClickListener clickListenerWithArg(final ValueAction<P> callback, final P value) {
        return clickListener(eu.pelravex.vas.action2.ActionCallbacks.fromValue(callback, value));
    }

    public static <T> OnDataViewClickListener<Object, T> dataClickListener(ValueAction<? super T> action) {
        return OnClickListenersKt.execute(action);
    }

    /**
     * Passes the clicked view through unchanged and converts only the data with mapper, on every
     * click, before forwarding both to nestedListener.
     */
    public static <Main, Nested> OnDataViewClickListener<View, Main> mapClickListener(
            final OnDataViewClickListener<View, ? super Nested> nestedListener, final Converter<? super Main, ? extends Nested> mapper) {
        return new OnDataViewClickListener<View, Main>() {
            @Override
            public void onViewClicked(View view, Main data) {
                nestedListener.onViewClicked(view, mapper.convert(data));
            }
        };
    }
}
