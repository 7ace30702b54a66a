/*
 * Turns timing parameters into a finish-order request. The order id is kept, and the optional
 * duration and start time go into an extras map.
 */
package eu.pelravex.vas.order4;

import app.collect.Converter;

import eu.pelravex.vas.checkout.FinishOrderRequest;

import java.util.HashMap;
import java.util.Map;

public final class ParkingRequestMapper implements Converter<TimingParams, FinishOrderRequest> {
    public static final ParkingRequestMapper INSTANCE = new ParkingRequestMapper();

    private ParkingRequestMapper() {
    }

    @Override
    public FinishOrderRequest convert(TimingParams timing) {
        // Only non-null fields are added. For example, inMins=30 with no time gives {interval=30},
        // and with neither field set the map is empty.
        Map<String, Object> extras = new HashMap();
        if (timing.getInMins() != null) {
            extras.put("interval", timing.getInMins());
        }

        if (timing.getAtTime() != null) {
            extras.put("date", timing.getAtTime());
        }

        return new FinishOrderRequest(timing.getOrderId(), extras);
    }
}
