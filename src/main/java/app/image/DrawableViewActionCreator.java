/*
 * Creates, for each view, an action that turns a value into a drawable, copies it and sets it as
 * the view's icon.
 */
package app.image;

import app.collect.Converter;
import app.view2.ViewActions;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

public class DrawableViewActionCreator<T> implements ViewActionCreator<T, View> {
    private Converter<? super T, ? extends Drawable> drawableMapper;

    public DrawableViewActionCreator(Converter<? super T, ? extends Drawable> drawableMapper) {
        this.drawableMapper = drawableMapper;
    }

    public ValueAction<T> createViewAction(View view) {
        // The copy keeps views from sharing one drawable instance whose state or bounds one view
        // could change.
        return ViewActions.mapFunction(new DrawableFiller(view), DrawableMappers.copying(this.drawableMapper));
    }
}
