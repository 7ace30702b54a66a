/*
 * Terms-box action that wraps one TermsList. The XML framework reads the list from the termsList
 * element under the termsBoxAction root, and in a Parcel the list follows the base action data.
 * The convenience constructors turn a single group or a list of groups into a new TermsList. Each
 * non-Parcel constructor sets the action type to TERMS_BOX.
 */
package eu.pelravex.vas.terms;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.actions.BaseDynamicAction;
import eu.pelravex.vas.model.json.Json;

import java.util.Collections;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
@Root(name = TermsBoxActionParam.TERMS_BOX_ACTION)
public class TermsBoxActionParam extends BaseDynamicAction implements TermsListParam {
    public static final Parcelable.Creator<TermsBoxActionParam> CREATOR = new ClassParcelableCreator<TermsBoxActionParam>(TermsBoxActionParam.class);
    public static final String TERMS_BOX_ACTION = "termsBoxAction";
    /**
     * This element is required by the library default, so XML without a termsList element fails to
     * load.
     */
    @Element(name = "termsList")
    private TermsList termsList;

    protected TermsBoxActionParam() {
        super(ActionType.TERMS_BOX);
    }

    public TermsBoxActionParam(TermsList termsList) {
        super(ActionType.TERMS_BOX);
        this.termsList = termsList;
    }

    public TermsBoxActionParam(TermsGroup termsGroup) {
        // One group becomes an immutable one-element list, and the list constructor then turns it
        // into a TermsList.
        this(Collections.singletonList(termsGroup));
    }

    public TermsBoxActionParam(List<TermsGroup> termsGroups) {
        this(new TermsList(termsGroups));
    }

    protected TermsBoxActionParam(Parcel in) {
        super(in);
        termsList = in.readParcelable(TermsList.class.getClassLoader());
    }

    @Override
    public TermsList getTermsList() {
        return termsList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(termsList, flags);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof TermsListParam)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        }

        TermsListParam that = (TermsListParam) o;

        if (termsList != null ? !termsList.equals(that.getTermsList()) : that.getTermsList() != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (termsList != null ? termsList.hashCode() : 0);
        return result;
    }
}
