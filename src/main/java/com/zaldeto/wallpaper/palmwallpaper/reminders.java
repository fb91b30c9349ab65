/*
 * Shows a screen of eight labelled icons over a drawable background, where tapping an icon opens
 * the store listing for a package id held in a string resource. Each tap goes through
 * openPlayStore, which asks the package manager which activities handle a market link, launches
 * the Play Store app's activity directly when one is found, and otherwise falls back to a web
 * link. The options menu adds a share action that sends a text link to this app's own store page.
 * In onCreate, setContentView must run before the view lookups, since each id is resolved against
 * that layout.
 */
package com.zaldeto.wallpaper.palmwallpaper;

import java.util.List;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class reminders extends Activity {
	SharedPreferences prefs;
	SharedPreferences.Editor editor;

	/**
	 * The public void (View) signature is the form a layout onClick attribute can bind to;
	 * finish() closes this screen and returns to the one below it in the back stack.
	 */
	public void exits(View v){
		finish();
	}
	/**
	 * Covers the deprecated BitmapDrawable(Bitmap) constructor and setBackgroundDrawable used at
	 * the end of onCreate.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.unwilling);
		// MODE_PRIVATE limits the preference file to this app.
		prefs = getSharedPreferences("nishad", Context.MODE_PRIVATE);
	      
        // Each block sets one label's text, then wires the icon next to it; the eight blocks
        // differ only in their resource ids.
        TextView label1 = findViewById(R.id.grilled);
		label1.setText(R.string.royce);
		ImageView icon1 = findViewById(R.id.smells);
		icon1.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// reminders.this is needed because a bare this inside the anonymous listener
					// is the listener, not a Context.
					openPlayStore(reminders.this, getString(R.string.poised));
				}
		});
        TextView label2 = findViewById(R.id.hamburg);
		label2.setText(R.string.drama);
		ImageView icon2 = findViewById(R.id.epsilon);
		icon2.setOnClickListener(new View.OnClickListener() {
						
				@Override
				public void onClick(View arg0) {
					openPlayStore(reminders.this, getString(R.string.reproduced));
				}
		});
        
        TextView label3 = findViewById(R.id.pakistani);
		label3.setText(R.string.revelation);
		ImageView icon3 = findViewById(R.id.testify);
		icon3.setOnClickListener(new View.OnClickListener() {
						
				@Override
				public void onClick(View arg0) {
					openPlayStore(reminders.this, getString(R.string.customized));
				}
		});
        
        TextView label4 = findViewById(R.id.phenil);
        label4.setText(R.string.prentice);
		ImageView icon4 = findViewById(R.id.ezine);
		icon4.setOnClickListener(new View.OnClickListener() {
						
				@Override
				public void onClick(View arg0) {
					openPlayStore(reminders.this, getString(R.string.crush));
				}
		});
        
        TextView label5 = findViewById(R.id.skyline);
        label5.setText(R.string.inuyasha);
		ImageView icon5 = findViewById(R.id.unlike);
		icon5.setOnClickListener(new View.OnClickListener() {
						
				@Override
				public void onClick(View arg0) {
					openPlayStore(reminders.this, getString(R.string.england));
				}
		});
        
        TextView label6 = findViewById(R.id.qaisar);
        label6.setText(R.string.occupy);
		ImageView icon6 = findViewById(R.id.ncbi);
		icon6.setOnClickListener(new View.OnClickListener() {
						
				@Override
				public void onClick(View arg0) {
					openPlayStore(reminders.this, getString(R.string.principle));
				}
		});
        
        TextView label7 = findViewById(R.id.maheepati);
        label7.setText(R.string.polar);
		ImageView icon7 = findViewById(R.id.legend);
		icon7.setOnClickListener(new View.OnClickListener() {
						
				@Override
				public void onClick(View arg0) {
					openPlayStore(reminders.this, getString(R.string.kripal));
				}
		});
        
        TextView label8 = findViewById(R.id.nishith);
        label8.setText(R.string.philippe);
		ImageView icon8 = findViewById(R.id.watershed);
		icon8.setOnClickListener(new View.OnClickListener() {
						
				@Override
				public void onClick(View arg0) {
					openPlayStore(reminders.this, getString(R.string.mallorca));
				}
		});
        
		RelativeLayout mainLayout = findViewById(R.id.mainLL);
		mainLayout.setBackgroundColor(Color.BLACK);
		// The resource is decoded into a new full bitmap on every onCreate, including after each
		// rotation.
		BitmapDrawable bd=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.yatindra));
		mainLayout.setBackgroundDrawable(bd);
		
	}
	 @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	        // Inflate the menu; this adds items to the action bar if it is present.
	        getMenuInflater().inflate(R.menu.menu, menu);
	        // The base Activity implementation returns true, so the inflated menu is shown.
	        return super.onCreateOptionsMenu(menu);
	    }

	    @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        // Handle item selection
	        switch (item.getItemId()) {
	            case R.id.action_share: {
	                Intent i = new Intent();
	                i.setAction(Intent.ACTION_SEND);
	                // getPackageName makes the link point at whichever package this build is
	                // installed as.
	                i.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + getPackageName());
	                i.setType("text/plain");
	                startActivity(i);
	                // Returning true marks the item as handled, so the base class is not
	                // consulted.
	                return true;
	            }
	            default:
	                // Any other item is passed to the base class, which returns false for items it
	                // does not know.
	                return super.onOptionsItemSelected(item);
	        }
	    }
	@Override
    protected void onPause() {
        
		super.onPause();
    }
    @Override
    protected void onResume() {
        
		super.onResume();
    }
    // Opens the store page of the given package in the Play Store app, or in the browser if the app is missing
    public static void openPlayStore (Context context,String p) {
		// The market scheme is tried first, so a store app, if present, opens the listing
		// natively.
		final Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" + p));
		boolean marketFound = false;
		PackageManager pm = context.getPackageManager();
		// With flags 0, every matching activity is listed; an empty list skips the loop and leads
		// to the web fallback.
		List<ResolveInfo> uriLinks = pm.queryIntentActivities(goToMarket, 0);
		for (ResolveInfo resInfo: uriLinks) {
			// Only the Play Store app's package is accepted, so other apps that claim market links
			// are passed over.
			if (resInfo.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
				ActivityInfo activity = resInfo.activityInfo;
				ComponentName comp = new ComponentName(activity.applicationInfo.packageName, activity.name);
				// NEW_TASK allows starting from a non-activity Context, and the other two flags
				// bring an existing store task forward with this page on top.
				goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				goToMarket.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				goToMarket.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// An explicit component skips the app chooser.
				goToMarket.setComponent(comp);
				context.startActivity(goToMarket);
				marketFound = true;
				break;
			}
		}
		if (!marketFound) {
			// Also used when the store app is absent or disabled; the https link opens in whatever
			// handles web URLs.
			final Intent i = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=" + p));
			context.startActivity(i);
		}
}
}
