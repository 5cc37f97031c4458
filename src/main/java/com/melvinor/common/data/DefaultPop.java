package com.melvinor.common.data;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import com.melvinor.common.utils.PopUtils;

import java.io.File;

public class DefaultPop extends Pop
{
	/**
	 * Negative id, so it does not clash with the ids of real pops.
	 */
	public static final int DEFAULT_POP_ID = -999;

	public DefaultPop(Context context)
	{
		setId(DEFAULT_POP_ID);
		setGroupId(-1);
		setName("Default");

		// work on path for default GIFs and images of this pop
		String cachePath = PopUtils.getExternalStorageDirectory(context);
		// This placeholder makes every exists() check below fail, so the fallbacks bundled in the
		// package are used.
		if (cachePath == null)
			cachePath = "patherror";

		// pick the pop file by screen width, preferring a downloaded one
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display d = wm.getDefaultDisplay();
		// Low-density pick: a width of 320 px or less gets the "ld" file; wider screens get "sd".
		// The width comes from the deprecated Display.getWidth(), so it is in pixels.
		if (d.getWidth() <= 320)
		{
			File file = new File(cachePath + "/default_ld.pop");
			if (file.exists())
				setFileName(file.getAbsolutePath());
			else
				setFileName("android.resource://"+context.getPackageName()+"/raw/default_ld");	//default id for old phones
		}
		else
		{
			File file = new File(cachePath + "/default_sd.pop");
			if (file.exists())
				setFileName(file.getAbsolutePath());
			else
				setFileName("android.resource://"+context.getPackageName()+"/raw/default_sd");	//default id for new phones
		}

		// wide screens use a downloaded HD file when there is one
		if (d.getWidth() > 480)
		{
			File file = new File(cachePath + "/default_hd.pop");
			if (file.exists())
				setFileName(file.getAbsolutePath());
		}

		// also check if we have any downloaed small picture
		File file = new File(cachePath + "/default_pop_small.png");
		// A downloaded image wins over the packaged drawable. The same rule applies to the large
		// image below.
		if (file.exists())
			setSmallImage(file.getAbsolutePath());
		else
			setSmallImage("android.resource://"+context.getPackageName()+"/drawable/default_pop_small");

		// also check if we have any downloaed large picture
		file = new File(cachePath + "/default_pop_large.png");
		if (file.exists())
			setLargeImage(file.getAbsolutePath());
		else
			setLargeImage("android.resource://"+context.getPackageName()+"/drawable/default_pop_large");
	}

}
