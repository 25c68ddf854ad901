/*
 * Runs the cake-frame editing screen. The frame index passed in the launching intent sets the
 * frame background, and the user picks one gallery photo into a movable image view. Over that
 * photo the user can add stickers and text stickers, change brightness with a seekbar overlay, or
 * apply a mosaic, and then save. Every toolbar press goes through onClick, which switches panels
 * and button alpha states, while the picker and child screens report back through onActivityResult
 * under request codes 100, 3, 4 and 5. Saving captures the main frame layout's drawing cache on
 * the UI thread, writes a PNG on a background thread, then opens the saved-images screen. When the
 * "inApp" preference is false, ads are set up, and the shared intent field plus the static flag in
 * CakeFrameSelectionActivity decide where navigation goes after an interstitial closes.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.ui;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.devs.sketchimage.SketchImage;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.R;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.add_text.AddTextProperties;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.add_text.TextEditorDialogFragment;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.classes.DrawableImages;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.collage_views.MultiTouchListener;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.interfaces.OnDoubleTapListener;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.mosaic.MosaicDialog;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.sticker.adapter.RecyclerTabLayout;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.sticker.adapter.StickerAdapter;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.sticker.adapter.TopTabEditAdapter;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.util.AssetUtils;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.util.DateTimeUtils;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.util.FileUtils_;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.util.ImageUtils;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.util.PhotoUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.mancj.slideup.SlideUp;
import com.mancj.slideup.SlideUpBuilder;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.ZoomIconEvent;
import com.xw.repo.BubbleSeekBar;
import com.zomato.photofilters.imageprocessors.Filter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/**
 * Acts as the click listener for every toolbar button and the add-photo icon, and as the
 * double-tap listener that MultiTouchListener receives for the photo view.
 */
public class CakeFramesEditActivity extends AppCompatActivity implements View.OnClickListener, OnDoubleTapListener {
    static {
        // Loads the native library that the photo filter classes depend on; a static block runs
        // once, when the class is first loaded, before any instance exists.
        System.loadLibrary("NativeImageProcessor");
    }

    public Filter Adele;
    public Filter Amazon;
    public Filter April;
    public Filter Audrey;
    public Filter Bluemess;
    public Filter Clarendon;
    public Filter Cruz;
    public Filter Haan;
    public Filter Lime;
    public Filter Mars;
    public Filter Metropolis;
    public Filter OldMan;
    public Filter Rise;
    public Filter Starlit;
    public Filter Struck;
    public Filter Whisper;
    /**
     * Local file that FileUtils_.from produces from the picked gallery image; Glide decodes the
     * displayed bitmap from this file.
     */
    File actual_image;
    public Filter brightness;
    public ImageView frame_imageView;
    /**
     * Photo currently shown in the editable image view. It stays null until a picked image
     * finishes loading, the mosaic dialog replaces it with its result, and saving refuses to run
     * while it is null.
     */
    public Bitmap original_bitmap;
    /**
     * Alpha given to the active toolbar button; unPressedState restores full opacity to the rest.
     */
    public float pressedState = 0.5f;
    public Bitmap temp_effect_bitmap;
    public float unPressedState = 1.0f;
    /**
     * Navigation target shared across methods: the frame button and open_activity set it, and the
     * interstitial's onAdClosed launches whatever it holds, so it must be assigned before any ad
     * is shown.
     */
    Intent intent;
    LinearLayout linearLayoutwrapStickerList;
    private RecyclerView recyclerView;
    public StickerView stickerView;
    RelativeLayout plus_layout;
    private TextSticker textSticker;
    public ImageView magazine_collageView;
    public ImageView add_colg_icon;
    int sameViewClick;
    int brightnessValue = 0;
    /**
     * Set by the add icon and by a double-tap on the photo; a loaded picker result is applied to
     * the image view only while this is true.
     */
    boolean isClickedMagazinecollageView = false;
    boolean isTrue = true;
    FrameLayout frameLayoutMain;
    SketchImage sketchImage;
    private LinearLayout effectsLayout;
    private LinearLayout brightnessLayout;
    private LinearLayout seekBarLayout;
    private LinearLayout stickerLayout;
    private LinearLayout textLayout;
    private LinearLayout frameLayout;
    private LinearLayout saveLayout;
    private LinearLayout card_viewLayout;
    private SlideUp slideUp;
    /**
     * Request codes for the sticker, text and frame child screens; onActivityResult matches on
     * these, alongside 100 for the gallery picker.
     */
    private int stickerReturn = 4;
    private int textReturn = 3;
    private int frameReturn = 5;
    ProgressDialog progressDialog;
    /**
     * Becomes true once a picked photo is displayed; checkPermissions will not start a save before
     * that.
     */
    boolean isImageSelected = false;
    ProgressDialog mDialog;
    public TextEditorDialogFragment textEditorDialogFragment;
    public TextEditorDialogFragment.TextEditor textEditor;
    private InterstitialAd mInterstitialAd;
    /**
     * Static, so the frame-button count carries across instances of this screen within the same
     * process; see the frame case in onClick.
     */
    private static int click_cnt = 0;
    private FrameLayout adContainerView;
    BubbleSeekBar seekBar_brightness;
    AdView mAdView;
    private RecyclerView.Adapter adapter;
    /**
     * Flips on every press of the brightness button to alternate between showing and hiding the
     * seekbar panel.
     */
    boolean isBrightnessVisible = false;
    private String checkframeType;
    public static File compressedImage;
    /**
     * Static, so it outlives this instance; it is reset to true after each picked image, after
     * each text result and when the screen is destroyed.
     */
    private static boolean isShowWarningDialogue = true;
    /**
     * Index into DrawableImages.cakeFrame for the current frame; setFramesType and the
     * frame-selection result both rewrite it.
     */
    public static int imagePosition;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title request has to come before setContentView, because the window rejects
        // feature requests once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.book_covers_layout);
        // All views are looked up first, because every later step in onCreate uses them.
        saveLayout = findViewById(R.id.saveLayout);
        textLayout = findViewById(R.id.textLayout);
        effectsLayout = findViewById(R.id.effects);
        stickerLayout = findViewById(R.id.stickerLayout);
        frameLayout = findViewById(R.id.frameLayout);
        frame_imageView = findViewById(R.id.frame);
        stickerView = findViewById(R.id.overlay_img);
        recyclerView = findViewById(R.id.recycler_horizontal);
        card_viewLayout = findViewById(R.id.card_viewLayout);
        plus_layout = findViewById(R.id.add_rel);
        brightnessLayout = findViewById(R.id.brightness);
        seekBar_brightness = findViewById(R.id.seekbar_brightness);
        seekBarLayout = findViewById(R.id.seekBar_layout);

        frameLayoutMain = findViewById(R.id.mainFrame);
        linearLayoutwrapStickerList = findViewById(R.id.wrapStickerList);

        // Ads are set up only when the "inApp" preference is false. The runnable runs 50 ms later
        // on the main thread, after onCreate has returned. Every later use of mInterstitialAd sits
        // behind this same preference check.
        if (!getPrefForInAPPPurchase("inApp")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    InitializeAds();

                }
            }, 50);
        }


        // Every toolbar button shares this activity's onClick, which switches on the view id.
        saveLayout.setOnClickListener(this);
        textLayout.setOnClickListener(this);
        effectsLayout.setOnClickListener(this);
        stickerLayout.setOnClickListener(this);
        frameLayout.setOnClickListener(this);
        card_viewLayout.setOnClickListener(this);
        brightnessLayout.setOnClickListener(this);
        // SlideUp drives the card_viewLayout panel; the brightness, save, sticker and frame cases
        // hide it before opening their own panels.
        slideUp = new SlideUpBuilder(CakeFramesEditActivity.this.card_viewLayout).build();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));


        this.magazine_collageView = findViewById(R.id.collegviewOne);

        this.add_colg_icon = findViewById(R.id.add_colg1);
        // The add icon pulses until a photo is picked; the gallery result then hides it together
        // with plus_layout.
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.pulse);
        add_colg_icon.startAnimation(shake);
        this.magazine_collageView.setOnClickListener(this);
        this.add_colg_icon.setOnClickListener(this);

        // Both extras must be present. The "imagePath" extra is read as an int and used directly
        // as the frame index, so it must be valid for DrawableImages.cakeFrame.
        this.checkframeType = getIntent().getExtras().getString("frameType");
        imagePosition = getIntent().getExtras().getInt("imagePath");
        setFramesType(imagePosition);
        // The sticker handles are installed before any sticker can be added.
        setStickerViewIcons();
        this.add_colg_icon.setVisibility(View.VISIBLE);
        linearLayoutwrapStickerList.setVisibility(View.GONE);

        ViewPager viewPager = findViewById(R.id.sticker_viewpaper);
        // The sticker list starts hidden. This call runs before layout, so the view's height is 0
        // and the translation goes from 0 to 0.
        slideDown(linearLayoutwrapStickerList);
        // Ten pages, one per sticker category. getCount must stay equal to the number of switch
        // cases, since a position without a case gets an empty grid.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view.equals(object);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @NonNull
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page inflates its own four-column grid; instantiateItem adds it to the
                // container, and destroyItem removes it when the pager drops the page.
                View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.sticker_items, null, false);
                RecyclerView recyclerView = view.findViewById(R.id.rv);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
                switch (position) {
                    case 0:
                        // Every category follows the same path: a tapped sticker bitmap goes
                        // through Glide into a Drawable, is added at the center of the sticker
                        // view, and the sticker list is closed.
                        recyclerView.setAdapter(new StickerAdapter(getApplicationContext(), AssetUtils.lstHeardes(), position, new StickerAdapter.OnClickStickerListener() {
                            @Override
                            public void addSticker(Bitmap bitmap) {
                                Glide.with((Activity) CakeFramesEditActivity.this)
                                        .load(bitmap)
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                // Glide delivers the drawable on the main thread, so
                                                // the sticker view can be changed directly here.
                                                stickerView.addSticker(new DrawableSticker(resource), Sticker.Position.CENTER);
                                                slideDown(linearLayoutwrapStickerList);
                                                // slideDown already sets this list to GONE, so this
                                                // call has no further effect.
                                                linearLayoutwrapStickerList.setVisibility(View.GONE);
                                            }});
                            }
                        }));
                        break;
                    case 1:
                        // Same flow as page 0; only the AssetUtils list differs from case to case.
                        recyclerView.setAdapter(new StickerAdapter(getApplicationContext(), AssetUtils.lstGlasses(), position, new StickerAdapter.OnClickStickerListener() {
                            @Override
                            public void addSticker(Bitmap bitmap) {
                                Glide.with((Activity) CakeFramesEditActivity.this)
                                        .load(bitmap)
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                stickerView.addSticker(new DrawableSticker(resource), Sticker.Position.CENTER);
                                                slideDown(linearLayoutwrapStickerList);
                                                linearLayoutwrapStickerList.setVisibility(View.GONE);
                                            }
                                        });
                            }
                        }));
                        break;
                    case 2:
                        recyclerView.setAdapter(new StickerAdapter(getApplicationContext(), AssetUtils.lstAlphabets(), position, new StickerAdapter.OnClickStickerListener() {
                            @Override
                            public void addSticker(Bitmap bitmap) {
                                Glide.with((Activity) CakeFramesEditActivity.this)
                                        .load(bitmap)
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                stickerView.addSticker(new DrawableSticker(resource), Sticker.Position.CENTER);
                                                slideDown(linearLayoutwrapStickerList);
                                                linearLayoutwrapStickerList.setVisibility(View.GONE);
                                            }
                                        });
                            }
                        }));
                        break;
                    case 3:
                        recyclerView.setAdapter(new StickerAdapter(getApplicationContext(), AssetUtils.lstBaloons(), position, new StickerAdapter.OnClickStickerListener() {
                            @Override
                            public void addSticker(Bitmap bitmap) {
                                Glide.with((Activity) CakeFramesEditActivity.this)
                                        .load(bitmap)
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                stickerView.addSticker(new DrawableSticker(resource), Sticker.Position.CENTER);
                                                slideDown(linearLayoutwrapStickerList);
                                                linearLayoutwrapStickerList.setVisibility(View.GONE);
                                            }
                                        });
                            }
                        }));
                        break;
                    case 4:
                        recyclerView.setAdapter(new StickerAdapter(getApplicationContext(), AssetUtils.lstCatFaces(), position, new StickerAdapter.OnClickStickerListener() {
                            @Override
                            public void addSticker(Bitmap bitmap) {
                                Glide.with((Activity) CakeFramesEditActivity.this)
                                        .load(bitmap)
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                stickerView.addSticker(new DrawableSticker(resource), Sticker.Position.CENTER);
                                                slideDown(linearLayoutwrapStickerList);
                                                linearLayoutwrapStickerList.setVisibility(View.GONE);
                                            }
                                        });
                            }
                        }));
                        break;
                    case 5:
                        recyclerView.setAdapter(new StickerAdapter(getApplicationContext(), AssetUtils.lstCkeeks(), position, new StickerAdapter.OnClickStickerListener() {
                            @Override
                            public void addSticker(Bitmap bitmap) {
                                Glide.with((Activity) CakeFramesEditActivity.this)
                                        .load(bitmap)
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                stickerView.addSticker(new DrawableSticker(resource), Sticker.Position.CENTER);
                                                slideDown(linearLayoutwrapStickerList);
                                                linearLayoutwrapStickerList.setVisibility(View.GONE);
                                            }
                                        });
                            }
                        }));
                        break;
                    case 6:
                        recyclerView.setAdapter(new StickerAdapter(getApplicationContext(), AssetUtils.lstCandies(), position, new StickerAdapter.OnClickStickerListener() {
                            @Override
                            public void addSticker(Bitmap bitmap) {
                                Glide.with((Activity) CakeFramesEditActivity.this)
                                        .load(bitmap)
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                stickerView.addSticker(new DrawableSticker(resource), Sticker.Position.CENTER);
                                                slideDown(linearLayoutwrapStickerList);
                                                linearLayoutwrapStickerList.setVisibility(View.GONE);
                                            }
                                        });
                            }
                        }));
                        break;
                    case 7:
                        recyclerView.setAdapter(new StickerAdapter(getApplicationContext(), AssetUtils.lstDiadems(), position, new StickerAdapter.OnClickStickerListener() {
                            @Override
                            public void addSticker(Bitmap bitmap) {
                                Glide.with((Activity) CakeFramesEditActivity.this)
                                        .load(bitmap)
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                stickerView.addSticker(new DrawableSticker(resource), Sticker.Position.CENTER);
                                                slideDown(linearLayoutwrapStickerList);
                                                linearLayoutwrapStickerList.setVisibility(View.GONE);
                                            }
                                        });
                            }
                        }));
                        break;
                    case 8:
                        recyclerView.setAdapter(new StickerAdapter(getApplicationContext(), AssetUtils.lstEmoj(), position, new StickerAdapter.OnClickStickerListener() {
                            @Override
                            public void addSticker(Bitmap bitmap) {
                                Glide.with((Activity) CakeFramesEditActivity.this)
                                        .load(bitmap)
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                                                stickerView.addSticker(new DrawableSticker(resource), Sticker.Position.CENTER);
                                                slideDown(linearLayoutwrapStickerList);
                                                linearLayoutwrapStickerList.setVisibility(View.GONE);
                                            }
                                        });
                            }
                        }));
                        break;
                    case 9:
                        recyclerView.setAdapter(new StickerAdapter(getApplicationContext(), AssetUtils.lstOthers(), position, new StickerAdapter.OnClickStickerListener() {
                            @Override
                            public void addSticker(Bitmap bitmap) {
                                Glide.with((Activity) CakeFramesEditActivity.this)
                                        .load(bitmap)
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                stickerView.addSticker(new DrawableSticker(resource), Sticker.Position.CENTER);
                                                slideDown(linearLayoutwrapStickerList);
                                                linearLayoutwrapStickerList.setVisibility(View.GONE);
                                            }
                                        });
                            }
                        }));
                        break;
                }
                container.addView(view);
                return view;
            }

            @Override
            public int getCount() {
                return 10;
            }
        });

        RecyclerTabLayout recyclerTabLayout = findViewById(R.id.recycler_tab_layout);
        // The tab strip is bound to the same pager, so tab positions line up with the category
        // cases above.
        recyclerTabLayout.setUpWithAdapter(new TopTabEditAdapter(viewPager, this.getApplicationContext()));
        recyclerTabLayout.setPositionThreshold(0.5f);
        recyclerTabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.blue_grey_700));


        // The seekbar spans 0 to 200 and starts at 125, which setBrightness maps to a white
        // overlay of alpha (125 - 100) * 255 / 100 = 63. The listener is attached after build, so
        // no filter is applied until the first reported progress.
        seekBar_brightness.getConfigBuilder()
                .min(0)
                .max(200)
                .progress(125)
                .build();
        seekBar_brightness.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(int progress, float progressFloat) {
                // Each move builds a new filter from the raw progress, and it replaces whatever
                // filter the image view held.
                magazine_collageView.setColorFilter(setBrightness(progress));
            }

            @Override
            public void getProgressOnFinally(int progress, float progressFloat) {
            }

            @Override
            public void getProgressOnActionUp(int progress, float progressFloat) {

            }
        });


    }

    /**
     * Reads a boolean from the private "inAppPurchase" preferences file; a missing key counts as
     * false, which leaves ads enabled.
     */
    private boolean getPrefForInAPPPurchase(String value) {
        SharedPreferences defaultPref = this.getSharedPreferences(
                "inAppPurchase", Context.MODE_PRIVATE);
        return defaultPref.getBoolean(value, false);

    }

    /**
     * Same lookup against the "ProVersion" preferences file; it is false when the key is absent.
     */
    private boolean getPrefForProVersion(String value) {
        SharedPreferences defaultPref = this.getSharedPreferences(
                "ProVersion", Context.MODE_PRIVATE);
        return defaultPref.getBoolean(value, false);

    }

    /**
     * Loads the layout's banner and builds the interstitial. The banner turns visible only after
     * it loads successfully.
     */
    public void InitializeAds() {

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }
        });


        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId(getResources().getString(R.string.intersitial_ad_unit_id));
        // Starts the first interstitial load at once. The show calls in onClick and open_activity
        // proceed only when isLoaded reports true.
        requestAd();
        // Set the AdListener.
        mInterstitialAd.setAdListener(new AdListener() {
            // After any interstitial closes, a new one is requested and the deferred navigation
            // runs. The static flag is true after a frame press, so the frame picker opens for
            // result; it is false after a save, so the saved-images screen opens and this screen
            // finishes.
            @Override
            public void onAdClosed() {
                requestAd();
                if (CakeFrameSelectionActivity.startActivityForResult) {
                    startActivityForResult(intent, frameReturn);
                } else {
                    startActivity(intent);
                    finish();
                }


            }
        });

    }

    public void requestAd() {

        // Skips the request while an ad is already loaded or still loading, so repeated calls
        // never stack loads.
        if (!mInterstitialAd.isLoaded() && !mInterstitialAd.isLoading()) {

            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            Log.e("clickCounter", "AdRequested");
        }
    }


    private void showInterstitialAd() {


        // Needs mInterstitialAd to exist, so it is reached only through paths that checked the
        // "inApp" preference; navigation then waits for onAdClosed.
        mInterstitialAd.show();
    }


    /**
     * Sets the frame drawable behind the editing area. position must be a valid index into
     * DrawableImages.cakeFrame.
     */
    public void setFramesType(int position) {
        // Stores the index before using it, so later calls, such as the one after a photo loads,
        // apply the same frame again.
        imagePosition = position;
        frame_imageView.setBackgroundResource(DrawableImages.cakeFrame[imagePosition]);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A new progress dialog is built on every result, but only the gallery result shows it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading image...");
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Request code 100 matches the one that getImagePicker sets.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {

            data.getParcelableArrayListExtra("ImagePickerImages");
            isShowWarningDialogue=true;
            progressDialog.show();

                try {
                    // Only the first picked image is used; its path becomes actual_image through
                    // FileUtils_.from before decoding.
                    actual_image = FileUtils_.from(getApplicationContext(), Uri.fromFile(new File(ImagePicker.getImages(data).get(0).getPath())));

                    Glide.with(getApplicationContext())
                            .asBitmap()
                            .load(actual_image)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    // The photo is applied only after the add icon or a double-tap
                                    // has set the flag; in every case the frame is applied again
                                    // afterwards.
                                    if (isClickedMagazinecollageView) {
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                        add_colg_icon.setVisibility(View.GONE);
                                        plus_layout.setVisibility(View.GONE);
                                        magazine_collageView.setVisibility(View.VISIBLE);
                                        // The touch listener receives this activity twice, as
                                        // context and as the double-tap listener, so a double-tap
                                        // on the photo reopens the picker.
                                        magazine_collageView.setOnTouchListener(new MultiTouchListener(CakeFramesEditActivity.this, CakeFramesEditActivity.this, magazine_collageView));
                                        original_bitmap = resource;
                                        magazine_collageView.setImageBitmap(original_bitmap);
                                        isImageSelected = true;
                                        // A fresh SketchImage is built from each newly loaded
                                        // photo.
                                        sketchImage = new SketchImage.Builder(CakeFramesEditActivity.this, original_bitmap).build();
                                    }
                                    setFramesType(imagePosition);

                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    // A Glide failure and the exceptions caught below both end the
                                    // same way: the dialog is dismissed and a retry toast is
                                    // shown.
                                    progressDialog.dismiss();
                                    Toast.makeText(getApplicationContext(), "Failed To Load Image,Please Try Again", Toast.LENGTH_SHORT).show();
                                }
                            });

                } catch (Exception e) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    Toast.makeText(getApplicationContext(), e.toString() + ",Please Try Again", Toast.LENGTH_SHORT).show();
                }



        }

        // The text is copied from TextActivity's static preview view, which must still be
        // present, or the catch shows a failure toast.
        if (requestCode == textReturn && resultCode == RESULT_OK) {
            isShowWarningDialogue=true;
            try {
                textSticker = new TextSticker(this);
                textSticker.setText("" + TextActivity.preview_txt.getText().toString());
                textSticker.setTextColor(TextActivity.preview_txt.getCurrentTextColor());
                textSticker.setTypeface(TextActivity.preview_txt.getTypeface());
                textSticker.resizeText();
                // The text sticker is added without a position argument, whereas drawable stickers
                // are placed at the center.
                stickerView.addSticker(textSticker);
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Failed To Draw TextSticker,Please try again", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == stickerReturn && resultCode == RESULT_OK) {

            // The sticker screen returns a path string, which Glide loads like the in-page
            // stickers before adding the result at the center.
            String path = data.getExtras().getString("stickerPath");

            Glide.with((Activity) this)
                    .load(path)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                            stickerView.addSticker(new DrawableSticker(resource), Sticker.Position.CENTER);
                        }
                    });
        }
        if (requestCode == frameReturn && resultCode == RESULT_OK) {

            // The returned index replaces imagePosition. setFramesType applies it at once from
            // resources, and the Glide load sets the same frame again as a drawable when it
            // completes.
            imagePosition = data.getExtras().getInt("position");
            Glide.with(getApplicationContext())
                    .asDrawable()
                    .load(DrawableImages.cakeFrame[imagePosition])
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            frame_imageView.setBackground(resource);
                        }

                    });
            setFramesType(imagePosition);

        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    public void getImagePicker() {
        // Opens a single-image gallery picker in folder mode with no camera button; its result
        // comes back through onActivityResult with request code 100.
        ImagePicker.with(this)                         //  Initialize ImagePicker with activity context
                .setToolbarColor("#81539c")         //  Toolbar color
                .setFolderMode(true)                    //  Folder mode
                .setCameraOnly(false)                   //  Camera mode
                .setMultipleMode(false)                  //  Single image
                .setFolderTitle("Albums")        //  Folder title
                .setShowCamera(false)                   //  Hide camera button
                .setMaxSize(10)
                .setAlwaysShowDoneButton(true)          //  Always show done button
                .setRequestCode(100)                    //  Request code
                .start();
    }


    private void setStickerViewIcons() {

        // Gives the sticker view three corner handles, each bound to its event: delete at
        // top-left, scale at bottom-right and horizontal flip at top-right. The view starts
        // unlocked so stickers can be moved, and saving locks it.
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp);
        @SuppressLint("ResourceType") BitmapStickerIcon deleteIcon = new BitmapStickerIcon(drawable, BitmapStickerIcon.LEFT_TOP);
        deleteIcon.setIconEvent(new DeleteIconEvent());
        Drawable drawable2 = ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp);
        @SuppressLint("ResourceType") BitmapStickerIcon zoomIcon = new BitmapStickerIcon(drawable2, BitmapStickerIcon.RIGHT_BOTOM);
        zoomIcon.setIconEvent(new ZoomIconEvent());
        Drawable drawable3 = ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp);
        @SuppressLint("ResourceType") BitmapStickerIcon flipIcon = new BitmapStickerIcon(drawable3, BitmapStickerIcon.RIGHT_TOP);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());
        stickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon));
        stickerView.setBackgroundColor(Color.WHITE);
        stickerView.setLocked(false);
        stickerView.setConstrained(true);


    }

    private void checkPermissions() {

        // A save needs both storage permissions and a displayed photo. With both present, the
        // stickers are locked and the view redrawn before asyncSaveAndShare captures it;
        // asyncSaveAndShare unlocks them again only if the save fails.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (isImageSelected) {
                stickerView.setLocked(true);
                stickerView.invalidate();
                asyncSaveAndShare();
            } else {

                Toast.makeText(getApplicationContext(), "Please Select Picture From Gallery", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Only write permission is requested, under request code 110, and this branch does not
            // start the save.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 110);
        }

    }


    @Override
    public void onClick(View view) {
        // Each toolbar case gives its own button the pressed alpha and resets the others; most
        // also close the other panels before opening their own.
        switch (view.getId()) {
            case R.id.add_colg1:
                // The flag is set before the picker opens, so the returning photo is applied to
                // the image view.
                isClickedMagazinecollageView = true;
                getImagePicker();
                return;
            case R.id.brightness:
                // isTrue is never changed, so this runs only while the SlideUp panel is visible:
                // the panel is hidden and the seekbar shown before the toggle below.
                if (slideUp.isVisible() == isTrue) {
                    slideUp.hide();
                    slideDown(linearLayoutwrapStickerList);
                    seekBarLayout.setVisibility(View.VISIBLE);
                    buttonStatePressedLinear(brightnessLayout);
                    buttonStateUnPressedLinear(effectsLayout);
                    buttonStateUnPressedLinear(textLayout);
                    buttonStateUnPressedLinear(frameLayout);
                    buttonStateUnPressedLinear(saveLayout);
                    buttonStateUnPressedLinear(stickerLayout);
                }
                // Trace: the first press finds the flag false, shows the seekbar and sets the flag
                // true; the next press hides the seekbar and sets it false.
                if (isBrightnessVisible) {
                    seekBarLayout.setVisibility(View.GONE);
                    buttonStateUnPressedLinear(brightnessLayout);
                    buttonStateUnPressedLinear(effectsLayout);
                    buttonStateUnPressedLinear(textLayout);
                    buttonStateUnPressedLinear(frameLayout);
                    buttonStateUnPressedLinear(saveLayout);
                    buttonStateUnPressedLinear(stickerLayout);
                } else {

                    seekBarLayout.setVisibility(View.VISIBLE);
                    buttonStatePressedLinear(brightnessLayout);
                    buttonStateUnPressedLinear(effectsLayout);
                    buttonStateUnPressedLinear(textLayout);
                    buttonStateUnPressedLinear(frameLayout);
                    buttonStateUnPressedLinear(saveLayout);
                    buttonStateUnPressedLinear(stickerLayout);
                }
                isBrightnessVisible = !isBrightnessVisible;
                return;
            case R.id.effects:
                // With no photo yet, or with a zero-size bitmap, the mosaic dialog is not opened.
                if (original_bitmap == null) {
                    return;
                }
                if (original_bitmap.getWidth() > 0 && original_bitmap.getHeight() > 0) {

                    // The same bitmap is passed for both arguments. The saved mosaic replaces
                    // original_bitmap and the displayed image, so a later mosaic starts from the
                    // edited result.
                    MosaicDialog.show(this, original_bitmap,
                            original_bitmap, new MosaicDialog.MosaicDialogListener() {
                                @Override
                                public void onSaveMosaic(Bitmap img) {
                                    original_bitmap = img;
                                    magazine_collageView.setImageBitmap(img);
                                }
                            });
                    return;
                } else {
                    return;
                }
            case R.id.saveLayout:
                // False here makes onAdClosed open the saved-images screen rather than the frame
                // picker, if an interstitial is shown on the way.
                CakeFrameSelectionActivity.startActivityForResult = false;

                seekBarLayout.setVisibility(View.GONE);
                slideDown(linearLayoutwrapStickerList);
                buttonStatePressedLinear(saveLayout);
                buttonStateUnPressedLinear(frameLayout);
                buttonStateUnPressedLinear(textLayout);
                buttonStateUnPressedLinear(effectsLayout);
                buttonStateUnPressedLinear(stickerLayout);
                buttonStateUnPressedLinear(brightnessLayout);
                slideUp.hide();
                checkPermissions();
                return;
            case R.id.stickerLayout:

                slideUp.hide();
                // isShown is false while the list is GONE, so each press alternates between
                // slideUp and slideDown.
                if (!linearLayoutwrapStickerList.isShown()) {

                    slideUp(linearLayoutwrapStickerList);
                    linearLayoutwrapStickerList.setVisibility(View.VISIBLE);
                } else {
                    slideDown(linearLayoutwrapStickerList);
                    linearLayoutwrapStickerList.setVisibility(View.GONE);
                }
                seekBarLayout.setVisibility(View.GONE);
                buttonStatePressedLinear(stickerLayout);
                buttonStateUnPressedLinear(brightnessLayout);
                buttonStateUnPressedLinear(effectsLayout);
                buttonStateUnPressedLinear(textLayout);
                buttonStateUnPressedLinear(frameLayout);
                buttonStateUnPressedLinear(saveLayout);
                return;
            case R.id.textLayout:
                // The text editor dialog opens before the toolbar states update; its result
                // arrives through the listener set in openTextFragment, not through
                // onActivityResult.
                openTextFragment();
                seekBarLayout.setVisibility(View.GONE);
                buttonStatePressedLinear(textLayout);
                buttonStateUnPressedLinear(frameLayout);
                buttonStateUnPressedLinear(saveLayout);
                buttonStateUnPressedLinear(effectsLayout);
                buttonStateUnPressedLinear(stickerLayout);
                buttonStateUnPressedLinear(brightnessLayout);
                return;
            case R.id.frameLayout:

                // True makes onAdClosed start the frame picker for result; the intent is assigned
                // on the next line, before any ad can close.
                CakeFrameSelectionActivity.startActivityForResult = true;
                intent = new Intent(CakeFramesEditActivity.this, CakeFrameSelectionActivity.class);
                slideUp.hide();
                slideDown(linearLayoutwrapStickerList);
                seekBarLayout.setVisibility(View.GONE);
                buttonStatePressedLinear(frameLayout);
                buttonStateUnPressedLinear(brightnessLayout);
                buttonStateUnPressedLinear(effectsLayout);
                buttonStateUnPressedLinear(textLayout);
                buttonStateUnPressedLinear(saveLayout);
                buttonStateUnPressedLinear(stickerLayout);

                if (!getPrefForInAPPPurchase("inApp")) {

                    // Every fourth frame selection shows an interstitial ad when one is loaded
                    if (click_cnt == 3) {

                        // Trace from a fresh count: presses one to three raise click_cnt to 1, 2
                        // and 3 and open the picker directly. The fourth press finds 3, resets the
                        // count to 0 and shows the ad, and onAdClosed then opens the picker; if no
                        // ad is loaded, the picker opens at once.
                        click_cnt = 0;
                        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                            showInterstitialAd();
                        } else {
                            startActivityForResult(intent, frameReturn);
                        }
                    } else {
                        click_cnt = click_cnt + 1;

                        startActivityForResult(intent, frameReturn);
                    }

                } else {
                    // With the "inApp" preference set, the picker always opens directly.
                    startActivityForResult(intent, frameReturn);
                }


                return;
            default:
                return;
        }
    }


    @Override
    public void onBackPressed() {
        // Back never leaves directly; the dialog decides between saving, staying and finishing.
        showDialogOnBackpress();
    }

    @Override
    public void onDestroy() {
        // Resets the static flag, which outlives this instance.
        isShowWarningDialogue = true;
        if (mAdView != null) {
            // Releases the banner, but only if ads were set up.
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDoubleTapListner(View view) {
        // Only the photo view reacts. The flag is set before the picker opens, so the chosen photo
        // replaces the current one.
        switch (view.getId()) {
            case R.id.collegviewOne:
                isClickedMagazinecollageView = true;
                getImagePicker();

        }

    }

    private void showDialogOnBackpress() {

        // Yes starts the same save path as the save button, Edit only closes the dialog, and No
        // finishes the screen without saving.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to save \nyour work");
        builder.setTitle("Love Frame");
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.cancel();
                checkPermissions();
            }
        });

        builder.setNegativeButton("Edit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setNeutralButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                finish();
            }
        });

        final AlertDialog alert11 = builder.create();
        // Button text colors are set in onShow because AlertDialog creates its buttons only when
        // shown; getButton returns null before that.
        alert11.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                alert11.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(CakeFramesEditActivity.this.getResources().getColor(R.color.pressed));
                alert11.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(CakeFramesEditActivity.this.getResources().getColor(R.color.menu_color));

            }
        });
        alert11.show();
    }

    public void buttonStatePressedLinear(LinearLayout linearLayout) {
        // Pressed buttons drop to half opacity (0.5); unPressedState brings them back to 1.0.
        linearLayout.setAlpha(pressedState);
    }

    public void buttonStateUnPressedLinear(LinearLayout linearLayout) {
        linearLayout.setAlpha(unPressedState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }

        // Every toolbar button returns to full opacity whenever the screen resumes, for example
        // after a child screen or dialog closes.
        buttonStateUnPressedLinear(brightnessLayout);
        buttonStateUnPressedLinear(effectsLayout);
        buttonStateUnPressedLinear(textLayout);
        buttonStateUnPressedLinear(frameLayout);
        buttonStateUnPressedLinear(saveLayout);
        buttonStateUnPressedLinear(stickerLayout);
    }

    // Values above 100 overlay translucent white, values below 100 overlay translucent black.
    public static PorterDuffColorFilter setBrightness(int contrast) {

        // Trace: 150 gives alpha (150 - 100) * 255 / 100 = 127 of white drawn over every pixel
        // (SRC_OVER). 40 gives (100 - 40) * 255 / 100 = 153 of black, drawn only where the image
        // is opaque (SRC_ATOP). 100 gives alpha 0, with no visible change. The seekbar's 0 to 200
        // range keeps alpha between 0 and 255, and integer division truncates.
        if (contrast >= 100) {
            return new PorterDuffColorFilter(Color.argb((contrast - 100) * 255 / 100, 255, 255, 255), PorterDuff.Mode.SRC_OVER);
        } else {
            return new PorterDuffColorFilter(Color.argb((100 - contrast) * 255 / 100, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        }

    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            // Pauses the banner before the superclass pause; onResume resumes it.
            mAdView.pause();
        }
        super.onPause();
    }

    /**
     * Loads a banner ad.
     */
    private void loadBanner() {
        // Builds a fresh AdView, replaces whatever the container held, sizes it to the adaptive
        // width from getAdSize, then loads it. adContainerView must already refer to a container
        // view.
        mAdView = new AdView(this);
        mAdView.setAdUnitId(getResources().getString(R.string.banner_lower_id_test));
        adContainerView.removeAllViews();
        adContainerView.addView(mAdView);

        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        mAdView.setAdSize(adSize);

        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mAdView.loadAd(adRequest);
    }

    private AdSize getAdSize() {

        // Converts the container's width in pixels to density-independent units, falling back to
        // the full display width while the container is not laid out. Example: 1080 px at density
        // 2.75 gives 392.7, and the int cast truncates that to 392.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size for the available width.
        return AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth);
    }


    public Bitmap saveFinalImage() {
        // Turns on the drawing cache of the main frame layout and returns the cached bitmap of
        // everything the layout draws, which is the image that gets saved.
        frameLayoutMain.setDrawingCacheEnabled(true);
        return frameLayoutMain.getDrawingCache();
    }

    private void asyncSaveAndShare() {

        // Stops with a toast when no photo is loaded. Otherwise a progress dialog opens, the
        // capture happens in onPreExecute, the PNG is written on the thread pool, and
        // onPostExecute either reports errMsg or continues to open_activity.
        if (original_bitmap == null) {
            Toast.makeText(this, "No image selected!", Toast.LENGTH_SHORT).show();
            return;
        }
        // executeOnExecutor with THREAD_POOL_EXECUTOR runs the task in parallel with other tasks
        // rather than queuing it on the serial default executor.
        new AsyncTask<Void, Void, File>() {
            // These three fields are shared by the task's callbacks. AsyncTask finishes
            // onPreExecute before doInBackground starts, so bitmap is set before it is read.
            Dialog dialog;
            String errMsg;
            Bitmap bitmap;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                dialog = ProgressDialog.show(
                        CakeFramesEditActivity.this,
                        getString(R.string.app_name), "creating");
                // Captured here on the UI thread; the background only writes the file.
                bitmap = saveFinalImage();
            }

            @Override
            protected File doInBackground(Void... params) {
                try {

                    // Colons in the timestamp become dashes, so a time such as 10:15:30 ends up as
                    // 10-15-30 in the file name.
                    String timeStamp = DateTimeUtils.getCurrentDateTime().replaceAll(":", "-");
                    final String fileName = timeStamp.concat(".png");
                    File folder = new File(ImageUtils.OUTPUT_COLLAGE_FOLDER_port);
                    // Creates the output folder and any missing parent folders before writing.
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                    File file = new File(folder, fileName);
                    FileOutputStream out = new FileOutputStream(file);
                    // PNG is lossless, so the encoder ignores the quality value 100.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.close();
                    // Registers the written file so the device gallery can list it; the file is
                    // returned only after this call.
                    PhotoUtils.addImageToGallery(file.getAbsolutePath(), CakeFramesEditActivity.this);
                    return file;
                } catch (Exception e) {
                    // Both ordinary exceptions and out-of-memory errors set errMsg and fall
                    // through to return null, which onPostExecute treats as a failure.
                    e.printStackTrace();
                    errMsg = e.getMessage();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    errMsg = e.getMessage();
                }
                return null;
            }

            @Override
            protected void onPostExecute(File file) {
                super.onPostExecute(file);
                try {
                    // Guarded because dismissing can throw when the activity's window is already
                    // gone; the result handling below still runs.
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A failed save shows its error and stays here; a saved one moves to saved images.
                if (file == null) {
                    Toast.makeText(CakeFramesEditActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                    stickerView.setLocked(false); // the stickers can be edited again
                    return;
                }
                open_activity();

            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }


    private void open_activity() {
        // False makes onAdClosed go to the saved-images screen and finish this one.
        CakeFrameSelectionActivity.startActivityForResult = false;
        intent = new Intent(CakeFramesEditActivity.this, SavedImagesActivity.class);
        // CLEAR_TOP brings back an existing saved-images screen from the back stack and drops the
        // screens above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!getPrefForInAPPPurchase("inApp")) {
            // When an ad is loaded, navigation is deferred to onAdClosed; otherwise it happens
            // now.
            if (mInterstitialAd.isLoaded()) {
                showInterstitialAd();
            } else {
                startActivity(intent);

                finish();
            }

        } else {
            startActivity(intent);
            finish();
        }

    }

    public void openTextFragment() {

        // show returns the fragment, and the listener is attached afterwards. onDone builds a text
        // sticker from the chosen text, color, maximum size and alpha, then fits the text and adds
        // the sticker.
        textEditorDialogFragment = TextEditorDialogFragment.show(this);
        textEditor = new TextEditorDialogFragment.TextEditor() {
            @Override
            public void onDone(AddTextProperties addTextProperties) {
                try {

                    textSticker = new TextSticker(CakeFramesEditActivity.this);
                    textSticker.setText("" + addTextProperties.getText());
                    textSticker.setTextColor(addTextProperties.getTextColor());
                    textSticker.setMaxTextSize(addTextProperties.getTextSize());
                    textSticker.setAlpha(addTextProperties.getTextAlpha());
                    // Shadow and typeface come from the fragment's static previewText rather than
                    // from addTextProperties, so that view must still exist when onDone runs.
                    textSticker.setShadowLayer(TextEditorDialogFragment.previewText.getShadowRadius(), TextEditorDialogFragment.previewText.getShadowDx(), TextEditorDialogFragment.previewText.getShadowDy(), TextEditorDialogFragment.previewText.getShadowColor());
                    textSticker.setTypeface(TextEditorDialogFragment.previewText.getTypeface());
                    textSticker.resizeText();
                    stickerView.addSticker(textSticker);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Failed To Draw TextSticker,Please try again", Toast.LENGTH_SHORT).show();
                }

            }

            // Leaving the editor without pressing done adds nothing.
            @Override
            public void onBackButton() {

            }
        };
        textEditorDialogFragment.setOnTextEditorListener(textEditor);

    }


    public void slideDown(View view) {
        // Starts a downward translation by the view's height and, in the same call, sets the
        // sticker list to GONE; every caller passes that list. Before layout the height is 0, so
        // the translation goes from 0 to 0.
        ObjectAnimator animation = ObjectAnimator.ofFloat(view, "translationY", 0, view.getHeight());
        animation.start();
        linearLayoutwrapStickerList.setVisibility(View.GONE);

    }

    public void slideUp(View view) {
        // Makes the sticker list visible, then animates the view's translation from its height
        // back to 0, the reverse of slideDown.
        linearLayoutwrapStickerList.setVisibility(View.VISIBLE);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY", view.getHeight(), 0);
        objectAnimator.start();

    }

}
