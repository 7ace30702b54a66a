/*
 * Callback that takes a full location response as an update.
 */
package eu.pelravex.vas.query;

import eu.pelravex.vas.location3.FullLocation;

public interface UpdateHandler {

    void handleUpdate(FullLocation response);

}
