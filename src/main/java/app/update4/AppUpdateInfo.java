package app.update4;

import android.os.Parcelable;

import eu.pelravex.vas.auth.AuthCandidate;
import eu.pelravex.vas.auth.Registrable;
import eu.pelravex.vas.matchers.Checkable2;

import java.util.List;

/**
 * Update data returned for a hello query. Being Parcelable lets it travel in Bundles and Intents.
 * The isChecked and isRegistered values it inherits decide how SessionStateHandler sets up the
 * session.
 */
public interface AppUpdateInfo extends Parcelable, Checkable2, Registrable {

    /**
     * Decides if application update is mandatory.
     *
     * @return true if it is, otherwise false.
     */
    boolean isMandatory();

    /**
     * Field contains skipped status of the update.
     *
     * @return skipped status of update.
     */
    boolean isSkipped();

    /**
     * Gets version
     *
     * @return version
     */
    String getVersion();

    /**
     * Sets the registered flag.
     *
     * @param registered , value to set.
     */
    void setRegistered(boolean registered);

    /**
     * Gets update uri.
     *
     * @return update uri.
     */
    String getUpdateUri();

    /**
     * Sets the items.
     *
     * @param authCandidates items to set.
     */
    void setItems(List<AuthCandidate> authCandidates);

    /**
     * Gets the items.
     *
     * @return items.
     */
    List<? extends AuthCandidate> getItems5();

    /**
     * Gets title.
     *
     * @return title.
     */
    String getTitle();
}
