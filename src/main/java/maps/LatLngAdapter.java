package maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson adapter JsonSupport registers for LatLng (declared nowhere; written from its use): the
 * same JSON form as the marketplace's LatLngConverter, an object {"lat": .., "long": ..}; null is
 * written as JSON null. Reading takes the two names in either order.
 */
public class LatLngAdapter extends TypeAdapter<LatLng> {

    private static final String LAT = "lat";
    private static final String LONG = "long";

    @Override
    public void write(JsonWriter out, LatLng value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name(LAT).value(value.latitude);
        out.name(LONG).value(value.longitude);
        out.endObject();
    }

    @Override
    public LatLng read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        double lat = 0;
        double lng = 0;
        in.beginObject();
        while (in.hasNext()) {
            String name = in.nextName();
            if (LAT.equals(name)) {
                lat = in.nextDouble();
            } else if (LONG.equals(name)) {
                lng = in.nextDouble();
            } else {
                in.skipValue();
            }
        }
        in.endObject();
        return new LatLng(lat, lng);
    }
}
