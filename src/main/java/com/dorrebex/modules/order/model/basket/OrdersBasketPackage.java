/*
 * Maps the "OB" banking package with an optional "OBT" list of OrdersBasket rows and an optional
 * "PDS" list of page descriptors, each entry read from an "R" element. Both tables exist from
 * construction, so a response missing either list leaves that table empty, and the getters return
 * those same objects.
 */
package com.dorrebex.modules.order.model.basket;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = OrdersBasketPackage.NAME, strict = false)
public class OrdersBasketPackage extends BankingPackage {

    public static final String NAME = "OB";

    public static final String ORDERS_BASKET_TABLE_NAME = "OBT";
    public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

    @ElementList(required = false, name = OrdersBasketPackage.ORDERS_BASKET_TABLE_NAME, entry = "R")
    TableImpl<OrdersBasket> ordersBasketTable = new TableImpl<OrdersBasket>(ORDERS_BASKET_TABLE_NAME);

    @ElementList(required = false, name = OrdersBasketPackage.PAGE_DESCRIPTOR_TABLE_NAME, entry = "R")
    TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);


    /**
     * Passes "OB" to the parent, the same name the root annotation uses.
     */
    public OrdersBasketPackage() {
        super(NAME);
    }

    /**
     * @return Field "ordersBasketTable".
     */
    public TableImpl<OrdersBasket> getOrdersBasketTable() {
        return ordersBasketTable;
    }

    /**
     * @return Field "pageDescriptorTable".
     */
    public TableImpl<PageDescriptor> getPageDescriptorTable() {
        return pageDescriptorTable;
    }

}
