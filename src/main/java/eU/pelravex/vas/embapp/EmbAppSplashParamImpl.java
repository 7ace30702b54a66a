/*
 * Parcelable splash param that holds a wrapped app context plus id, name and two show counters in
 * final fields. Equality and hashing combine the inherited wrapper state with all four fields. The
 * parcel layout appends the four fields after the parent's data.
 */
package eu.pelravex.vas.embapp;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.context.ContextWrapper2;

public class EmbAppSplashParamImpl extends ContextWrapper2 implements EmbAppSplashParam {

    public static final Parcelable.Creator<EmbAppSplashParamImpl> CREATOR = new ParcelCreator<>(EmbAppSplashParamImpl.class);

    private final String embAppId;
    private final String embAppName;
    private final int currentShowCount;
    private final int maxShowCount;

    /**
     * Must read in exactly the order writeToParcel writes: parent data, id, name, current count,
     * max count. Swapping two reads of the same type would silently swap their values.
     */
    protected EmbAppSplashParamImpl(Parcel in) {
        super(in);
        this.embAppId = in.readString();
        this.embAppName = in.readString();
        this.currentShowCount = in.readInt();
        this.maxShowCount = in.readInt();
    }

    public EmbAppSplashParamImpl(AppContext context, String embAppId, String embAppName, int currentShowCount, int maxShowCount) {
        super(context);
        this.embAppId = embAppId;
        this.embAppName = embAppName;
        this.currentShowCount = currentShowCount;
        this.maxShowCount = maxShowCount;
    }

    @Override
    public int getMaxShowCount() {
        return maxShowCount;
    }

    @Override
    public int getCurrentShowCount() {
        return currentShowCount;
    }

    @Override
    public String getEmbAppName() {
        return embAppName;
    }

    @Override
    public String getEmbAppId() {
        return embAppId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class, so an instance of a subclass is never equal to an
        // EmbAppSplashParamImpl.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        EmbAppSplashParamImpl that = (EmbAppSplashParamImpl) o;
        // Id and name are compared null-safely: two nulls are equal, while one null and one
        // non-null are not.
        return currentShowCount == that.currentShowCount
                && maxShowCount == that.maxShowCount
                && (embAppId != null ? embAppId.equals(that.embAppId) : that.embAppId == null)
                && (embAppName != null ? embAppName.equals(that.embAppName) : that.embAppName == null);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, each step multiplying by 31. For example, with parent
        // hash h, null id and name, and counts 1 and 3, the result is 923521*h + 34.
        int result = super.hashCode();
        result = 31 * result + (embAppId != null ? embAppId.hashCode() : 0);
        result = 31 * result + (embAppName != null ? embAppName.hashCode() : 0);
        result = 31 * result + currentShowCount;
        result = 31 * result + maxShowCount;
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(embAppId);
        dest.writeString(embAppName);
        dest.writeInt(currentShowCount);
        dest.writeInt(maxShowCount);
    }
}
