/*
 * Hello-call result that reads its values from the inherited result map under fixed keys. The
 * installation code backs getDescription, the info text backs getMessage, the URI backs getTitle
 * and the registered flag backs isRegistered; isEnabled and isLogged compare the inherited status
 * with states 2 and 3.
 */
package eu.pelravex.vas.impl.access.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.access.hello.HelloResult;

import java.util.Map;

import com.dorrebex.android.parcel.ClassParcelableCreator;

public class DefaultHelloResult extends BaseRegisterResult implements HelloResult {

    public static final Parcelable.Creator<DefaultHelloResult> CREATOR = new ClassParcelableCreator<DefaultHelloResult>(DefaultHelloResult.class);

    static final String URI_KEY = "URI";
    static final String INSTALLATION_CODE_KEY = "InstallationCode";
    static final String INFO_KEY = "Info";
    static final String REGISTERED_KEY = "Registered";
    /**
     * Status values checked in isEnabled and isLogged; any other status makes both return false.
     */
    private static final int STATE_ACTIVE = 2;
    private static final int STATE_BLOCKED = 3;

    public DefaultHelloResult() {
    }

    public DefaultHelloResult(Parcel parcel) {
        super(parcel);
    }

    @Override
    public String getDescription() {
        return (String)getResult().get(INSTALLATION_CODE_KEY);
    }

    @Override
    public String getMessage() {
        return (String)getResult().get(INFO_KEY);
    }

    @Override
    public boolean isEnabled() {
        return getStatus() == STATE_ACTIVE;
    }

    @Override
    public String getTitle() {
        return (String) getResult().get(URI_KEY);
    }

    @Override
    public boolean isRegistered() {
        // The map must hold a Boolean under REGISTERED_KEY; if the key is missing, the unboxing
        // throws NullPointerException.
        return (Boolean)getResult().get(REGISTERED_KEY);
    }

    @Override
    public void setEnabled(boolean status) {
        Map<String, Object> av = getResult();
        // Writes the flag that isRegistered reads; a null map skips the write.
        if (av != null) {
            av.put(REGISTERED_KEY, status);
        }
    }

    @Override
    public boolean isLogged() {
        return getStatus() == STATE_BLOCKED;
    }

}
