package es.landatec.apps.domain.domain_objects.products;

import com.calnono.one.sanlibrary.v3.common.dto.type.CurrencyType;

import es.landatec.apps.domain.domain_objects.common.OwnershipProfile;
import es.landatec.apps.domain.exceptions.MultipleCurrencyException;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Most methods assume the stored list is not null. Only anyProduct and getProductCount allow for a
 * null list.
 */
public abstract class GenericProductList<GP extends GenericProduct> implements Serializable {

    //region Constructor(s)

    /**
     * Creates a new instance of this class with the given list of generic products.
     *
     * @param genericProducts the list of generic products.
     */
    protected GenericProductList(List<GP> genericProducts) {
        // The caller's list is stored as is, not copied, so later changes by the caller show up
        // here and in get().
        this.list = genericProducts;
    }

    //endregion

    //region Public method(s)

    /**
     * Returns whether the list is non-null and not empty.
     *
     * @return <code>true</code> if and only if the list is non-null and is not empty. Otherwise <code>false</code>.
     */
    public boolean anyProduct() {
        List l = get();
        return l != null && !l.isEmpty();
    }

    /**
     * Returns the aliases of each visible product of the list as a single String. All aliases are in upper case
     * version, and concatenated by the symbol ; .
     *
     * @return The list of aliases concatenated as a single String with each alias in upper case.
     */
    public String getAliasesConcatenation() {
        // A separator goes only between aliases, so an empty visible list gives "". For example,
        // aliases "a" and "b" give "A;B". A missing alias adds an empty entry, as in "A;;C".
        String aliasesConcatenated = "";
        List<GP> aux = getVisibles();
        for (int i = 0; i < aux.size(); i++) {
            aliasesConcatenated += aux.get(i)
                    .getAliasUpperCase();
            if (i != aux.size() - 1) {
                aliasesConcatenated += ";";
            }
        }
        return aliasesConcatenated;
    }

    /**
     * Returns the stored product list.
     *
     * @return The stored product list.
     */
    public List<GP> get() {
        return list;
    }

    /**
     * Returns the product stored at the given position, regardless of its visibility.
     *
     * @param position The position of the element to return.
     * @return The product at the given position.
     */
    public GP get(int position) {
        return list.get(position);
    }

    /**
     * Orders products by their position in the list.
     */
    protected Comparator comparator = new Comparator() {
        // Sorts ascending by positionInList. Collections.sort is stable, so products with equal
        // positions, such as several at -1, keep their stored order.
        public int compare(Object o1, Object o2) {
            GP product1 = (GP) o1;
            GP product2 = (GP) o2;
            return Integer.valueOf(product1.getPositionInList())
                    .compareTo(
                            product2.getPositionInList());
        }
    };

    /**
     * Sorts the visible products by balance in ascending order and returns the first one.
     *
     * @return The first visible product after sorting, or null if there is none.
     */
    public GP getHigherBalance() {
        // getVisibles returns a new list, so sorting here never reorders the stored list.
        List<GP> products = getVisibles();
        if (!products.isEmpty()) {
            Collections.sort(products, new Comparator<GP>() {
                @Override
                public int compare(GP product1, GP product2) {

                    // A null product or one with no amount value sorts ahead of products that have
                    // a value.
                    if (product1 == null || product1.getAmountValue() == null) {
                        return -1;
                    }

                    if (product2 == null || product2.getAmountValue() == null) {
                        return 1;
                    }

                    return product1.getAmountValue().compareTo(product2.getAmountValue());

                }
            });
            return products.get(0);
        }
        // With no visible products this returns null, not an exception.
        return null;
    }

    /**
     * Sorts the visible products by balance in descending order and returns the first one.
     *
     * @return The first visible product after sorting, or null if there is none.
     */
    public GP getLowerBalance() {
        List<GP> products = getVisibles();
        if (!products.isEmpty()) {
            Collections.sort(products, new Comparator<GP>() {
                @Override
                public int compare(GP product1, GP product2) {
                    // A null product or one with no amount value sorts after products that have a
                    // value, so it is picked only when none has one.
                    if (product1 == null || product1.getAmountValue() == null) {
                        return 1;
                    }

                    if (product2 == null || product2.getAmountValue() == null) {
                        return -1;
                    }

                    return product2.getAmountValue().compareTo(product1.getAmountValue());

                }
            });
            return products.get(0);
        }
        return null;
    }

    /**
     * Returns the ordered list of all the products that the list
     * contains attending the position until the product (see <code>GenericProduct#getPositionInList</code>)
     * @return The ordered list of all the products that the list
     * contains attending the position until the product
     */
    public List<GP> getOrdered() {
        List<GP> products = new ArrayList<>();
        // Invisible products are included too. The copy keeps the sort from touching the stored
        // list.
        products.addAll(list);
        Collections.sort(products, comparator);
        return products;
    }

    /**
     * Returns the visible product at a specific position of the
     * ordered list of visible products.
     * @param position The position that holds the product in the list
     * @return The product the list contains in the specific position.
     */
    public GP getOrderedVisible(int position) {
        return this.getOrderedVisibles().get(position);
    }

    /**
     * Returns the ordered list of the visible products that the list
     * contains attending the position until the product (see <code>GenericProduct#getPositionInList</code>)
     * @return The ordered list of the visible products that the list
     * contains attending the position until the product.
     */
    public List<GP> getOrderedVisibles() {
        List<GP> ordered = getVisibles();
        // The list sorted here is a fresh one from getVisibles, so the stored order is left as it
        // was.
        Collections.sort(ordered, comparator);
        return ordered;
    }

    /**
     * Returns the list of ordered visible products for an ownership
     * profile regarding the order attending the position (see <code>GenericProduct#getPositionInList</code>).
     *
     * @param ownershipProfile <code>OwnershipProfile</code> by which filter the list.
     * @return The list of ordered visible products for an ownership
     * profile.
     */
    public List<GP> getOrderedVisibles(OwnershipProfile ownershipProfile) {
        List<GP> products = new ArrayList<GP>();
        List<GP> ordered = getOrderedVisibles();
        // A null profile means no filtering: every ordered visible product is returned.
        if (ownershipProfile == null) {
            products.addAll(ordered);
        } else
            for (GP product : ordered) {
                if (ownershipProfile.match(product)) {
                    products.add(product);
                }
            }

        return products;
    }

    /**
     * Returns how many products the list contains.
     *
     * @return The size of the list.
     */
    public int getProductCount() {
        List<GP> products = get();
        return products != null ? products.size() : 0;
    }

    /**
     * Returns the sum of the amount of all products keeping in count the currency
     * type of each product. Thus, this method will throw an
     * <code>MultipleCurrencyException</code> if any of the products has a
     * different currency than the others.
     *
     * @param currencyType The currency type of all the products.
     * @return The sum of the amount of all products keeping in count the
     * currency type of each product.
     * @throws MultipleCurrencyException If the products have different currencies
     */
    public BigDecimal getTotal(CurrencyType currencyType) throws MultipleCurrencyException {
        return getTotalFiltered(null, currencyType);
    }

    /**
     * Returns the sum of the amount of all filtered products keeping in
     * count the currency type of each product. Thus, this method will throw an
     * <code>MultipleCurrencyException</code> if any of the products has a
     * different currency than the others.
     *
     * @param profile The <code>OwnershipProfile</code> by which filter the list.  If this param
     * is null the method will fetch all the visible products.
     * @param currencyType The currency type of all the products.
     * @return The sum of the amount of all filtered products keeping in the
     * currency type of each product.
     * @throws MultipleCurrencyException If the products have different currencies
     */
    public BigDecimal getTotalFiltered(OwnershipProfile profile, CurrencyType currencyType) throws MultipleCurrencyException {
        BigDecimal result = BigDecimal.ZERO;
        // Only visible products are summed. With none, the result is ZERO.
        List<GP> products = getVisibles(profile);

        for (GP product : products) {
            // A product with no amount or no currency adds nothing and cannot raise the exception.
            // getAmount() being non-null already means the value is present.
            if (product.getAmount() != null && product.getDeprecatedAmountCurrency() != null) {
                // The first mismatching currency throws, and the partial sum is dropped. For
                // example, totals of 10 and 5 in the requested currency give 15, but one product
                // in any other currency aborts the whole sum.
                if (product.getDeprecatedAmountCurrency().getCurrencyType() != currencyType) {
                    throw new MultipleCurrencyException();
                }
                result = result.add(product.getAmountValue());
            }
        }

        return result;
    }

    /**
     * Get the visible product at the specific position.
     * @param position The position of the element to return.
     * @return The visible product at the specific position.
     */
    public GP getVisible(int position) {
        // This indexes visible products in stored order, not by positionInList.
        // getOrderedVisible(position) can therefore return a different product for the same
        // position.
        return this.getVisibles().get(position);
    }

    /**
     * Returns the list of visible products the list has saved.
     *
     * @return The list of visible products the list has saved.
     */
    public List<GP> getVisibles() {
        List<GP> visibles = new ArrayList<GP>();
        for (GP gp : list) {
            if (gp.isVisible()) {
                visibles.add(gp);
            }
        }
        return visibles;
    }

    /**
     * Returns the list of visible products with the specified ownership type from the stored list.
     *
     * @param ownershipProfile The ownership profile of the products to filter. If no profile is given, then all the visible products will be returned.
     * @return The visible products with the specified ownership type.
     */
    public List<GP> getVisibles(OwnershipProfile ownershipProfile) {

        List<GP> visibles = new ArrayList<GP>();
        List<GP> allVisibles = getVisibles();

        if (ownershipProfile == null) {
            visibles.addAll(allVisibles);
        } else {
            for (GP product : allVisibles) {
                if (ownershipProfile.match(product)) {
                    visibles.add(product);
                }
            }
        }
        return visibles;

    }

    /**
     * Method that returns the index of a visible product
     *
     * @param product
     *            Visible product to find the index
     *
     * @return The index of the visible product
     */
    public int indexOfVisibleProduct(GP product) {

        // The index is into the position-ordered visible list, so it matches getOrderedVisible,
        // not getVisible. Matching uses equals.
        List<GP> visibleProductList = getOrderedVisibles();

        for (int i = 0; i < visibleProductList.size(); i++) {
            if (visibleProductList.get(i).equals(product)) {
                return i;
            }
        }

        // Returned both when the product is absent and when it is present but not visible.
        return -1;
    }

    /**
     * Returns whether the stored list is empty, regardless of product visibility.
     * @return <code>true</code> if the stored list is empty, otherwise <code>false</code>
     */
    public boolean isEmpty() {
        // Invisible products count here, so this can be false while getVisibles() is empty.
        return list.isEmpty();
    }

    public int size() {
        // Counts every stored product, visible or not.
        return list.size();
    }

    //endregion

    //region Attribute(s)

    /**
     * Contains the stored product list.
     */
    protected List<GP> list;

    //endregion

}
