/*
 * Identifies a notification by an integer code plus a string tag. It is usually derived from an
 * item with an id and an order id: the order id becomes the code, truncated to int, and the id
 * becomes the tag in decimal. Equality and hash code use both fields, with the tag compared
 * null-safely. It parcels as code then tag, and the static helpers expose the same mapping as
 * Supplier functions and as a combined string key.
 */
package eu.pelravex.vas.notifications;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.HasOrderId;
import eu.pelravex.vas.matchers.Identifiable2;
import unnamed.Supplier;
import unnamed.Tagged;

public final class NotificationId implements Parcelable, Tagged {
    private final int code;
    private final String tag;

    /**
     * create(0, 0) gives code 0 and tag "0", so EMPTY has a non-null tag.
     */
    public static final NotificationId EMPTY = NotificationId.create(0, 0);

    private NotificationId(int code, String tag) {
        this.code = code;
        this.tag = tag;
    }

    protected NotificationId(Parcel in) {
        // Reads code then tag, the order writeToParcel writes them.
        this(in.readInt(), in.readString());
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NotificationId data = (NotificationId) o;

        if (code != data.code) return false;
        if (tag != null ? !tag.equals(data.tag) : data.tag != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = code;
        result = 31 * result + (tag != null ? tag.hashCode() : 0);
        return result;
    }

    public static <I extends Identifiable2 & HasOrderId> NotificationId from(I i) {
        return create(i.getId(), i.getOrderId());
    }

    // the order id becomes the notification code, the id becomes the tag
    public static NotificationId create(long id, long orderId) {
        // The cast keeps only the low 32 bits: orderId 4294967297 (2^32 + 1) gives code 1, and id
        // 42 gives tag "42".
        return new NotificationId((int) orderId, Long.toString(id));
    }

    /**
     * Arguments run order id first, the reverse of create: toKey(7, 42) gives "7_42".
     */
    public static String toKey(long orderId, long id) {
        return orderId + "_" + id;
    }

    public static int orderIdToCode(HasOrderId srido) {
        return toInt(srido.getOrderId());
    }

    public static int toInt(long longVal) {
        // Same truncation as create, so orderIdToCode and create agree on the code for a given
        // order id.
        return (int) longVal;
    }

    /**
     * Function form of from, for mapping item lists to ids.
     */
    public static <I extends Identifiable2 & HasOrderId> Supplier<I, NotificationId> idMapper() {
        return item -> from(item);
    }

    public static Supplier<HasOrderId, Integer> orderIdMapper() {
        return NotificationId::orderIdToCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(tag);
    }

    public static final Creator<NotificationId> CREATOR = new ClassParcelableCreator<NotificationId>(NotificationId.class);
}
