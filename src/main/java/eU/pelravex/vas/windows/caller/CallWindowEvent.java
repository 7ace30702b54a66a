/*
 * A parcelable pair of an intent and a request code describing one request to start an activity.
 * Equality needs equal request codes and uses the intent's filterEquals. Two events whose intents
 * share action, data, type, component and categories are therefore equal even if their extras
 * differ.
 */
package eu.pelravex.vas.windows.caller;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ClassParcelableCreator;

public class CallWindowEvent implements Parcelable {

    public static final Parcelable.Creator<CallWindowEvent> CREATOR = new ClassParcelableCreator<CallWindowEvent>(CallWindowEvent.class);
    private Intent intent;
    private int requestCode;

    public CallWindowEvent(Intent intent, int requestCode) {
        this.intent = intent;
        this.requestCode = requestCode;
    }

    /**
     * Reads in writeToParcel's order: intent, then request code. The same class loader is set for
     * the intent's extras so that app-defined parcelable extras, such as a requested window, can
     * be read.
     */
    public CallWindowEvent(Parcel parcel) {
        ClassLoader classLoader = getClass().getClassLoader();
        intent = parcel.readParcelable(classLoader);
        intent.setExtrasClassLoader(classLoader);
        requestCode = parcel.readInt();
    }

    public Intent getIntent() {
        return intent;
    }

    public int getRequestCode() {
        return requestCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(intent, 0);
        out.writeInt(requestCode);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CallWindowEvent that = (CallWindowEvent) o;

        if (requestCode != that.requestCode) return false;
        // Extras are not compared; intents differing only in extras count as equal.
        return intent == null ? that.intent == null : intent.filterEquals(that.intent);

    }

    @Override
    public int hashCode() {
        // Uses filterHashCode so the hash stays consistent with the filterEquals test in equals.
        int result = intent != null ? intent.filterHashCode() : 0;
        result = 31 * result + requestCode;
        return result;
    }

}
