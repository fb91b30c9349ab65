/*
 * Shows a gallery of bundled wallpaper drawables, decodes the selected one in the background into
 * a preview, and lets the user set it as the system wallpaper, copy it into the public Downloads
 * folder, or share it through a chooser. onCreate fills the resource id lists before the gallery
 * adapter reads them, seeds shared preferences from string resources, then, when Play services are
 * present, reads one config object from the Firebase database and writes it over those values.
 * Every ad load and show through AdManager is gated by those preference values, a daily click
 * count below five and the busy flag. Successful set and download actions record counters and a
 * message in preferences, then open RatingActivity.
 */
package com.zaldeto.wallpaper.palmwallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

public class moody extends Activity implements
        AdapterView.OnItemSelectedListener, View.OnClickListener {
    /**
     * Full-size drawable ids in array order with unresolved names dropped; gallery positions index
     * this list.
     */
    private ArrayList<Integer> wallpaperIds;
    /**
     * Its size is the gallery item count, so each position must also be valid in wallpaperIds.
     */
    private ArrayList<Integer> thumbnailIds;
     private ImageView preview;
    private Gallery gallery;
    /**
     * Bitmap now shown in preview; WallpaperLoader recycles it when a newer decode replaces it.
     */
    private Bitmap currentBitmap;
    private WallpaperLoader loader;
    String wallpaperName;
    boolean paused;
    //Firebase
    FirebaseDatabase database;

    /**
     * Counts every getView call of the adapter; reset to zero each time it equals the "tones"
     * preference.
     */
    int viewCount = 0;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * Set once an ad is shown; blocks further ads and new preview decodes until onResume clears
     * it.
     */
    boolean busy;
    editions config;
    /**
     * Action waiting on the storage permission answer: 1 downloads, 2 shares the selected
     * wallpaper.
     */
    int pendingAction;
    /**
     * Drawn once per onCreate and reused by the cloud callback, so both thresholds test the same
     * value.
     */
    long roll;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read re-source lists
        initResourceLists();

        setContentView(R.layout.inspiron);

        int appVersion;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersion = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException exception) {
            exception.printStackTrace();
        }

        gallery = findViewById(R.id.memorandum);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        // With fling callbacks off, onItemSelected fires once the gallery settles rather than for
        // each item passed, so a fast fling starts one decode.
        gallery.setCallbackDuringFling(false);

        findViewById(R.id.osaka).setOnClickListener(this);
        findViewById(R.id.pragun).setOnClickListener(this);
        findViewById(R.id.logon).setOnClickListener(this);

        preview = findViewById(R.id.yards);
        viewCount = 0;
        // The same preferences name also forms the database path "VC" + name used below.
        prefs = getSharedPreferences(getString(R.string.ponds), Context.MODE_PRIVATE);

        config = new editions();
        config.pubmed = getString(R.string.opengl);
        config.curriculum = getString(R.string.karnik);
        // Long.parseLong throws NumberFormatException unless these string resources hold plain
        // integers, which would end onCreate.
        config.guideline = Long.parseLong(getString(R.string.chris));
        config.overdrive = Long.parseLong(getString(R.string.slac));
        config.chitta = Long.parseLong(getString(R.string.sukumaran));
        config.maven = Long.parseLong(getString(R.string.discussing));
        config.carpets = Long.parseLong(getString(R.string.shrek));
        config.obliged = getString(R.string.themed);
        config.verona = getString(R.string.chic);
        config.views = getString(R.string.garrison);
        config.comedies = getString(R.string.saipratap);

        //Store default configuration values
        editor = prefs.edit();
        // Counters below are reset on every launch; "common" counts ads shown since launch and is
        // compared with "write" in consumeCredit.
        editor.putLong("aide", prefs.getLong("acyutaraya", 0) + 1);
        editor.putLong("common", 0);
        editor.putLong("arrested", 0);
        editor.putLong("maturity", 0);
        editor.putLong("athlete", 0);
        editor.putLong("written", 0);
        editor.putString("catches", config.pubmed);
        editor.putString("rack", config.curriculum);
        editor.putLong("entering", config.guideline);
        editor.putLong("write", config.overdrive);
        editor.putLong("tones", config.chitta);
        editor.putLong("program", config.maven);
        editor.putLong("banjo", config.carpets);
        editor.putString("thighs", config.obliged);
        editor.putString("receptors", config.verona);
        editor.putString("wonderful", config.views);
        editor.putString("strip", config.comedies);


        AdManager.resetAttempts();


        Random rn = new Random();
        // nextInt(100) gives 0..99, so roll is 1..100; with a guideline of 30, rolls 31..100 turn
        // ads off, about 70 launches in 100.
        roll = rn.nextInt(100) + 1;

        //Shut down ad
        if(roll > config.guideline) {
            // With "write" at zero the limit check in consumeCredit can pass only when "arrested"
            // is nonzero.
            editor.putLong("write", 0);
        }

        // apply updates the in-memory values at once, so the reads just below see them even though
        // the disk write is asynchronous.
        editor.apply();

        // "rack" was just written, so it is non-null here; an empty value means no ad is loaded.
        if((AdManager.getDailyClicks(this) < 5) && !prefs.getString("rack", null).equals("")) {
            if(prefs.getLong("write", 0) != 0 || prefs.getLong("arrested", 0) != 0) {
                AdManager.setNetwork(prefs.getString("catches", null));
                AdManager.load(prefs.getString("rack", null),this);
            }
        }

        //Fetch settings from on cloud
        try {
            if (isPlayServicesAvailable(this)) {
                database = FirebaseDatabase.getInstance();
                final DatabaseReference myRef = database.getReference("VC"+getString(R.string.ponds));
                // A single-value listener is called once with the current node contents.
                myRef.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        Log.e("ContentValues", "configuration is fetched");
                        // getValue returns null when nothing is stored at this path, which selects
                        // the else branch.
                        editions post = dataSnapshot.getValue(editions.class);
                        if (post != null) {


                            // Only the ad settings and two counters are replaced; "maturity",
                            // "athlete" and "written" keep their values.
                            editor = prefs.edit();

                            editor.putLong("acyutaraya", prefs.getLong("openCount", 0) + 1);
                            editor.putLong("common", 0);
                            editor.putLong("arrested", 0);
                            editor.putString("catches", post.pubmed);
                            editor.putString("rack", post.curriculum);
                            editor.putLong("entering", post.guideline);
                            editor.putLong("write", post.overdrive);
                            editor.putLong("tones", post.chitta);
                            editor.putLong("program", post.maven);
                            editor.putLong("banjo", post.carpets);
                            editor.putString("thighs", post.obliged);
                            editor.putString("receptors", post.verona);
                            editor.putString("wonderful", post.views);
                            editor.putString("strip", post.comedies);

                            //Shut down ad
                            if(roll > post.guideline) {
                                editor.putLong("write", 0);
                                editor.putLong("program", 0);
                            }

                            editor.apply();

                            if((AdManager.getDailyClicks(moody.this) < 5) && !prefs.getString("rack", null).equals("")) {
                                // Here only "write" enables the load; "arrested" was just reset to
                                // zero, so it could not.
                                if(prefs.getLong("write", 0) != 0) {
                                    AdManager.setNetwork(prefs.getString("catches", null));
                                    AdManager.load(prefs.getString("rack", null),moody.this);
                                }
                            }
                        }
                        else{
                            // When no remote config exists, the local defaults built from
                            // resources are stored at this path.
                            myRef.setValue(config);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Toast.makeText(moody.this, "receipts", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                Toast.makeText(this, "gays", Toast.LENGTH_LONG).show();
            }
        } catch (Exception exception) {
            Toast.makeText(this, "purandar", Toast.LENGTH_LONG).show();
        }
    }

    private void requestStoragePermission() {
        // onRequestPermissionsResult does not look at this request code.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
    }

    public boolean hasStoragePermission() {
        // Only write permission is checked; the request above also asks for read.
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return permissionCheck == PackageManager.PERMISSION_GRANTED;
    }


    private void setCurrentBitmap(Bitmap bitmap) {
        currentBitmap = bitmap;
    }

    static private void setLoader(moody act, WallpaperLoader loader) {
        act.loader = loader;
    }

    /**
     * Positions index wallpaperIds, so they must be below its size. On success, control moves to
     * the success screen through showSetSuccess.
     */
    private void setWallpaperAt(int position) {
        // try-with-resources closes the raw stream; setWallpaper writes its bytes as the system
        // wallpaper.
        try (InputStream stream = getResources().openRawResource(wallpaperIds.get(position))) {
            setWallpaper(stream);
            setResult(RESULT_OK);
            showSetSuccess();
        } catch (IOException e) {
            // On failure nothing is shown and the success screen is not opened.
            Log.e("embraced System", "declined to set wallpaper: " + e);
        }
    }


    /**
     * Trigger ads
     */
    private void consumeCredit() {
        // An ad shows only if the launch count "common" is below the "write" limit or "arrested"
        // is nonzero, "pipe" is below 1, an ad is loaded, daily clicks are under 5 and busy is
        // false; with "write" at 3 at most three ads show per launch.
        if((prefs.getLong("common", 0) < prefs.getLong("write", 0) || prefs.getLong("arrested", 0) != 0) && (prefs.getLong("pipe", 0) < 1) && AdManager.isLoaded() && (AdManager.getDailyClicks(this) < 5) && !(busy)) {
            // "strip" holds comma-separated numbers and only the first is passed; it must start
            // with a number or parseLong throws.
            AdManager.showAd(Long.parseLong(prefs.getString("strip", "").split(",")[0]));
            editor = prefs.edit();
            editor.putLong("common", prefs.getLong("common", 0) + 1);
            editor.putLong("beanie", prefs.getLong("appraisals", 0) + 1);
            editor.apply();
            // busy stays true until onResume, which also stops onItemSelected from starting
            // decodes meanwhile.
            busy = true;
        }
    }

    private void loadResourceIds(Resources res, String packageName, int wallpaperNames, int thumbnailNames) {
        String[] wallpapers = res.getStringArray(wallpaperNames);
        for (String wallpaper : wallpapers) {
            // getIdentifier returns 0 for a name without a drawable; such names are skipped, so
            // the lists can be shorter than the arrays and later positions shift.
            int resId = res.getIdentifier(wallpaper, "drawable", packageName); if (resId!=0)
                wallpaperIds.add(resId);
        }
        String[] thumbnails = res.getStringArray(thumbnailNames);
        for (String thumbnail : thumbnails) {
            int resId = res.getIdentifier(thumbnail, "drawable", packageName); if (resId!=0)
                thumbnailIds.add(resId);
        }
    }

    private void initResourceLists() {
        // 24 is only an initial capacity; the lists grow to whatever the arrays hold.
        thumbnailIds = new ArrayList<Integer>(24);
        wallpaperIds = new ArrayList<Integer>(24);
        loadResourceIds(getResources(),getApplication().getPackageName(),R.array.clarion,R.array.narasimha);
    }

    public void showSetSuccess() {
        //Set success message
        editor = prefs.edit();
        // Message stored under "settle" together with set counters, before the rating screen
        // opens.
        editor.putString("settle", "Your wallpaper is set successfully.");
        editor.putLong("maturity", prefs.getLong("maturity", 0) + 1);
        editor.putLong("leakage", prefs.getLong("leakage", 0) + 1);
        editor.apply();

        //To redirect on Success Page
        startActivity(new Intent(this, RatingActivity.class));
    }

    public void showDownloadSuccess() {

        //Set download message
        editor = prefs.edit();
        // Message names the same path downloadWallpaper writes to, using the wallpaperName it
        // stored.
        editor.putString("settle", "Your wallpaper is downloaded as Download/"+getString(R.string.jacqueline)+"_"+wallpaperName+".jpg");
        editor.putLong("athlete", prefs.getLong("athlete", 0) + 1);
        editor.putLong("reseller", prefs.getLong("reseller", 0) + 1);
        editor.apply();

        //To redirect on Success Page
        startActivity(new Intent(this, RatingActivity.class));
    }

    public void onClick(View v) {
        // Each button acts on the gallery's current selection.
        switch (v.getId()) {
            case R.id.osaka :
                setWallpaperAt(gallery.getSelectedItemPosition());
                break;
            case R.id.pragun : {
                // Below Android M permissions are granted at install, so no runtime check is
                // needed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //Permission check
                    if (hasStoragePermission()) {
                        if (downloadWallpaper(gallery.getSelectedItemPosition())) {
                            showDownloadSuccess();
                        }
                    } else {
                        pendingAction = 1;
                        requestStoragePermission();
                    }
                } else {
                    if (downloadWallpaper(gallery.getSelectedItemPosition())) {
                        showDownloadSuccess();
                    }
                }
                break;
            }
            case R.id.logon : {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //Permission check
                    if (hasStoragePermission()) {
                        shareWallpaper(gallery.getSelectedItemPosition());
                    } else {
                        pendingAction = 2;
                        requestStoragePermission();
                    }
                } else {
                    shareWallpaper(gallery.getSelectedItemPosition());
                }
                break;
            }
        }
    }

    private void shareWallpaper(int position) {
        // The whole image is decoded and re-encoded as PNG at quality 100, a setting PNG ignores
        // since it is lossless.
        InputStream stream = getResources().openRawResource(wallpaperIds.get(position));
        Bitmap bitmap = BitmapFactory.decodeStream(stream);
        try
        {
            // Always writes cache/images/image.png, replacing the previous share.
            File file = new File(this.getCacheDir(),"images");
            file.mkdirs();
            stream.close();
            FileOutputStream fOut = new FileOutputStream(file+"/image.png");
            bitmap.compress(Bitmap.CompressFormat.PNG,100, fOut);
            fOut.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        File file = new File(this.getCacheDir(),"images");
        // The authority must match a FileProvider declared for the app; the URI lets other apps
        // read a file in private cache.
        Uri contentUri = FileProvider.getUriForFile(this, "com.zaldeto.wallpaper.palmwallpaper", new File(file,"image.png"));
        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The read grant gives the receiving app access to this one URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, "Choose an app"));
        }
    }

    @Override
    protected void onDestroy() {
        // Ads are released first; a running decode is cancelled with interruption.
        AdManager.destroy();
        super.onDestroy();
        if (loader != null && loader.getStatus() != AsyncTask.Status.FINISHED) {
            loader.cancel(true);
            loader = null;
        }
    }

    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        // Uses the loader's own cancel, which also aborts BitmapFactory's decode, not only the
        // task.
        if (loader != null && loader.getStatus() != AsyncTask.Status.FINISHED) {
            loader.cancel();
        }
        // While busy, selections do not change the preview.
        if (!busy) {
            loader = (WallpaperLoader) new WallpaperLoader(this).execute(position);
        }
    }

    public void onNothingSelected(AdapterView parent) {
    }

    /**
     * Inner class, so doInBackground reads the activity's wallpaperIds directly; full ARGB_8888
     * colour without dithering.
     */
    class WallpaperLoader extends AsyncTask<Integer, Void, Bitmap> {
        BitmapFactory.Options options;
        moody activity;

        WallpaperLoader(moody a) {
            activity = a;
            options = new BitmapFactory.Options();
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void cancel() {

            // requestCancelDecode sets options.mCancel, which onPostExecute checks, and asks the
            // decoder to stop early.
            options.requestCancelDecode();
            super.cancel(true);
        }

        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) return null;
            try {
                return BitmapFactory.decodeResource(activity.getResources(),wallpaperIds.get(params[0]), options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap b) {
            // Null means the decode failed or was cancelled; nothing on screen changes.
            if (b == null)
                return;

            // A bitmap finished after cancellation is recycled instead of shown.
            if (!isCancelled() && !options.mCancel) {
                // Help the GC
                if (activity.currentBitmap != null)
                    activity.currentBitmap.recycle();

                final ImageView view = activity.preview;
                view.setImageBitmap(b);
                activity.setCurrentBitmap(b);

                final Drawable drawable = view.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);

                view.postInvalidate();

                // Clearing the reference stops later selections and onDestroy from cancelling a
                // finished task.
                setLoader(activity, null);
            } else {
                b.recycle();
            }
        }
    }

    /**
     * getItem and getItemId both return the position itself.
     */
    private class ImageAdapter extends BaseAdapter {
        moody activity;
        private LayoutInflater inflater;

        ImageAdapter(moody local) {
            activity = local;
            inflater = activity.getLayoutInflater();
        }

        public int getCount() {
            return activity.thumbnailIds.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {

            // moody.this and activity are the same activity, so both names reach one counter.
            moody.this.viewCount++;

            // Every bind counts, so with "tones" at 10 each tenth getView call tries an ad; a
            // value of 0 never matches because the count is at least 1 here.
            if (activity.viewCount == prefs.getLong("tones", 0)) {
                activity.consumeCredit();
                activity.viewCount = 0;
            }

            ImageView image;
            // Gallery passes back earlier views for reuse; a new one is inflated only when none is
            // given.
            if (convertView == null) {
                image = (ImageView) inflater.inflate(R.layout.herring, parent, false);

            } else {
                image = (ImageView) convertView;
            }
            int resId = activity.thumbnailIds.get(position);
            image.setImageResource(resId);
            Drawable thumbDrawable = image.getDrawable();
            if (thumbDrawable != null) {
                thumbDrawable.setDither(true);
            } else {
                Log.e("embraced System", String.format("queens decoding thumbnail resId=%d for wallpaper #%d", resId, position));
            }
            return image;
        }
    }

    /**
     * copy stream to dest file
     */
    public void copyToFile(InputStream input, File destination) throws IOException {
        // An existing file is kept by createNewFile but truncated by FileOutputStream, so the copy
        // overwrites it.
        destination.getParentFile().mkdirs();
        destination.createNewFile();
        FileOutputStream out = new FileOutputStream(destination);

        try {
            byte[] buffer = new byte[1024];
            // Copies 1 KB chunks until read returns -1 or 0; both streams close even if a write
            // fails, and registration runs only after success.
            int length = input.read(buffer);
            for (; length > 0; length = input.read(buffer)) {
                out.write(buffer, 0, length);
            }
        } finally {
            input.close();
            out.close();
        }
        registerInMediaStore(destination);
    }

    /**
     * Finalize media store registration for file
     * @param file
     */
    private void registerInMediaStore(File file) {
        // Records the absolute path, a wildcard image type and the current time so media apps can
        // list the file.
        ContentValues v = new ContentValues();
        v.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        v.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
        v.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,v);
    }

    /**
     * Returns true when the folder already exists or was created, false only if mkdirs fails.
     */
    public static boolean ensureFolder(final String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                Log.e("regulator :: ","satisfy creating Image folder");
                return false;
            }
        }
        return true;
    }

    /**
     * wallpaperName is taken from R.array.clarion by gallery position, which matches wallpaperIds
     * only if every name resolved. The file becomes Download/<app prefix>_<name>.jpg. Returns
     * whether it was written.
     */
    private boolean downloadWallpaper(int position) {
        // The name comes from the array by gallery position and the id is resolved again by that
        // name, so the raw drawable bytes are copied unchanged.
        wallpaperName = getResources().getStringArray(R.array.clarion)[position];
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+"/"+getString(R.string.jacqueline);
        // With prefix "P" and name "w1" this gives Downloads/P_w1.jpg; the prefix is joined to the
        // name, not used as a folder.
        String pathName = path+"_"+wallpaperName + ".jpg";
        File file = new File(pathName);
        int id = getResources().getIdentifier(wallpaperName, "drawable", getPackageName());
        InputStream inputStream = getResources().openRawResource(id);
        // Save image...
        try {
            copyToFile(inputStream, file);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isPlayServicesAvailable(Context context) {
        int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        // Only SUCCESS counts; missing, disabled or outdated Play services all return false.
        return result == ConnectionResult.SUCCESS;
    }


    @Override
    protected void onResume()
    {
        super.onResume();

        paused = false;
        busy = false;
        // Runs on each return to the activity, such as after an ad or the rating screen, so a new
        // ad is loaded under the same rules as onCreate.
        if((AdManager.getDailyClicks(this) < 5) && !prefs.getString("rack", null).equals("")) {
            if(prefs.getLong("write", 0) != 0 || prefs.getLong("arrested", 0) != 0) {
                AdManager.setNetwork(prefs.getString("catches", null));
                AdManager.load(prefs.getString("rack", null),this);
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result, WRITE_EXTERNAL_STORAGE as requested first, decides whether the
        // pending action runs.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (pendingAction == 1) {
                if (downloadWallpaper(gallery.getSelectedItemPosition())) {
                    showDownloadSuccess();
                }
            }
            if (pendingAction == 2) {
                shareWallpaper(gallery.getSelectedItemPosition());
            }
        }
    }

    @Override
    protected void onActivityResult(int x, int y, Intent z) {
        // Passes every activity result to AdManager.
        AdManager.onActivityResult(x,y,z);
    }
}
