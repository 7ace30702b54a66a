package eu.pelravex.vas.impl;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.android.resource.LayoutIds2;

import eu.pelravex.vas.actions.ActionBarMode;

/**
 * The marketplace's navigation activity base (declared nowhere; written from its callers,
 * ActionBarMode and BaseNavigationActivity first, and the subclasses' hooks StartActivity
 * overrides): on create it sets the layout, the title and the action bar mode in initContent,
 * then lets the screen set itself up in initActivity.
 */
public abstract class NavigationRouter extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent(savedInstanceState);
        initActivity(savedInstanceState);
    }

    /**
     * Sets the content view from getLayoutId, then the title, then the action bar mode; the mode
     * comes last because the tool bar modes copy the activity title onto the tool bar.
     */
    protected void initContent(@Nullable Bundle savedInstanceState) {
        setContentView(getLayoutId());
        CharSequence titleText = getTitleText();
        // A null title keeps the one the activity already has.
        if (titleText != null) {
            setTitle(titleText);
        }
        getActionBarMode().applyTo(this);
    }

    /**
     * Called after initContent with the same saved state (null on a first start).
     */
    protected void initActivity(@Nullable Bundle savedInstanceState) {
    }

    @LayoutRes
    protected int getLayoutId() {
        return LayoutIds2.vasOneFragmentActivity;
    }

    /**
     * The title shown for this screen; null keeps the activity's own title.
     */
    protected CharSequence getTitleText() {
        return null;
    }

    protected ActionBarMode getActionBarMode() {
        return ActionBarMode.ACTION_BAR;
    }
}
