/*
 * Runs a collage editor screen. A puzzle layout is chosen from the intent extras "type",
 * "piece_size" and "theme_id", and its areas are filled with bitmaps that Picasso loads
 * asynchronously. A sticker view takes drawable and text stickers. Toolbar taps go through
 * onClick, which rotates, flips, replaces the selected photo, or points the shared degreeSeekBar
 * at either line size or corner radius through controlFlag. Other screens report back through
 * onActivityResult, keyed by request code. Saving captures the sticker view's drawing cache on the
 * UI thread, writes a PNG on a pool thread, then opens the saved-images screen, possibly after an
 * interstitial ad.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.puzzlecollage;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.R;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.add_text.AddTextProperties;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.add_text.TextEditorDialogFragment;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.classes.DialogForInApp;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.puzzlecollage.layout.DegreeSeekBar;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.puzzlecollage.layout.PuzzleUtils;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.sticker.adapter.RecyclerTabLayout;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.sticker.adapter.StickerAdapter;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.sticker.adapter.TopTabEditAdapter;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.ui.SavedImagesActivity;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.ui.TextActivity;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.util.AssetUtils;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.util.DateTimeUtils;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.util.ImageUtils;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.util.PhotoUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.snackbar.Snackbar;
import com.mancj.slideup.SlideUp;
import com.mancj.slideup.SlideUpBuilder;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.PuzzlePiece;
import com.xiaopo.flying.puzzle.PuzzleView;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PuzzleCollageView extends AppCompatActivity implements View.OnClickListener {

    /**
     * How many placeholder pieces loadPhotoFromRes requests. It is set before the loads start, and
     * each Picasso callback compares the collected pieces against it to tell when the last bitmap
     * has arrived.
     */
    int photoCount;
    /**
     * Values of controlFlag. They pick which puzzle property the shared degreeSeekBar writes in
     * onScroll: the border line size, or the piece corner radius.
     */
    private static final int FLAG_CONTROL_LINE_SIZE = 1;
    private static final int FLAG_CONTROL_CORNER = 2;
    private static int minCounter = 5;
    private static int dgCounter;
    /**
     * Built in onCreate before the action bar is set up. The remove-ad icon's click listener uses
     * it to show the purchase dialog.
     */
    public DialogForInApp dgForinApp;
    private ImageView removeAd;
    /**
     * Alpha values for the toolbar buttons: 0.5 marks the active button and 1 marks every other
     * one. Both are applied by buttonStatePressedLinear and buttonStateUnPressedLinear.
     */
    public float pressedState = 0.5f;
    public float unPressedState = 1f;
    // When null, placeholder photos from resources are loaded instead
    public static ArrayList<Image> imageArrayList;
    /**
     * Rebuilt by setPuzzleLayout each time a layout arrives, whether from the launching intent or
     * from a template result. Its area count caps how many photos are loaded and decides how many
     * pieces are added.
     */
    public PuzzleLayout puzzleLayout;
    public PuzzleView puzzleView;
    /**
     * Decoded from the transparent drawable in onCreate, before any photo load starts. It fills
     * every area that has no photo of its own, both after the first load and after a template
     * change.
     */
    public Bitmap dummyBitmap;
    /**
     * StickerView
     */
    public StickerView stickerView;
    /**
     * Kept as fields so each click handler, and onResume, can reset all six button alphas
     * together. The rotate, flip, border and corner buttons are only locals in initializeView.
     */
    LinearLayout btnSpin,
            btnReplace,
            btnSticker,
            btnText,
            btnTemplate,
            btnSave;
    /**
     * Only assigned when ads are initialised, so each lifecycle method checks it for null before
     * use.
     */
    AdView mAdView;
    /**
     * Shared between screens. The interstitial's onAdClosed launches whatever this holds at that
     * moment, so open_activity must point it at the saved-images screen before showing the ad. The
     * template buttons reuse it for their own launch.
     */
    public Intent intent;
    /**
     * Sticker list
     */
    LinearLayout linearLayoutwrapStickerList;
    public TextEditorDialogFragment.TextEditor textEditor;
    public TextEditorDialogFragment textEditorDialogFragment;
    /**
     * Text Sticker
     */
    private TextSticker textSticker;
    /**
     * Ads
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Screen width in pixels, read once in onCreate. Every photo is resized to fit inside a
     * deviceWidth by deviceWidth square. For example, a width of 1080 yields bitmaps no larger
     * than 1080 by 1080, with the aspect ratio kept by centerInside.
     */
    private int deviceWidth = 0;
    private DegreeSeekBar degreeSeekBar;
    private SlideUp slideUp;
    /**
     * A snapshot of the current pieces' drawables, taken just before a new template layout is
     * applied. populatePuzzleviewAgain reads it by index to refill the new layout.
     */
    private List<Drawable> drawables = new ArrayList<>();
    /**
     * Request codes for the template, sticker and text screens. They must stay distinct from each
     * other and from 100, which the image picker uses, because onActivityResult tells the results
     * apart only by these numbers.
     */
    public int frameReturn = 5;
    private int stickerReturn = 4;
    private int textReturn = 3;
    /**
     * Picasso keeps only a weak reference to a Target, so each anonymous target is held here until
     * its onBitmapLoaded removes it. Without this, a target could be garbage-collected before its
     * bitmap arrives.
     */
    public List<Target> targets = new ArrayList<>();
    /**
     * Starts at 0, which matches neither flag, so scrolling the bar before any border or corner
     * tap falls through to setPieceRadian.
     */
    private int controlFlag;
    /**
     * While true, pressing back shows the save prompt instead of leaving. It starts true and is
     * set to true again after text and template results.
     */
    private boolean isShowWarningDialogue = true;
    /**
     * Container that loadBanner fills with an adaptive banner. getAdSize reads its width.
     */
    private FrameLayout adContainerView;


    /**
     * Order matters here. The layout must be set before any findViewById. initializeView creates
     * puzzleView before setPuzzleLayout configures it. dummyBitmap and deviceWidth must exist
     * before loadPhoto runs. The photo load is posted so it starts only after onCreate returns and
     * the view is attached.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the In-App purchase is made the Ads are disabled

        setContentView(R.layout.activity_process);
        // Created before the action bar is built, because the remove-ad icon's listener calls it.
        dgForinApp = new DialogForInApp(this);
        // Ads are only set up when the stored in-app flag is false. Otherwise mAdView and
        // mInterstitialAd stay null, and the code that reads them checks the same flag or null
        // first.
        if (!getPrefForInAPPPurchase("inApp")) {
            InitializeAds();
        }

        setCustomActionBar();
        dummyBitmap = testBitmap();
        deviceWidth = getResources().getDisplayMetrics().widthPixels;
        initializeView();
        setStickerViewIcons();

        setPuzzleLayout(getIntent());
        puzzleView.post(new Runnable() {
            @Override
            public void run() {
                loadPhoto();
            }
        });


    }

    /**
     * Load the StickerView icons
     */
    private void setStickerViewIcons() {
        // Gives each sticker three corner handles: delete at top left, scale at bottom right, and
        // horizontal flip at top right. The view starts unlocked so stickers can be moved. The
        // save button locks it just before capture.
        stickerView = findViewById(R.id.overlay_img2);
        BitmapStickerIcon deleteSticker = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp), BitmapStickerIcon.LEFT_TOP);
        deleteSticker.setIconEvent(new DeleteIconEvent());
        BitmapStickerIcon zoomSticker = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp), BitmapStickerIcon.RIGHT_BOTOM);
        zoomSticker.setIconEvent(new ZoomIconEvent());
        BitmapStickerIcon flipSticker = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp), BitmapStickerIcon.RIGHT_TOP);
        flipSticker.setIconEvent(new FlipHorizontallyEvent());

        stickerView.setIcons(Arrays.asList(deleteSticker, zoomSticker, flipSticker));
        stickerView.setBackgroundColor(Color.WHITE);
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
    }

    /**
     * Replaces the default title with a centred custom view and turns on the up arrow. The font is
     * loaded from assets, and any failure is ignored, leaving the default typeface. The remove-ad
     * icon is hidden when the Pro flag is set, shown when the in-app flag is unset, and hidden
     * otherwise.
     */
    private void setCustomActionBar() {
        ActionBar actionBar = getSupportActionBar();
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        View customActionBar = getLayoutInflater().inflate(R.layout.actionbar_layout, null);
        TextView title = customActionBar.findViewById(R.id.tvTitle);
        title.setText("Collage Puzzle");
        try {
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/arial.ttf");
            title.setTypeface(tf);
        } catch (Exception e) {
        }
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setCustomView(customActionBar, params);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        ImageView removeAd = customActionBar.findViewById(R.id.removeAD);
        if (getPrefForProVersion("Pro")) {
            removeAd.setVisibility(View.GONE);
        } else if (!getPrefForInAPPPurchase("inApp")) {
            removeAd.setVisibility(View.VISIBLE);
        } else {
            removeAd.setVisibility(View.GONE);
        }

        removeAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dgForinApp.showinAppPurchaseRealdialog(PuzzleCollageView.this, DialogForInApp.SKU_ITEM_Ads);
            }
        });
    }

    /**
     * This hook is called whenever an item in your options menu is selected.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity directly, without the save prompt that onBackPressed
        // shows.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("ResourceAsColor")
    private void initializeView() {
        ImageView btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static flag on PuzzleTemplate is set before the launch, and the result
                // returns under frameReturn to the template branch of onActivityResult.
                PuzzleTemplate.startActivityForResult1 = true;
                intent = new Intent(PuzzleCollageView.this, PuzzleTemplate.class);
                startActivityForResult(intent, frameReturn);
            }
        });

        puzzleView = findViewById(R.id.puzzle_view);
        degreeSeekBar = findViewById(R.id.degree_seek_bar);
        btnReplace = findViewById(R.id.replaceL);
        btnText = findViewById(R.id.textL);
        btnSticker = findViewById(R.id.stickerL);
        CardView popupView = findViewById(R.id.popup_cardview);
        // Wraps the popup card so the spin button can toggle it. The other controls hide it when
        // they open their own panels.
        slideUp = new SlideUpBuilder(popupView)
                .build();
        btnSpin = findViewById(R.id.spinL);
        LinearLayout btnRotate = findViewById(R.id.rotateL);
        LinearLayout btnFlipHorizontal = findViewById(R.id.flipHorizontalL);
        LinearLayout btnFlipVertical = findViewById(R.id.flipVerticalL);
        LinearLayout btnBorder = findViewById(R.id.borderL);
        LinearLayout btnCorner = findViewById(R.id.cornerL);
        btnTemplate = findViewById(R.id.templateL);
        btnSave = findViewById(R.id.savingL);

        // Adding Onclicklistener on The Buttons
        btnReplace.setOnClickListener(this);
        btnText.setOnClickListener(this);
        btnSticker.setOnClickListener(this);
        btnSpin.setOnClickListener(this);
        btnRotate.setOnClickListener(this);
        btnFlipHorizontal.setOnClickListener(this);
        btnFlipVertical.setOnClickListener(this);
        btnBorder.setOnClickListener(this);
        btnCorner.setOnClickListener(this);
        btnTemplate.setOnClickListener(this);

        // Sticker List
        linearLayoutwrapStickerList = findViewById(R.id.wrapStickerList);
        // Hidden at start. The slideDown call happens before layout, when getHeight() is still 0,
        // so it animates from 0 to 0 and moves nothing.
        linearLayoutwrapStickerList.setVisibility(View.GONE);
        ViewPager v_pager = findViewById(R.id.sticker_viewpaper);
        RecyclerTabLayout top_tabs = findViewById(R.id.recycler_tab_layout);
        slideDown(linearLayoutwrapStickerList);
        // Thirteen sticker pages. Each page inflates its own four-column grid and binds a
        // StickerAdapter fed by one AssetUtils list, chosen by position. Positions 6, 7 and 12
        // share one list, as do 8 and 9, and 10 and 11.
        v_pager.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                // Must match the switch cases 0 to 12 below. A position with no case would get a
                // grid with no adapter.
                return 13;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key, so a plain equality
                // check pairs view and key.
                return view.equals(object);
            }

            @Override
            public void destroyItem(ViewGroup container, int position,
            Object object) {
                // Undoes the addView done in instantiateItem when the pager drops a page.
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // Inflated without a parent and added to the container explicitly at the end, then
                // returned as the page's key object.
                final View view = LayoutInflater.from(
                        getBaseContext()).inflate(
                        R.layout.sticker_items, null, false);

                RecyclerView recyclerview = view.findViewById(R.id.rv);
                recyclerview.setHasFixedSize(true);
                recyclerview.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
                switch (position) {
                    case 0:
                        recyclerview.setAdapter(new StickerAdapter(getApplicationContext(), AssetUtils.lstCatFaces(), position, new StickerAdapter.OnClickStickerListener() {
                            // A tapped sticker bitmap is turned into a Drawable by Glide
                            // asynchronously. Once ready, it is added at the centre of the sticker
                            // view, and the sticker panel slides down and is hidden. The cases
                            // below repeat this flow with other lists.
                            @Override
                            public void addSticker(Bitmap bitmap) {
                                Glide.with((Activity) PuzzleCollageView.this)
                                        .load(bitmap)
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource_, @Nullable Transition<? super Drawable> transition) {
                                                stickerView.addSticker(new DrawableSticker(resource_), Sticker.Position.CENTER);
                                                slideDown(linearLayoutwrapStickerList);
                                                linearLayoutwrapStickerList.setVisibility(View.GONE);
                                            }
                                        });
                            }
                        }));
                        break;
                    case 1:
                        recyclerview.setAdapter(new StickerAdapter(getApplicationContext(), AssetUtils.lstCkeeks(), position, new StickerAdapter.OnClickStickerListener() {
                            @Override
                            public void addSticker(Bitmap bitmap) {
                                Glide.with((Activity) PuzzleCollageView.this)
                                        .load(bitmap)
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource_, @Nullable Transition<? super Drawable> transition) {
                                                stickerView.addSticker(new DrawableSticker(resource_), Sticker.Position.CENTER);
                                                slideDown(linearLayoutwrapStickerList);
                                                linearLayoutwrapStickerList.setVisibility(View.GONE);
                                            }
                                        });
                            }
                        }));
                        break;
                    case 2:
                        recyclerview.setAdapter(new StickerAdapter(getApplicationContext(), AssetUtils.lstDiadems(), position, new StickerAdapter.OnClickStickerListener() {
                            @Override
                            public void addSticker(Bitmap bitmap) {
                                Glide.with((Activity) PuzzleCollageView.this)
                                        .load(bitmap)
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource_, @Nullable Transition<? super Drawable> transition) {
                                                stickerView.addSticker(new DrawableSticker(resource_), Sticker.Position.CENTER);
                                                slideDown(linearLayoutwrapStickerList);
                                                linearLayoutwrapStickerList.setVisibility(View.GONE);
                                            }
                                        });
                            }
                        }));
                        break;
                    case 3:
                        recyclerview.setAdapter(new StickerAdapter(getApplicationContext(), AssetUtils.lstEyes(), position, new StickerAdapter.OnClickStickerListener() {
                            @Override
                            public void addSticker(Bitmap bitmap) {
                                Glide.with((Activity) PuzzleCollageView.this)
                                        .load(bitmap)
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource_, @Nullable Transition<? super Drawable> transition) {
                                                stickerView.addSticker(new DrawableSticker(resource_), Sticker.Position.CENTER);
                                                slideDown(linearLayoutwrapStickerList);
                                                linearLayoutwrapStickerList.setVisibility(View.GONE);
                                            }
                                        });
                            }
                        }));
                        break;
                    case 4:
                        recyclerview.setAdapter(new StickerAdapter(getApplicationContext(), AssetUtils.lstGiddy(), position, new StickerAdapter.OnClickStickerListener() {
                            @Override
                            public void addSticker(Bitmap bitmap) {
                                Glide.with((Activity) PuzzleCollageView.this)
                                        .load(bitmap)
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource_, @Nullable Transition<? super Drawable> transition) {
                                                stickerView.addSticker(new DrawableSticker(resource_), Sticker.Position.CENTER);
                                                slideDown(linearLayoutwrapStickerList);
                                                linearLayoutwrapStickerList.setVisibility(View.GONE);
                                            }
                                        });
                            }
                        }));
                        break;
                    case 5:
                        recyclerview.setAdapter(new StickerAdapter(getApplicationContext(), AssetUtils.lstGlasses(), position, new StickerAdapter.OnClickStickerListener() {
                            @Override
                            public void addSticker(Bitmap bitmap) {
                                Glide.with((Activity) PuzzleCollageView.this)
                                        .load(bitmap)
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource_, @Nullable Transition<? super Drawable> transition) {
                                                stickerView.addSticker(new DrawableSticker(resource_), Sticker.Position.CENTER);
                                                slideDown(linearLayoutwrapStickerList);
                                                linearLayoutwrapStickerList.setVisibility(View.GONE);
                                            }
                                        });
                            }
                        }));
                        break;
                    case 6:
                        recyclerview.setAdapter(new StickerAdapter(getApplicationContext(), AssetUtils.lstHeardes(), position, new StickerAdapter.OnClickStickerListener() {
                            @Override
                            public void addSticker(Bitmap bitmap) {
                                Glide.with((Activity) PuzzleCollageView.this)
                                        .load(bitmap)
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource_, @Nullable Transition<? super Drawable> transition) {
                                                stickerView.addSticker(new DrawableSticker(resource_), Sticker.Position.CENTER);
                                                slideDown(linearLayoutwrapStickerList);
                                                linearLayoutwrapStickerList.setVisibility(View.GONE);
                                            }
                                        });
                            }
                        }));
                        break;
                    case 7:
                        recyclerview.setAdapter(new StickerAdapter(getApplicationContext(), AssetUtils.lstHeardes(), position, new StickerAdapter.OnClickStickerListener() {
                            @Override
                            public void addSticker(Bitmap bitmap) {
                                Glide.with((Activity) PuzzleCollageView.this)
                                        .load(bitmap)
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource_, @Nullable Transition<? super Drawable> transition) {
                                                stickerView.addSticker(new DrawableSticker(resource_), Sticker.Position.CENTER);
                                                slideDown(linearLayoutwrapStickerList);
                                                linearLayoutwrapStickerList.setVisibility(View.GONE);
                                            }
                                        });
                            }
                        }));
                        break;
                    case 8:
                        recyclerview.setAdapter(new StickerAdapter(getApplicationContext(), AssetUtils.lstEmoj(), position, new StickerAdapter.OnClickStickerListener() {
                            @Override
                            public void addSticker(Bitmap bitmap) {
                                Glide.with((Activity) PuzzleCollageView.this)
                                        .load(bitmap)
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource_, @Nullable Transition<? super Drawable> transition) {
                                                stickerView.addSticker(new DrawableSticker(resource_), Sticker.Position.CENTER);
                                                slideDown(linearLayoutwrapStickerList);
                                                linearLayoutwrapStickerList.setVisibility(View.GONE);
                                            }
                                        });
                            }
                        }));
                        break;
                    case 9:
                        recyclerview.setAdapter(new StickerAdapter(getApplicationContext(), AssetUtils.lstEmoj(), position, new StickerAdapter.OnClickStickerListener() {
                            @Override
                            public void addSticker(Bitmap bitmap) {
                                Glide.with((Activity) PuzzleCollageView.this)
                                        .load(bitmap)
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource_, @Nullable Transition<? super Drawable> transition) {
                                                stickerView.addSticker(new DrawableSticker(resource_), Sticker.Position.CENTER);
                                                slideDown(linearLayoutwrapStickerList);
                                                linearLayoutwrapStickerList.setVisibility(View.GONE);
                                            }
                                        });
                            }
                        }));
                        break;
                    case 10:
                        recyclerview.setAdapter(new StickerAdapter(getApplicationContext(), AssetUtils.lstOthers(), position, new StickerAdapter.OnClickStickerListener() {
                            @Override
                            public void addSticker(Bitmap bitmap) {
                                Glide.with((Activity) PuzzleCollageView.this)
                                        .load(bitmap)
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource_, @Nullable Transition<? super Drawable> transition) {
                                                stickerView.addSticker(new DrawableSticker(resource_), Sticker.Position.CENTER);
                                                slideDown(linearLayoutwrapStickerList);
                                                linearLayoutwrapStickerList.setVisibility(View.GONE);
                                            }
                                        });
                            }
                        }));
                        break;
                    case 11:
                        recyclerview.setAdapter(new StickerAdapter(getApplicationContext(), AssetUtils.lstOthers(), position, new StickerAdapter.OnClickStickerListener() {
                            @Override
                            public void addSticker(Bitmap bitmap) {
                                Glide.with((Activity) PuzzleCollageView.this)
                                        .load(bitmap)
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource_, @Nullable Transition<? super Drawable> transition) {
                                                stickerView.addSticker(new DrawableSticker(resource_), Sticker.Position.CENTER);
                                                slideDown(linearLayoutwrapStickerList);
                                                linearLayoutwrapStickerList.setVisibility(View.GONE);
                                            }
                                        });
                            }
                        }));
                        break;
                    case 12:
                        recyclerview.setAdapter(new StickerAdapter(getApplicationContext(), AssetUtils.lstHeardes(), position, new StickerAdapter.OnClickStickerListener() {
                            @Override
                            public void addSticker(Bitmap bitmap) {
                                Glide.with((Activity) PuzzleCollageView.this)
                                        .load(bitmap)
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource_, @Nullable Transition<? super Drawable> transition) {
                                                stickerView.addSticker(new DrawableSticker(resource_), Sticker.Position.CENTER);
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
        });
        // The tab strip follows the same pager, so tapping a tab switches the sticker page.
        top_tabs.setUpWithAdapter(new TopTabEditAdapter(v_pager, getApplicationContext()));
        top_tabs.setPositionThreshold(0.5f);
        top_tabs.setBackgroundColor(ContextCompat.getColor(this, R.color.blue_grey_700));
        // Top Tab Layout Ends
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save marks itself active and resets the other buttons. It then locks and redraws
                // the sticker view before capture, so the captured frame is drawn in the locked
                // state. Stickers stay locked unless saving fails.
                buttonStatePressedLinear(btnSave);
                buttonStateUnPressedLinear(btnReplace);
                buttonStateUnPressedLinear(btnText);
                buttonStateUnPressedLinear(btnSticker);
                buttonStateUnPressedLinear(btnSpin);
                buttonStateUnPressedLinear(btnTemplate);
                stickerView.setLocked(true);
                stickerView.invalidate();
                asyncSaveAndShare();
            }
        });

        // Initial setup for border editing, with a range of 0 to 60. The border and corner buttons
        // later reset the range to 0 to 30 or 0 to 100 each time they show the bar.
        degreeSeekBar.setCurrentDegrees(puzzleView.getLineSize());
        degreeSeekBar.setDegreeRange(0, 60);
        degreeSeekBar.setScrollingListener(new DegreeSeekBar.ScrollingListener() {
            @Override
            public void onScrollStart() {

            }

            @Override
            public void onScroll(int degrees) {
                // Negative values are ignored. In border mode the bar sets the line size, otherwise
                // the piece radian.
                if (degrees > -1) {
                    // A controlFlag of 0, the value before any border or corner tap, also takes
                    // the radian branch.
                    if (controlFlag == FLAG_CONTROL_LINE_SIZE) puzzleView.setLineSize(degrees);
                    else puzzleView.setPieceRadian(degrees);
                }
            }

            @Override
            public void onScrollEnd() {

            }
        });
    }


    /**
     * Reads the layout from "type", "piece_size" and "theme_id", each defaulting to 0. It is used
     * both with the launching intent and with a template result intent. Lines start hidden, with
     * size 4 kept ready for the border button. Setting a layout leaves the areas empty, so callers
     * add pieces afterwards: loadPhoto at start, and populatePuzzleviewAgain after a template
     * change.
     */
    private void setPuzzleLayout(Intent data) {
        puzzleLayout = PuzzleUtils.getPuzzleLayout(data.getIntExtra("type", 0),
                data.getIntExtra("piece_size", 0),
                data.getIntExtra("theme_id", 0));

        puzzleView.setPuzzleLayout(puzzleLayout);
        puzzleView.setTouchEnable(true);
        puzzleView.setNeedDrawLine(false);
        puzzleView.setNeedDrawOuterLine(false);
        puzzleView.setLineSize(4);
        puzzleView.setLineColor(Color.BLACK);
        puzzleView.setSelectedLineColor(Color.BLACK);
        puzzleView.setHandleBarColor(Color.BLACK);
        puzzleView.setAnimateDuration(300);
        puzzleView.setPiecePadding(10);

        puzzleView.setOnPieceSelectedListener(new PuzzleView.OnPieceSelectedListener() {
            @Override
            public void onPieceSelected(@NonNull PuzzlePiece piece, int position) {
            }
        });
    }

    /**
     * Loads the Photos From Gallery
     * and from Resource as well
     */
    public void loadPhoto() {
        // A null static list means no gallery photos were passed in, so transparent placeholders
        // fill the layout instead.
        if (imageArrayList == null) {
            loadPhotoFromRes();
        } else {
            loadPhotoFromIntentExtra();
        }
    }

    /**
     * loadPhotoFromRes Will loaded if array not exist(Extra) from gallery
     */
    private void loadPhotoFromRes() {
        // Requests up to nine transparent placeholders, capped at the layout's area count. For
        // example, with 4 areas photoCount becomes 4, and only the first four resource ids are
        // loaded.
        final ArrayList<Bitmap> pieces = new ArrayList<>();
        photoCount = 9;
        final int photoResIds[] = new int[]{R.drawable.transparent, R.drawable.transparent, R.drawable.transparent,
                R.drawable.transparent, R.drawable.transparent, R.drawable.transparent,
                R.drawable.transparent, R.drawable.transparent, R.drawable.transparent
        };
        if (photoCount > puzzleLayout.getAreaCount()) {
            photoCount = puzzleLayout.getAreaCount();
        }

        for (int i = 0; i < photoCount; i++) {


            Target target = new Target() {
                // Picasso delivers on the main thread, so the shared list needs no locking. Pieces
                // are added only once the last bitmap arrives. With 12 areas and 9 bitmaps, area i
                // gets pieces.get(i % 9), so areas 9 to 11 reuse pieces 0 to 2. With 9 or fewer
                // areas, the list is added as it is.
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    pieces.add(bitmap);
                    if (pieces.size() == photoCount) {
                        if (photoResIds.length < puzzleLayout.getAreaCount()) {
                            //the puzzle layout's size is bigger than photos We need need to reuse photos
                            for (int i = 0; i < puzzleLayout.getAreaCount(); i++) {
                                puzzleView.addPiece(pieces.get(i % photoCount));
                            }
                        } else {
                            puzzleView.addPieces(pieces);
                        }
                    }
                    // Releases the strong reference held in targets once the bitmap has been
                    // delivered.
                    targets.remove(this);
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            };
            Picasso.get().load(photoResIds[i])
                    .config(Bitmap.Config.RGB_565)
                    .into(target);
            targets.add(target);
        }

    }

    /**
     * Populates the Puzzle with the stored Pieces,
     * filling the remaining areas with the dummy bitmap
     */
    public void populatePuzzleviewAgain() {
        // For example, 3 stored drawables and a new 5-area layout give areas 0 to 2 the old
        // pictures and areas 3 to 4 the dummy bitmap. With 6 stored drawables and 4 areas, the
        // last two pictures are dropped.
        for (int i = 0; i < puzzleLayout.getAreaCount(); i++) {
            if (i < drawables.size()) {
                puzzleView.addPiece(drawables.get(i));
            } else {
                puzzleView.addPiece(dummyBitmap);
            }
        }
    }

    /**
     * Loads min(number of picked images, area count) photos. For example, 7 images and a 5-area
     * layout load only the first 5, while 3 images and 5 areas load all 3. Pieces are collected in
     * the order the loads complete, so they may not follow the picker order.
     */
    private void loadPhotoFromIntentExtra() {
        final ArrayList<Bitmap> pieces = new ArrayList<>();
        int count = 0;
        if (imageArrayList.size() > puzzleLayout.getAreaCount())
            count = puzzleLayout.getAreaCount();
        else
            count = imageArrayList.size();
        for (int i = 0; i < count; i++) {
            // A final copy of count, because the anonymous target below can only read effectively
            // final locals.
            final int finalCount = count;
            Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    pieces.add(bitmap);
                    Log.e("bitmapPiece", "pieces.size() = " + pieces.size());
                    Log.e("bitmapPiece", "count = " + finalCount);
                    // With 3 images and 5 areas, all 3 photos are added, then areas 3 and 4 get
                    // dummyBitmap. With at least as many images as areas, count equals the area
                    // count and the collected list is added as it is. Because count never exceeds
                    // the list size, i % finalCount here equals i.
                    if (pieces.size() == finalCount) {
                        if (imageArrayList.size() < puzzleLayout.getAreaCount()) {
                            for (int i = 0; i < imageArrayList.size(); i++) {
                                puzzleView.addPiece(pieces.get(i % finalCount));
                            }
                            for (int i = imageArrayList.size(); i < puzzleLayout.getAreaCount(); i++) {
                                puzzleView.addPiece(dummyBitmap);
                            }

                        } else {
                            puzzleView.addPieces(pieces);
                        }
                    }
                    targets.remove(this);
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }
            };
            Image p = imageArrayList.get(i);
            // The path is turned into a file URI. The bitmap is scaled to fit the deviceWidth
            // square and decoded as RGB_565, at two bytes per pixel with no alpha channel.
            Picasso.get().load("file:///" + p.getPath()).resize(deviceWidth, deviceWidth).centerInside().config(Bitmap.Config.RGB_565).into(target);
            targets.add(target);
        }

    }

    /**
     * Builds a 400 by 200 RGB_565 bitmap, filled edge to edge with one solid colour parsed from
     * the hex string.
     */
    private Bitmap createDummyBitmap() {
        Bitmap bmp = null;
        int widthOfBmp =
                400;
        int heightOfBmp =
                200;
        //set the height and width and
// later you can chnage the dimens as
// per your need
        bmp = Bitmap.createBitmap(widthOfBmp, heightOfBmp, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bmp);
        Paint mPaintRectangle = new Paint();
        mPaintRectangle.setColor(Color.parseColor("#E5E8E8"));
        canvas.drawRect(0, 0, widthOfBmp, heightOfBmp, mPaintRectangle);
        return bmp;

    }

    /**
     * Decodes the transparent drawable that serves as the filler piece for empty areas.
     */
    private Bitmap testBitmap() {
        return BitmapFactory.decodeResource(getResources(), R.drawable.transparent);
    }

    /**
     * Routes every toolbar button except save. Replace, spin and template also update the button
     * alphas. The panel buttons hide the slide-up popup before showing their own control, so only
     * one panel is open at a time.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.replaceL:
                buttonStatePressedLinear(btnReplace);
                buttonStateUnPressedLinear(btnSave);
                buttonStateUnPressedLinear(btnText);
                buttonStateUnPressedLinear(btnSticker);
                buttonStateUnPressedLinear(btnSpin);
                buttonStateUnPressedLinear(btnTemplate);
                if (slideUp.isVisible()) slideUp.hide();
                // Replacing needs a selected piece, because puzzleView.replace in onActivityResult
                // acts on it. Without one, a centred white snackbar asks the user to select a
                // piece first.
                if (!puzzleView.isSelected()) {
                    Snackbar selectFirstPiece = Snackbar.make(v, R.string.toast_noPiece_selection, Snackbar.LENGTH_SHORT);
                    TextView textView = selectFirstPiece.getView().findViewById(R.id.snackbar_text);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextColor(Color.WHITE);
                    selectFirstPiece.show();
                } else {
                    pickImage();
                }
                break;
            case R.id.textL:

                openTextFragment();

                break;
            case R.id.stickerL:
                slideUp.hide();
                // Toggles the sticker list, using isShown to decide whether to slide it up into
                // view or slide it down and hide it.
                if (!linearLayoutwrapStickerList.isShown()) {
                    slideUp(linearLayoutwrapStickerList);
                    linearLayoutwrapStickerList.setVisibility(View.VISIBLE);
                } else {
                    slideDown(linearLayoutwrapStickerList);
                    linearLayoutwrapStickerList.setVisibility(View.GONE);
                }
                break;
            case R.id.spinL:
                buttonStatePressedLinear(btnSpin);
                buttonStateUnPressedLinear(btnText);
                buttonStateUnPressedLinear(btnSave);
                buttonStateUnPressedLinear(btnReplace);
                buttonStateUnPressedLinear(btnSticker);
                buttonStateUnPressedLinear(btnTemplate);
                if (!slideUp.isVisible()) {
                    slideUp.show();
                } else {
                    slideUp.hide();
                }
                break;
            case R.id.rotateL:
                puzzleView.rotate(90f);
                break;
            case R.id.borderL:
                if (slideUp.isVisible()) {
                    slideUp.hide();
                }
                // Border mode always takes over the seek bar, then toggles line drawing. When
                // lines turn on, the bar shows the current line size with a 0 to 30 range. When
                // they turn off, the bar is hidden.
                controlFlag = FLAG_CONTROL_LINE_SIZE;
                puzzleView.setNeedDrawLine(!puzzleView.isNeedDrawLine());
                if (!puzzleView.isNeedDrawLine()) {
                    degreeSeekBar.setVisibility(View.INVISIBLE);
                } else {
                    degreeSeekBar.setVisibility(View.VISIBLE);
                    degreeSeekBar.setCurrentDegrees(puzzleView.getLineSize());
                    degreeSeekBar.setDegreeRange(0, 30);
                }
                break;
            case R.id.cornerL:
                if (slideUp.isVisible()) {
                    slideUp.hide();
                }
                // A second corner tap while the bar is visible in corner mode hides it. Otherwise
                // the bar switches to corner mode with a 0 to 100 range. Its position starts at
                // the piece radian truncated to an int, so 12.7 shows as 12.
                if (controlFlag == FLAG_CONTROL_CORNER && degreeSeekBar.getVisibility() == View.VISIBLE) {
                    degreeSeekBar.setVisibility(View.INVISIBLE);
                } else {
                    degreeSeekBar.setCurrentDegrees((int) puzzleView.getPieceRadian());
                    controlFlag = FLAG_CONTROL_CORNER;
                    degreeSeekBar.setVisibility(View.VISIBLE);
                    degreeSeekBar.setDegreeRange(0, 100);
                }
                break;
            case R.id.flipHorizontalL:
                puzzleView.flipHorizontally();
                break;
            case R.id.flipVerticalL:
                puzzleView.flipVertically();
                break;
            case R.id.templateL:
                buttonStatePressedLinear(btnTemplate);
                buttonStateUnPressedLinear(btnText);
                buttonStateUnPressedLinear(btnSave);
                buttonStateUnPressedLinear(btnReplace);
                buttonStateUnPressedLinear(btnSticker);
                buttonStateUnPressedLinear(btnSpin);
                if (slideUp.isVisible()) slideUp.hide();
                PuzzleTemplate.startActivityForResult1 = true;
                intent = new Intent(this, PuzzleTemplate.class);
                startActivityForResult(intent, frameReturn);
                break;
            default:
                break;
        }
    }

    /**
     * Picking the Image from
     * Gallery
     * package IMAGE PICKER
     * Library
     */
    private void pickImage() {
        // Multiple mode with a maximum of one still yields a list, which onActivityResult reads at
        // index 0. Request code 100 must match the check there.
        ImagePicker.with(this)                         //  Initialize ImagePicker with activity context
                .setToolbarColor("#3F51B5")         //  Toolbar color
                .setFolderMode(true)                //  Folder mode
                .setCameraOnly(false)               //  Camera mode
                .setMultipleMode(true)             //  Select multiple images or single image
                .setFolderTitle("Album")            //  Folder title
                .setShowCamera(false)                //  Show camera button
                .setMaxSize(1)                     //  Max images can be selected
                .setAlwaysShowDoneButton(true)      //  Set always show done button
                .setRequestCode(100)                //  Set request code
                .start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            try {
                ArrayList<Image> images = data.getParcelableArrayListExtra("ImagePickerImages");

                // An empty selection throws IndexOutOfBoundsException here, and the catch below
                // turns it into a toast.
                final Image pBitamp = images.get(0);

                Target target = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        // Swaps the bitmap of the currently selected piece. This path is reached
                        // only after onClick has checked that a piece is selected.
                        puzzleView.replace(bitmap);
                        targets.remove(this);
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                };
                Picasso.get().load("file:///" + pBitamp.getPath())
                        .resize(deviceWidth, deviceWidth)
                        .centerInside()
                        .config(Bitmap.Config.RGB_565)
                        .into(target);
                targets.add(target);
            } catch (IndexOutOfBoundsException e) {

                Toast.makeText(PuzzleCollageView.this, "No Image Selected", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == textReturn && resultCode == RESULT_OK) {
            isShowWarningDialogue = true;
            try {
                // Reads the styled preview text from a static view on TextActivity. Any exception
                // during the build shows a toast, and no sticker is added.
                textSticker = new TextSticker(this);
                textSticker.setText("" + TextActivity.preview_txt.getText().toString());
                textSticker.setTextColor(TextActivity.preview_txt.getCurrentTextColor());
                textSticker.setTypeface(TextActivity.preview_txt.getTypeface());
                textSticker.resizeText();
                stickerView.addSticker(textSticker);
            } catch (Exception etext) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.toast_textsticker_failed_to_draw), Toast.LENGTH_SHORT).show();
            }
        }

        if (requestCode == stickerReturn && resultCode == RESULT_OK) {

            // Glide loads the image from the returned path and adds it at the centre of the
            // sticker view once decoded.
            Glide.with(this)
                    .load(data.getExtras().getString("stickerPath"))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource_, @Nullable Transition<? super Drawable> transition) {
                            stickerView.addSticker(new DrawableSticker(resource_), Sticker.Position.CENTER);
                        }
                    });

        }

        if (requestCode == frameReturn && resultCode == RESULT_OK) { // getting the result from template selection
            isShowWarningDialogue = true;
            try {
                // The current pieces' pictures are kept for the new layout, in area order.
                drawables.clear();
                for (PuzzlePiece piece : puzzleView.getPuzzlePieces()) drawables.add(piece.getDrawable());
                // Applies the new layout from the result intent's extras. The old drawables were
                // copied first, because the new layout starts with empty areas.
                setPuzzleLayout(data);
                puzzleView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The nested posts push the refill back by two passes of the main message
                        // queue, so it runs after the messages already queued when the result
                        // arrived.
                        puzzleView.post(new Runnable() {
                            @Override
                            public void run() {
                                populatePuzzleviewAgain();
                            }
                        });
                    }
                });
            } catch (NullPointerException e) {
            }
        }

    }

    /**
     * The banner comes from the layout and appears only once an ad has loaded. The interstitial is
     * requested at once. When it closes, the next ad is requested, the activity stored in intent
     * is started, and this screen finishes.
     */
    private void InitializeAds() {
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(AdView.VISIBLE);
            }
        });
        // Prepare an Interstitial Ad
        mInterstitialAd = new InterstitialAd(this);
        // Insert the Ad Unit ID
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.intersitial_ad_unit_id));
        requestAd();
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestAd();
                startActivity(intent);
                finish();
            }
        });
    }

    public void requestAd() {
        // Requests only when no ad is loaded or loading, so repeated calls do not stack requests.
        if (!mInterstitialAd.isLoaded() && !mInterstitialAd.isLoading()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
            Log.e("clickCounter", "AdRequested");

        }
    }

    /**
     * Interstitial Ad Show Method
     */
    private void showInterstitialAd() {
        // Only called from open_activity, after isLoaded() is true. Closing the ad finishes the
        // flow in onAdClosed.
        mInterstitialAd.show();
    }


    /**
     * Shows the save prompt while isShowWarningDialogue is true. Otherwise it leaves through the
     * normal back handling.
     */
    @Override
    public void onBackPressed() {

        if (isShowWarningDialogue) {
            showDialogOnBackpress();
        } else {
            super.onBackPressed();
        }
    }

    private void showDialogOnBackpress() {
        // The other editors' dialog: "Yes" saves as the Save button does, "Edit" stays, "No" leaves.
        new AlertDialog.Builder(this).setTitle("Love Frame").setMessage("Do you want to save \nyour work")
                .setPositiveButton("Yes", (dialog, which) -> btnSave.performClick())
                .setNegativeButton("Edit", null)
                .setNeutralButton("No", (dialog, which) -> finish()).show();
    }

    /**
     * Shared Preferences Method
     */
    private boolean getPrefForInAPPPurchase(String s) {
        // Reads a flag from the "inAppPurchase" preferences file. A missing key reads as false, so
        // ads are shown until the purchase flag is stored as true.
        SharedPreferences prev = getSharedPreferences("inAppPurchase", Context.MODE_PRIVATE);
        return prev.getBoolean(s, false);
    }

    /**
     * Same lookup in the "ProVersion" file. It only controls whether the remove-ad icon is hidden.
     */
    private boolean getPrefForProVersion(String s) {
        SharedPreferences prev = getSharedPreferences("ProVersion", Context.MODE_PRIVATE);
        return prev.getBoolean(s, false);
    }

    /**
     * Half alpha marks the button whose panel or action is active.
     */
    public void buttonStatePressedLinear(LinearLayout btn) {
        btn.setAlpha(pressedState);
    }

    public void buttonStateUnPressedLinear(LinearLayout btn) {
        btn.setAlpha(unPressedState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null)
            mAdView.resume();
        buttonStateUnPressedLinear(btnReplace);
        buttonStateUnPressedLinear(btnText);
        buttonStateUnPressedLinear(btnSticker);
        buttonStateUnPressedLinear(btnSpin);
        buttonStateUnPressedLinear(btnTemplate);
        buttonStateUnPressedLinear(btnSave);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAdView != null)
            mAdView.destroy();
    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    /**
     * Loads an adaptive banner into the adContainerView
     * {@link FrameLayout}.
     */

    private void loadBanner() {
        // Builds a fresh AdView in code, replacing whatever the container held, and sizes it to
        // the adaptive width from getAdSize before loading.
        mAdView = new AdView(this);
        mAdView.setAdUnitId(getResources().getString(R.string.banner_lower_id_test));
        adContainerView.removeAllViews();
        adContainerView.addView(mAdView);
        AdSize adSize = getAdSize();
        mAdView.setAdSize(adSize);
        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Converts the ad width from pixels to dp. For example, if the container has not been laid out
     * yet, a 1080-pixel screen at density 2.625 gives 1080 / 2.625 = 411.4, which truncates to 411
     * dp for the adaptive banner.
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
     * Must run on the UI thread. It returns the view's drawing-cache bitmap, which the view itself
     * owns, and onPreExecute captures it for the background write.
     */
    public Bitmap saveFinalImage() {
        stickerView.setDrawingCacheEnabled(true);
        return stickerView.getDrawingCache();

    }

    /**
     * Shows a progress dialog, captures the sticker view, writes a PNG in the collage folder and
     * passes its path to the gallery helper. On success it opens the saved-images screen. On
     * failure it shows the error and unlocks the stickers.
     */
    private void asyncSaveAndShare() {
        AsyncTask<Void, Void, File> social = new AsyncTask<Void, Void, File>() {
            Dialog dialog;
            String errMsg;
            Bitmap output;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The dialog is stored so onPostExecute can dismiss it, whatever the outcome.
                dialog = ProgressDialog.show(PuzzleCollageView.this,
                        getString(R.string.app_name),
                        "creating");
                // Captured here on the UI thread; the background only writes the file.
                output = saveFinalImage();
            }

            @Override
            protected File doInBackground(Void... params) {

                try {
                    // The file name is the current date-time string with each colon turned into a
                    // hyphen, plus ".png". For example, "10:15" becomes "10-15".
                    String imgName = DateTimeUtils.getCurrentDateTime().replaceAll(":", "-") + ".png";

                    // Creates the output folder and its parents when missing.
                    File Mydir = new File(ImageUtils.OUTPUT_COLLAGE_FOLDER_port);
                    if (!Mydir.exists()) {
                        Mydir.mkdirs();
                    }

                    File outfile = new File(Mydir, imgName);
                    FileOutputStream out = new FileOutputStream(outfile);
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    output.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.close();


                    // Receives the absolute path of the written file, along with this activity as
                    // context.
                    PhotoUtils.addImageToGallery(outfile.getAbsolutePath(), PuzzleCollageView.this);

                    return outfile;
                } catch (Exception e) {
                    e.printStackTrace();
                    errMsg = e.getMessage();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    errMsg = e.getMessage();
                }
                // On failure, null is returned and errMsg is set for onPostExecute to show.
                return null;
            }

            @Override
            protected void onPostExecute(File file) {
                super.onPostExecute(file);
                // Exceptions thrown while dismissing are printed and swallowed, so the result is
                // still handled below.
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (file == null) {
                    Toast.makeText(PuzzleCollageView.this, errMsg, Toast.LENGTH_SHORT).show();
                    stickerView.setLocked(false); // the stickers can be edited again
                    return;
                }
                open_activity();
            }
        };

        // Runs on the shared thread pool, not the default serial executor.
        social.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Points intent at the saved-images screen, with FLAG_ACTIVITY_CLEAR_TOP, before anything
     * else, because the interstitial's close handler launches that field. Without the purchase
     * flag and with an ad ready, the ad is shown and its close handler navigates. In every other
     * case the screen opens directly and this activity finishes.
     */
    private void open_activity() {

        intent = new Intent(PuzzleCollageView.this, SavedImagesActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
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

    /**
     * Shows the editor dialog first, then attaches the listener. On done, a text sticker is built
     * from the returned text, colour, maximum size and alpha, plus the typeface of the dialog's
     * static preview view. A null text becomes the literal "null" through string concatenation.
     * Any exception during the build shows a toast.
     */
    public void openTextFragment() {
        textEditorDialogFragment = TextEditorDialogFragment.show(this);
        this.textEditor = new TextEditorDialogFragment.TextEditor() {
            @Override
            public void onDone(AddTextProperties addTextProperties) {
                try {
                    textSticker = new TextSticker(PuzzleCollageView.this);
                    textSticker.setText("" + addTextProperties.getText());
                    textSticker.setTextColor(addTextProperties.getTextColor());
                    textSticker.setMaxTextSize(addTextProperties.getTextSize());
                    textSticker.setAlpha(addTextProperties.getTextAlpha());
                    textSticker.setTypeface(TextEditorDialogFragment.previewText.getTypeface());
                    textSticker.resizeText();
                    stickerView.addSticker(textSticker);
                } catch (Exception etext) {
                    Toast.makeText(getApplicationContext(), "Failed To Draw TextSticker,Please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onBackButton() {

            }
        };

        textEditorDialogFragment.setOnTextEditorListener(this.textEditor);
    }

    public void slideDown(View v) {
        // Moves the view down by its own height. For example, with a height of 300 it animates
        // translationY from 0 to 300. A height of 0 gives no movement.
        ObjectAnimator animation = ObjectAnimator.ofFloat(v, "translationY", 0f, v.getHeight());
        animation.start();
    }

    public void slideUp(View v) {
        // Reverses slideDown, animating translationY from the view's height back to 0, for example
        // from 300 to 0.
        ObjectAnimator animation = ObjectAnimator.ofFloat(v, "translationY", v.getHeight(), 0);
        animation.start();
    }

}
