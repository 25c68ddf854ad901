/*
 * Exit screen with a list of sponsored-app buttons, each opening a store page through an
 * ACTION_VIEW intent. The screen is locked to portrait. A banner ad is shown and loaded only when
 * the "inApp" purchase flag is unset. Rate, more-apps and more-games actions are delegated to
 * Utils. The exit button finishes the static MainActivity.activity before backing out of this
 * screen, while the menu's close item only finishes this one.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.R;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.classes.DialogForInApp;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.util.Utils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ExitActivity extends AppCompatActivity {


        Button exitApp, rateUs, love_drame_gd;
        Button taxiSimulation, busSimulator, photoEditor, carParking, crazyCar, bikeStunt, videoPlayer;

        DialogForInApp dgForinApp;
        TextView textViewMoreApps, textViewMoreGames;
        AdView adView1;
        int n = 0;
        LinearLayout topLayout1;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_exit);

            Window w = this.getWindow();
            topLayout1 = findViewById(R.id.topLayout1);

            // Clearing translucent status and asking to draw system bar backgrounds lets the
            // window paint its own status bar colour.
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            // Html.fromHtml renders the title with a small superscript "Ads" label in yellow.
            setTitle( Html.fromHtml("Sponsored Apps <sup><small>" + "<font color=\"yellow\">" + "Ads" + "</font>" + "</small></sup>"));

            AdView adView1 = findViewById(R.id.adView);
            textViewMoreApps = findViewById(R.id.tvMoreApp);
            textViewMoreGames = findViewById(R.id.tvMoreGames);
            dgForinApp = new DialogForInApp(getApplicationContext());
            // The banner starts hidden and is made visible and loaded only when the purchase flag
            // is false. A missing key reads as false, so ads show by default.
            adView1.setVisibility(View.GONE);
            if (!getPrefForInAPPPurchase("inApp")) {
                adView1.setVisibility(View.VISIBLE);
                AdRequest adRequest1 = new AdRequest.Builder().build();
                adView1.loadAd(adRequest1);
            }

            //==================================Bind_References==================================================//

            love_drame_gd = findViewById(R.id.love_drame_gd);
            videoPlayer = findViewById(R.id.video_player);
            photoEditor = findViewById(R.id.photo_editor);
            busSimulator = findViewById(R.id.bus_simulator);
            crazyCar = findViewById(R.id.crazy_car);
            bikeStunt = findViewById(R.id.bike_stunt);
            carParking = findViewById(R.id.car_parking);
            taxiSimulation = findViewById(R.id.taxi_simulation);
            rateUs = findViewById(R.id.rate_us_exit);
            exitApp = findViewById(R.id.exit_exit);

            //==================================ClickListeners==================================================//

            love_drame_gd.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {

                    // The first sponsored link carries no referrer parameter, while the links that
                    // follow append one. If no app can handle the view intent, startActivity
                    // throws ActivityNotFoundException, which is not caught in these listeners.
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.sponsored.app1");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);

                }
            });

            videoPlayer.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.sponsored.app2&referrer=utm_source%3DStatusSaverApp");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            });

            photoEditor.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.sponsored.app3&referrer=utm_source%3DStatusSaverApp");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            });

            busSimulator.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.sponsored.app4&referrer=utm_source%3DStatusSaverApp");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            });

            crazyCar.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.sponsored.app5&referrer=utm_source%3DStatusSaverApp");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);

                }
            });

            bikeStunt.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.sponsored.app6&referrer=utm_source%3DStatusSaverApp");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            });

            carParking.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.sponsored.app7&referrer=utm_source%3DStatusSaverApp");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            });

            taxiSimulation.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.sponsored.app8&referrer=utm_source%3DStatusSaverApp");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            });

            rateUs.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    Utils.RateApp(ExitActivity.this);

                }
            });

            exitApp.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    n = 10;

                    // MainActivity.activity is a static reference that may be null, so it is
                    // checked first. Finishing it makes the exit close the main screen as well as
                    // this one.
                    if (MainActivity.activity != null)
                        MainActivity.activity.finish();

                    // Utils.is_back is cleared before onBackPressed finishes this activity.
                    Utils.is_back = false;
                    onBackPressed();

                }
            });

            textViewMoreGames.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.MoreGames(ExitActivity.this);
                }
            });
            textViewMoreApps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.MoreApp(ExitActivity.this);

                }
            });
            // Both labels are marked with a yellow "(Ad)" suffix rendered from HTML.
            textViewMoreApps.setText(Html.fromHtml("More Apps " + "<font color=\"yellow\"> (Ad)</font>"));
            textViewMoreGames.setText(Html.fromHtml("More Games " + "<font color=\"yellow\"> (Ad)</font>"));
        }

        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.exitmenu, menu);
            // Returning true makes the inflated menu visible.
            return true;
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            // Handle action bar item clicks here.
            int id = item.getItemId();
            // Closing from the menu finishes only this activity and leaves MainActivity in place,
            // unlike the exit button.
            if (id == R.id.action_close) {
                finish();
            }
            return super.onOptionsItemSelected(item);
        }

    /**
     * Reads a boolean from the private "inAppPurchase" preferences file, defaulting to false when
     * the key is absent.
     */
    private boolean getPrefForInAPPPurchase(String key) {
        final SharedPreferences sharedPreferences = getSharedPreferences("inAppPurchase", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, false);
    }
}
