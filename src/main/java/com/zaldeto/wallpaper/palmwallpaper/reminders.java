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
	SharedPreferences markets;
	SharedPreferences.Editor fulfil;

	/**
	 * The View parameter lets this serve as a click handler; it closes only this screen.
	 */
	public void exits(View v){
		finish();
	}
	/**
	 * Covers the BitmapDrawable(Bitmap) constructor and setBackgroundDrawable used below.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.unwilling);
		markets = getSharedPreferences("nishad", 0);
	      
        TextView abb = (TextView)findViewById(R.id.grilled);
		abb.setText(R.string.royce);
		ImageView abcd = (ImageView)findViewById(R.id.smells);
		// Each icon opens the store page for the package name kept in its own string resource,
		// next to its label.
		abcd.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					chorus(reminders.this, getString(R.string.poised));
				}
		});
        TextView abc = (TextView)findViewById(R.id.hamburg);
		abc.setText(R.string.drama);
		ImageView abcde = (ImageView)findViewById(R.id.epsilon);
		abcde.setOnClickListener(new View.OnClickListener() {
						
				@Override
				public void onClick(View arg0) {
					chorus(reminders.this, getString(R.string.reproduced));
				}
		});
        
        TextView abcern = (TextView)findViewById(R.id.pakistani);
		abcern.setText(R.string.revelation);
		ImageView abcdes = (ImageView)findViewById(R.id.testify);
		abcdes.setOnClickListener(new View.OnClickListener() {
						
				@Override
				public void onClick(View arg0) {
					chorus(reminders.this, getString(R.string.customized));
				}
		});
        
        TextView abcernf = (TextView)findViewById(R.id.phenil);
        abcernf.setText(R.string.prentice);
		ImageView abcdesd = (ImageView)findViewById(R.id.ezine);
		abcdesd.setOnClickListener(new View.OnClickListener() {
						
				@Override
				public void onClick(View arg0) {
					chorus(reminders.this, getString(R.string.crush));
				}
		});
        
        TextView abcernfd = (TextView)findViewById(R.id.skyline);
        abcernfd.setText(R.string.inuyasha);
		ImageView abcdesds = (ImageView)findViewById(R.id.unlike);
		abcdesds.setOnClickListener(new View.OnClickListener() {
						
				@Override
				public void onClick(View arg0) {
					chorus(reminders.this, getString(R.string.england));
				}
		});
        
        TextView abcernfda = (TextView)findViewById(R.id.qaisar);
        abcernfda.setText(R.string.occupy);
		ImageView abcdesdas = (ImageView)findViewById(R.id.ncbi);
		abcdesdas.setOnClickListener(new View.OnClickListener() {
						
				@Override
				public void onClick(View arg0) {
					chorus(reminders.this, getString(R.string.principle));
				}
		});
        
        TextView abcernfdad = (TextView)findViewById(R.id.maheepati);
        abcernfdad.setText(R.string.polar);
		ImageView abcdesdass = (ImageView)findViewById(R.id.legend);
		abcdesdass.setOnClickListener(new View.OnClickListener() {
						
				@Override
				public void onClick(View arg0) {
					chorus(reminders.this, getString(R.string.kripal));
				}
		});
        
        TextView abcernfdasd = (TextView)findViewById(R.id.nishith);
        abcernfdasd.setText(R.string.philippe);
		ImageView abcdesdasd = (ImageView)findViewById(R.id.watershed);
		abcdesdasd.setOnClickListener(new View.OnClickListener() {
						
				@Override
				public void onClick(View arg0) {
					chorus(reminders.this, getString(R.string.mallorca));
				}
		});
        
		RelativeLayout abcdesdasde = (RelativeLayout)findViewById(R.id.mainLL);
		abcdesdasde.setBackgroundColor(Color.rgb(0, 0, 0));
		BitmapDrawable bd=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.yatindra));
		abcdesdasde.setBackgroundDrawable(bd);
		
	}
	 @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	        // Inflate the menu; this adds items to the action bar if it is present.
	        getMenuInflater().inflate(R.menu.menu, menu);
	        return super.onCreateOptionsMenu(menu);
	    }

	    @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        // Handle item selection
	        switch (item.getItemId()) {
	            case R.id.action_share: {
	                Intent i = new Intent();
	                i.setAction(Intent.ACTION_SEND);
	                // The link is built from the running package name, so it keeps pointing at
	                // this app after a package rename.
	                i.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + getPackageName());
	                i.setType("text/plain");
	                // No chooser is wrapped around the intent; with no app taking text/plain SEND,
	                // this throws ActivityNotFoundException.
	                startActivity(i);
	                return true;
	            }
	            default:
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
    public static void chorus (Context context,String p) {
		// p is appended as is, so it must already be a bare package name.
		final Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" + p));
		boolean marketFound = false;
		PackageManager pm = context.getPackageManager();
		List<ResolveInfo> uriLinks = pm.queryIntentActivities(goToMarket, 0);
		for (ResolveInfo resInfo: uriLinks) {
			if (resInfo.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
				ActivityInfo activity = resInfo.activityInfo;
				ComponentName comp = new ComponentName(activity.applicationInfo.packageName, activity.name);
				// NEW_TASK lets a context that is not an Activity start the store; the other two
				// flags bring an existing store task forward and drop screens stacked above the
				// details page.
				goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				goToMarket.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				goToMarket.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				goToMarket.setComponent(comp);
				context.startActivity(goToMarket);
				marketFound = true;
				// The first match wins, and leaving the loop keeps the store from being started
				// twice.
				break;
			}
		}
		// This also covers an empty query result. If no app handles the https link either,
		// startActivity throws ActivityNotFoundException.
		if (!marketFound) {
			final Intent i = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=" + p));
			context.startActivity(i);
		}
}
}
