/*
 * Represents a width:height ratio in lowest terms and hands out one shared instance per reduced
 * pair from a two-level cache, so of(16, 9) and of(32, 18) return the same object. Instances are
 * created only through of, which parse, inverse and the Parcel creator all call. Ratios sort by
 * their float value and round-trip through a Parcel and the "w:h" string form.
 */
package camera.preview;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SparseArrayCompat;

public class AspectRatio implements Comparable<AspectRatio>, Parcelable {
    private static final SparseArrayCompat<SparseArrayCompat<AspectRatio>> ratioCache = new SparseArrayCompat<>(16);

    public static final Creator<AspectRatio> CREATOR = new Creator<AspectRatio>() {
        public AspectRatio createFromParcel(Parcel parcel) {
            // Reads width then height, the same order writeToParcel writes them.
            return AspectRatio.of(parcel.readInt(), parcel.readInt());
        }

        public AspectRatio[] newArray(int i) {
            return new AspectRatio[i];
        }
    };
    private final int height;
    private final int width;

    private AspectRatio(int i, int i2) {
        this.width = i;
        this.height = i2;
    }

    /**
     * Euclid's algorithm: gcd(1920, 1080) steps through remainders 840, 240, 120 and 0, then
     * returns 120. A zero second argument returns the first, so gcd(0, 0) is 0.
     */
    private static int gcd(int i, int i2) {
        while (true) {
            int i3 = i;
            i = i2;
            if (i == 0) {
                return i3;
            }
            i2 = i3 % i;
        }
    }

    public static AspectRatio of(int i, int i2) {
        int gcd = gcd(i, i2);
        // Only 0:0 reaches this branch; it is built fresh on each call and never cached.
        if (gcd == 0) {
            return new AspectRatio(0, 0);
        }
        // For example, of(1920, 1080) divides both by 120, giving 16:9 as the cache key pair.
        int i3 = i / gcd;
        int i4 = i2 / gcd;
        SparseArrayCompat<SparseArrayCompat<AspectRatio>> cache = ratioCache;
        SparseArrayCompat<AspectRatio> row = cache.get(i3);
        AspectRatio aspectRatio;
        if (row == null) {
            aspectRatio = new AspectRatio(i3, i4);
            SparseArrayCompat<AspectRatio> newRow = new SparseArrayCompat<>();
            newRow.put(i4, aspectRatio);
            cache.put(i3, newRow);
            return aspectRatio;
        }
        AspectRatio aspectRatio2 = row.get(i4);
        if (aspectRatio2 == null) {
            aspectRatio2 = new AspectRatio(i3, i4);
            row.put(i4, aspectRatio2);
        }
        return aspectRatio2;
    }

    public static AspectRatio parse(String str) {
        // 58 is the char code of ':', so "16:9" splits at the first colon. Text without a colon,
        // or with non-numeric parts, becomes an IllegalArgumentException.
        int indexOf = str.indexOf(58);
        if (indexOf == -1) {
            StringBuilder sb = new StringBuilder();
            sb.append("Malformed aspect ratio: ");
            sb.append(str);
            throw new IllegalArgumentException(sb.toString());
        }
        try {
            return of(Integer.parseInt(str.substring(0, indexOf)), Integer.parseInt(str.substring(indexOf + 1)));
        } catch (NumberFormatException e) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("Malformed aspect ratio: ");
            sb2.append(str);
            throw new IllegalArgumentException(sb2.toString(), e);
        }
    }

    public int compareTo(AspectRatio aspectRatio) {
        // Ratios compare by their float value, so 4:3 (1.33) sorts before 16:9 (1.78); only an
        // equal width and height give 0.
        return equals(aspectRatio) ? 0 : getRatio() - aspectRatio.getRatio() > 0.0f ? 1 : -1;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        boolean z = false;
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if ((obj instanceof AspectRatio)) {
            AspectRatio aspectRatio = (AspectRatio) obj;
            if (this.width == aspectRatio.width && this.height == aspectRatio.height) {
                z = true;
            }
        }
        return z;
    }

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }

    public int hashCode() {
        int i = this.width;
        // Rotates width by 16 bits and XORs in height, the same hash that Size2 uses.
        return this.height ^ ((i << 16) | (i >>> 16));
    }

    public AspectRatio inverse() {
        return of(this.height, this.width);
    }

    public boolean matchesSize(Size2 size2) {
        // Reduces the size by its own gcd first, so 1280x720 matches 16:9. A 0x0 size makes gcd 0,
        // and the division then throws ArithmeticException.
        int gcd = gcd(size2.getWidth(), size2.getHeight());
        return this.width == (size2.getWidth() / gcd) && this.height == (size2.getHeight() / gcd);
    }

    public float getRatio() {
        return ((float) this.width) / ((float) this.height);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.width);
        sb.append(":");
        sb.append(this.height);
        return sb.toString();
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
    }
}
