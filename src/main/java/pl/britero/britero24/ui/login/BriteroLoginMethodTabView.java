/*
 * A tab host with one tab per login type. A list keeps the tab order, so a tab index maps to its
 * login type and back. addLoginMethod ignores a type already present. For a new type it picks the
 * tab id, builds an indicator with the title and no icon, and adds an empty content tab.
 * setCurrentLoginMethod and getMethodIndex convert between type and tab index through that list.
 */
package pl.britero.britero24.ui.login;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import eu.pelravex.base.mobilebanking.ui.base.tab.TabbedWindow;

import java.util.ArrayList;
import java.util.List;

import pl.britero.britero24.R;
import pl.britero.britero24.ui.login.login.LoginType;

import unnamed.ResourceUtils;

public class BriteroLoginMethodTabView extends TabHost {
    public static final String MOBILE_TAB_ID = "0";
    public static final String STANDARD_TAB_ID = "1";
    /**
     * Entry i is the login type of tab i; it is appended only after addTab so both stay in step.
     */
    private List<LoginType> loginTypes = new ArrayList<>();
    private Context context;

    public BriteroLoginMethodTabView(Context context, AttributeSet attrs){
        super(context, attrs);
        this.context = context;
    }

    /**
     * The icon and separator are made visible only for a non-null icon value, and addLoginMethod
     * always passes null.
     */
    private View createIndicatorView(CharSequence label, Integer integer) {
        View view = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.login_tab_indicator, null);
        TextView textView = (TextView) view.findViewById(android.R.id.title);
        textView.setText(label);

        if (integer != null) {
            ImageView imageLeft = (ImageView) view.findViewById(android.R.id.icon);
            imageLeft.setImageResource(ResourceUtils.resolveIconResource(this.getContext(), integer));
            imageLeft.setVisibility(View.VISIBLE);
            view.findViewById(R.id.separator).setVisibility(View.VISIBLE);
        }

        return view;
    }

    public void setCurrentLoginMethod(LoginType loginType) {
        // indexOf gives -1 for a type never added, which TabHost's range check ignores, leaving
        // the current tab unchanged.
        setCurrentTab(loginTypes.indexOf(loginType));
    }

    public void addLoginMethod(String title, LoginType loginType) {
        if (!loginTypes.contains(loginType)) {
            // The id stays "" for any LoginType other than STANDARD and MOBILE.
            String tabId = "";

            switch (loginType) {
                case STANDARD:
                    tabId = STANDARD_TAB_ID;
                    break;
                case MOBILE:
                    tabId = MOBILE_TAB_ID;
                    break;
            }

            TabSpec spec = this.newTabSpec(tabId);
            spec.setIndicator(this.createIndicatorView(title, null));
            spec.setContent(new TabbedWindow.EmptyTabContentFactory(context));
            this.addTab(spec);
            // Adding STANDARD and then MOBILE puts STANDARD at index 0 with tab id "1" and MOBILE
            // at index 1 with tab id "0".
            loginTypes.add(loginType);
        }
    }

    /**
     * Despite its name, this returns the login type of the current tab, not its index.
     */
    public LoginType getMethodIndex(){
        return loginTypes.get(getCurrentTab());
    }

}
