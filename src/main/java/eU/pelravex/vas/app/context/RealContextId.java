/*
 * The resolved form of a context id: it is its own real context and never allows replacement by a
 * sub context, so following getRealContext from it returns the same object.
 */
package eu.pelravex.vas.app.context;

import android.os.Parcel;

import eu.pelravex.vas.model.json.Json;

import java.util.Collections;
import java.util.List;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
@Root(name = RealContextId.TAG_NAME)
public class RealContextId extends BaseContextId {
    public static final String TAG_NAME ="embAppContext";

    public static final Creator<RealContextId> CREATOR = new ClassParcelableCreator<>(RealContextId.class);

    RealContextId() {}

    public RealContextId(ContextId id) {
        super(id);
    }

    public RealContextId(String mainCode, List<String> subCodes) {
        super(mainCode, subCodes);
    }

    /**
     * With no sub codes, getMostImportantId returns mainCode.
     */
    public RealContextId(String mainCode) {
        super(mainCode, Collections.<String>emptyList());
    }

    RealContextId(Parcel in) {
        super(in);
    }

    @Override
    public boolean canBeReplacedWithSubContext() {
        return false;
    }

    @Override
    public RealContextId getRealContext() {
        return this;
    }
}
