/*
 * Identifies a posted notification by an int id and a String tag, the pair that
 * NotificationDisplayer passes to notify and cancel. Factory methods build one from two longs or
 * from an item that is both Identifiable2 and HasNumber. It is Parcelable so it can travel in
 * dismiss intents through NotificationRemovingIntentManipulator.
 */
package eu.pelravex.vas.notificationui;

import android.os.Parcel;
import android.os.Parcelable;

import app.collect.Converter;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.matchers.HasCode;
import eu.pelravex.vas.matchers.Identifiable2;

import order.HasNumber;

public final class NotificationId implements HasCode, Parcelable {

    public static final Creator<NotificationId> CREATOR = new ParcelCreator<>(NotificationId.class);
    /**
     * create(0, 0) gives int id 0 and tag "0".
     */
    public static final NotificationId EMPTY = create(0, 0);
    private final int id;
    private final String tag;

    private NotificationId(int id, String tag) {
        this.id = id;
        this.tag = tag;
    }

    protected NotificationId(Parcel in) {
        this(in.readInt(), in.readString());
    }

    /**
     * Keeps the low 32 bits. For example, 4294967297L (2^32 + 1) becomes 1, so ids that differ by
     * a multiple of 2^32 collide.
     */
    public static int truncateToInt(long longId) {
        return (int) longId;
    }

    public static int intIdOf(HasNumber hasNumber) {
        return truncateToInt(hasNumber.getNumericId());
    }

    /**
     * The item's numeric id, truncated, becomes the int id, and the value of its getId becomes the
     * tag.
     */
    public static <I extends Identifiable2 & HasNumber> NotificationId of(I item) {
        return create(item.getId(), item.getNumericId());
    }

    /**
     * The cast checks both interfaces, so an object missing either one throws ClassCastException.
     */
    private static NotificationId fromObject(Object obj) {
        return of((Identifiable2 & HasNumber) obj);
    }

    /**
     * Joins the two numbers with an underscore. For example, keyOf(42, 7) gives "42_7".
     */
    public static String keyOf(long id, long tag) {
        return id + "_" + tag;
    }

    /**
     * The arguments cross over: tag, truncated, becomes the int id, and id becomes the tag string.
     * For example, create(42, 7) gives id 7 and tag "42".
     */
    public static NotificationId create(long id, long tag) {
        return new NotificationId(truncateToInt(tag), Long.toString(id));
    }

    public static <I extends Identifiable2 & HasNumber> Converter<I, NotificationId> idMapper() {
        return NotificationId::fromObject;
    }

    public static Converter<HasNumber, Integer> intIdMapper() {
        return NotificationId::intIdOf;
    }

    @Override
    public String getCode() {
        return tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares the int id and the tag, treating two null tags as equal. hashCode uses the same two
     * fields, so the two agree.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || NotificationId.class != o.getClass()) return false;

        NotificationId that = (NotificationId) o;

        if (id != that.id) return false;
        return !(tag != null ? !tag.equals(that.tag) : that.tag != null);

    }


    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + (tag != null ? tag.hashCode() : 0);
        return result;
    }

    public int getId() {
        return id;
    }
    /**
     * Writes the int and then the string, the order that the Parcel constructor reads them in.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(tag);
    }

}
