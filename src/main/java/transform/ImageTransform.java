/*
 * Pairs a Matrix with a Size in final, package-private fields; both references are stored as
 * passed and are not copied.
 */
package transform;

import android.graphics.Matrix;
import android.util.Size;

public final class ImageTransform {
    final Matrix matrix;
    final Size size;

    public ImageTransform(Matrix matrix, Size size) {
        this.matrix = matrix;
        this.size = size;
    }
}
