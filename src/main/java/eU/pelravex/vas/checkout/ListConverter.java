package eu.pelravex.vas.checkout;

import app.collect.Converter;
import app.collect.Factory;

import eu.pelravex.vas.checkout2.ProductList;
import eu.pelravex.vas.purchase.ProductPurchase;

import java.util.ArrayList;
import java.util.List;

/**
 * Konwerter konwertuje listy typu `List<P>` na objek typu {@link ProductList}.
 *
 * @param <P> -typ obiektu  na którym będzie operował konwerter
 */
public class ListConverter<P> implements Converter<List<P>, ProductList> {

    private final Factory<? extends ProductPurchase, ? super P> mapper;


    public ListConverter(Factory<? extends ProductPurchase, ? super P> mapper) {
        this.mapper = mapper;
    }

    /**
     * Maps each element through mapper in input order, then hands the whole list to
     * ItemsListMapper. An empty input gives an empty list, and a null one throws.
     */
    @Override public ProductList convert(List<P> input) {
        List<ProductPurchase> result = new ArrayList<ProductPurchase>(input.size());
        for (P p : input) {
            result.add(mapper.create(p));
        }
        return ItemsListMapper.INSTANCE.convert(result);
    }

}
