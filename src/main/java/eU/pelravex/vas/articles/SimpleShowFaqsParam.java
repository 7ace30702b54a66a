/*
 * Differs from SimpleShowArticlesParam only in its ActionType, SHOW_FAQ_LIST, and its XML root
 * name. It adds no fields, so the parent handles all parcelling. Its own CREATOR makes
 * unparcelling produce this class rather than the parent.
 */
package eu.pelravex.vas.articles;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.app.context.AllContexts;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
@Root(name = SimpleShowFaqsParam.SHOW_FAQ_ACTION)
public class SimpleShowFaqsParam extends SimpleShowArticlesParam implements ShowFaqListParam {

    public static final String SHOW_FAQ_ACTION = "showFaqAction";

    public static final Parcelable.Creator<SimpleShowFaqsParam> CREATOR = new ClassParcelableCreator<>(SimpleShowFaqsParam.class);

    public SimpleShowFaqsParam(AllContexts contexts, String groupCode, Long categoryId) {
        super(contexts, groupCode, categoryId, ActionType.SHOW_FAQ_LIST);
    }

    protected SimpleShowFaqsParam(Parcel in) {
        super(in);
    }

    public SimpleShowFaqsParam() {
        super(ActionType.SHOW_FAQ_LIST);
    }
}
