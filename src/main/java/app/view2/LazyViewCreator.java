package app.view2;

import android.content.Context;
import android.view.View;

import com.dorrebex.android.toolkit.view.ViewCreator;
import kotlin.jvm.functions.Function0;

/**
 * A creator that can provide already created view.
 * <p>
 * NOTE: this is <u>NOT</u> lazy loading of view data, but rather a deferred View creation.
 */
public class LazyViewCreator<V extends View> implements ViewCreator<V>, Function0<V> {
    /**
     * invoke returns null until createView has run. Each createView call replaces the remembered
     * view.
     */
    private ViewCreator<? extends V> creator;
    private V createdView;


    public LazyViewCreator(ViewCreator<? extends V> creator) {
        this.creator = creator;
    }

    @Override
    public V invoke() {
        return createdView;
    }

    @Override
    public V createView(Context context) {
        createdView = creator.createView(context);
        return createdView;
    }
}
