/*
 * Holds the texts, cancel flag and icon choice for an alert dialog and carries them through a
 * Parcel. Setters return the same instance so calls can be chained, and fields stay null or zero
 * until set, except cancelable, which starts true. writeToParcel and the Parcel constructor must
 * write and read the same eight values in the same order, because the Parcel stores no field
 * names. equals and hashCode cover the same eight fields.
 */
package com.dorrebex.android.toolkit.dialogs;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dorrebex.android.parcel.ParcelUtils;

public class AlertDialogConfig implements Parcelable {

    private CharSequence message;
    private CharSequence negativeButtonLabel;
    private CharSequence neutralButtonLabel;
    private CharSequence positiveButtonLabel;
    private CharSequence title;
    /**
     * Defaults to true; the no-arg and two-argument constructors keep it, while the Parcel
     * constructor overwrites it with the stored flag.
     */
    private boolean cancelable = true;

    /**
     * Icon as a resource id, 0 until set; independent of iconType, and this class never chooses
     * between the two, so both can be set at once.
     */
    private int iconResourceId;
    private DialogIconType iconType;

    public AlertDialogConfig(CharSequence title, CharSequence message) {
        // Delegates to the no-arg constructor, where field initialisers such as cancelable = true
        // run, before title and message are assigned.
        this();
        this.title = title;
        this.message = message;
    }

    /**
     * Only stores the id; an earlier setIcon(DialogIconType) call stays in place.
     */
    public AlertDialogConfig setIcon(int resId) {
        iconResourceId = resId;
        return this;
    }

    public AlertDialogConfig setIcon(DialogIconType iconType) {
        this.iconType = iconType;
        return this;
    }

    public AlertDialogConfig() {

    }

    /**
     * Reads in exactly the order writeToParcel writes: five texts, the cancel byte, the icon id,
     * the icon type; reordering either side shifts every later value.
     */
    protected AlertDialogConfig(Parcel in) {
        message = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        negativeButtonLabel = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        neutralButtonLabel = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        positiveButtonLabel = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0.
        cancelable = in.readByte() != 0;
        iconResourceId = in.readInt();
        // Paired with ParcelUtils.writeEnum at the end of writeToParcel.
        iconType = ParcelUtils.readEnum(in, DialogIconType.class);
    }

    public static final Creator<AlertDialogConfig> CREATOR = new Creator<AlertDialogConfig>() {
        @Override
        public AlertDialogConfig createFromParcel(Parcel in) {
            return new AlertDialogConfig(in);
        }

        @Override
        public AlertDialogConfig[] newArray(int size) {
            return new AlertDialogConfig[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AlertDialogConfig)) return false;

        AlertDialogConfig config = (AlertDialogConfig) o;

        if (cancelable != config.cancelable) return false;
        // Enum constants are singletons, so an identity comparison is enough.
        if (iconType != config.iconType) return false;
        if (iconResourceId != config.iconResourceId) return false;
        // TextUtils.equals treats two nulls as equal and otherwise compares characters, so a null
        // text only matches another null.
        if (!TextUtils.equals(message, config.message)) return false;
        if (!TextUtils.equals(negativeButtonLabel, config.negativeButtonLabel)) return false;
        if (!TextUtils.equals(neutralButtonLabel, config.neutralButtonLabel)) return false;
        if (!TextUtils.equals(positiveButtonLabel, config.positiveButtonLabel)) return false;
        return TextUtils.equals(title, config.title);
    }

    public int getIcon() {
        return iconResourceId;
    }

    public DialogIconType getIconType() {
        return iconType;
    }

    public CharSequence getMessage() {
        return message;
    }

    public CharSequence getNegativeButton() {
        return negativeButtonLabel;
    }

    public CharSequence getNeutralButton() {
        return neutralButtonLabel;
    }

    public CharSequence getPositiveButton() {
        return positiveButtonLabel;
    }

    public CharSequence getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals with the usual 31 multiplier, nulls adding 0; a new
        // AlertDialogConfig() hashes to 961: the texts give 0, cancelable adds 1, then two more
        // steps multiply by 31 with 0 added.
        int result = message != null ? message.hashCode() : 0;
        result = 31 * result + (negativeButtonLabel != null ? negativeButtonLabel.hashCode() : 0);
        result = 31 * result + (neutralButtonLabel != null ? neutralButtonLabel.hashCode() : 0);
        result = 31 * result + (positiveButtonLabel != null ? positiveButtonLabel.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (cancelable ? 1 : 0);
        result = 31 * result + iconResourceId;
        // Uses the ordinal, so reordering DialogIconType constants changes hash values.
        result = 31 * result + (iconType != null ? iconType.ordinal() : 0);
        return result;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public AlertDialogConfig setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public AlertDialogConfig setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public AlertDialogConfig setNegativeButton(CharSequence negative) {
        this.negativeButtonLabel = negative;
        return this;
    }

    public AlertDialogConfig setNeutralButton(CharSequence neutral) {
        this.neutralButtonLabel = neutral;
        return this;
    }

    public AlertDialogConfig setPositiveButton(CharSequence positive) {
        this.positiveButtonLabel = positive;
        return this;
    }

    public AlertDialogConfig setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    @Override
    public String toString() {
        return "AlertDialogConfig{" +
            "message=" + message +
            ", negativeButtonLabel=" + negativeButtonLabel +
            ", neutralButtonLabel=" + neutralButtonLabel +
            ", positiveButtonLabel=" + positiveButtonLabel +
            ", title=" + title +
            ", cancelable=" + cancelable +
            ", iconResourceId=" + iconResourceId +
            ", iconType=" + iconType +
            '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the format the Parcel constructor reads back.
        TextUtils.writeToParcel(message, dest, flags);
        TextUtils.writeToParcel(negativeButtonLabel, dest, flags);
        TextUtils.writeToParcel(neutralButtonLabel, dest, flags);
        TextUtils.writeToParcel(positiveButtonLabel, dest, flags);
        TextUtils.writeToParcel(title, dest, flags);
        // The boolean goes out as a single byte, 1 or 0, and is read back by comparing against 0.
        dest.writeByte((byte) (cancelable ? 1 : 0));
        dest.writeInt(iconResourceId);
        ParcelUtils.writeEnum(dest, iconType);
    }
}
