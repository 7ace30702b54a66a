/*
 * Derives child app contexts by appending a sub-code, and records a location under both the parent
 * code and a given sub-code.
 */
package eu.pelravex.vas.context;

import eu.pelravex.vas.location2.LocationStore;
import eu.pelravex.vas.location3.LocationBase;

import java.util.ArrayList;
import java.util.List;

public class SubContextBuilder<T extends LocationBase>
{
    private LocationStore recorder;
    private AppContext context;

    public SubContextBuilder(LocationStore recorder, AppContext context)
    {
        this.recorder = recorder;
        this.context = context;
    }

    public AppContext withSubCode(String subCode)
    {
        // Copying leaves the parent untouched: code "a" with [b] plus "c" gives a new
        // SimpleContext "a" with [b, c].
        List<String> subCodes = new ArrayList<>(context.getSubCodes());
        subCodes.add(subCode);
        return new SimpleContext(context.getCode(), subCodes);
    }

    public void save(String subCode, T location)
    {
        String code = context.getCode();

        recorder.save(location, code);
        recorder.save(location, subCode);
    }
}
