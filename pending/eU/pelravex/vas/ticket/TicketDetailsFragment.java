/*
 * Details screen for one ticket. It supplies the details layout and an anonymous TicketViewBinder
 * whose bindContent fills the list of actions run against the shown LocalItem. Most fields pair a
 * label filled from a property's object value with a value filled from a column or a CharSequence
 * property. After those come the additional-property rows, a QR code header, a second logo, the
 * price pair, the purchase time, the prolong button and three accessibility actions. The inherited
 * fillList first binds the logo at logoImage and then calls bindContent, so list order follows
 * that sequence.
 */
package eu.pelravex.vas.ticket;

import android.view.View;
import android.widget.TextView;

import adapter2.ViewActionCreatorFactory;

import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.adapters.AdapterLinearLayout;
import com.dorrebex.android.toolkit.adapters.SingleAdapterViewsProvider;
import com.dorrebex.android.toolkit.view.MultiViewActionCreator;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.vas.accessibility.DefaultActionCreator;
import eu.pelravex.vas.impl.localitems.LocalItem;
import eu.pelravex.vas.property.Property2;
import eu.pelravex.vas.property.PropertyFunctions;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.ui.widget.SizeNotifyImageView;

import app.image.UrlBinder;

import app.res.DrawableIds;
import app.res.StringIds;

import app.text10.TextBinders;

import app.view2.ListViewFiller;
import app.view2.ViewActions;
import app.view2.ViewProviders;

import java.util.List;

public class TicketDetailsFragment extends TicketValidityFragment {

    /**
     * Appends a QrCodeView built on the bound view as one more item action.
     */
    private void addHeaderBinding(List<ValueAction<? super LocalItem>> itemActions, View view) {
        itemActions.add(new QrCodeView(view));
    }
    
    /**
     * Despite its name, renders the item's properties selected by the name "additional_property_"
     * as rows inside additionalPropertiesContainer. The provider hands back the given view, so the
     * container is looked up within it, and the row binder is wrapped in lazyViewAction.
     */
    private static ValueAction<LocalItem> logoAction(final View view) {
        return ViewActions.mapFunction(ViewActions.lazyViewAction(ticketItemsCreator(), ViewProviders.identifiedProvider(StringIds.additionalPropertiesContainer, () -> sameView(view))), Functions.wrap(PropertyFunctions.properties()).andThen(PropertyFunctions.byName("additional_property_")));
    }

    private void addTextViews(List<ValueAction<? super LocalItem>> itemActions, View view) {
        // Adds DefaultActionCreator actions for the codeword, ticket id and proof id TextViews.
        // These views already received text fillers earlier in bindContent, and these actions are
        // appended after them. The casts fail with ClassCastException if the layout changes these
        // views' types.
        itemActions.addAll(ViewActionLists.listOf(new DefaultActionCreator<>().createViewAction((TextView) view.findViewById(StringIds.codewordValue)), new DefaultActionCreator<>().createViewAction((TextView) view.findViewById(StringIds.ticketIdValue)), new DefaultActionCreator<>().createViewAction((TextView) view.findViewById(StringIds.proofIdValue))));
    }

    /**
     * Identity helper used as the view supplier for additionalPropertiesContainer.
     */
    private static View sameView(View view) {
        return view;
    }

    private static ViewActionCreator<List<? extends Property2<?>>, ? super AdapterLinearLayout> ticketItemsCreator() {
        // Each property row binds propertyItemName through describedView and propertyItemValue
        // through the property's label. A fresh creator is built on each call.
        ViewActionCreator containerCreator = new MultiViewActionCreator.Builder<List<? extends Property2<?>>>().add(TextBinders.describedView(StringIds.propertyItemName)).add(TextBinders.viewFor(StringIds.propertyItemValue, PropertyFunctions.labelOf())).build();
        // Rows are inflated from propertyItemLayout into the AdapterLinearLayout.
        return ViewActionCreatorFactory.linearLayoutActionCreator(new SingleAdapterViewsProvider(DrawableIds.propertyItemLayout, containerCreator));
    }

    private ValueAction<? super LocalItem> createItemAction() {
        // The button is looked up in the fragment root from getView(), not in the view given to
        // bindContent. The fragment view must therefore exist when bindContent runs.
        return new ItemActionButtonCreator(getWindowActionFactory()).createViewAction(getView());
    }

    @Override
    protected int getContentLayoutId() {
        return DrawableIds.ticketDetailsLayout;
    }

    @Override
    protected ListViewFiller<LocalItem> loadItemImage(UrlBinder provider, ValueAccessor<LocalItem> state) {
        TicketViewBinder ticketViewBinder2 = new TicketViewBinder(provider, getBridge()) {
            @Override
            protected void bindContent(List<ValueAction<? super LocalItem>> itemActions, View view) {

                // The raw alias shares storage with itemActions. It lets actions typed on
                // PropertySource be added without generic errors, and everything added through
                // either name keeps one order.
                List list = itemActions;

                list.add(TextBinders.bindFiller(view, StringIds.ticketNameLabel, PropertyFunctions.objectValue("TicketName")));
                list.add(TextBinders.bindFiller(view, StringIds.ticketNameValue, TicketColumns.ticketNameColumn()));
                list.add(TextBinders.bindFiller(view, StringIds.descriptionLabel, PropertyFunctions.objectValue("Description")));
                list.add(TextBinders.bindFiller(view, StringIds.descriptionValue, TicketColumns.descriptionColumn()));
                list.add(TextBinders.bindFiller(view, StringIds.lineNumberLabel, PropertyFunctions.objectValue("LineNumber")));
                list.add(TextBinders.bindFiller(view, StringIds.lineNumberValue, PropertyFunctions.valueOf("LineNumber", CharSequence.class)));
                list.add(TextBinders.bindFiller(view, StringIds.sideNumberLabel, PropertyFunctions.objectValue("SideNumber")));
                list.add(TextBinders.bindFiller(view, StringIds.sideNumberValue, PropertyFunctions.valueOf("SideNumber", CharSequence.class)));
                list.add(TextBinders.bindFiller(view, StringIds.validTimeLabel, PropertyFunctions.objectValue("ValidTime")));
                list.add(TextBinders.bindFiller(view, StringIds.validTimeValue, PropertyFunctions.valueOf("ValidTime", CharSequence.class)));
                list.add(TextBinders.bindFiller(view, StringIds.ticketIdLabel, PropertyFunctions.objectValue("TicketId")));
                list.add(TextBinders.bindFiller(view, StringIds.ticketIdValue, PropertyFunctions.valueOf("TicketId", CharSequence.class)));
                list.add(TextBinders.bindFiller(view, StringIds.proofIdLabel, PropertyFunctions.objectValue("ProofId")));
                list.add(TextBinders.bindFiller(view, StringIds.proofIdValue, PropertyFunctions.valueOf("ProofId", CharSequence.class)));
                list.add(TextBinders.bindFiller(view, StringIds.codewordLabel, PropertyFunctions.objectValue("Codeword")));
                list.add(TextBinders.bindFiller(view, StringIds.codewordValue, PropertyFunctions.valueOf("Codeword", CharSequence.class)));
                // The additional-property rows are placed in the list before the QR header and the
                // second logo binding.
                list.add(logoAction(view));
                addHeaderBinding(itemActions, view);
                // A second logo is bound at detailsLogoImage, on top of the logoImage binding that
                // fillList already added.
                bindLogo(itemActions, (SizeNotifyImageView) findView(StringIds.detailsLogoImage));
                PriceViewActions priceActions = PriceViewActions.INSTANCE;
                // The label and value ids each get their own connectBoth pair from
                // PriceViewActions.
                list.add(priceActions.priceFromDecimal(view, StringIds.priceLabel));
                list.add(priceActions.priceFromDetails(view, StringIds.priceValue));
                list.add(TextBinders.bindFiller(view, StringIds.purchaseTimeLabel, PropertyFunctions.objectValue("PurchaseTime")));
                list.add(TextBinders.bindFiller(view, StringIds.purchaseTimeValue, TicketColumns.purchaseTimeColumn()));
                // Adds the prolong button action, which depends on getView() as described in
                // createItemAction.
                list.add(createItemAction());
                addTextViews(itemActions, view);
            }
        };
        return ticketViewBinder2;
    }
}
