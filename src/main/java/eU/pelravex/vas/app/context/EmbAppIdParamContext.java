/*
 * A context id that also carries a flag telling whether a sub context may replace it, and lazily
 * builds a RealContextId copy of its codes. The flag is serialized to XML and parceled after the
 * base fields. The cached real id is not parceled, so a restored instance builds a new one on
 * demand.
 */
package eu.pelravex.vas.app.context;

import android.os.Parcel;

import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.model.json.JsonField;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;

@Json
@Root(name = EmbAppIdParamContext.TAG_NAME)
public class EmbAppIdParamContext extends BaseContextId {
    public static final String TAG_NAME ="embAppContextInfo";
    public static final Creator<EmbAppIdParamContext> CREATOR = new ClassParcelableCreator<>(EmbAppIdParamContext.class);

    /**
     * Null until the first getRealContext call, then reused.
     */
    @JsonField
    private RealContextId realContextId;

    @Element(required = false)
    private boolean canReplace;

    public EmbAppIdParamContext() {}

    public EmbAppIdParamContext(ContextId id, boolean canReplace) {
        super(id);
        this.canReplace = canReplace;
    }

    public EmbAppIdParamContext(String code, List<String> subCodes, boolean canReplace) {
        super(code, subCodes);
        this.canReplace = canReplace;
    }

    public EmbAppIdParamContext(Parcel in) {
        super(in);
        canReplace = ParcelUtils.readBoolean(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        ParcelUtils.writeBoolean(canReplace, dest);
    }

    @Override
    public boolean canBeReplacedWithSubContext() {
        return canReplace;
    }

    @Override
    public RealContextId getRealContext() {
        if (realContextId == null) {
            // The copy takes the codes as they are at this first call.
            realContextId = new RealContextId(this);
        }
        return realContextId;
    }
}
