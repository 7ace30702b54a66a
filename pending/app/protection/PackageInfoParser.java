/*
 * Deserializes a JSON string into a List with Gson. The element type comes from getType() on the
 * listType helper, and Gson returns null for empty input.
 */
package app.protection;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.braladex.android.antimalware.internal.api.ProbeApiManager$Companion$parsePackageInfoResponse$listType$1;

import java.lang.reflect.Type;
import java.util.List;

public abstract class PackageInfoParser {
    public static List parsePackageInfoList(String jsonString) {
        Type listType = new ProbeApiManager$Companion$parsePackageInfoResponse$listType$1().getType();
        Gson gson = new GsonBuilder().create();
        return (List) gson.fromJson(jsonString, listType);
    }
}
