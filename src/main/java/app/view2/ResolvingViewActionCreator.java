/*
 * Builds an IdFiller for each image target, using the binder and text mapper from the constructor
 * and an id that subclasses choose per target through resolveId.
 */
package app.view2;

import app.collect.Converter;
import app.image.IdFiller;
import app.image.ImageTarget;
import app.image.UrlBinder;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

public abstract class ResolvingViewActionCreator<T, V extends ImageTarget> implements ViewActionCreator<T, V> {
    private UrlBinder binder;
    private Converter<? super T, String> textMapper;

    protected ResolvingViewActionCreator(UrlBinder binder, Converter<? super T, String> textMapper) {
        this.binder = binder;
        this.textMapper = textMapper;
    }

    @Override
    public ValueAction<T> createViewAction(V context) {
        // resolveId runs once here, when the action is created, not each time the action executes.
        return new IdFiller<>(context, resolveId(context), binder, textMapper);
    }

    protected abstract int resolveId(V targetView);
}
