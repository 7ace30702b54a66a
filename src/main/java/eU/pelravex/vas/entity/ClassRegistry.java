/*
 * Maps the json names of result values to the classes they are parsed into, for the
 * TypedValueAdapter that QueryResult's value field is annotated with. registerAll is the single
 * entry point. It passes each fixed name/class pair through registerEntry, which hands the pair to
 * TypedValueAdapter.registerType and also puts it into a HashMap local to the call. It ends with
 * registerActions, which adds one pair per ActionType from that type's tag and class. The class
 * keeps no fields, so each call of registerAll repeats every registration.
 */
package eu.pelravex.vas.entity;

import com.google.android.gms.maps.model.LatLng;

import app.json.TypedValueAdapter;
import dorvera.RemoveDorveRa;
import tolls.Highway;
import tolls.TripInfo;
import tolls.Vehicle;
import tolls.VehicleCategory;

import eu.pelravex.vas.action3.ActionType;
import eu.pelravex.vas.address3.AddressList;
import eu.pelravex.vas.article2.ArticleOptions;
import eu.pelravex.vas.cart.CartState;
import eu.pelravex.vas.cart.CartUpdateData;
import eu.pelravex.vas.category.ActionLink;
import eu.pelravex.vas.category.ContextLink;
import eu.pelravex.vas.category.DescribedCategory;
import eu.pelravex.vas.category.PricedCategory;
import eu.pelravex.vas.checkout2.AddressWithNotes;
import eu.pelravex.vas.checkout2.Cart;
import eu.pelravex.vas.checkout2.DeliveryAddresses;
import eu.pelravex.vas.checkout2.OrderDeliveryInfo;
import eu.pelravex.vas.checkout2.OrderStatusInfo;
import eu.pelravex.vas.checkout2.PaymentMethod2;
import eu.pelravex.vas.localitems.model.ValuedEncodedImage;
import eu.pelravex.vas.deliverytime.DeliveryDays;
import eu.pelravex.vas.embapp2.EmbAppInfo;
import eu.pelravex.vas.embapp2.EmbAppSettings;
import eu.pelravex.vas.event.EventInfo;
import eu.pelravex.vas.event.EventInstance;
import eu.pelravex.vas.event.EventWithInstance;
import eu.pelravex.vas.event.PlaceInfo;
import eu.pelravex.vas.event.TownEvent;
import eu.pelravex.vas.fraudcase.AttemptPolicy;
import eu.pelravex.vas.impl.cart.CartContent;
import eu.pelravex.vas.impl.cart.SimplifiedCart;
import eu.pelravex.vas.impl.favourites.FavouriteItems;
import eu.pelravex.vas.impl.favourites.FavouriteShopLists;
import eu.pelravex.vas.impl.localitems.LocalItemChange;
import eu.pelravex.vas.invoice.InvoiceList;
import eu.pelravex.vas.location8.AreaFilter;
import eu.pelravex.vas.location8.Location2;
import eu.pelravex.vas.menu.MenuData;
import eu.pelravex.vas.order2.OrderSettings;
import eu.pelravex.vas.order3.AppList;
import eu.pelravex.vas.order3.MonthList;
import eu.pelravex.vas.order3.OrderDetails;
import eu.pelravex.vas.order3.OrderList;
import eu.pelravex.vas.matchers.DateRange;
import eu.pelravex.vas.paymentlist.PaymentList;
import eu.pelravex.vas.places2.PlaceList;
import eu.pelravex.vas.places2.PlaceListItem;
import eu.pelravex.vas.places2.PlaceResult;
import eu.pelravex.vas.places2.PlaceStatusList;
import eu.pelravex.vas.product2.CartProduct;
import eu.pelravex.vas.product3.VariantGroup;
import eu.pelravex.vas.products.ProductsBundle;
import eu.pelravex.vas.products.ProductList;
import eu.pelravex.vas.products.ProductsListInfo;
import eu.pelravex.vas.profile2.ProfileData;
import eu.pelravex.vas.address3.Address2;
import eu.pelravex.vas.address2.CountryList;
import eu.pelravex.vas.address2.Region2;
import eu.pelravex.vas.localitems.LocalItemsList;
import eu.pelravex.vas.events.Ticket;
import eu.pelravex.vas.events.TicketQuota;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers the json names of result values together with their classes.
 */
public final class ClassRegistry {

    /**
     * Fixed keys come first, in the order written, and action tags come last. To support a new
     * result type, add one registerEntry line pairing its json name with its class. Names and
     * classes may both repeat across lines, as the address entries show.
     */
    public static void registerAll() {
        // HashMap.put replaces the earlier class when a key repeats, so for any key registered
        // twice this map keeps the pair from the later call.
        Map<String, Class<?>> ret = new HashMap<>();

        // Most classes in this first block are written fully qualified instead of imported,
        // because a simple name does not always identify one class, as the two ProductList types
        // used below show.
        registerEntry("articlesListContent", eu.pelravex.vas.article2.ArticlesListData.class, ret);
        registerEntry("authType", eu.pelravex.vas.auth2.AuthType.class, ret);
        registerEntry("availableDeliveryMethods", eu.pelravex.vas.checkout2.DeliveryMethods.class, ret);
        registerEntry("availablePaymentMethods", eu.pelravex.vas.checkout2.PaymentMethods.class, ret);
        registerEntry("barCode", eu.pelravex.vas.localitems.model.NumberedEncodedImage.class, ret);
        registerEntry("categoriesTree", eu.pelravex.vas.categories2.CategoryList.class, ret);
        registerEntry("category", eu.pelravex.vas.category.Category.class, ret);
        registerEntry("checkOrderStatusResult", OrderStatusInfo.class, ret);
        registerEntry("dynamicForm", eu.pelravex.vas.dynamicform.FormPage.class, ret);
        registerEntry("embAppContextInfo", eu.pelravex.vas.context.IdentifiedContext.class, ret);
        registerEntry("towns", eu.pelravex.vas.embapp3.TownList.class, ret);
        registerEntry("filterValidation", eu.pelravex.vas.filter.ValidationError.class, ret);
        registerEntry("location", eu.pelravex.vas.location3.FullLocation.class, ret);
        registerEntry("image", eu.pelravex.vas.localitems.model.EncodedImage.class, ret);
        registerEntry("geoLocation", eu.pelravex.vas.location3.CoordinatesLocation.class, ret);
        // The coordinates key maps straight to the Google Maps LatLng type, not to an entity class
        // of this app.
        registerEntry("coordinates", LatLng.class, ret);
        // The correct and incorrect location results use separate keys, so each outcome is
        // registered with its own class.
        registerEntry("locationCorrectResult", eu.pelravex.vas.location3.LabeledValue.class, ret);
        registerEntry("locationIncorrectResult", eu.pelravex.vas.location3.ValidationResult.class, ret);
        registerEntry("locationSuggestion", eu.pelravex.vas.location3.DescribedLocation.class, ret);
        registerEntry("subareaLocation", eu.pelravex.vas.location3.SubareaLocation.class, ret);
        registerEntry("finishParkingOptions", parking.FinishParkingOptions.class, ret);
        registerEntry("outerAccounts", eu.pelravex.vas.outeraccountlinking.OuterAccountInfos.class, ret);
        registerEntry("placeMapInfo", eu.pelravex.vas.geo.GeoPoint.class, ret);
        // Written fully qualified because products.ProductList is imported for
        // productsListContent. placeOrderDocket gets the checkout2 type, a different class with
        // the same simple name.
        registerEntry("placeOrderDocket", eu.pelravex.vas.checkout2.ProductList.class, ret);
        registerEntry("placeStatus", eu.pelravex.vas.geo.OpenState.class, ret);
        registerEntry("productPrice", eu.pelravex.vas.money.Amount.class, ret);
        registerEntry("productDocket", eu.pelravex.vas.purchase.ProductPurchase.class, ret);
        registerEntry("productParams", eu.pelravex.vas.product3.ProductStructure.class, ret);
        registerEntry("fileInfo", eu.pelravex.vas.attachment.FileTokenContent.class, ret);
        registerEntry("verifyProductParamsResult", eu.pelravex.vas.product3.ProductHint.class, ret);
        registerEntry("productStatus", eu.pelravex.vas.product.model.ProductStatus.class, ret);
        registerEntry("productOrderConfig", OrderSettings.class, ret);
        registerEntry("productUnit", eu.pelravex.vas.product.model.ProductUnit.class, ret);
        registerEntry("productsStats", eu.pelravex.vas.products.ProductsListMeta.class, ret);
        registerEntry("properties", eu.pelravex.vas.property.PropertyCollection.class, ret);
        registerEntry("embAppContext", eu.pelravex.vas.context.SimpleContext.class, ret);
        registerEntry("simpleForm", eu.pelravex.vas.dynamicform.FormContainer.class, ret);
        registerEntry("syncItems", LocalItemsList.class, ret);
        registerEntry("syncItem", LocalItemChange.class, ret);
        registerEntry("termsList", eu.pelravex.vas.terms.TermsList.class, ret);
        registerEntry("townLocation", eu.pelravex.vas.location4.TownLocation.class, ret);
        registerEntry("townWithPostcodeLocation", eu.pelravex.vas.input.TownPostcodeData.class, ret);
        registerEntry("townWithGeoLocation", eu.pelravex.vas.location4.GeoTownLocation.class, ret);
        registerEntry("removeDorveRa", RemoveDorveRa.class, ret);
        registerEntry("updateCartDocket", CartUpdateData.class, ret);
        // qrCode, barCode and image each map to a different encoded-image class:
        // ValuedEncodedImage, NumberedEncodedImage and EncodedImage.
        registerEntry("qrCode", ValuedEncodedImage.class, ret);

        // product and baseItem map to category types, PricedCategory and DescribedCategory, not to
        // the product classes registered under productDescription and productDetails.
        registerEntry("product", PricedCategory.class, ret);
        registerEntry("baseItem", DescribedCategory.class, ret);
        // post maps to NamedItem and getds to PageQuery, the two QueryBase kinds that
        // ItemListParcels rebuilds from a parcel as kind 1 and kind 0.
        registerEntry("post", NamedItem.class, ret);
        registerEntry("getds", PageQuery.class, ret);

        // address and addressBookEntry share Address2, giving two json names for one class. Keys
        // must differ to stay apart in the map, but classes need not.
        registerEntry("address", Address2.class, ret);
        registerEntry("addressBookEntry", Address2.class, ret);
        registerEntry("addressBookExpanded", AddressList.class, ret);
        registerEntry("addressSuggestions", DeliveryAddresses.class, ret);
        registerEntry("areasList", Region2.class, ret);
        registerEntry("articlesListInfo", ArticleOptions.class, ret);
        registerEntry("cart", CartContent.class, ret);
        registerEntry("cartSummary", CartState.class, ret);
        registerEntry("countriesList", CountryList.class, ret);
        registerEntry("deliveryInfo", OrderDeliveryInfo.class, ret);
        registerEntry("deliveryTimes", DeliveryDays.class, ret);
        registerEntry("embAppInfo", EmbAppInfo.class, ret);
        registerEntry("embAppSettings", EmbAppSettings.class, ret);
        registerEntry("favourites", FavouriteShopLists.class, ret);
        registerEntry("favouritesForProduct", FavouriteItems.class, ret);
        registerEntry("menu", MenuData.class, ret);
        registerEntry("orderDeliveryAddress", AddressWithNotes.class, ret);
        registerEntry("orderDetails", OrderDetails.class, ret);
        registerEntry("ordersHistoryApps", AppList.class, ret);
        registerEntry("ordersListMonths", MonthList.class, ret);
        registerEntry("ordersListContent", OrderList.class, ret);
        registerEntry("orderSummary", Cart.class, ret);
        registerEntry("paymentInfo", PaymentMethod2.class, ret);
        registerEntry("placeDescription", PlaceListItem.class, ret);
        registerEntry("placeDetails", PlaceStatusList.class, ret);
        registerEntry("placesListContent", PlaceList.class, ret);
        registerEntry("placesListInfo", PlaceResult.class, ret);
        registerEntry("productDescription", eu.pelravex.vas.product2.Product.class, ret);
        registerEntry("productDetails", CartProduct.class, ret);
        registerEntry("productsListContent", ProductList.class, ret);
        registerEntry("productsListInfo", ProductsListInfo.class, ret);
        registerEntry("simplifiedCart", SimplifiedCart.class, ret);
        registerEntry("simplifiedProductsList", ProductsBundle.class, ret);
        registerEntry("userProfile", ProfileData.class, ret);
        registerEntry("fraudDetectionConfig", AttemptPolicy.class, ret);
        registerEntry("mapItem", Location2.class, ret);
        registerEntry("areaFilter", AreaFilter.class, ret);
        registerEntry("itemWithAction", ActionLink.class, ret);
        registerEntry("itemWithContexts", ContextLink.class, ret);
        registerEntry("eventInstanceBrief", TownEvent.class, ret);
        registerEntry("eventScheduleItem", EventWithInstance.class, ret);
        registerEntry("eventDetails", EventInfo.class, ret);
        registerEntry("productWithVariants", VariantGroup.class, ret);
        // The key comes from the TicketQuota.ticketsKey constant rather than a literal, so
        // changing that constant's value changes the name registered here.
        registerEntry(TicketQuota.ticketsKey, TicketQuota.class, ret);
        registerEntry("dateRange", DateRange.class, ret);
        registerEntry("placeInfo", PlaceInfo.class, ret);
        registerEntry("localEventSeat", Ticket.class, ret);
        registerEntry("eventInstance", EventInstance.class, ret);
        registerEntry("highway", Highway.class, ret);
        // Unlike the other keys, this one is snake_case. Keys are passed on exactly as written,
        // with no case conversion in this class.
        registerEntry("vehicle_category", VehicleCategory.class, ret);
        registerEntry("tripInfo", TripInfo.class, ret);
        registerEntry("vehicle", Vehicle.class, ret);
        registerEntry("paymentListContent", PaymentList.class, ret);
        registerEntry("invoiceListContent", InvoiceList.class, ret);

        // Actions are registered after every fixed key, so if an action tag equals one of the
        // names above, the map ends up holding the action's class for it.
        registerActions(ret);
    }

    /**
     * Does the adapter registration first and the map put second. If registerType throws, that
     * pair never reaches the map and registerAll stops, leaving every later entry unregistered,
     * the actions included.
     */
    private static void registerEntry(String key, Class<?> clazz, Map<String, Class<?>> registry) {
        TypedValueAdapter.registerType(key, clazz);
        // The map stores the same pair the adapter received, so the two stay in step key for key.
        registry.put(key, clazz);
    }

    /**
     * Adds no fixed names: the set of action keys comes entirely from ActionType.VALUES, so a new
     * ActionType is registered here without editing this class.
     */
    private static void registerActions(Map<String, Class<?>> registry) {
        for (ActionType type : ActionType.VALUES) {
            // Each type supplies both halves of the pair, its tag as the key and its action class
            // as the value, in the order ActionType.VALUES lists them.
            registerEntry(type.getActionTag(), type.getActionClass(), registry);
        }
    }

}
