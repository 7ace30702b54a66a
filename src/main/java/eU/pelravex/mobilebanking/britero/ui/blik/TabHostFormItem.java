/*
 * A TabHost whose tab headers are inflated from tab_indicator. The header always shows a title
 * and, when an icon is given, also shows the icon and a separator. addContentTab builds its header
 * without an icon.
 */
package eu.pelravex.mobilebanking.britero.ui.blik;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import eu.pelravex.base.mobilebanking.ui.base.tab.TabbedWindow;

import pl.britero.libs.R;

import unnamed.ResourceUtils;

public class TabHostFormItem extends TabHost {

    public TabHostFormItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null icon leaves the icon view and separator in their inflated state. A non-null value is
     * resolved through ResourceUtils.resolveIconResource before it is set, and then both the icon
     * and the separator are made visible.
     */
    View createIndicatorView(CharSequence title, Integer icon) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View tabIndicator = inflater.inflate(R.layout.tab_indicator, null);
        TextView tv = (TextView) tabIndicator.findViewById(android.R.id.title);
        tv.setText(title);
        if (icon != null) {
            ImageView imageView = (ImageView) tabIndicator.findViewById(android.R.id.icon);
            imageView.setImageResource(ResourceUtils.resolveIconResource(getContext(), icon));
            imageView.setVisibility(View.VISIBLE);
            tabIndicator.findViewById(R.id.separator).setVisibility(View.VISIBLE);
        }
        return tabIndicator;
    }

    /**
     * Adds a tab with a title and no icon. Its content comes from a
     * TabbedWindow.EmptyTabContentFactory.
     */
    public void addContentTab(String title, String tag) {
        TabHost.TabSpec spec = newTabSpec(tag);
        spec.setIndicator(createIndicatorView(title, null));
        spec.setContent(new TabbedWindow.EmptyTabContentFactory(getContext()));
        // As with any TabHost, setup() must have been called before addTab, or adding a tab fails.
        addTab(spec);
    }

}
