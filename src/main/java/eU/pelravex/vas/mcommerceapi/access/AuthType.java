package eu.pelravex.vas.mcommerceapi.access;

import android.os.Parcelable;

import java.util.Map;

/**
 * EN<br/>
 * Authentication method
 * <p>
 * PL<br/>
 * Metoda uwierzytelnienia
 */
public interface AuthType extends Parcelable {

    /**
     * EN<br/>
     * @return authentication type
     * <p>
     * PL<br/>
     * @return typ uwierzytelnienia
     */
    String getType();
    /**
     * EN<br/>
     * @return Additional parameters needed for AuthType.
     * <p>
     * PL<br/>
     * @return Dodatkowe parametry potrzebne dla AuthType.
     */
    Map<String, Object> getParameters();
}
