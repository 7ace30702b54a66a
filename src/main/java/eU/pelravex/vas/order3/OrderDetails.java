/*
 * Holds the details of one order as read from JSON and passed between Android components as a
 * Parcelable: an order-level header, the order's line entries and a status history. Each of the
 * three nested types writes its fields to a Parcel in a fixed order, and its Parcel constructor
 * reads them back in exactly that order, so a field added on one side must be added at the same
 * position on the other. Entries build their quantity limits lazily from their unit.
 */
package eu.pelravex.vas.order3;

import app.json.JsonExclude;
import app.json.MapAdapter;
import javax.inject.Provider;
import app.parcel.ParcelCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import com.dorrebex.android.toolkit.model.DataCollection;
import eu.pelravex.vas.amount.Flags;
import eu.pelravex.vas.amount.QuantityVariantItem;
import eu.pelravex.vas.amount2.QuantityState;
import eu.pelravex.vas.amount2.QuantityStateHolder;
import eu.pelravex.vas.amount2.Unit;
import eu.pelravex.vas.amount2.UnitHolder;
import eu.pelravex.vas.functional.LazySupplier;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.order2.HasOrderStage;
import eu.pelravex.vas.order2.OrderSettings;
import eu.pelravex.vas.order2.OrderStage;
import eu.pelravex.vas.policy.CancelPolicy;
import eu.pelravex.vas.policy.RenewMode;
import eu.pelravex.vas.fraudcase.AttemptPolicy;
import eu.pelravex.vas.util.EnumValueLookup;
import com.google.gson.annotations.JsonAdapter;
import payment2.HasPaymentOrder;
import units.UnitInfo;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Exposes the line entries as its data collection through getData; the history and the header are
 * reached through their own getters.
 */
@Json
public class OrderDetails implements DataCollection<OrderDetails.OrderEntry>, Parcelable {

	/**
	 * Factory Android uses to rebuild an instance from a Parcel; it delegates to the Parcel
	 * constructor.
	 */
	public static final Parcelable.Creator<OrderDetails> CREATOR = new Parcelable.Creator<OrderDetails>() {

		@Override
		public OrderDetails createFromParcel(Parcel source) {
			return new OrderDetails(source);
		}

		@Override
		public OrderDetails[] newArray(int size) {
			return new OrderDetails[size];
		}
	};

	private List<OrderEntry> entries;
	private OrderInfo order;
	private List<OrderStatusEntry> history;

	public OrderDetails() {
	}

	/**
	 * Reads history, header and entries in the same order writeToParcel writes them; any mismatch
	 * would shift every later read.
	 */
	public OrderDetails(Parcel in) {
		history = ParcelUtils.readTypedList(in, OrderStatusEntry.CREATOR);
		// OrderInfo's class loader is passed so the nested Parcelable's class can be resolved
		// while unparcelling.
		order = in.readParcelable(OrderInfo.class.getClassLoader());
		entries = ParcelUtils.readTypedList(in, OrderEntry.CREATOR);
	}

	public List<OrderStatusEntry> getHistory() {
		return history;
	}

	@Override
	public List<OrderEntry> getData() {
		return getEntries();
	}

	public OrderInfo getOrder() {
		return order;
	}

	public List<OrderEntry> getEntries() {
		return entries;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(history);
		dest.writeParcelable(order, flags);
		dest.writeTypedList(entries);
	}

	/**
	 * One status change of the order, made of a date, a status text and notes, and comparable so a
	 * history can be sorted by date.
	 */
	@Json
	public static class OrderStatusEntry implements Comparable<OrderStatusEntry>, Parcelable {

		public static final Parcelable.Creator<OrderStatusEntry> CREATOR = new Parcelable.Creator<OrderStatusEntry>() {

			@Override
			public OrderStatusEntry createFromParcel(Parcel source) {
				return new OrderStatusEntry(source);
			}

			@Override
			public OrderStatusEntry[] newArray(int size) {
				return new OrderStatusEntry[size];
			}
		};
		private Calendar date;
		private String notes;
		private String status;

		public OrderStatusEntry() {
		}

		/**
		 * Field order here mirrors writeToParcel: date, then notes, then status.
		 */
		public OrderStatusEntry(Parcel in) {
			date = ParcelUtils.readCalendar(in);
			notes = in.readString();
			status = in.readString();
		}

		public Calendar getDate() {
			return date;
		}

		// Equal entries compare as 0, others are ordered by date
		@Override
		public int compareTo(OrderStatusEntry another) {
			return equals(another) ? 0 : date.compareTo(another.date);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public String getStatus() {
			return status;
		}

		/**
		 * Two entries are equal only when date, notes and status all match, where a null field
		 * matches only another null.
		 */
		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o == null || getClass() != o.getClass()) {
				return false;
			}

			OrderStatusEntry that = (OrderStatusEntry) o;

			if (date != null ? !date.equals(that.date) : that.date != null) {
				return false;
			}
			if (notes != null ? !notes.equals(that.notes) : that.notes != null) {
				return false;
			}
			if (status != null ? !status.equals(that.status) : that.status != null) {
				return false;
			}

			return true;
		}

		/**
		 * Hashes the same three fields that equals compares, so equal entries get equal hashes;
		 * with all three fields null the result is 0.
		 */
		@Override
		public int hashCode() {
			int result = date != null ? date.hashCode() : 0;
			result = 31 * result + (status != null ? status.hashCode() : 0);
			result = 31 * result + (notes != null ? notes.hashCode() : 0);
			return result;
		}

		public String getNotes() {
			return notes;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			ParcelUtils.writeCalendar(date, dest);
			dest.writeString(notes);
			dest.writeString(status);
		}
	}

	/**
	 * Order-level header: prices are kept as the strings received, while cancel and resume modes
	 * are stored as raw ints and mapped to enums by their getters.
	 */
	@Json
	public static class OrderInfo implements Parcelable {

		public static final Parcelable.Creator<OrderInfo> CREATOR = new ParcelCreator<OrderInfo>(OrderInfo.class);

		private int cancelMode;
		private String deliveryMethodName;
		private String deliveryPriceGross;
		private String deliveryTimeInfo;
		private String merchantName;
		private String number;
		private String paymentMethodName;
		private String paymentPriceGross;
		private String productsPriceGross;
		private int resumeMode;
		private String status;
		private String totalPriceGross;
		private String totalPriceNet;
		private Calendar date;

		public OrderInfo() {
		}

		/**
		 * Reads in writeToParcel's order, which differs from the declaration order:
		 * deliveryTimeInfo comes last, after date.
		 */
		public OrderInfo(Parcel in) {
			cancelMode = in.readInt();
			deliveryMethodName = in.readString();
			deliveryPriceGross = in.readString();
			merchantName = in.readString();
			number = in.readString();
			paymentMethodName = in.readString();
			paymentPriceGross = in.readString();
			productsPriceGross = in.readString();
			resumeMode = in.readInt();
			status = in.readString();
			totalPriceGross = in.readString();
			totalPriceNet = in.readString();
			date = ParcelUtils.readCalendar(in);
			deliveryTimeInfo = in.readString();
		}

		public Calendar getDate() {
			return date;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public String getProductsPriceGross() {
			return productsPriceGross;
		}

		/**
		 * Maps the stored int to a RenewMode through EnumValueLookup, passing IMPOSSIBLE as the
		 * fallback value.
		 */
		public RenewMode getResumeMode() {
			return EnumValueLookup.getByValue(resumeMode, RenewMode.VALUES, RenewMode.IMPOSSIBLE);
		}

		public String getStatus() {
			return status;
		}

		public String getTotalPriceGross() {
			return totalPriceGross;
		}

		/**
		 * Same mapping as getResumeMode, with NOT_ALLOWED passed as the fallback.
		 */
		public CancelPolicy getCancelMode() {
			return EnumValueLookup.getByValue(cancelMode, CancelPolicy.VALUES, CancelPolicy.NOT_ALLOWED);
		}

		public String getDeliveryMethodName() {
			return deliveryMethodName;
		}

		public String getDeliveryPriceGross() {
			return deliveryPriceGross;
		}

		public String getDeliveryTimeInfo() {
			return deliveryTimeInfo;
		}

		public String getNumber() {
			return number;
		}

		public String getPaymentMethodName() {
			return paymentMethodName;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(cancelMode);
			dest.writeString(deliveryMethodName);
			dest.writeString(deliveryPriceGross);
			dest.writeString(merchantName);
			dest.writeString(number);
			dest.writeString(paymentMethodName);
			dest.writeString(paymentPriceGross);
			dest.writeString(productsPriceGross);
			dest.writeInt(resumeMode);
			dest.writeString(status);
			dest.writeString(totalPriceGross);
			dest.writeString(totalPriceNet);
			ParcelUtils.writeCalendar(date, dest);
			dest.writeString(deliveryTimeInfo);
		}
	}

	/**
	 * One line of the order: product, optional variant, quantity, prices and free-form parameters,
	 * plus the order settings and unit that supply its order stage, payment order, flags and
	 * quantity limits.
	 */
	@Json
	public static class OrderEntry implements Parcelable, QuantityVariantItem, QuantityStateHolder, UnitHolder, HasOrderStage, HasPaymentOrder {

		public static final Parcelable.Creator<OrderEntry> CREATOR = new ParcelCreator<OrderEntry>(OrderEntry.class);

		private String description;
		private String priceGross;
		private long productId;
		private String productName;
		private BigDecimal quantity;
		private String valueGross;
		/**
		 * Boxed so a missing variant stays null; the Parcel code uses writeValue and readValue so
		 * that null survives the round trip.
		 */
		private Long variantId;
		@JsonAdapter(MapAdapter.class)
		private Map<String, Object> params;
		private OrderSettings orderConfig;
		private UnitInfo unit;
		private String taxRate;
		// Built from the unit on first access
		@JsonExclude
		private Provider<QuantityState> quantityConfig = LazySupplier.of(() -> createQuantityConfig());

		@Override
		public QuantityState getConfig() {
			return quantityConfig.get();
		}

		public OrderEntry() {
		}

		/**
		 * Reads in writeToParcel's order: productId, variantId, description, name, quantity,
		 * priceGross, valueGross, taxRate, params, settings, unit.
		 */
		public OrderEntry(Parcel in) {
			productId = in.readLong();
			variantId = (Long) in.readValue(Long.class.getClassLoader());
			description = in.readString();
			productName = in.readString();
			quantity = ParcelUtils.readBigDecimal(in);
			priceGross = in.readString();
			valueGross = in.readString();
			taxRate = in.readString();
			params = ParcelUtils.readStringMap(in);
			orderConfig = in.readParcelable(OrderSettings.class.getClassLoader());
			unit = in.readParcelable(UnitInfo.class.getClassLoader());
		}

		/**
		 * Uses the unit's minimum and step with the shared default upper limit; unit must be set
		 * before the first getConfig call.
		 */
		private QuantityState createQuantityConfig() {
			return new QuantityState(unit.getMinimum(), QuantityState.DEFAULT_LIMIT, unit.getStep(), unit);
		}

		@Override
		public String getLabel3() {
			return unit.getName();
		}

		@Override
		public AttemptPolicy getPaymentOrder() {
			return orderConfig.getPaymentOrder();
		}

		/**
		 * The order settings object itself serves as the entry's flags.
		 */
		@Override
		public Flags getFlags() {
			return orderConfig;
		}

		@Override
		public OrderStage getOrderStage() {
			return orderConfig.getOrderStage();
		}

		/**
		 * Order entries never carry this value, so it is always null.
		 */
		@Override
		public BigDecimal getValue3() {
			return null;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public Unit getUnit() {
			return unit;
		}

		public String getValueGross() {
			return valueGross;
		}

		@Override
		public long getId() {
			return productId;
		}

		@Override
		public String getName() {
			return productName;
		}

		@Override
		public Map<String, Object> getParameters() {
			return params;
		}

		@Override
		public BigDecimal getQuantity() {
			return quantity;
		}

		@Override
		public Long getLinkedId() {
			return variantId;
		}

		public String getDescription() {
			return description;
		}

		public String getPriceGross() {
			return priceGross;
		}

		/**
		 * Nested settings and unit are written with flags 0 rather than the caller's flags.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeLong(productId);
			dest.writeValue(variantId);
			dest.writeString(description);
			dest.writeString(productName);
			ParcelUtils.writeBigDecimal(quantity, dest);
			dest.writeString(priceGross);
			dest.writeString(valueGross);
			dest.writeString(taxRate);
			ParcelUtils.writeStringMap(params, dest);
			dest.writeParcelable(orderConfig, 0);
			dest.writeParcelable(unit, 0);
		}
	}
}
