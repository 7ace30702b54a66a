/*
 * Keeps one process-wide asset manager in a static field; init must run before open, because open
 * dereferences that field, while isInitialized only reports whether it is set.
 */
package app.assets2;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class AssetLoader
{
	private static AssetManager assets;

	public static InputStream open(String fileName) throws IOException
	{
		return assets.open(fileName);
	}

	public static void init(Context context)
	{
		assets = context.getApplicationContext().getAssets();
	}

	public static boolean isInitialized()
	{
		return assets != null;
	}
}
