package eu.pelravex.vas.context;

import android.os.Parcelable;

import java.util.List;

/**
 * An application context identified by a code and a list of sub-codes.
 */
public interface AppContext extends Parcelable
{
    String getLastCode();

    List<String> getSubCodes();

    String getCode();

    /**
     * Returns this context as a SimpleContext.
     */
    SimpleContext getSimpleContext();
}
