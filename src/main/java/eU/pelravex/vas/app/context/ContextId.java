/*
 * Identifies a context by a main code and sub codes, and gives its real form and whether a sub
 * context may replace it.
 */
package eu.pelravex.vas.app.context;

import android.os.Parcelable;

import java.util.List;

public interface ContextId extends Parcelable {
    String getMostImportantId();

    List<String> getSubCodes();

    String getMainCode();

    boolean canBeReplacedWithSubContext();

    RealContextId getRealContext();
}
