package com.calnono.one.branchlocator;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the branch locator's fonts from the app's assets by file name and keeps each one once
 * loaded. A name that no asset holds gives null, and the view keeps its typeface.
 */
public class BLFontManager {

    private static BLFontManager instance;

    private final Context context;
    private final Map<String, Typeface> fonts = new HashMap<>();

    public BLFontManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized BLFontManager getInstance(Context context) {
        if (instance == null) {
            instance = new BLFontManager(context);
        }
        return instance;
    }

    public Typeface getFont(String assetName) {
        synchronized (fonts) {
            if (fonts.containsKey(assetName)) {
                return fonts.get(assetName);
            }
            Typeface font;
            try {
                font = Typeface.createFromAsset(context.getAssets(), assetName);
            } catch (RuntimeException e) {
                font = null;
            }
            fonts.put(assetName, font);
            return font;
        }
    }

    public void inserTypeFont(TextView textView, String assetName) {
        Typeface font = getFont(assetName);
        if (font != null) {
            textView.setTypeface(font);
        }
    }
}
