/*
 * Root of the "OC" document, which groups two optional lists of R entries: OCT rows become
 * OrderType objects and OCP rows become OrderCountPosition objects. Each is held in a TableImpl
 * named after its list. NAME is given to the BankingPackage constructor and matches the @Root
 * name.
 */
package com.dorrebex.modules.order.model.summary;

import com.dorrebex.modules.order.model.OrderCountPosition;
import com.dorrebex.modules.order.model.OrderType;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "OC", strict = false)
public class OrdersSummaryPackage extends BankingPackage {

    public static final String NAME = "OC";
    public static final String ORDER_TYPE_TABLE_NAME = "OCT";
    public static final String ORDER_COUNT_POSITION_TABLE_NAME = "OCP";

    /**
     * The XML list name and the TableImpl name both come from ORDER_TYPE_TABLE_NAME, so renaming
     * the constant also changes which element is read.
     */
    @ElementList(entry = "R", name = ORDER_TYPE_TABLE_NAME, required = false)
    TableImpl<OrderType> orderTypeTable = new TableImpl<OrderType>(ORDER_TYPE_TABLE_NAME);

    @ElementList(entry = "R", name = ORDER_COUNT_POSITION_TABLE_NAME, required = false)
    TableImpl<OrderCountPosition> orderCountPositionTable = new TableImpl<OrderCountPosition>(ORDER_COUNT_POSITION_TABLE_NAME);

    public OrdersSummaryPackage() {
        super(NAME);
    }

    public TableImpl<OrderType> getOrderTypeTable() {
        return orderTypeTable;
    }

    public TableImpl<OrderCountPosition> getOrderCountPositionTable() {
        return orderCountPositionTable;
    }
}
