/*
 * Holds an immutable width and height pair, ordered by area, with value equality and a "WxH"
 * string form.
 */
package camera.preview;

public class Size2 implements Comparable<Size2> {
    private final int height;
    private final int width;

    public Size2(int i, int i2) {
        this.width = i;
        this.height = i2;
    }

    public int compareTo(Size2 size2) {
        // Compares by area only: 1920x1080 minus 1280x720 gives 1152000, so the first is larger.
        // 4x1 and 2x2 both have area 4 and compare as 0, even though equals says they differ.
        return (this.width * this.height) - (size2.width * size2.height);
    }

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }

    public boolean equals(Object obj) {
        boolean z = false;
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if ((obj instanceof Size2)) {
            Size2 size2 = (Size2) obj;
            if (this.width == size2.width && this.height == size2.height) {
                z = true;
            }
        }
        return z;
    }

    public int hashCode() {
        int i = this.width;
        return this.height ^ ((i << 16) | (i >>> 16));
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.width);
        sb.append("x");
        sb.append(this.height);
        return sb.toString();
    }
}
