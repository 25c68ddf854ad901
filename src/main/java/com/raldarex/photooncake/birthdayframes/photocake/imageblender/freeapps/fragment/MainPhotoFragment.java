/*
 * Runs the app's home screen: six tiles each open their own activity, and an animated VIP image
 * opens the in-app purchase dialog. Unless the inApp flag in the inAppPurchase preferences is
 * true, an interstitial is set up 50 ms after the view is built, and each tile tap goes through
 * showInterstitial, which lets two taps through and shows an ad before the third tap's screen. The
 * tapped view is parked in view_Activities so ad callbacks can open its screen once the ad closes.
 * is_clicked, reset in onResume, lets only one screen start each time this fragment comes back to
 * the front. All of it relies on context, which is non-null only between onAttach and onDetach.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.R;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.classes.DialogForInApp;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.puzzlecollage.PuzzleTemplate;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.ui.AgeCalculatorActivity;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.ui.CakeFrameSelectionActivity;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.ui.CakeOnTextSelectionActivity;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.ui.SavedImagesActivity;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.ui.WishesFrameSelectionActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Objects;

public class MainPhotoFragment extends Fragment implements View.OnClickListener {
    /**
     * The host activity, set in onAttach and cleared in onDetach; dialogs, intents and the
     * preference read all go through it, so they need the fragment to be attached.
     */
    Context context;
    public int sfb = 0;
    Animation myAnim= null;
    LinearLayout mainLinearLayout;

    private InterstitialAd mInterstitialAd;
    /**
     * Static, so the tap count is shared by every instance of this fragment and survives the
     * fragment being recreated while the process lives; showInterstitial keeps it within 0 to 2.
     */
    public static int click_count = 0;
    public static int button_click = 0;
    ProgressDialog progressDialog;
    Handler adHandler = new Handler();

    public static final String SHARED_PREFS = "sharedPrefs";
    public static final String checkedIAP1 = "checkedIAP";
    /**
     * Filled only by loadData, from the sharedPrefs file, which is separate from the inAppPurchase
     * file that decides whether ads run.
     */
    public static boolean checkedIAP;
    DialogForInApp dgForinApp;
    ImageView animator_object1, animator_object2;

    private AlertDialog alertDialog;
    View view_Activities;



    private static final int PERMISSION_ALL = 1;
    String[] PERMISSIONS = {Manifest.permission.INTERNET,
            Manifest.permission.WAKE_LOCK,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.VIBRATE,
            Manifest.permission.CAMERA};
    /**
     * Set by the first tile that opens a screen and cleared in onResume, so a second tap or a late
     * ad callback cannot start another screen until this one is back in front.
     */
    boolean is_clicked = false;

    /**
     * Key looked up in the inAppPurchase preferences; while it reads false, including when it was
     * never written, ads are loaded and shown.
     */
    String str2 = "inApp";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_photo, null);

        // context is already set here because onAttach runs before onCreateView.
        dgForinApp = new DialogForInApp(context);

        // Ad setup is posted on adHandler with a 50 ms delay rather than run inline, so
        // onDestroyView can still cancel it if the view goes away first.
        if (!getPrefForInAPPPurchase(str2)){
            adHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InterstitialAdsINIT();
                }
            },50);
        }
        ImageView iv = view.findViewById(R.id.image_vip);
        Animation mAnim = AnimationUtils.loadAnimation(context, R.anim.ad_anim);
        iv.startAnimation(mAnim);
        mainLinearLayout = view.findViewById(R.id.main_linearLayout);
        view.findViewById(R.id.image_vip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast holds because onAttach stores the activity itself.
                dgForinApp.showinAppPurchaseRealdialog((Activity) context,DialogForInApp.SKU_ITEM_Ads);
            }
        });

        view.findViewById(R.id.ln_wishes_frame).setOnClickListener(this);
        view.findViewById(R.id.ln_cake_frame_list).setOnClickListener(this);
        view.findViewById(R.id.ln_cake_text_list).setOnClickListener(this);
        view.findViewById(R.id.ln_age_calculator).setOnClickListener(this);
        view.findViewById(R.id.saved_images).setOnClickListener(this);
        view.findViewById(R.id.ln_collage).setOnClickListener(this);

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops both the pending ad setup and a pending delayed ad show, so neither runs after the
        // view is gone.
        adHandler.removeCallbacksAndMessages(null);
        // The delayed runnable that would have closed this dialog was just removed, so it is
        // closed here instead.
        if (progressDialog != null) progressDialog.dismiss();
    }

    public void createFromSave() {
        startActivity(new Intent(getActivity(), SavedImagesActivity.class));
    }



    public void loadData(){
        // requireNonNull throws if the fragment is not attached; a missing key reads as false.
        SharedPreferences sharedPreferences = Objects.requireNonNull(getActivity()).getSharedPreferences(SHARED_PREFS, getActivity().MODE_PRIVATE);
        checkedIAP = sharedPreferences.getBoolean(checkedIAP1,false);
    }


    @Override
    public void onResume() {
        super.onResume();
        is_clicked = false;
        Log.i("special_data_1",Integer.toString(sfb));
    }

    @Override
    public void onAttach(@NonNull Activity context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }


    /**
     * Creates the interstitial, starts the first load and sets a listener. If a load fails or the
     * ad is closed, another load is asked for and a tapped tile whose screen has not opened yet is
     * then opened, so the tap still leads to its screen.
     */
    public void InterstitialAdsINIT() {

        // The completion listener is empty, so the first load below is requested without waiting
        // for initialization to finish.
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.intersitial_ad_unit_id));

        if (!mInterstitialAd.isLoaded() && !mInterstitialAd.isLoading()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
            Log.e("clickCounter", "AdRequested");
        }


        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (!mInterstitialAd.isLoaded() && !mInterstitialAd.isLoading()) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mInterstitialAd.loadAd(adRequest);
                    Log.e("clickCounter", "AdRequested");
                }
                // view_Activities holds a tapped tile whose screen has not opened yet, or null.
                if (view_Activities != null) onClickAd(view_Activities);
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {
                // Asking for the next ad as soon as this one closes gives it time to load before
                // the next third tap; then the screen for the tap that showed this ad is opened.
                if (!mInterstitialAd.isLoaded() && !mInterstitialAd.isLoading()) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mInterstitialAd.loadAd(adRequest);
                    Log.e("clickCounter", "AdRequested");
                }
                onClickAd(view_Activities);
            }
        });
    }

    /**
     * Counts tile taps and shows an ad on every third one. With click_count at 0, tap one raises
     * it to 1 and tap two to 2, both opening their screens at once; tap three finds 2, resets it
     * to 0 and, if an ad is loaded, shows it after a 2 s progress dialog, with the screen opened
     * from onAdClosed.
     */
    private void showInterstitial() {
        if (click_count == 2) {
            click_count = 0;
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setTitle("Ad is loading...");
                progressDialog.setMessage("please wait...");
                progressDialog.show();
                // The 2000 ms wait only keeps the dialog on screen before the ad appears; the
                // tapped screen opens later, in onAdClosed.
                adHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        mInterstitialAd.show();
                    }
                }, 2000);
            } else {
                // No ad is ready on the third tap, so the screen opens now; the count is already
                // back to 0, so the next ad chance comes three taps later.
                onClickAd(view_Activities);
            }
        } else {
            // Caps the count at 2; it only goes back to 0 through the branch above.
            if (click_count < 2) {
                click_count++;
            }
            // This path runs only when the "inApp" flag is false, so InterstitialAdsINIT has been
            // scheduled, but if a tap lands within its 50 ms delay, mInterstitialAd is still null
            // here and no load is asked for.
            if (mInterstitialAd != null && !mInterstitialAd.isLoaded() && !mInterstitialAd.isLoading()) {
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
                Log.e("clickCounter", "AdRequested");
            }
            onClickAd(view_Activities);
        }
    }








    /**
     * Opens the screen for a tile id. view_Activities is cleared first, so a later ad callback
     * does not open the same screen again, and ids outside the six tiles do nothing. Each case
     * checks and sets is_clicked before starting its activity, so of two taps before the next
     * onResume only the first opens anything.
     */
    public void onClickAd(View view) {
        view_Activities = null;
        switch (view.getId()) {

            case R.id.ln_wishes_frame: {
                if (is_clicked){
                    return;
                }else{
                    is_clicked = true;
                }
                startActivity(new Intent(context, WishesFrameSelectionActivity.class));
                break;
            }

            case R.id.ln_cake_frame_list: {
                if (is_clicked){
                    return;
                }else{
                    is_clicked = true;
                }
                startActivity(new Intent(context, CakeFrameSelectionActivity.class));
                break;
            }

            case R.id.ln_cake_text_list:
            { if (is_clicked){
                return;
            }else{
                is_clicked = true;
            }
                startActivity(new Intent(context, CakeOnTextSelectionActivity.class));
                break;
            }

            case R.id.ln_age_calculator:
            {
                if (is_clicked){
                    return;
                }else{
                    is_clicked = true;
                }
                startActivity(new Intent(context, AgeCalculatorActivity.class)); break;
            }

            case R.id.saved_images: {
                if (is_clicked){
                    return;
                }else{
                    is_clicked = true;
                }
                // Goes through createFromSave, which starts SavedImagesActivity from getActivity()
                // rather than from context.
                createFromSave(); break; }

            case R.id.ln_collage: {
                if (is_clicked){
                    return;
                }else{
                    is_clicked = true;
                }
                startActivity(new Intent(context, PuzzleTemplate.class)); break; }
        }
    }



    @Override
    public void onClick(View view) {
        // Kept until its screen opens, for the ad callbacks, which open the screen after the ad is
        // dismissed or fails to load.
        view_Activities = view;

        // A true purchase flag skips the ad path and opens the screen straight away.
        if (!getPrefForInAPPPurchase(str2)) {
            showInterstitial();
        } else {
            onClickAd(view);
        }

    }

    /**
     * Reads from the inAppPurchase file, not the sharedPrefs file used by loadData; a missing key
     * counts as not purchased. It needs context, so it fails if called while the fragment is
     * detached.
     */
    private boolean getPrefForInAPPPurchase(String id) {
        SharedPreferences prefs = context.getSharedPreferences("inAppPurchase", context.MODE_PRIVATE);
        return prefs.getBoolean(id,false);
    }
}
