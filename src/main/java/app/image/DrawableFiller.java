/*
 * Sets a drawable on a view as its icon through Sdk.setIcon whenever the filler receives a value.
 */
package app.image;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.dorrebex.android.toolkit.view.BaseFiller;

import common.Sdk;

public class DrawableFiller extends BaseFiller<Drawable, View> {
    public DrawableFiller(View view) {
        super(view);
    }

    protected void fillView(View view, Drawable value) {
        Sdk.setIcon(view, value);
    }
}
