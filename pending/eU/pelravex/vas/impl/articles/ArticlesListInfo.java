/*
 * Carries list metadata for articles: the level info handled by AbsListInfo plus a list of
 * options. Each option is an action item with a title and a normal and a pressed icon. Both the
 * list and each option parcel their own fields after the superclass's, and the read constructors
 * follow that same order.
 */
package eu.pelravex.vas.impl.articles;

import android.os.Parcel;

import eu.pelravex.vas.impl.items.AbsListInfo;
import eu.pelravex.vas.impl.model.BaseActionItem;
import eu.pelravex.vas.model.json.Json;

import java.util.List;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.calnono.one.cards.ui.feature.operative.cvvpan.details.IconItem;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.TitledItem;

@Json
public class ArticlesListInfo extends AbsListInfo<AbsListInfo.AbsLevelInfo> {
    public static final Creator<ArticlesListInfo> CREATOR = new ClassParcelableCreator<ArticlesListInfo>(ArticlesListInfo.class);

    private List<Option> options;

    public ArticlesListInfo(Parcel source) {
        // Passes AbsLevelInfo.class so the base restores the level info as that type before the
        // options are read.
        super(source, AbsLevelInfo.class);
        options = ParcelUtils.readTypedList(source, Option.CREATOR);
    }

    public ArticlesListInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(options);
    }

    @Override
    protected void setLevelInfo(AbsLevelInfo levelInfo) {
        super.setLevelInfo(levelInfo);
    }

    public List<Option> getOptions() {
        return options;
    }

    @Json
    public static class Option extends BaseActionItem implements IconItem, TitledItem {

        public static final Creator<Option> CREATOR = new ClassParcelableCreator<Option>(Option.class);

        private String title;
        private String icon;
        private String iconPressed;

        public Option(Parcel source) {
            super(source);
            this.title = source.readString();
            this.icon = source.readString();
            this.iconPressed = source.readString();
        }

        public Option() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(title);
            dest.writeString(icon);
            dest.writeString(iconPressed);
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getIconUrl() {
            return icon;
        }

        /**
         * Pressed-state icon, not exposed through IconItem, so callers must use this getter
         * directly.
         */
        public String getIconPressed() {
            return iconPressed;
        }
    }
}
