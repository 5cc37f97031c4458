/*
 * Robolectric tests of how DefaultPop picks its file and images. By default it uses bundled
 * resources addressed by android.resource URIs, and it uses files downloaded into the app's
 * external files folder when they exist. The three tests change only the screen width and height
 * at mdpi, and that choice selects the low-density, standard or HD file.
 */
package com.melvinor.common.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class DefaultPopTest {

	/**
	 * Prefix of a resource URI in the pack's package; the resource type and entry name follow it.
	 */
	private static final String RES = "android.resource://com.melvinor.packs.horrortoons/";

	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Creates an empty file of that name in the folder that PopUtils.getExternalStorageDirectory
	 * also returns; only the file's existence and path matter.
	 */
	private String download(String name) throws Exception {
		File file = new File(app.getExternalFilesDir(null), name);
		file.createNewFile();
		return file.getAbsolutePath();
	}

	/**
	 * Opening the URI through the content resolver shows that it names a resource that is actually
	 * bundled, not just a well-formed string.
	 */
	private void assertBundled(String uri) throws Exception {
		InputStream in = app.getContentResolver().openInputStream(Uri.parse(uri));
		assertNotNull(uri, in);
		in.close();
	}

	@Test
	@Config(qualifiers = "w320dp-h480dp-mdpi")
	public void narrowScreenUsesTheBundledLowDensityPop() throws Exception {
		DefaultPop pop = new DefaultPop(app);
		assertEquals(DefaultPop.DEFAULT_POP_ID, pop.getId());
		assertEquals(RES + "raw/default_ld", pop.getFileName());
		assertEquals(RES + "drawable/default_pop_small", pop.getSmallImage());
		assertEquals(RES + "drawable/default_pop_large", pop.getLargeImage());
		assertBundled(pop.getFileName());
		assertBundled(pop.getSmallImage());
		assertBundled(pop.getLargeImage());
	}

	@Test
	@Config(qualifiers = "w400dp-h600dp-mdpi")
	public void wideScreenUsesTheStandardPopAndIgnoresHd() throws Exception {
		assertEquals(RES + "raw/default_sd", new DefaultPop(app).getFileName());
		assertBundled(RES + "raw/default_sd");

		// At this width a downloaded standard file replaces the bundled one, while the HD download
		// next to it is not chosen.
		String sd = download("default_sd.pop");
		download("default_hd.pop");
		assertEquals(sd, new DefaultPop(app).getFileName());
	}

	@Test
	@Config(qualifiers = "w600dp-h800dp-mdpi")
	public void downloadedFilesWinOnAnHdScreen() throws Exception {
		download("default_sd.pop");
		String hd = download("default_hd.pop");
		// On the HD screen the downloaded images also replace the bundled drawables.
		String small = download("default_pop_small.png");
		String large = download("default_pop_large.png");
		DefaultPop pop = new DefaultPop(app);
		assertEquals(hd, pop.getFileName());
		assertEquals(small, pop.getSmallImage());
		assertEquals(large, pop.getLargeImage());
	}
}
