/*
 * Holds one page of invoices for PageableData: the list comes from setItems or from a Parcel, and
 * getData and getCount expose it. Each Invoice carries an id, a number, two dates, gross, net and
 * VAT amounts, a currency code, a mode and a property list, and exposes currency and properties
 * through HasCurrency and PropertySource. Both classes parcel by hand, so each reader must mirror
 * its writer field for field.
 */
package eu.pelravex.vas.invoice;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.matchers.PageableData;
import eu.pelravex.vas.money.HasCurrency;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.property.Property2;
import eu.pelravex.vas.property.PropertySource;
import eu.pelravex.vas.property.SimpleProperty;
import listing.PositionListener;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

@Json
public class InvoiceList extends PageableData<InvoiceList.Invoice> implements PositionListener {
	public static final Parcelable.Creator<InvoiceList> CREATOR = new ParcelCreator<>(InvoiceList.class);
	/**
	 * Stored and returned as the same reference; setItems does not copy the list.
	 */
	private List<Invoice> invoices;

	public InvoiceList() {
		super();
	}

	public InvoiceList(Parcel in) {
		// PageableData reads its own state first, matching writeToParcel, which writes the super
		// part before the list.
		super(in);
		invoices = ParcelUtils.readTypedList(in, Invoice.CREATOR);
	}

	@Override
	public void setItems(List<Invoice> data) {
		this.invoices = data;
	}

	@Override
	public int getCount() {
		return invoices.size();
	}

	@Override
	public List<Invoice> getData() {
		return invoices;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedList(invoices);
	}

	@Json
	public static class Invoice implements HasCurrency, PropertySource, Parcelable {
		public static final Parcelable.Creator<Invoice> CREATOR = new ParcelCreator<>(Invoice.class);
		private int id;
		private String number;
		private Calendar issueDate;
		private Calendar saleDate;

		private BigDecimal grossAmount;
		private BigDecimal netAmount;
		private BigDecimal vatAmount;
		private String currency;
		private InvoiceList.InvoiceMode mode;
		private List<SimpleProperty<?>> properties;

		public Invoice() {
			super();
		}

		/**
		 * Reads fields in the exact order writeToParcel writes them: id, number, the two dates,
		 * gross, net, VAT, currency, mode, properties. Adding a field means changing both methods
		 * at the same position.
		 */
		public Invoice(Parcel in) {
			this.id = in.readInt();
			this.number = in.readString();
			this.issueDate = ParcelUtils.readCalendar(in);
			this.saleDate = ParcelUtils.readCalendar(in);
			this.grossAmount = ParcelUtils.readBigDecimal(in);
			this.netAmount = ParcelUtils.readBigDecimal(in);
			this.vatAmount = ParcelUtils.readBigDecimal(in);
			this.currency = in.readString();
			// The mode travels as a Serializable, so a null mode round-trips as null.
			this.mode = (InvoiceList.InvoiceMode) in.readSerializable();
			this.properties = ParcelUtils.readTypedList(in, SimpleProperty.CREATOR);
		}

		@Override
		public String getCurrencyCode() {
			return currency;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public Calendar getSaleDate() {
			return saleDate;
		}

		public BigDecimal getVatAmount() {
			return vatAmount;
		}

		public BigDecimal getGrossAmount() {
			return grossAmount;
		}

		public int getId() {
			return id;
		}

		@Override
		public List<? extends Property2<?>> getProperties() {
			return properties;
		}

		public Calendar getIssueDate() {
			return issueDate;
		}

		public String getNumber() {
			return number;
		}

		@Override
		public void writeToParcel(Parcel dest, int i) {
			dest.writeInt(this.id);
			dest.writeString(this.number);
			ParcelUtils.writeCalendar(issueDate, dest);
			ParcelUtils.writeCalendar(saleDate, dest);
			ParcelUtils.writeBigDecimal(grossAmount, dest);
			ParcelUtils.writeBigDecimal(netAmount, dest);
			ParcelUtils.writeBigDecimal(vatAmount, dest);
			dest.writeString(this.currency);
			dest.writeSerializable(this.mode);
			dest.writeTypedList(this.properties);
		}
	}

	@Json
	public enum InvoiceMode {
		SINGLE, CUMULATIVE
	}

}
