/*
 * Parcelable, JSON-mapped ticket with name, sector, row and seat text, a QR code image and a
 * quantity. Fields have only getters, and the single constructor reads them from a Parcel in the
 * exact order writeToParcel writes them.
 */
package eu.pelravex.vas.events;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.toolkit.model.Named;

import eu.pelravex.vas.localitems.model.ValuedEncodedImage;
import eu.pelravex.vas.model.json.Json;

@Json
public class Ticket implements Named, Parcelable {

    public static final Parcelable.Creator<Ticket> CREATOR = new ParcelCreator<>(Ticket.class);

    private String name;
    private String sectorLabel;
    private String sectorName;
    private String rowNumber;
    private String seatNumber;
    private ValuedEncodedImage qrCode;
    private Integer quantity;

    /**
     * Five strings come first, then the image, then the quantity; changing the order on one side
     * only would misread every later field.
     */
    protected Ticket(Parcel in) {
        this.name = in.readString();
        this.sectorLabel = in.readString();
        this.sectorName = in.readString();
        this.rowNumber = in.readString();
        this.seatNumber = in.readString();
        // The class loader lets the ValuedEncodedImage Parcelable be found; a null image
        // round-trips as null.
        this.qrCode = in.readParcelable(getClass().getClassLoader());
        // readValue keeps the Integer boxed, so a missing quantity stays null instead of becoming
        // 0.
        this.quantity = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so the content flags are 0.
        return 0;
    }

    public ValuedEncodedImage getQrCode() {
        return qrCode;
    }

    public Integer getQuantity() {
        return quantity;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getRowNumber() {
        return rowNumber;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    public String getSectorLabel() {
        return sectorLabel;
    }

    public String getSectorName() {
        return sectorName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(sectorLabel);
        dest.writeString(sectorName);
        dest.writeString(rowNumber);
        dest.writeString(seatNumber);
        // The image is written with flags 0, not the incoming flags.
        dest.writeParcelable(qrCode, 0);
        dest.writeValue(quantity);
    }
}
