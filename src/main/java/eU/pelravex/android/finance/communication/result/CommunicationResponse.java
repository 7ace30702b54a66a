/*
 * Result of one exchange: a Header read from XML element "h", plus a package container, an update
 * status and a maintenance status held as plain fields. Constructors that omit the statuses keep
 * the defaults, ACTUAL update mode and OFF maintenance mode, each with a null message.
 */
package eu.pelravex.android.finance.communication.result;

import eu.pelravex.android.finance.communication.query.serializer.response.Header;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import unnamed.PackageContainer;

@Root
public class CommunicationResponse implements Serializable {

    @Element(name = "h")
    Header responseHeader;
    /**
     * Starts as an empty container, so callers that pass only a header still get a non-null map.
     */
    PackageContainer packageMap = new PackageContainer();
    UpdateStatus updateStatus = new UpdateStatus(UpdateStatus.UpdateMode.ACTUAL, null);
    MaintenanceStatus maintenanceStatus = new MaintenanceStatus(MaintenanceStatus.MaintenanceMode.OFF, null);

    public CommunicationResponse(Header responseHeader) {
        this.responseHeader = responseHeader;
    }

    public CommunicationResponse(Header responseHeader, PackageContainer packageMap, UpdateStatus updateStatus, MaintenanceStatus maintenanceStatus) {
        // Delegates so the header is set first; the other fields then replace their defaults, with
        // null too if the caller passes null.
        this(responseHeader);
        this.packageMap = packageMap;
        this.maintenanceStatus = maintenanceStatus;
        this.updateStatus = updateStatus;
    }

    public CommunicationResponse(Header responseHeader, PackageContainer packageMap) {
        this(responseHeader);
        this.packageMap = packageMap;
    }

    public Header getResponseHeader() {
        return responseHeader;
    }

    public PackageContainer getPackageMap() {
        return packageMap;
    }

    @Override
    public String toString() {
        return "CommunicationResponse{" +
                "responseHeader=" + responseHeader +
                ", packageMap=" + packageMap +
                '}';
    }

    public MaintenanceStatus getMaintenanceStatus() {
        return maintenanceStatus;
    }

    public UpdateStatus getUpdateStatus() {
        return updateStatus;
    }

}
