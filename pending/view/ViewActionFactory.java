/*
 * Collects helpers that turn a FragmentContext into view-binding actions and into the services,
 * resources and host callbacks that subclasses need. The two static methods build image actions
 * from a drawable-producing function or converter through ImageFillers. The other methods read
 * from the held container or from its host.
 */
package view;

import app.actions.ObserverSources;
import app.collect.Converter;
import app.image.ImageFillers;
import app.view2.StringResources;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.view.MultiViewActionCreator;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.vas.action2.ParcelableTarget;
import eu.pelravex.vas.actions.FragmentContext;
import eu.pelravex.vas.matchers.HasLabel;
import eu.pelravex.vas.staticcache.ScreenUtils;

import kotlin.jvm.functions.Function1;

public class ViewActionFactory {
    private FragmentContext container;

    public ViewActionFactory(FragmentContext container2) {
        this.container = container2;
    }

    public static <T> ViewActionCreator<T, ImageView> drawableViewAction(Function1<? super T, ? extends Drawable> callback) {
        return ImageFillers.creatorFrom(callback);
    }

    public static <T> ViewActionCreator<T, ImageView> drawableViewActionFromFunction(Converter<? super T, ? extends Drawable> converter) {
        return ImageFillers.creatorFromConverter(converter);
    }

    protected <T> MultiViewActionCreator.Builder<T, View> newMultiViewBuilder() {
        return new MultiViewActionCreator.Builder<>();
    }

    public <T extends HasLabel> ViewActionCreator<T, View> viewActionForResource(int stringFormatResId) {
        // Passes the current screen width in pixels as the second argument of
        // viewActionForResources.
        return viewActionForResources(stringFormatResId, ScreenUtils.getScreenWidthPixels(this.container.getResources2()));
    }

    public <T extends HasLabel> ViewActionCreator<T, View> viewActionForResources(int stringFormatResId, int dimenResId) {
        return ImageFillers.createDynamicAction(stringFormatResId, dimenResId, this.container.getServices());
    }

    protected int getDimension(int resourceId) {
        return this.container.getIntResource(resourceId);
    }

    protected ObserverSources getNavigator() {
        return this.container.getHost().getObserverSources();
    }

    protected Context getContext() {
        return this.container.getContext();
    }

    protected Converter<Object, String> getStringProvider(int stringFormatResId) {
        return this.container.getStringFormatter(stringFormatResId);
    }

    protected int getDimensionSize(int resourceId) {
        // Plain alias of getDimension; both read an integer resource through the container.
        return getDimension(resourceId);
    }

    protected ValueAction<? super ParcelableTarget> getResultCallback() {
        return this.container.getHost().getResultCallback();
    }

    protected FragmentContext getServices() {
        return this.container;
    }

    protected StringResources getPresenterFactory() {
        return this.container.getOrder();
    }
}
