/*
 * LibraryLoader groups the factory for TextHolder loaders with the interfaces that loaders use to
 * find ABIs, load native code, install libraries from APKs and report completion. createLoader
 * attaches the given listener to a new TextHolder.
 */
package app.crypto3;

import android.content.Context;

import java.io.File;

public final class LibraryLoader {

	public static TextHolder createLoader(final LoadListener listener) {
		final TextHolder loader = new TextHolder().withListener(listener);
		return loader;
	}


	private static TextHolder createDefaultLoader() {
		final TextHolder loader = new TextHolder().withDefaults();
		return loader;
	}



	public interface LoadLifecycle {

		void prepare();
		void finish();
	}

	public interface NativeLoader {

		String[] getSupportedAbis();

		void load(String abiDirectory);

		String mapLibraryName(String libraryName);

		void loadLibrary(String name);
	}

	public interface LoadListener {

		void onComplete();
	}

	/**
	 * The implementation receives the context, the APK paths to take the library from, the library
	 * name and the target directory.
	 */
	public interface LibraryInstaller {
		void install(Context ctx, String[] sourceApks,
			final String libraryName, File libraryDir);
	}

}
