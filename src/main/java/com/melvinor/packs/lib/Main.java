/*
 * Launcher activity that records the first launch time, calls AlarmReceiver.startNextAlarm, and on
 * each resume does one of two things. It either hands off to the com.melvinor.app package's main
 * activity with this pack's id, or shows a dialog that links to that package's store page. The
 * dialog is created in onResume only when none is showing and is dismissed in onPause, so each
 * return to the foreground rebuilds it. A successful hand-off finishes the activity, and so does
 * either way of leaving the dialog.
 */
package com.melvinor.packs.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;

import com.melvinor.common.Logger;
import com.melvinor.common.utils.AppsUtils;
import com.melvinor.common.utils.VersionUtils;

public class Main extends Activity {

	private Dialog mDialog;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		
		SharedPreferences pref = getSharedPreferences(getPackageName(), MODE_PRIVATE);
		long lastNotif = pref.getLong("last_notify_time", 0);
		// A missing key reads as 0, so the time is stored only on the first launch.
		if(0 == lastNotif){
			pref.edit().putLong("last_notify_time", System.currentTimeMillis()).commit();
		}
		AlarmReceiver.startNextAlarm(this);
	}
	
	@Override
	public void onResume(){
		super.onResume();

		boolean appExists = AppsUtils.isAppExists(this, "com.melvinor.app");
		boolean popsLaunched = false;
		boolean needsToUpdate = false;
		
		if(appExists){
			int versionCode = VersionUtils.getVersionCode(this, "com.melvinor.app");
			// Installed versions below 132 get the update dialog instead of the hand-off.
			if(versionCode < 132){
				needsToUpdate = true;
			}
			
			if(!needsToUpdate){
				try{
					Intent i=new Intent(Intent.ACTION_MAIN);
					i.addCategory(Intent.CATEGORY_LAUNCHER);
					
			        i.setClassName("com.melvinor.app", "com.melvinor.ui.Main");
					
					addIntentPackParams(i);
			        Main.this.startActivity(i);
			        
			        popsLaunched = true;
				}catch(Exception e){
					Logger.l(e);
				}
			}
		}
		
		if(popsLaunched){
			finish();
		}else if(null==mDialog){
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(needsToUpdate?R.string.title_update:R.string.title);
			builder.setIcon(R.drawable.icon);
			
			String app_name = getString(R.string.app_name);
			String message = getString(R.string.message);
			if(needsToUpdate){
				message = getString(R.string.update_message);
			}
			// The '[app_name]' placeholder in either message is replaced with this app's name.
			message = message.replace("[app_name]", app_name);
			builder.setMessage(message);
			builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					Main.this.finish();
				}
			});
			
			builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					try {
						Intent intent = new Intent(Intent.ACTION_VIEW);
				        intent.setData(Uri.parse("market://details?id=com.melvinor.app&referrer=utm_source%3Dpack-apk%26utm_medium%3Dapp-viral%26utm_content%3Dpops%26utm_campaign%3Dpartner-43"));
				        Main.this.startActivity(intent);
					} catch (Exception e) {
					}
					Main.this.finish();
				}
			});
			
			mDialog = builder.show();
		}
	}
	
	@Override
	public void onPause(){
		super.onPause();
		if(null!=mDialog){
			mDialog.dismiss();
			// Clearing the field lets the next onResume show a fresh dialog.
			mDialog = null;
		}
	}

	/**
	 * Stops at the first .json asset whose id token parses to a nonzero value. Example:
	 * 'p^Ghosts~12~v.json' splits into [p, Ghosts, 12, v.json], giving start_pack 12 and
	 * start_pack_name Ghosts. A negative id adds no extras, and a non-numeric token throws, is
	 * logged and ends the scan.
	 */
	private void addIntentPackParams(Intent intent){
		try {
			int packId = 0;
			String[] filesInAssets = this.getAssets().list("");
			for(int i=0;0 == packId && i<filesInAssets.length;i++){
				if(filesInAssets[i].endsWith(".json")){
					// Pack name and id are the 2nd and 3rd '^'/'~'-separated tokens of the file name.
					String[] nameTokens = filesInAssets[i].replace("^", "~").split("~");
					packId = Integer.parseInt(nameTokens[2]);
					if(packId > 0){
						intent.putExtra("start_pack", packId);
						intent.putExtra("start_pack_name", nameTokens[1]);
					}
				}
			}
		} catch (Exception e) {
			Logger.l(e);
		}
	}
}
