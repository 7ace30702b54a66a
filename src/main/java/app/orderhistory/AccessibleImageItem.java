/*
 * Binds an order row. After the base row bindings it adds a title binding and accessibility info
 * marking the row clickable. It also adds a thumbnail loaded from the order's URL, whose
 * visibility is driven by a predicate over that URL.
 */
package app.orderhistory;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import android.view.View;

import androidx.core.view.ViewCompat;

import app.android.resource.MessageIds;
import app.collect.Converter;
import app.events.filter.Predicates;
import app.image.IdFiller;
import app.image.UrlBinder;
import app.res.StringIds;
import app.text10.TextBinders;
import app.view2.ViewActions;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventFilter;

import eu.pelravex.vas.impl.VasContext;
import eu.pelravex.vas.order3.OrderList;
import eu.pelravex.vas.order3.OrderRowBinder;
import eu.pelravex.vas.ui.image.DynamicImageView;
import eu.pelravex.vas.util.DeviceUtils;
import eu.pelravex.vas.util.ViewUtils;

import java.util.List;

@SuppressWarnings("unused")
public class AccessibleImageItem extends OrderRowBinder {
    /**
     * Computed once at class load from 80 and the app context, then shared by every instance as
     * the thumbnail size passed to IdFiller.
     */
    private static final int THUMBNAIL_SIZE = DeviceUtils.getDimen(80,
            VasContext.getInstance());
    private final EventFilter<OrderList.Order> imageSource;
    private final Converter<? super OrderList.Order, ? extends CharSequence> titleProvider;
    private final UrlBinder imageLoader;
    private final Converter<? super OrderList.Order, String> urlProvider;

    public AccessibleImageItem(final Converter<? super OrderList.Order, ? extends CharSequence> titleProvider, UrlBinder imageLoader, final Converter<? super OrderList.Order, String> urlProvider) {
        super();
        this.titleProvider = titleProvider;
        this.imageLoader = imageLoader;
        this.urlProvider = urlProvider;
        // Combines urlProvider with the empty-text tester into the predicate that fillList uses to
        // show or hide the thumbnail.
        this.imageSource = Predicates.mapThen(Predicates.emptyTextTester(), urlProvider);

    }

    @Override
    public void fillList(List<ValueAction<? super OrderList.Order>> binder, View view) {
        // The base bindings are added first, so this row's title, image and visibility actions
        // follow them in the list.
        super.fillList(binder, view);
        binder.add(TextBinders.bindText(view, StringIds.title, titleProvider));
        // The delegate marks the row clickable, adds a click action and sets a spoken description.
        // No click listener is attached here, so handling the click is left to other code.
        ViewCompat.setAccessibilityDelegate(view, new androidx.core.view.AccessibilityDelegateCompat() {
            @Override public void onInitializeAccessibilityNodeInfo(View host,
                                                                    AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClickable(true);
                info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
                info.setContentDescription(host.getContext().getString(MessageIds.clickDescription));
            }
        });
        // The view with the image ID must be a DynamicImageView, otherwise this cast throws a
        // ClassCastException.
        DynamicImageView image = (DynamicImageView) ViewUtils.findView(view, StringIds.image);
        binder.add(new IdFiller(image, THUMBNAIL_SIZE, imageLoader, urlProvider));
        image.setEmptyImage(null);
        // The hidden state is INVISIBLE rather than GONE, so the image keeps its layout space and
        // rows stay aligned with or without a thumbnail.
        binder.add(ViewActions.showWhen(image, imageSource, View.INVISIBLE));
    }
}
