/*
 * Factory methods that bind values to image views in three ways: by label used as a URL through a
 * UrlBinder, by a theme resource id, or by a drawable converter. Methods that take a view id
 * locate the child view with that id. The default id is DEFAULT_IMAGE_ID. They then delegate to
 * binders built here or in app.view2.
 */
package app.image;

import app.android.resource.WidgetIds;
import app.collect.Converter;
import app.view2.ActionFactory;
import app.view2.ImageViewBinding;
import app.view2.ResourceIdViewAction;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.view.ImageFiller;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.vas.matchers.HasLabel;
import eu.pelravex.vas.matchers.Mappers;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.ui.image.DynamicImageView;
import eu.pelravex.vas.util.ViewUtils;

import kotlin.jvm.functions.Function1;

public final class ImageFillers {
    public static final int DEFAULT_IMAGE_ID;

    static {
        DEFAULT_IMAGE_ID = WidgetIds.image;
    }

    private static ValueAction createFiller(Function1 key, ImageView view) {
        return new ImageFiller(view, key);
    }

    public static <T extends HasLabel> ValueAction<T> createBinder(View view, int viewId, int placeholderId, UrlBinder binder) {
        // The found view is cast to ImageTarget, so the view with viewId must implement it.
        Object defaultView = ViewUtils.findView(view, viewId);
        // Each value passes through Mappers.labelMapper to become the URL string given to the
        // binder.
        return new IdFiller((ImageTarget) defaultView, placeholderId, binder, Mappers.labelMapper());
    }

    public static <T extends HasLabel> ValueAction<T> bindWithDefault(View view, int placeholderId, UrlBinder binder) {
        return createBinder(view, DEFAULT_IMAGE_ID, placeholderId, binder);
    }

    public static <T extends HasLabel> ViewActionCreator<T, View> createDynamicAction(int viewId, int placeholderId, UrlBinder binder) {
        // Binds into the DynamicImageView child found by viewId, loading by URL with a
        // placeholder.
        return ActionFactory.forChild(viewId, createDynamicBinder(placeholderId, binder));
    }

    public static <T extends HasLabel> ViewActionCreator<T, ? super DynamicImageView> createDynamicBinder(int placeholderId, UrlBinder binder) {
        return new ResourceIdViewAction(placeholderId, binder, Mappers.labelMapper());
    }

    public static <T> ViewActionCreator<T, View> createResourceAction(int viewId, Context context, int resourceId) {
        // Functions.constant supplies the same resource id for every value.
        return createResourceLoaderAction(viewId, context, Functions.constant(resourceId));
    }

    public static <T> ViewActionCreator<T, View> createResourceLoaderAction(int viewId, Context context, Converter<? super T, ? extends Integer> key) {
        return createMappedAction(viewId, DrawableMappers.resourceLoaderFor(context, key));
    }

    public static <T> ViewActionCreator<T, ImageView> creatorFrom(Function1<? super T, ? extends Drawable> drawableMapper) {
        return (view) -> {
            // Wraps the mapper in an ImageFiller for the given ImageView.
            return createFiller(drawableMapper, view);
        };
    }

    public static DynamicImageView findDynamicImageView(View view) {
        // The cast fails unless the child with the default id is a DynamicImageView.
        return (DynamicImageView)ViewUtils.findView(view, DEFAULT_IMAGE_ID);
    }

    public static <T> ViewActionCreator<T, View> createMappedAction(int viewId, Converter<? super T, ? extends Drawable> key) {
        // Finds the child by viewId and sets the mapped drawable on it through an
        // ImageViewBinding.
        return ActionFactory.forChild(viewId, createMapper(key));
    }

    public static <T> ViewActionCreator<T, ImageView> createMapper(Converter<? super T, ? extends Drawable> key) {
        return new ImageViewBinding(key);
    }
}
