/*
 * Fills the widgets of a product page with content strategies keyed by content type. bindViews
 * finds the picture view and the web site container in the bound view. It registers one click
 * strategy under both picture content types and one web site strategy under the web site type. The
 * dialog manager and intent factory given to the constructor are kept only to build these
 * strategies on each bind.
 */
package eu.pelravex.vas.product;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import com.dorrebex.android.toolkit.model.Named;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.vas.content.ContentType;
import eu.pelravex.vas.intent.IntentFactory;
import eu.pelravex.vas.matchers.Labeled;
import ui.items.ItemViewCreator2;
import app.toolkit.items.ViewItem;

import app.android.resource.WidgetIds;
import app.view2.ContextStringResources;

import eu.pelravex.vas.attachment.AttachmentType;
import attachments.ContextWrapper;
import app.collect.StrategyRegistry;
import attachments.WebSiteDependencies;
import attachments.WebSiteStrategy;

/**
 * Base class for product page view binders
 */
 public abstract class ProductViewBinder<Details extends ViewItem<Product, Attachment>, Product, Attachment extends AttachmentType & Labeled & Parcelable & Named>
         extends ItemViewCreator2<Details,Product,Attachment> {

    private DialogManager dialogFactory;
    private IntentFactory productInfoFactory;

    protected ProductViewBinder(ViewActionCreator<? super Product, ? super View> clickStrategy, DialogManager dialogFactory, final IntentFactory productInfoFactory) {
        super(clickStrategy);
        this.dialogFactory = dialogFactory;
        this.productInfoFactory = productInfoFactory;
    }

    @Override
    protected void bindViews(StrategyRegistry<Attachment> strategyRegistry, View view) {

        // findViewById returns null when the layout has no such widget; ProductActionClickStrategy
        // then skips all view wiring.
        View mainView = view.findViewById(WidgetIds.pictureView);

        // The cast throws ClassCastException if the found widget is not a ViewGroup.
        ViewGroup container = (ViewGroup) view.findViewById(WidgetIds.webSiteContainer);

        // A single instance serves both picture types, so both share one view and one click
        // action.
        ProductActionClickStrategy mainPicStrategy = new ProductActionClickStrategy(productInfoFactory, mainView);

        // Picture content
        strategyRegistry.addStrategy(ContentType.STATIC_CONTENT_PICTURE, mainPicStrategy);
        strategyRegistry.addStrategy(ContentType.OUTER_SERVER_PICTURE, mainPicStrategy);

        // Web view content
        WebSiteStrategy webSiteStrategy = new WebSiteStrategy(container
                , new WebSiteDependencies(dialogFactory
                        , new ContextWrapper(view.getContext())
                        , new ContextStringResources(view.getContext())));
        // The web strategy takes dialogs from the dialog manager, and context access and string
        // resources from the bound view's Context.
        strategyRegistry.addStrategy(ContentType.WEB_SITE, webSiteStrategy);
    }
}
