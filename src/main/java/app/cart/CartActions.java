/*
 * Static factories for PairConsumers that each write one piece of data onto an EventHit from an
 * input. That piece can be a product action, added products, a product id on the existing action,
 * a custom metric or the non-interaction flag. Many factories delegate to private helpers that run
 * the given converter and cast its raw result, so a converter returning the wrong type fails with
 * a ClassCastException only when the consumer runs. Consumers from forLongAction write into the
 * hit's existing product action, so one that sets an action must be applied to the same hit.
 */
package app.cart;

import app.collect.Converter;
import app.collections3.CollectionFunctions;

import com.dorrebex.android.logic.event.EventFilter;

import eu.pelravex.vas.amount2.QuantityProvider;
import eu.pelravex.vas.analytics.CustomMetric;
import eu.pelravex.vas.analytics.EventHit;
import eu.pelravex.vas.analytics.Product;
import eu.pelravex.vas.analytics.ProductActionType;
import eu.pelravex.vas.analytics.ProductIdentity;
import eu.pelravex.vas.analytics.SimpleProduct;
import eu.pelravex.vas.analytics.SimpleProductAction;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.NumberFunctions;
import eu.pelravex.vas.functional.PairConsumer;
import eu.pelravex.vas.matchers.Identifiable2;
import eu.pelravex.vas.matchers.Mappers;

import ui.adapter3.PositionedItem;

import java.math.BigDecimal;
import java.util.Collection;

public final class CartActions {
    /**
     * Turns the converted integer into a custom metric through ActionExecutor.metricOf and stores
     * it on the hit.
     */
    public static <T>PairConsumer<T, EventHit> forQuantity(Converter<? super T, ? extends Integer> amountMapper) {
        return forBank(ActionExecutor.metricOf(amountMapper));
    }

    public static <T>PairConsumer<T, EventHit> checkout() {
        return forAction(ProductActionType.ACTION_CHECKOUT);
    }

    /**
     * Each item's id and quantity become one SimpleProduct, and every resulting product is added
     * to the hit.
     */
    public static <T extends Identifiable2 & QuantityProvider> PairConsumer<Collection<? extends T>, EventHit> allItems() {
        return forList(new Converter<T, Product>() {
            @Override
            public Product convert(T item) {
                return toItemWithQuantity(item);
            }
        });
    }

    /**
     * The cast requires the item to also be a QuantityProvider, which the type bound on allItems
     * ensures.
     */
    private static Product toItemWithQuantity(Identifiable2 item) {
        return new SimpleProduct(item.getId(), ((QuantityProvider)item).getQuantity());
    }

    /**
     * Sets a checkout action whose checkout index is the converted integer; an amount mapper
     * returning 3 gives a checkout action with index 3.
     */
    public static <T>PairConsumer<T, EventHit> checkoutWith(Converter<? super T, ? extends Integer> amountMapper) {
        return forActionQuantity(Functions.constant(ProductActionType.ACTION_CHECKOUT), amountMapper);
    }

    /**
     * Uses the wrapped item's position as the metric value, so an item at position 4 yields a
     * metric built from 4.
     */
    public static <T>PairConsumer<PositionedItem<T>, EventHit> fromBuilder() {
        return forQuantity(new Converter<PositionedItem<T>, Integer>() {
            @Override
            public Integer convert(PositionedItem<T> tPositionedItem) {
                return tPositionedItem.getPosition();
            }
        });
    }

    public static <T>PairConsumer<T, EventHit> forItem(Converter<? super T, ? extends Product> mapper) {
        return (input, target) -> applyItem(mapper, input, target);
    }

    private static void applyItem(Converter mapper, Object input, EventHit target) {
        target.addProduct((Product)mapper.convert(input));
    }

    public static <T>PairConsumer<T, EventHit> forActionQuantity(Converter<? super T, ? extends ProductActionType> keyMapper, Converter<? super T, ? extends Integer> amountMapper) {
        return (input, target) ->applyQuantity(keyMapper, amountMapper, input, target);
    }

    /**
     * Runs both converters on the same input: the first picks the action type and the second gives
     * the checkout index.
     */
    private static void applyQuantity(Converter actionMapper, Converter quantityMapper, Object input, EventHit target) {
        target.setProductAction(new SimpleProductAction((ProductActionType)actionMapper.convert(input)).setCheckoutIndex((Integer)quantityMapper.convert(input)));
    }

    /**
     * Wraps each identity in a SimpleProduct and adds all of them to the hit.
     */
    public static PairConsumer<Collection<? extends ProductIdentity>, EventHit> toItemList() {
        return forList(new Converter<ProductIdentity, Product>() {
            @Override
            public Product convert(ProductIdentity productIdentity) {
                return new SimpleProduct(productIdentity);
            }
        });
    }

    public static <T>PairConsumer<T, EventHit> forEventPredicate(final EventFilter<? super T> predicate) {
        // The id written onto the current product action is chosen by Functions.selectWhen from
        // the predicate, as either 1L or 0L.
        return forLongAction(Functions.selectWhen(predicate, 1L, 0L));
    }

    public static <T>PairConsumer<T, EventHit> forItemsCollection(Converter<? super T, ? extends Collection<Product>> itemsSource) {
        return new ItemListConsumer<T>(itemsSource);
    }

    public static <T>PairConsumer<T, EventHit> forBank(Converter<? super T, ? extends CustomMetric> metricSource) {
        return (input, target) -> applyBank(metricSource, input, target);
    }

    /**
     * The converter's raw result is cast to CustomMetric, so any other type fails when the
     * consumer runs.
     */
    private static void applyBank(Converter mapper, Object input, EventHit target) {
        target.setCustomMetric((CustomMetric)mapper.convert(input));
    }

    /**
     * Sets a purchase product action on the destination <code>EventHit</code>,
     * built with a string extracted from the input object
     * @param detailsMapper a mapper from the input type to the action's string value
     * @param <T> input type
     * @return a simple PairConsumer
     */
    public static <T> PairConsumer<T, EventHit> forName(Converter<? super T, ? extends String> detailsMapper) {
        return (input, target) -> addPurchase(detailsMapper, input, target);
    }

    private static void addPurchase(Converter mapper, Object input, EventHit target) {
        target.setProductAction(new SimpleProductAction(ProductActionType.ACTION_PURCHASE, (String) mapper.convert(input)));
    }

    public static <T>PairConsumer<T,EventHit> forAction(ProductActionType actionType) {
        return (input, target) -> applyAction(actionType, input, target);
    }

    /**
     * The input is ignored, so every call sets the same action type.
     */
    private static void applyAction(ProductActionType actionType, Object input, EventHit target) {
        target.setProductAction(new SimpleProductAction(actionType));
    }

    /**
     * Extracts a <code>Product</code> item id from the input object and adds a product
     * with this id and a quantity of one to the destination <code>EventHit</code>
     * @param idMapper a mapper from the input type to the product id
     * @param <T> input type
     * @return a simple PairConsumer
     */
    public static <T>PairConsumer<T, EventHit> withLongId(Converter<? super T, ? extends Long> idMapper) {
        return forItem(new Converter<T, Product>() {
            @Override
            public Product convert(T item) {
                return toItem(idMapper, item);
            }
        });
    }

    /**
     * Uses Mappers.idMapper as the Long id source, so each Identifiable2 becomes a product with
     * quantity one.
     */
    public static <T extends Identifiable2>PairConsumer<T, EventHit> fromDefault() {
        return withLongId(Mappers.idMapper());
    }

    public static <T> PairConsumer<Collection<? extends T>, EventHit> forList(Converter<? super T, ? extends Product> detailsMapper) {
        // Maps every element to a Product through detailsMapper, then adds the resulting list to
        // the hit through ItemListConsumer.
        return forItemsCollection(CollectionFunctions.mapEachToList(detailsMapper));
    }

    public static PairConsumer<Long, EventHit> byLongId() {
        // The input Long itself becomes the product id.
        return forLongAction(Functions.<Long>identity());
    }

    public static <T>PairConsumer<T, EventHit> forLongAction(Converter<? super T, ? extends Long> keyMapper) {
        // Writes into getProductAction(), so the hit must already hold a product action, for
        // example one set by add() or remove() on the same hit.
        return (input, target) -> removeById(keyMapper, input, target);
    }

    public static <T>PairConsumer<T, EventHit> forId(Long id) {
        // Writes the same id on every call, whatever the input.
        return forLongAction(Functions.<Long>constant(id));
    }

    private static void removeById(Converter mapper, Object input, EventHit target) {
        target.getProductAction().setProductId((Long)mapper.convert(input));
    }

    private static Product toItem(Converter mapper, Object input) {
        // Quantity is always BigDecimal.ONE; only the id comes from the mapper.
        return new SimpleProduct((Long)mapper.convert(input), BigDecimal.ONE);
    }

    public static <T>PairConsumer<T, EventHit> remove() {
        return forAction(ProductActionType.ACTION_REMOVE);
    }

    public static <T>PairConsumer<T, EventHit> add() {
        return forAction(ProductActionType.ACTION_ADD);
    }

    public static <T>PairConsumer<T, EventHit> forFlag(final boolean flag) {
        return (input, target) -> applyFlag(flag, input, target);
    }

    private static void applyFlag(boolean flag, Object input, EventHit target) {
        // Sets the non-interaction flag to the captured value for every input.
        target.setNonInteraction(flag);
    }

    public static <T>PairConsumer<T, EventHit> forQuantityCount(Converter<? super T, ? extends Integer> keyMapper) {
        // Converts the integer to a Long with NumberFunctions.toLong before writing it as the
        // product id, so 7 becomes id 7L.
        return forLongAction(Functions.compose(keyMapper, NumberFunctions.toLong()));
    }

    public static <T>PairConsumer<T, EventHit> always() {
        // Shortcut for forFlag(true): every hit it is applied to is marked non-interaction.
        return forFlag(true);
    }
}
