/*
 * One page of the order list. Each Order summarises an id, number, price, latest date, status and
 * product text, plus a count in more. The class plugs into BasePaginableData by exposing orders as
 * its data and count. It implements Mergeable so that one page can absorb the orders of a previous
 * page through ListMerger. In a Parcel the superclass state comes first and the order list
 * follows.
 */
package eu.pelravex.vas.impl.order.history;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.app.context.ContextId;
import eu.pelravex.vas.app.context.RealContextId;
import eu.pelravex.vas.model.BasePaginableData;
import eu.pelravex.vas.model.json.Json;

import java.util.Calendar;
import java.util.List;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.ContextIdHolder;
import unnamed.ListMerger;
import unnamed.Mergeable;
import com.dorrebex.android.parcel.ParcelUtils;

/**
 * Lista zamowien.
 */
@Json
public class OrdersListContent extends BasePaginableData<OrdersListContent.Order> implements Mergeable {

    public static final Parcelable.Creator<OrdersListContent> CREATOR = new ClassParcelableCreator<>(OrdersListContent.class);

    private List<Order> orders;

    public OrdersListContent(Parcel source) {
        super(source);
        // Superclass state is read first and the orders after it, matching writeToParcel.
        orders = ParcelUtils.readCollection(source, Order.CREATOR);
    }

    /**
     * orders stays null until setData or deserialisation fills it, and getCount needs it non-null.
     */
    public OrdersListContent() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(orders);
    }

    public List<Order> getOrders() {
        return orders;
    }

    /**
     * Passes this page's list and the previous page's list to ListMerger.mergeInto; previous must
     * be non-null.
     */
    public void mergeOrders(OrdersListContent previous) {
        ListMerger.mergeInto(orders, previous.orders);
    }

    @Override
    public int getCount() {
        // Throws NullPointerException while orders is still null.
        return orders.size();
    }

    @Override
    public void setData(List<Order> data) {
        // Replaces the list reference; the given list is not copied.
        orders = data;
    }

    @Override
    public List<Order> getData() {
        return orders;
    }

    /**
     * Casts previous, so any object other than an OrdersListContent throws ClassCastException.
     */
    @Override
    public void mergePrevious(Object previous) {
        mergeOrders((OrdersListContent) previous);
    }

    /**
     * Summary row for one order, carrying the embedded app context it belongs to so it can serve
     * as a ContextIdHolder.
     */
    @Json
    public static class Order implements Parcelable, ContextIdHolder {

        public static final Parcelable.Creator<Order> CREATOR = new ClassParcelableCreator<>(Order.class);

        private long id;
        private RealContextId embAppContext;
        private String number;
        private String price;
        private Calendar lastDate;
        private String status;
        private String products;
        private int more;


        /**
         * Reads fields in the order writeToParcel writes them: id, context, number, price, date,
         * status, products, more.
         */
        public Order(Parcel source) {
            id = source.readLong();
            embAppContext = source.readParcelable(ContextId.class.getClassLoader());
            number = source.readString();
            price = source.readString();
            lastDate = ParcelUtils.readCalendar(source);
            status = source.readString();
            products = source.readString();
            more = source.readInt();
        }

        public Order() {
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        @Override
        public ContextId getContextId() {
            // Returns the stored RealContextId through the ContextId type the ContextIdHolder
            // contract asks for.
            return embAppContext;
        }

        public String getPrice() {
            return price;
        }

        public Calendar getLastDate() {
            return lastDate;
        }

        /**
         * Package-private, so the number is readable only from within this package.
         */
        String getNumber() {
            return number;
        }

        public String getStatus() {
            return status;
        }

        public String getProducts() {
            return products;
        }

        public int getMore() {
            return more;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeParcelable(embAppContext, 0);
            dest.writeString(number);
            dest.writeString(price);
            // The date is written with ParcelUtils.writeCalendar and read back with
            // ParcelUtils.readCalendar at the same position.
            ParcelUtils.writeCalendar(lastDate, dest);
            dest.writeString(status);
            dest.writeString(products);
            dest.writeInt(more);
        }
    }
}
