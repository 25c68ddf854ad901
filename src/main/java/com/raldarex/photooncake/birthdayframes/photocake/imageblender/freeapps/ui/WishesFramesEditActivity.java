/*
 * Runs a frame editor in which the user picks one gallery photo to show under a chosen frame,
 * adjusts its brightness or applies a mosaic, adds picture and text stickers, and saves the
 * composed area as a PNG. onCreate binds every toolbar button to onClick, builds the ten-page
 * sticker pager and the brightness seek bar, and starts banner and interstitial ads unless the
 * in-app purchase flag is set. Results from the image picker, the frame picker and the text and
 * sticker screens return through onActivityResult, matched by request codes held in fields. Saving
 * runs checkPermissions, then asyncSaveAndShare, then open_activity. When an interstitial is shown
 * first, its close listener performs the deferred navigation, and the static flag on
 * WishesFrameSelectionActivity decides between reopening the frame picker and opening saved
 * images.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.ui;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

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
 * Acts as the click listener for every toolbar button and as the OnDoubleTapListener that the
 * MultiTouchListener on the photo reports back to, so a double tap on the photo reaches
 * onDoubleTapListner.
 */
public class WishesFramesEditActivity extends AppCompatActivity implements View.OnClickListener, OnDoubleTapListener {

    static {
        // The photo filter library's Filter objects run on this native library, so it is loaded
        // once when the class is initialized, before any instance or filter exists.
        System.loadLibrary("NativeImageProcessor");
    }
    public Filter Adele, Amazon, April, Audrey, Bluemess, Clarendon, Cruz, Haan, Lime, Mars, Metropolis, OldMan, Rise, Starlit, Struck, Whisper;
    public Filter brightness;
    File actual_image;
    /**
     * The photo currently shown in magazine_collageView. It stays null until the picker returns,
     * and both the effects button and asyncSaveAndShare use that null check to refuse work.
     */
    public Bitmap original_bitmap;
    public ImageView frame_imageView,magazine_collageView,add_colg_icon;
    Intent intent;
    public StickerView stickerView;
    private TextSticker textSticker;
    /**
     * Alpha values for toolbar buttons: the active tool is dimmed to 0.5 and every other button is
     * drawn fully opaque at 1.
     */
    public float pressedState = 0.5f;
    public float unPressedState = 1;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    int sameViewClick;
    /**
     * Index into DrawableImages.wishesFrame for the frame currently drawn. It is static, so every
     * instance shares it and it keeps its value until another frame is chosen.
     */
    public static int imagePosition;
    public static File compressedImage;
    private SlideUp slideUp;
    RelativeLayout plus_layout;
    private LinearLayout saveLayout, textLayout, effectsLayout, stickerLayout, frameLayout;
    private LinearLayout card_viewLayout, brightnessLayout, seekBarLayout;
    FrameLayout frameLayoutMain;
    public TextEditorDialogFragment.TextEditor textEditor;
    public TextEditorDialogFragment textEditorDialogFragment;

    LinearLayout linearLayoutwrapStickerList; //sticker list wrapper
    ProgressDialog progressDialog;
    BubbleSeekBar seekBar_brightness;
    SketchImage sketchImage;
    public Bitmap temp_effect_bitmap;
    int brightnessValue = 0;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult. The image
     * picker uses the literal 100, which has to stay different from these three.
     */
    private int frameReturn = 5, stickerReturn = 4, textReturn = 3;
    /**
     * Flipped on every brightness press; its value before the flip decides whether that press
     * shows or hides the seek bar.
     */
    boolean isBrightnessVisible = false;
    /**
     * Set just before the picker is launched from the add icon or by a double tap; a picker result
     * replaces the photo only while this is true.
     */
    boolean isClickedMagazinecollageView = false;
    /**
     * Becomes true once a picked photo has loaded; checkPermissions will not start a save without
     * it.
     */
    boolean isImageSelected = false;
    ProgressDialog mDialog;
    private String checkframeType;
    /**
     * Counts frame-button presses toward the next interstitial. It is static, so the count carries
     * over between instances of this activity.
     */
    private static int click_cnt;
    private static boolean isShowWarningDialogue = true;
    boolean isTrue = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.book_covers_layout);
        saveLayout = findViewById(R.id.saveLayout);
        textLayout =  findViewById(R.id.textLayout);
        effectsLayout =  findViewById(R.id.effects);
        stickerLayout =  findViewById(R.id.stickerLayout);
        frameLayout =  findViewById(R.id.frameLayout);
        frame_imageView = findViewById(R.id.frame);
        stickerView = findViewById(R.id.overlay_img);
        recyclerView = findViewById(R.id.recycler_horizontal);
        card_viewLayout = findViewById(R.id.card_viewLayout);
        plus_layout =  findViewById(R.id.add_rel);
        brightnessLayout = findViewById(R.id.brightness);
        seekBar_brightness = findViewById(R.id.seekbar_brightness);
        seekBarLayout =  findViewById(R.id.seekBar_layout);
        frameLayoutMain = findViewById(R.id.mainFrame);
        linearLayoutwrapStickerList = findViewById(R.id.wrapStickerList);

        // Ads are set up only when the purchase flag is absent or false. The 50 ms post runs
        // InitializeAds after onCreate returns, and since that method is the only place
        // mInterstitialAd is created, the field stays null for a buyer.
        if (!getPrefForInAPPPurchase("inApp")) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    InitializeAds();
                }
            }, 50);
        }

        saveLayout.setOnClickListener(this);
        textLayout.setOnClickListener(this);
        effectsLayout.setOnClickListener(this);
        stickerLayout.setOnClickListener(this);
        frameLayout.setOnClickListener(this);
        card_viewLayout.setOnClickListener(this);
        brightnessLayout.setOnClickListener(this);

        // SlideUp drives the card_viewLayout panel; the tool cases in onClick hide it when another
        // tool takes over.
        slideUp = new SlideUpBuilder(card_viewLayout).build();

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        magazine_collageView = findViewById(R.id.collegviewOne);
        add_colg_icon =findViewById(R.id.add_colg1);
        // The pulsing add icon marks where to tap to pick the first photo; onActivityResult hides
        // it once a photo loads.
        findViewById(R.id.add_colg1).startAnimation(AnimationUtils.loadAnimation(this, R.anim.pulse));
        magazine_collageView.setOnClickListener(this);
        add_colg_icon.setOnClickListener(this);
        // Both extras are read without a null check, so the launching intent must carry an extras
        // bundle with an int under imagePath; that int picks the first frame drawn.
        checkframeType = getIntent().getExtras().getString("frameType");
        imagePosition = getIntent().getExtras().getInt("imagePath");
        setFramesType(imagePosition);

        // The corner handles are set once here, before any sticker is added, so every sticker gets
        // the same three.
        setStickerViewIcons();

        add_colg_icon.setVisibility(View.VISIBLE);
        linearLayoutwrapStickerList.setVisibility(View.GONE);

        ViewPager pager = findViewById(R.id.sticker_viewpaper);
        // Starts the sticker list hidden. slideDown also forces the wrapper to GONE, and on this
        // first call the view is not yet laid out, so its height is 0 and the animation moves it
        // nowhere.
        slideDown(linearLayoutwrapStickerList);
        // Each of the ten pages inflates its own four-column grid and adds it to the container.
        // instantiateItem returns that same view as the page key, which is why isViewFromObject
        // compares by equality and destroyItem can remove the key directly.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public boolean isViewFromObject(View v, Object o) {
                return v.equals(o);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View v = LayoutInflater.from(getBaseContext()).inflate(R.layout.sticker_items, null, false);
                RecyclerView rv = v.findViewById(R.id.rv);
                rv.setHasFixedSize(true);
                rv.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));

                // Positions 0 to 9 each bind one AssetUtils list to a StickerAdapter. When a
                // sticker is tapped the adapter hands back a Bitmap, Glide wraps it into a
                // Drawable, a DrawableSticker is centered on stickerView, and the list slides away
                // and closes.
                switch (position) {
                    case 0:
                        rv.setAdapter(new StickerAdapter(getApplicationContext(), AssetUtils.lstHeardes(), position, new StickerAdapter.OnClickStickerListener() {
                            @Override
                            public void addSticker(Bitmap bitmap) {
                                Glide.with((Activity) WishesFramesEditActivity.this).load(bitmap).into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        stickerView.addSticker(new DrawableSticker(resource), Sticker.Position.CENTER);
                                        slideDown(linearLayoutwrapStickerList);
                                        linearLayoutwrapStickerList.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }));
                        break;
                    case 1:
                        rv.setAdapter(new StickerAdapter(getApplicationContext(), AssetUtils.lstGlasses(), position, new StickerAdapter.OnClickStickerListener() {
                            @Override
                            public void addSticker(Bitmap bitmap) {
                                Glide.with((Activity) WishesFramesEditActivity.this).load(bitmap).into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        stickerView.addSticker(new DrawableSticker(resource), Sticker.Position.CENTER);
                                        slideDown(linearLayoutwrapStickerList);
                                        linearLayoutwrapStickerList.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }));
                        break;
                    case 2:
                        rv.setAdapter(new StickerAdapter(getApplicationContext(), AssetUtils.lstAlphabets(), position, new StickerAdapter.OnClickStickerListener() {
                            @Override
                            public void addSticker(Bitmap bitmap) {
                                Glide.with((Activity) WishesFramesEditActivity.this).load(bitmap).into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        stickerView.addSticker(new DrawableSticker(resource), Sticker.Position.CENTER);
                                        slideDown(linearLayoutwrapStickerList);
                                        linearLayoutwrapStickerList.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }));
                        break;

                    case 3:
                        rv.setAdapter(new StickerAdapter(getApplicationContext(), AssetUtils.lstBaloons(), position, new StickerAdapter.OnClickStickerListener() {
                            @Override
                            public void addSticker(Bitmap bitmap) {
                                Glide.with((Activity) WishesFramesEditActivity.this).load(bitmap).into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        stickerView.addSticker(new DrawableSticker(resource), Sticker.Position.CENTER);
                                        slideDown(linearLayoutwrapStickerList);
                                        linearLayoutwrapStickerList.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }));
                        break;
                    case 4:
                        rv.setAdapter(new StickerAdapter(getApplicationContext(), AssetUtils.lstCatFaces(), position, new StickerAdapter.OnClickStickerListener() {
                            @Override
                            public void addSticker(Bitmap bitmap) {
                                Glide.with((Activity) WishesFramesEditActivity.this).load(bitmap).into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        stickerView.addSticker(new DrawableSticker(resource), Sticker.Position.CENTER);
                                        slideDown(linearLayoutwrapStickerList);
                                        linearLayoutwrapStickerList.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }));
                        break;


                    case 5:
                        rv.setAdapter(new StickerAdapter(getApplicationContext(), AssetUtils.lstCkeeks(), position, new StickerAdapter.OnClickStickerListener() {
                            @Override
                            public void addSticker(Bitmap bitmap) {
                                Glide.with((Activity) WishesFramesEditActivity.this).load(bitmap).into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        stickerView.addSticker(new DrawableSticker(resource), Sticker.Position.CENTER);
                                        slideDown(linearLayoutwrapStickerList);
                                        linearLayoutwrapStickerList.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }));
                        break;
                    case 6:
                        rv.setAdapter(new StickerAdapter(getApplicationContext(), AssetUtils.lstCandies(), position, new StickerAdapter.OnClickStickerListener() {
                            @Override
                            public void addSticker(Bitmap bitmap) {
                                Glide.with((Activity) WishesFramesEditActivity.this).load(bitmap).into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        stickerView.addSticker(new DrawableSticker(resource), Sticker.Position.CENTER);
                                        slideDown(linearLayoutwrapStickerList);
                                        linearLayoutwrapStickerList.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }));
                        break;
                    case 7:
                        rv.setAdapter(new StickerAdapter(getApplicationContext(), AssetUtils.lstDiadems(), position, new StickerAdapter.OnClickStickerListener() {
                            @Override
                            public void addSticker(Bitmap bitmap) {
                                Glide.with((Activity) WishesFramesEditActivity.this).load(bitmap).into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        stickerView.addSticker(new DrawableSticker(resource), Sticker.Position.CENTER);
                                        slideDown(linearLayoutwrapStickerList);
                                        linearLayoutwrapStickerList.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }));
                        break;
                    case 8:
                        rv.setAdapter(new StickerAdapter(getApplicationContext(), AssetUtils.lstEmoj(), position, new StickerAdapter.OnClickStickerListener() {
                            @Override
                            public void addSticker(Bitmap bitmap) {
                                Glide.with((Activity) WishesFramesEditActivity.this).load(bitmap).into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        stickerView.addSticker(new DrawableSticker(resource), Sticker.Position.CENTER);
                                        slideDown(linearLayoutwrapStickerList);
                                        linearLayoutwrapStickerList.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }));
                        break;
                    case 9:
                        rv.setAdapter(new StickerAdapter(getApplicationContext(), AssetUtils.lstOthers(), position, new StickerAdapter.OnClickStickerListener() {
                            @Override
                            public void addSticker(Bitmap bitmap) {
                                Glide.with((Activity) WishesFramesEditActivity.this).load(bitmap).into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        stickerView.addSticker(new DrawableSticker(resource), Sticker.Position.CENTER);
                                        slideDown(linearLayoutwrapStickerList);
                                        linearLayoutwrapStickerList.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }));
                        break;
                }
                container.addView(v);
                return v;
            }

            @Override
            public int getCount() {
                // Has to match the ten cases in the switch above; a larger count would give pages
                // with an empty grid.
                return 10;
            }
        });

        RecyclerTabLayout recyclerTabLayout = findViewById(R.id.recycler_tab_layout);
        // The tab strip is bound to the same ViewPager that holds the sticker pages.
        recyclerTabLayout.setUpWithAdapter(new TopTabEditAdapter(pager, getApplicationContext()));
        recyclerTabLayout.setPositionThreshold(0.5f);
        recyclerTabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.blue_grey_700));


        /* set seekbar for brightness*/
        seekBar_brightness.getConfigBuilder()
                .min(0)
                .max(200)
                .progress(125)
                .build();
        // Progress runs from 0 to 200 with 100 as no change, starting at 125. The filter is only
        // applied on the first change, so the photo shows unfiltered until the bar is moved even
        // though it reads 125. Each change rebuilds the filter through setBrightness.
        seekBar_brightness.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {

            @Override
            public void onProgressChanged(int progress, float progressFloat) {
                magazine_collageView.setColorFilter(setBrightness(progress));
            }

            @Override
            public void getProgressOnActionUp(int progress, float progressFloat) {
            }

            @Override
            public void getProgressOnFinally(int progress, float progressFloat) {
            }
        });

    }

    /**
     * Reads the purchase flag from the private inAppPurchase preferences. A missing key counts as
     * not purchased, which keeps the ads on.
     */
    private boolean getPrefForInAPPPurchase(String key) {
        SharedPreferences pref = this.getSharedPreferences("inAppPurchase", 0); // 0 - for private mode
        return pref.getBoolean(key, false);
    }

    /**
     * The same lookup, made against the ProVersion preferences file.
     */
    private boolean getPrefForProVersion(String key) {
        SharedPreferences pref = this.getSharedPreferences("ProVersion", 0); // 0 - for private mode
        return pref.getBoolean(key, false);
    }

    /*** Load banner and interstitial ads ***/
    public void InitializeAds() {
        // The banner is declared in the layout and stays hidden until a request succeeds, when
        // onAdLoaded makes it visible.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }
        });

        // The interstitial is created once per activity and preloaded at once, so it can be ready
        // by the time a frame or save action wants to show it.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.intersitial_ad_unit_id));

        requestAd(); // Request For Interstitial Ad

        // Closing the ad preloads the next one and then performs the navigation that was held back
        // behind it. With the flag true the frame picker opens for a result; otherwise the
        // saved-images screen opens and this editor finishes. intent must already hold that
        // destination, set by onClick or open_activity.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestAd();

                if (WishesFrameSelectionActivity.startActivityForResult) {
                    startActivityForResult(intent, frameReturn);
                } else {

                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /*** Request Ad ***/
    public void requestAd() {
        // Skips the request while an ad is loaded or still loading, so the calls from
        // InitializeAds and onAdClosed do not stack duplicate requests.
        if (!mInterstitialAd.isLoaded() && !mInterstitialAd.isLoading()) {
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            Log.e("clickCounter", "AdRequested");
        }
    }

    /*** Show Ad ***/
    private void showInterstitialAd() {
        // Callers check isLoaded before calling this; the close listener set in InitializeAds then
        // takes over the navigation.
        mInterstitialAd.show();
    }

    /**
     * Stores the index in the static field and draws that frame as the frame view's background.
     * The index must lie within DrawableImages.wishesFrame.
     */
    public void setFramesType(int framesType) {
        WishesFramesEditActivity.imagePosition = framesType;
        frame_imageView.setBackgroundResource(DrawableImages.wishesFrame[imagePosition]);
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {

        // A new loading dialog is built on every result, but only the picker branch shows it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading image...");
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        // Request 100 is the picker started in getImagePicker. Only the first picked image is
        // used; its path goes through FileUtils_ to a File that Glide then decodes to a Bitmap.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            data.getParcelableArrayListExtra("ImagePickerImages");
            isShowWarningDialogue = true;
            progressDialog.show();
            try {
                actual_image = FileUtils_.from(getApplicationContext(), Uri.fromFile(new File(ImagePicker.getImages(data).get(0).getPath())));
                Glide.with(getApplicationContext()).asBitmap().load(actual_image).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                        // Only a picker launched from the add icon or a double tap replaces the
                        // photo. The icon and plus layout are hidden, the photo becomes movable
                        // through MultiTouchListener, and isImageSelected allows saving from then
                        // on.
                        if (isClickedMagazinecollageView) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            add_colg_icon.setVisibility(View.GONE);
                            plus_layout.setVisibility(View.GONE);
                            magazine_collageView.setVisibility(View.VISIBLE);
                            magazine_collageView.setOnTouchListener(new MultiTouchListener(WishesFramesEditActivity.this,WishesFramesEditActivity.this,magazine_collageView));
                            original_bitmap = resource;
                            magazine_collageView.setImageBitmap(original_bitmap);
                            isImageSelected = true;
                            // A SketchImage is rebuilt from the new bitmap each time a photo
                            // loads.
                            sketchImage = new SketchImage.Builder(WishesFramesEditActivity.this, original_bitmap).build();

                        }
                        // The frame is reapplied after every load, so the frame at the current
                        // imagePosition stays drawn whichever photo arrives.
                        setFramesType(imagePosition);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Failed To Load Image,Please Try Again", Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (Exception ex) {

                // Any failure while resolving the picked file lands here; the exception text is
                // shown and the loading dialog is closed.
                Toast.makeText(getApplicationContext(), "" + ex.toString() + "," + "Please Try Again", Toast.LENGTH_SHORT).show();

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }


        /* Add text sticker*/
        if (requestCode == textReturn && resultCode == RESULT_OK) {
            // Request 3 takes its text, color and typeface from TextActivity's static preview
            // view, so that view must still exist when the result arrives. resizeText then fits
            // the sticker to its text before it is added.
            isShowWarningDialogue = true;
            try {
                textSticker = new TextSticker(this);
                textSticker.setText("" + TextActivity.preview_txt.getText().toString());
                textSticker.setTextColor(TextActivity.preview_txt.getCurrentTextColor());
                textSticker.setTypeface(TextActivity.preview_txt.getTypeface());
                textSticker.resizeText();
                stickerView.addSticker(textSticker);
            } catch (Exception ex) {
                Toast.makeText(getApplicationContext(), "Failed To Draw TextSticker,Please try again", Toast.LENGTH_SHORT).show();
            }
        }

        // The sticker arrives as a path in the stickerPath extra, and Glide loads it into a
        // DrawableSticker centered on stickerView.
        if (requestCode == stickerReturn && resultCode == RESULT_OK) {
            Glide.with((Activity) this).load(data.getExtras().getString("stickerPath")).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    stickerView.addSticker(new DrawableSticker(resource), Sticker.Position.CENTER);
                }
            });
        }

        /* set frames*/

        if (requestCode == frameReturn && resultCode == RESULT_OK) {
            // Request 5 returns the chosen frame index under position. The frame is set once right
            // away through setFramesType, and again as a background when Glide finishes loading
            // the same drawable.
            imagePosition = data.getExtras().getInt("position");

            Glide.with(getApplicationContext()).asDrawable().load(Integer.valueOf(DrawableImages.wishesFrame[imagePosition])).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    frame_imageView.setBackground(resource);
                }
            });
            setFramesType(imagePosition);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens the gallery picker in single-select folder mode with no camera tile; its result
     * returns to onActivityResult under request 100.
     */
    public void getImagePicker() {
        ImagePicker.with(this)
                .setToolbarColor("#81539c")
                .setFolderMode(true)
                .setCameraOnly(false)
                .setMultipleMode(false)
                .setFolderTitle("Albums")
                .setShowCamera(false)
                .setMaxSize(10)
                .setAlwaysShowDoneButton(true)
                .setRequestCode(100)
                .start();
    }

    /**
     * Gives every sticker three corner handles: close at top left deletes it, scale at bottom
     * right zooms it, and flip at top right mirrors it horizontally. Stickers start unlocked so
     * they can be edited; checkPermissions locks them just before a save.
     */
    private void setStickerViewIcons() {
        final BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp), BitmapStickerIcon.LEFT_TOP);
        deleteIcon.setIconEvent(new DeleteIconEvent());

        final BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp), BitmapStickerIcon.RIGHT_BOTOM);
        zoomIcon.setIconEvent(new ZoomIconEvent());

        final BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp), BitmapStickerIcon.RIGHT_TOP);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());

        stickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon));

        stickerView.setBackgroundColor(Color.WHITE);
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
    }

    private void checkPermissions() {
        // Check whether this app has write external storage permission or not.
        int writeExternalStoragePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int read_external_storage = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        // A save starts only when both storage permissions are granted and a photo has loaded.
        // Stickers are locked and the view redrawn before the capture. When a permission is
        // missing, only write permission is requested, under code 110, and nothing is saved on
        // this call.
        if (
                writeExternalStoragePermission == PackageManager.PERMISSION_GRANTED &&
                        read_external_storage == PackageManager.PERMISSION_GRANTED) {

            if (isImageSelected) {
                stickerView.setLocked(true);
                stickerView.invalidate();
                asyncSaveAndShare();
            }

            else{
                Toast.makeText(getApplicationContext(),"Please Select Picture From Gallery",Toast.LENGTH_SHORT).show();
            }
        }
        // Otherwise, request permission from user
        else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    110);
        }
    }


    @Override
    public void onClick(View v) {
        // Each tool case dims its own button, restores the other five, and closes the panels that
        // belong to other tools.
        switch (v.getId()) {

            case R.id.add_colg1:
                // The flag makes the picker's result replace the photo.
                isClickedMagazinecollageView = true;
                getImagePicker();

                break;

            case R.id.brightness:
                // An open card panel is closed first. The toggle below then sets the seek bar's
                // final visibility from isBrightnessVisible as it stood before this press. For
                // example, with the flag false the bar ends visible and the flag flips to true, so
                // the next press hides it.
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
                break;

            case R.id.effects:

                // Needs a loaded photo. The mosaic result replaces original_bitmap and the shown
                // image, so a later mosaic starts from the edited bitmap.
                if(original_bitmap==null){
                    return;
                }


                MosaicDialog.show(this, original_bitmap, original_bitmap, new MosaicDialog.MosaicDialogListener() {
                    @Override
                    public void onSaveMosaic(Bitmap mosaic_bitmap) {
                        original_bitmap = mosaic_bitmap;
                        magazine_collageView.setImageBitmap(original_bitmap);
                    }
                });

                break;

            case R.id.frameLayout:
                // A true flag tells onAdClosed to open the frame picker for a result rather than
                // the saved-images screen.
                WishesFrameSelectionActivity.startActivityForResult = true;
                intent = new Intent(this, WishesFrameSelectionActivity.class);
                slideUp.hide();
                slideDown(linearLayoutwrapStickerList);
                seekBarLayout.setVisibility(View.GONE);
                buttonStatePressedLinear(frameLayout);
                buttonStateUnPressedLinear(brightnessLayout);
                buttonStateUnPressedLinear(effectsLayout);
                buttonStateUnPressedLinear(textLayout);
                buttonStateUnPressedLinear(saveLayout);
                buttonStateUnPressedLinear(stickerLayout);

                // Without the purchase, presses are counted. With click_cnt at 0, 1 and 2 the
                // picker opens at once and the count goes up. On the next press the count is 3, is
                // reset to 0, and the interstitial is shown if it is ready, with onAdClosed then
                // opening the picker. So one press in four tries an ad.
                if (!getPrefForInAPPPurchase("inApp")) {

                    if (WishesFramesEditActivity.click_cnt == 3) {
                        WishesFramesEditActivity.click_cnt = 0;
                        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                            showInterstitialAd();
                        } else {

                            startActivityForResult(intent, frameReturn);
                        }
                    } else {
                        WishesFramesEditActivity.click_cnt++;
                        startActivityForResult(intent, frameReturn);
                    }
                } else {

                    startActivityForResult(intent, frameReturn);
                }

                break;

            case R.id.saveLayout:
                // Clears the flag so that an interstitial shown after saving leads to saved
                // images; the other panels are closed before checkPermissions starts the save.
                WishesFrameSelectionActivity.startActivityForResult = false;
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

                break;
            case R.id.stickerLayout:
                slideUp.hide();
                // Toggles the sticker list on each press, choosing by whether the wrapper is
                // currently shown.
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
                break;
            case R.id.textLayout:
                // The text tool opens a dialog fragment in place, not a separate activity, so its
                // result arrives through the listener set in openTextFragment.
                openTextFragment();
                seekBarLayout.setVisibility(View.GONE);
                buttonStatePressedLinear(textLayout);
                buttonStateUnPressedLinear(frameLayout);
                buttonStateUnPressedLinear(saveLayout);
                buttonStateUnPressedLinear(effectsLayout);
                buttonStateUnPressedLinear(stickerLayout);
                buttonStateUnPressedLinear(brightnessLayout);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; the dialog decides whether to save, keep editing, or quit.
        showDialogOnBackpress();
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed with the activity so it releases its resources.
        isShowWarningDialogue = true;
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    private void showDialogOnBackpress() {
        // Yes runs the same save path as the save button, which finishes this activity once the
        // file is written. Edit only closes the dialog, and No finishes without saving. Since the
        // dialog is cancelable, tapping outside it acts like Edit.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to save \nyour work");
        builder.setTitle("Love Frame");
        builder.setCancelable(true);
        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        checkPermissions();
                    }
                });

        builder.setNegativeButton(
                "Edit",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        builder.setNeutralButton(
                "No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        finish();
                    }
                });

        final AlertDialog alertDialog = builder.create();
        // Dialog buttons only exist once the dialog is shown, so their colors are set in the show
        // listener.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL)
                        .setTextColor(getResources().getColor(R.color.pressed));
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                        .setTextColor(getResources().getColor(R.color.menu_color));
            }
        });

        alertDialog.show();
    }

    /**
     * Marks a toolbar button as the active tool by lowering its alpha.
     */
    public void buttonStatePressedLinear(LinearLayout soure) {
        soure.setAlpha(pressedState);
    }

    public void buttonStateUnPressedLinear(LinearLayout soure) {
        soure.setAlpha(unPressedState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to this screen resumes the banner and clears the pressed look from all six
        // toolbar buttons.
        if (mAdView != null) {
            mAdView.resume();
        }
        buttonStateUnPressedLinear(brightnessLayout);
        buttonStateUnPressedLinear(effectsLayout);
        buttonStateUnPressedLinear(textLayout);
        buttonStateUnPressedLinear(frameLayout);
        buttonStateUnPressedLinear(saveLayout);
        buttonStateUnPressedLinear(stickerLayout);

    }

    /**
     * Maps progress from 0 to 200 onto a color overlay, with 100 meaning no change. Above 100, a
     * white layer of rising alpha is drawn over the pixels: at 125 the alpha is 25*255/100 = 63,
     * and at 200 it is 255. Below 100, a black layer is drawn only where the image has pixels,
     * since SRC_ATOP keeps the image's own alpha: at 40 the alpha is 60*255/100 = 153. Integer
     * division truncates.
     */
    public static android.graphics.PorterDuffColorFilter setBrightness(int progress) {
        if (progress >= 100) {
            int value = (progress - 100) * 255 / 100;
            return new android.graphics.PorterDuffColorFilter(
                    Color.argb(value, 255, 255, 255), android.graphics.PorterDuff.Mode.SRC_OVER);
        } else {
            int value = (100 - progress) * 255 / 100;
            return new android.graphics.PorterDuffColorFilter(
                    Color.argb(value, 0, 0, 0), android.graphics.PorterDuff.Mode.SRC_ATOP);
        }
    }


    @Override
    public void onPause() {
        // Pausing the banner here stops its work while the activity is not in front.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

	/* Adaptive banner ad */

    private FrameLayout adContainerView;
    /**
     * Assigned from the layout in InitializeAds; it stays null for a buyer, which is why every
     * lifecycle use checks for null.
     */
    AdView mAdView;
    private InterstitialAd mInterstitialAd;

    /**
     * Builds an adaptive banner in code and places it in adContainerView, replacing anything the
     * container held, with a size from getAdSize. adContainerView must be set before this runs.
     */
    private void loadBanner() {
        mAdView = new AdView(this);


        mAdView.setAdUnitId(getResources().getString(R.string.banner_lower_id_test));
        adContainerView.removeAllViews();
        adContainerView.addView(mAdView);

        mAdView.setAdSize(getAdSize());
        mAdView.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Converts the container width to dp for an adaptive banner. For example, a container not yet
     * laid out falls back to a screen width of 1080 px; at density 2.75 that gives 1080/2.75 =
     * 392.7, which truncates to 392 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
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

        return AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth);
    }


    /**
     * Turns on the drawing cache of the main frame container and returns its current rendering of
     * the composed editor area. It must run on the UI thread, which is why onPreExecute calls it.
     */
    public Bitmap saveFinalImage() {
        frameLayoutMain.setDrawingCacheEnabled(true);
        return frameLayoutMain.getDrawingCache();
    }

    private void asyncSaveAndShare() {
        // A save needs a photo, so the task is never started while original_bitmap is null.
        if (original_bitmap == null) {
            Toast.makeText(this, "No image selected!", Toast.LENGTH_SHORT).show();
            return;
        }
        new AsyncTask<Void, Void, File>() {
            String errMsg;
            Dialog dialog;
            Bitmap capture;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The progress dialog and the capture both happen on the UI thread before the
                // background step.
                dialog = ProgressDialog.show(WishesFramesEditActivity.this, getString(R.string.app_name), "creating");
                // Captured here on the UI thread; the background only writes the file.
                capture = saveFinalImage();
            }

            @Override
            protected File doInBackground(Void... params) {
                try {
                    // The file name comes from the current date and time with every colon replaced
                    // by a hyphen, plus a .png suffix.
                    String photo_name = DateTimeUtils.getCurrentDateTime().replaceAll(":", "-").concat(".png");
                    File outputFile = null;
                    File file = new File(ImageUtils.OUTPUT_COLLAGE_FOLDER_port);
                    // The output folder is created on first use, along with any missing parent
                    // folders.
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    outputFile = new File(file, photo_name);
                    FileOutputStream out = new FileOutputStream(outputFile);
                    // PNG is lossless, so the quality argument of 100 has no effect on the output.
                    capture.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.close();

                    // The saved file is registered so the gallery can list it; the File is then
                    // returned to onPostExecute as the success signal.
                    PhotoUtils.addImageToGallery(outputFile.getAbsolutePath(), WishesFramesEditActivity.this);
                    return outputFile;
                } catch (Exception e) {
                    e.printStackTrace();
                    errMsg = e.getMessage();
                } catch (OutOfMemoryError o) {
                    o.printStackTrace();
                    errMsg = o.getMessage();
                }
                return null;
            }

            @Override
            protected void onPostExecute(File resultBitmap) {
                super.onPostExecute(resultBitmap);
                try {
                    // Dismissal is wrapped so that an exception there cannot stop the result
                    // handling below.
                    dialog.dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // A failed save shows its error and stays here; a saved one moves to saved images.
                if (resultBitmap == null) {
                    Toast.makeText(WishesFramesEditActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                    stickerView.setLocked(false); // the stickers can be edited again
                    return;
                }
                open_activity();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void open_activity() {

        // the interstitial close listener reads this flag to choose between frame picking and opening saved images
        WishesFrameSelectionActivity.startActivityForResult = false;
        intent = new Intent(this, SavedImagesActivity.class);
        // CLEAR_TOP makes the saved-images screen reuse an existing instance in the task and drop
        // the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);


        // Shows the interstitial when it is ready and leaves the navigation to onAdClosed;
        // otherwise saved images opens and this editor finishes right away. mInterstitialAd is
        // only created when this flag was unset at onCreate.
        if (!getPrefForInAPPPurchase("inApp")) {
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

        // Shows the text editor dialog and then registers the listener. onDone builds a
        // TextSticker from the returned properties, takes the shadow and typeface from the
        // dialog's static preview text, and adds the sticker to stickerView. The back callback
        // does nothing here.
        textEditorDialogFragment = TextEditorDialogFragment.show(this);
        textEditor = new TextEditorDialogFragment.TextEditor() {
            @Override
            public void onDone(AddTextProperties addTextProperties) {
                try {
                    textSticker = new TextSticker(WishesFramesEditActivity.this);
                    textSticker.setText("" + addTextProperties.getText());
                    textSticker.setTextColor(addTextProperties.getTextColor());
                    textSticker.setMaxTextSize(addTextProperties.getTextSize());
                    textSticker.setAlpha(addTextProperties.getTextAlpha());
                    textSticker.setShadowLayer(TextEditorDialogFragment.previewText.getShadowRadius(), TextEditorDialogFragment.previewText.getShadowDx(), TextEditorDialogFragment.previewText.getShadowDy(), TextEditorDialogFragment.previewText.getShadowColor());
                    textSticker.setTypeface(TextEditorDialogFragment.previewText.getTypeface());
                    textSticker.resizeText();
                    stickerView.addSticker(textSticker);
                } catch (Exception ex) {
                    Toast.makeText(getApplicationContext(), "Failed To Draw TextSticker,Please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onBackButton() {

            }
        };
        textEditorDialogFragment.setOnTextEditorListener(textEditor);
    }

    //slide the view from below itself to the current position
    public void slideUp(View view) {
        // Visibility is set on the sticker list wrapper whatever view is passed; the animation
        // moves the passed view up from one full height below into place.
        linearLayoutwrapStickerList.setVisibility(View.VISIBLE);
        ObjectAnimator animate = ObjectAnimator.ofFloat(view, "translationY", view.getHeight(), 0);
        animate.start();
    }

    //slide the view from its current position to below itself
    public void slideDown(View view) {
        // view.getHeight() is read when the call is made, and the wrapper is set to GONE as soon
        // as the animation starts.
        ObjectAnimator animate = ObjectAnimator.ofFloat(view, "translationY", 0, view.getHeight());
        animate.start();
        linearLayoutwrapStickerList.setVisibility(View.GONE);
    }

    @Override
    public void onDoubleTapListner(View v) {
        // A double tap on the photo reopens the picker, so the current photo can be replaced while
        // the frame and stickers stay.
        if (v.getId() == R.id.collegviewOne) {
            isClickedMagazinecollageView = true;
            getImagePicker();
        }
    }



}
