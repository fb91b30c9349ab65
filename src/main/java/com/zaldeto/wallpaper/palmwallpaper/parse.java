/*
 * Shows a full-screen centred "ad is loading" message for a delay taken from the "thangavel"
 * extra, then finishes with RESULT_OK and an empty "result" extra.
 */
package com.zaldeto.wallpaper.palmwallpaper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class parse extends Activity {

    long delayMillis;
    Bundle extras;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        extras = getIntent().getExtras();
        // Without extras the delay is 0, so the timer finishes almost at once; Bundle.getLong also
        // returns 0 when the key is missing.
        if(extras == null)
            delayMillis = 0;
        else
            delayMillis = extras.getLong("thangavel");

        //Full Screen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RelativeLayout layout = new RelativeLayout(this);
        TextView loadingMessage = new TextView(this);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        loadingMessage.setText("Please wait, ad is loading...");
        loadingMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        loadingMessage.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
        layout.addView(loadingMessage,params);

        setContentView(layout);
        // The tick interval equals the total time, so onTick does nothing useful; only onFinish
        // ends the screen.
        new CountDownTimer(delayMillis, delayMillis) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                Intent intent=new Intent();
                intent.putExtra("result","");
                setResult(RESULT_OK,intent);
                finish();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
