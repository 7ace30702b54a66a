/*
 * JSON-mapped availability levels; UNAVAILABLE is the only one not available, and REQUIRED is the
 * only one required.
 */
package eu.pelravex.vas.availability;

import eu.pelravex.vas.model.json.Json;

@Json
public enum AvailabilityStatus {
    UNAVAILABLE() {
        @Override
        public boolean isAvailable() {
            return false;
        }
    },
    /**
     * AVAILABLE keeps both defaults: available and not required.
     */
    AVAILABLE,
    REQUIRED() {
        @Override
        public boolean isRequired() {
            return true;
        }
    };

    public boolean isAvailable() {
        return true;
    }

    public boolean isRequired() {
        return false;
    }
}
