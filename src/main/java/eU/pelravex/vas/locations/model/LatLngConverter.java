/*
 * Converts a LatLng for both Gson, as a TypeAdapter, and Simple XML, as a Converter, so one class
 * can be named in @JsonAdapter and @Convert alike. Each framework method casts its value or
 * delegates to a typed helper. In both formats a point is two children named "lat" and "long". The
 * readers accept them in either order by looking at the first name, and they build the point
 * through LocationConversions.toLatLng.
 */
package eu.pelravex.vas.locations.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import org.simpleframework.xml.convert.Converter;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.OutputNode;

import eu.pelravex.vas.location2.LocationConversions;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public class LatLngConverter extends TypeAdapter<Object> implements Converter {

    public static final String COORDINATES = "coordinates";
    private static final String LAT = "lat";
    private static final String LONG = "long";


    @Override
    public void write(JsonWriter Jout, Object value) throws IOException {
        writeJson(Jout, (LatLng) value);
    }

    @Override
    public Object read(JsonReader jIn) throws IOException {
        return readJson(jIn);
    }

    @Override
    public Object read(InputNode node) throws Exception {
        return readNode(node);
    }

    @Override
    public void write(OutputNode node, Object value) throws Exception {
        writeNode(node, (LatLng) value);
    }

    /**
     * Reads exactly two child nodes. If the first is named "lat" it is the latitude; otherwise the
     * first is taken as the longitude, whatever its name. For example,
     * <long>21.0</long><lat>52.2</lat> gives lat 52.2 and lng 21.0. Non-numeric text makes
     * parseDouble throw.
     */
    public LatLng readNode(InputNode node) throws Exception {
        InputNode first = node.getNext();

        double lng, lat;
        if (first.getName().equals(LAT)) {
            lat = Double.parseDouble(first.getValue());
            InputNode second = node.getNext();
            lng = Double.parseDouble(second.getValue());
        } else {
            lng = Double.parseDouble(first.getValue());
            InputNode second = node.getNext();
            lat = Double.parseDouble(second.getValue());
        }

        return LocationConversions.toLatLng(lat, lng);
    }

    /**
     * Writes "long" before "lat". readNode accepts this order through its else branch.
     */
    public void writeNode(OutputNode node, LatLng value) throws Exception {
        OutputNode longNode = node.getChild(LONG);
        longNode.setValue(String.valueOf(value.longitude));

        OutputNode latNode = node.getChild(LAT);
        latNode.setValue(String.valueOf(value.latitude));
    }

    public void writeJson(JsonWriter Jout, LatLng latLng) throws IOException {
        // A null point becomes a JSON null.
        if (latLng == null) {
            Jout.nullValue();
        } else {
            // Produces an object such as {"lat":52.2,"long":21.0}.
            Jout.beginObject();
            Jout.name(LAT).value(latLng.latitude);
            Jout.name(LONG).value(latLng.longitude);
            Jout.endObject();
        }
    }

    public LatLng readJson(JsonReader jIn) throws IOException {
        LatLng result = null;
        // Any token other than the start of an object yields null.
        if (jIn.peek() == JsonToken.BEGIN_OBJECT) {
            jIn.beginObject();
            double lng, lat;

            // Only the first name is checked. skipValue steps past the token between the two
            // values, and nextString returns the text of a JSON number, which parseDouble then
            // reads. endObject requires that no further fields follow.
            String firstFieldName = jIn.nextName();
            if (LAT.equals(firstFieldName)) {
                lat = Double.parseDouble(jIn.nextString());
                jIn.skipValue();
                lng = Double.parseDouble(jIn.nextString());
            } else {
                lng = Double.parseDouble(jIn.nextString());
                jIn.skipValue();
                lat = Double.parseDouble(jIn.nextString());
            }
            jIn.endObject();
            result = LocationConversions.toLatLng(lat, lng);
        }
        return result;
    }
}
