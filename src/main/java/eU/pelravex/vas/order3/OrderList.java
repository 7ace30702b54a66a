/*
 * A pageable list of orders, parcelable and JSON-mapped. Paging state lives in PageableData, which
 * the Parcel constructor and writeToParcel handle first through super, with the orders list
 * following. Each Order carries an id, an app context, a number, a price, a last date, a status, a
 * product text and a "more" count, all written and read in one fixed field order.
 */
package eu.pelravex.vas.order3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.context.ContextProvider2;
import eu.pelravex.vas.context.SimpleContext;
import eu.pelravex.vas.matchers.PageableData;

import listing.PositionListener;

import java.util.Calendar;
import java.util.List;

@Json
public class OrderList extends PageableData<OrderList.Order> implements PositionListener {

    @Json
    public static class Order implements Parcelable, ContextProvider2 {

        private long id;
        private SimpleContext embAppContext;
        private String number;
        private String price;
        private Calendar lastDate;
        private String status;
        private String products;
        private int more;

        public static final Parcelable.Creator<Order> CREATOR = new ParcelCreator<Order>(Order.class);

        public Order() {
        }

        public Order(Parcel in) {
            // Fields are read in exactly the order writeToParcel writes them; changing one order
            // without the other breaks unparceling.
            id = in.readLong();
            // Reads with AppContext's class loader and casts the result to SimpleContext.
            embAppContext = (SimpleContext) in.readParcelable(AppContext.class.getClassLoader());
            number = in.readString();
            price = in.readString();
            // The Calendar goes through the ParcelUtils helpers in both directions.
            lastDate = ParcelUtils.readCalendar(in);
            status = in.readString();
            products = in.readString();
            more = in.readInt();
        }

        @Override
        public AppContext getAppContext() {
            return embAppContext;
        }

        public Calendar getLastDate() {
            return lastDate;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public long getId() {
            return id;
        }

        public int getMore() {
            return more;
        }

        public String getPrice() {
            return price;
        }

        public String getProducts() {
            return products;
        }

        public String getStatus() {
            return status;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeLong(id);
            parcel.writeParcelable(embAppContext, 0);
            parcel.writeString(number);
            parcel.writeString(price);
            ParcelUtils.writeCalendar(lastDate, parcel);
            parcel.writeString(status);
            parcel.writeString(products);
            parcel.writeInt(more);
        }
    }

    private List<Order> orders;

    public static final Parcelable.Creator<OrderList> CREATOR = new ParcelCreator<OrderList>(OrderList.class);

    @Override
    public void setItems(List<Order> items) {
        // Stores the given list without copying it, so getOrders and getData return this same
        // reference.
        orders = items;
    }

    public OrderList() {
    }

    @SuppressWarnings("unchecked")
    public OrderList(Parcel in) {
        // Base paging fields come first because writeToParcel writes them first.
        super(in);
        orders = ParcelUtils.readTypedList(in, Order.CREATOR);
    }

    public List<Order> getOrders() {
        return orders;
    }

    @Override
    public int getCount() {
        // Throws NullPointerException while no list is set, as with the no-arg constructor.
        return orders.size();
    }

    @Override
    public List<Order> getData() {
        return orders;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeTypedList(orders);
    }

}
