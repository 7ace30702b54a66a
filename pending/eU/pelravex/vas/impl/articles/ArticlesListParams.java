/*
 * Adds a group code to the generic item-list request parameters, both when building a request and
 * when parcelled.
 */
package eu.pelravex.vas.impl.articles;

import android.os.Parcel;

import eu.pelravex.vas.items.list.ItemsListParams;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.RequestParameters;

public class ArticlesListParams extends ItemsListParams {

    static final String GROUP_CODE_PARAM = "GroupCode";

    public static final Creator<ArticlesListParams> CREATOR = new ClassParcelableCreator<ArticlesListParams>(ArticlesListParams.class);

    private String groupCode;

    public ArticlesListParams(String groupCode) {
        this.groupCode = groupCode;
    }

    public ArticlesListParams(Parcel source) {
        super(source);
        // The group code is read after the base fields, matching writeToParcel.
        this.groupCode = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(groupCode);
    }

    @Override
    public void addCategoryParams(RequestParameters params) {
        super.addCategoryParams(params);
        params.addParameter(GROUP_CODE_PARAM, groupCode);
    }
}
