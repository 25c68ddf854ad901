/*
 * Places one or two gallery photos into the left and right panes of a chosen cake frame, lays
 * stickers and text over them on a StickerView, and saves the composed frame as a PNG. onCreate
 * reads the frame index from the intent, loads that frame drawable, copies the index's rows from
 * the two child-weight tables into eight float fields and applies them, with the per-side weights,
 * as LinearLayout weights. Photo picks, text, sticker and frame choices all come back through
 * onActivityResult, keyed by request codes 100, 3, 4 and 5. Saving checks storage permission,
 * locks the sticker view, captures frameLayoutMain's drawing cache on the UI thread, writes the
 * file on a worker thread and then opens the saved-images screen, possibly after an interstitial
 * ad. The static imagePosition, pane flags and click counter are shared by every instance in the
 * process.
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
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.classes.DataModel;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.classes.DrawableImages;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.collage_views.MultiTouchListener;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.interfaces.OnDoubleTapListener;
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
import com.zomato.photofilters.imageprocessors.Filter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Besides the lifecycle overrides, two entry points drive the screen: onDoubleTapListner reopens
 * the picker for a tapped pane, and onClick handles the toolbar items and the two plus icons.
 */
public class CakeOnTextEditActivity extends AppCompatActivity implements OnDoubleTapListener , View.OnClickListener {
    /**
     * Current frame index, static so it survives across instances. It indexes
     * DrawableImages.TextOnCakeFrame, the two 29-row child-weight tables and the 12-entry
     * left_weight and right_weight arrays, so a value is only usable when it is in range for all
     * of them.
     */
    public static int imagePosition;
    public static File compressedImage;
    /**
     * Local copy of the picked image made by FileUtils_.from; onActivityResult loads it twice,
     * once as a faded sticker and once into the chosen pane.
     */
    File actual_image;
    public StickerView stickerView;
    public ImageView gallery_image_left, gallery_image_right, plus_imgLeft, plus_imgRight, frame_imageView;
    /**
     * Record which pane the pending pick belongs to. Every caller sets one true and the other
     * false before opening the picker, and onActivityResult reads them when request 100 returns.
     */
    public static boolean isClickedcollageViewOne = false;
    public static boolean isClickedcollageViewTwo = false;
    /**
     * Its height is taken off the display height in resizeBitmap, so a picked photo is fitted to
     * the space left beside this layout.
     */
    RelativeLayout forcalrel;
    /**
     * Bitmap1 and Bitmap2 are what the left and right panes show; originalBit1 and originalBit2
     * are swapped in step with them on flip. Bitmap3 and tempBit1 only hold a value during those
     * swaps.
     */
    Bitmap originalBit1, originalBit2, Bitmap1, Bitmap2, Bitmap3, tempBit1;
    public Filter Rise, Adele, OldMan, Mars, Bluemess, Whisper, Cruz, Starlit, Metropolis,
            Amazon, Clarendon, Struck, Audrey, April, Lime, Haan;
    /**
     * The two parents share the frame's width through left_weight and right_weight.
     * setWeightForLayouts gives each top and bottom child a height of 0 plus a weight and each
     * left and right child a width of 0 plus a weight, so their weights divide their parent's
     * spare height or width.
     */
    LinearLayout left_Parent, right_Parent, topLayout_1, bottomLayout_1, leftLayout_1, rightLayout_1,
            topLayout_2, bottomLayout_2, leftLayout_2, rightLayout_2;
    FrameLayout frameLayoutMain;
    /**
     * Copied from row imagePosition of the two tables by populateChildrenWeights; suffix 1 belongs
     * to the left parent, suffix 2 to the right.
     */
    float top_Child1, bottom_Child1, left_Child1, right_Child1, top_Child2, bottom_Child2, left_Child2, right_Child2;
    /**
     * The one progress dialog managed by showDiaglog and dismissDialog; null when none is showing.
     */
    ProgressDialog mDialog;
    int sameViewClick;
    int brightnessValue = 0;
    private ImageView border_imageview;
    /**
     * Created only when the "inApp" preference is false, so it stays null for purchasers.
     */
    private InterstitialAd mInterstitialAd;
    private static boolean isShowWarningDialogue = true;
    /**
     * Pending navigation target. It is kept in a field so that onAdClosed can start it once an
     * interstitial shown in between is dismissed.
     */
    Intent intent;
    private String checkframeType;
    private LinearLayout card_viewLayout;
    private RecyclerView recyclerView;
    private ArrayList<DataModel> data_source = new ArrayList<>();
    private RecyclerView.Adapter adapter;
    private RecyclerView effects_recycler;
    private DataModel dataMzodel;
    /**
     * Request code for the frame selection screen; onActivityResult matches it to apply a new
     * frame index.
     */
    private int frameReturn = 5;
    boolean isBrightnessVisible = false;
    /**
     * Set once a photo has landed in the matching pane; flip swaps panes only when both are true.
     */
    boolean isImageOneSelected = false, isImageTwoSelected = false;

    /**
     * Toolbar items; their alpha marks the active tool, pressedState for the chosen one and
     * unPressedState for the rest.
     */
    private LinearLayout saveLayout, textLayout, effectsLayout, stickerLayout, frameLayout, flipLayout;
    public TextEditorDialogFragment.TextEditor textEditor;
    public TextEditorDialogFragment textEditorDialogFragment;
    private TextSticker textSticker;
    /**
     * Toggled on every flip while both panes hold images; it and swipe are true after an odd
     * number of swaps.
     */
    boolean isPressed = false;
    /**
     * Per-frame weights for the left parent's children, in the order top, bottom, left, right.
     * LinearLayout shares spare space in proportion to weight, so row 0's top 0.6 against bottom
     * 1.2 gives the top child half the bottom child's share of the height.
     */
    private float[][] leftParent_children_weight_2d_arr = {
            //           top              bottom           left             right
            {0.6f, 1.2f, 1.0f, 1.0f},   // 0
            {0.4f, 1.2f, 0.9f, 1.1f},   // 1
            {0.4f, 1.2f, 0.9f, 1.1f},   // 2
            {0.4f, 1.2f, 0.7f, 1.1f},   // 3
            {0.2f, 1.4f, 0.8f, 1.1f},   // 4
            {0.2f, 1.4f, 0.9f, 1.1f},   // 5
            {0.1f, 1.4f, 0.7f, 1.1f},   // 6
            {0.4f, 1.4f, 0.7f, 1.1f},   // 7
            {0.65f, 1.4f, 1.3f, 0.7f},  // 8
            {0.3f, 1.4f, 1.2f, 0.45f},  // 9
            {0.3f, 1.4f, 1.2f, 0.8f},   // 10
            {0.3f, 1.4f, 1.3f, 0.45f},  // 11
            {0.65f, 1.4f, 1.0f, 0.45f}, // 12
            {0.15f, 1.4f, 1.3f, 0.6f},  // 13
            {0.26f, 1.4f, 1.3f, 0.6f},  // 14
            {0.15f, 1.4f, 1.2f, 0.6f},  // 15
            {0.15f, 1.4f, 1.2f, 0.6f},  // 16
            {0.15f, 1.4f, 1.25f, 0.6f}, // 17
            {0.15f, 1.4f, 1.25f, 0.6f}, // 18
            {0.25f, 1.4f, 1.4f, 0.6f},  // 19
            {0.25f, 1.4f, 1.55f, 0.6f}, // 20
            {0.25f, 1.4f, 1.4f, 0.6f},  // 21
            {0.15f, 1.4f, 1.4f, 0.6f},  // 22
            {0.75f, 1.4f, 1.5f, 0.5f},  // 23
            {0.28f, 1.4f, 1.35f, 0.5f},  // 24
            {0.28f, 1.4f, 1.35f, 0.5f},  // 25
            {0.28f, 1.4f, 1.45f, 0.5f},  // 26
            {0.28f, 1.4f, 1.5f, 0.5f},  // 27
            {0.28f, 1.4f, 1.5f, 0.5f}


    };

    /**
     * Weight of the left parent for each frame index, paired with right_weight at the same index.
     * For index 0, 1.09 against 0.91 gives the left pane 1.09 / 2.0, about 55 percent of the width
     * the two share.
     */
    float left_weight[] = new float[]{1.09f, 1.0f, 0.80f, 0.8f, 1.0f, 1.0f, 1.0f, 1.0f, 1.52f, 0.88f, 1.0f, 1.0f};
    /**
     * Alpha for the active toolbar item; unPressedState (1.0) restores the others.
     */
    public float pressedState = 0.5f;

    /**
     * Per-frame weights for the right parent's children, in the same top, bottom, left, right
     * order as the left table and indexed by the same imagePosition.
     */
    private float[][] rightParent_children_weight_2d_arr = {
            // top                  bottom             left           right
            {0.0f, 1.7f, 0.7f, 1.3f},           // 0
            {0.0f, 1.7f, 0.7f, 1.3f},           // 1
            {0.0f, 1.7f, 0.5f, 1.3f},           // 2
            {0.1f, 1.7f, 0.5f, 1.3f},           // 3
            {0.1f, 1.7f, 0.8f, 1.2f},           // 4
            {0.4f, 1.6f, 0.9f, 1.1f},           // 5
            {0.5f, 1.6f, 0.6f, 1.1f},           // 6
            {0.3f, 1.6f, 0.7f, 1.1f},           // 7
            {0.7f, 1.3f, 1.0f, 1.0f},           // 8
            {0.35f, 1.3f, 0.4f, 0.5f},           // 9
            {0.35f, 1.3f, 0.5f, 0.5f},          // 10
            {0.35f, 1.3f, 0.65f, 0.5f},          // 11
            {0.7f, 1.3f, 0.35f, 0.5f},          // 12
            {0.2f, 1.3f, 0.5f, 0.5f},           // 13
            {0.3f, 1.4f, 0.5f, 0.5f},           // 14
            {0.2f, 1.3f, 0.5f, 0.5f},          // 15
            {0.2f, 1.3f, 0.5f, 0.5f},          // 16
            {0.25f, 1.3f, 0.5f, 0.5f},          // 17
            {0.25f, 1.3f, 0.5f, 0.5f},          // 18
            {0.3f, 1.3f, 0.35f, 0.5f},          // 19
            {0.3f, 1.3f, 0.3f, 0.5f},          // 20
            {0.3f, 1.3f, 0.45f, 0.5f},          // 21
            {0.2f, 1.3f, 0.45f, 0.5f},          // 22
            {0.8f, 1.3f, 0.3f, 0.5f},          // 23
            {0.35f, 1.3f, 0.35f, 0.5f},          // 24
            {0.35f, 1.3f, 0.5f, 0.5f},          // 25
            {0.35f, 1.3f, 0.45f, 0.5f},          // 26
            {0.35f, 1.3f, 0.25f, 0.5f},          // 27
            {0.35f, 1.3f, 0.25f, 0.5f},          // 28
    };
    float right_weight[] = new float[]{0.91f, 1.0f, 1.20f, 1.2f, 1.0f, 1.0f, 1.0f, 0.95f, 0.48f, 1.12f, 1.0f, 1.0f};
    /**
     * Panel holding the sticker pager and its tabs. slideUp and slideDown show and hide it, and it
     * starts hidden.
     */
    LinearLayout linearLayoutwrapStickerList;
    boolean sliderVisible = true;
    /**
     * Request codes matched in onActivityResult: 4 for a sticker picked on another screen, 3 for
     * text coming back from TextActivity.
     */
    private int stickerReturn = 4;
    boolean swipe = false;
    private int textReturn = 3;
    public float unPressedState = 1.0f;
    /**
     * Blur radius used by sideblur, recomputed for each picked photo in addImage.
     */
    int sbr = 150;

    /**
     * Rebuilt from the most recently picked bitmap for whichever pane received it.
     */
    SketchImage sketchImage;
    SeekBar seekBar_brightness;

    static {
        // Runs once when the class is initialised, before any instance exists, so the native
        // image-processing code is loaded before anything needs it.
        System.loadLibrary("NativeImageProcessor");
    }


    /**
     * Handles a double tap on either pane by retargeting the pane flags and reopening the picker,
     * so a filled pane can be replaced. Views with other ids are ignored.
     */
    @Override
    public void onDoubleTapListner(View v) {
        switch (v.getId()) {
            case R.id.gallery_image_left:
                isClickedcollageViewOne = true;
                isClickedcollageViewTwo = false;
                getImagePicker();
                break;

            case R.id.gallery_image_right:
                isClickedcollageViewTwo = true;
                isClickedcollageViewOne = false;
                getImagePicker();
                break;
        }

    }

    /**
     * The order of steps matters. initializations must assign the views before listeners are
     * attached, and imagePosition must be read before populateChildrenWeights and
     * setWeightForLayouts, which both index with it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.book_frame_layout);
        initializations();
        // Ads are set up only when the purchase preference is false; otherwise mInterstitialAd
        // stays null.
        if (!getPrefForInAPPPurchase("inApp")) {
            // Posting the ad setup 50 ms later lets onCreate finish the view work first. The
            // Handler is bound to the main thread's looper, so InitializeAds still runs on the UI
            // thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    InitializeAds();
                }
            }, 50);
        }

        // effectsLayout, card_viewLayout and the gallery images are registered too, but onClick
        // has no case for their ids, so clicks on them do nothing there.
        saveLayout.setOnClickListener(this);
        textLayout.setOnClickListener(this);
        effectsLayout.setOnClickListener(this);
        stickerLayout.setOnClickListener(this);
        frameLayout.setOnClickListener(this);
        flipLayout.setOnClickListener(this);
        card_viewLayout.setOnClickListener(this);
        gallery_image_left.setOnClickListener(this);
        gallery_image_right.setOnClickListener(this);
        plus_imgLeft.setOnClickListener(this);
        plus_imgRight.setOnClickListener(this);


        // Wraps card_viewLayout in a SlideUp; the sticker, frame and save actions call hide on it.
        slideUp = new SlideUpBuilder(card_viewLayout).build();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        // getExtras() must be non-null here, so this screen has to be started with extras.
        // "imagePath" holds an int frame index, and Bundle.getInt gives 0 when the key is missing.
        checkframeType = getIntent().getExtras().getString("frameType");
        forcalrel = findViewById(R.id.forcalrel);
        imagePosition = getIntent().getExtras().getInt("imagePath");
        setFramesType(imagePosition);

        // The icons go on first; then the table rows for the index are copied into fields, and
        // only then applied as weights, because setWeightForLayouts reads those fields.
        setStickerViewIcons();
        populateChildrenWeights();
        setWeightForLayouts(imagePosition);
        // Both plus icons start visible so either empty pane can be tapped to open the picker.
        plus_imgLeft.setVisibility(View.VISIBLE);
        plus_imgRight.setVisibility(View.VISIBLE);

    }

    /**
     * Builds fresh LayoutParams for all ten layouts and assigns them, replacing any params set by
     * XML. The parents take their weights directly from the position arrays, and the children take
     * the eight fields, so populateChildrenWeights must already have run for the same index.
     */
    private void setWeightForLayouts(int position) {
        LinearLayout.LayoutParams left_Parent_param = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        left_Parent_param.weight = left_weight[position];
        left_Parent.setLayoutParams(left_Parent_param);
        LinearLayout.LayoutParams right_Parent_param = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        right_Parent_param.weight = right_weight[position];
        right_Parent.setLayoutParams(right_Parent_param);
        LinearLayout.LayoutParams topLayout1_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        topLayout1_param.weight = top_Child1;
        topLayout_1.setLayoutParams(topLayout1_param);
        LinearLayout.LayoutParams bottomLayout1_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        bottomLayout1_param.weight = bottom_Child1;
        bottomLayout_1.setLayoutParams(bottomLayout1_param);
        LinearLayout.LayoutParams leftLayout1_param = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        leftLayout1_param.weight = left_Child1;
        leftLayout_1.setLayoutParams(leftLayout1_param);
        LinearLayout.LayoutParams rightLayout1_param = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        rightLayout1_param.weight = right_Child1;
        rightLayout_1.setLayoutParams(rightLayout1_param);

        LinearLayout.LayoutParams topLayout2_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        topLayout2_param.weight = top_Child2;
        topLayout_2.setLayoutParams(topLayout2_param);
        LinearLayout.LayoutParams bottomLayout2_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        bottomLayout2_param.weight = bottom_Child2;
        bottomLayout_2.setLayoutParams(bottomLayout2_param);
        LinearLayout.LayoutParams leftLayout2_param = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        leftLayout2_param.weight = left_Child2;
        leftLayout_2.setLayoutParams(leftLayout2_param);
        LinearLayout.LayoutParams rightLayout2_param = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        rightLayout2_param.weight = right_Child2;
        rightLayout_2.setLayoutParams(rightLayout2_param);
    }

    /**
     * Copies row imagePosition of each table into the eight child weight fields. It reads the
     * field rather than a parameter, so callers must update imagePosition first. For index 8, the
     * left row gives top 0.65, bottom 1.4, left 1.3 and right 0.7, and the right row gives 0.7,
     * 1.3, 1.0 and 1.0.
     */
    private void populateChildrenWeights() {
        int row_count = leftParent_children_weight_2d_arr[imagePosition].length;
        float children_frame_left[] = new float[row_count];
        for (int i = 0; i < row_count; i++) {
            children_frame_left[i] = leftParent_children_weight_2d_arr[imagePosition][i];
        }
        top_Child1 = children_frame_left[0];
        bottom_Child1 = children_frame_left[1];
        left_Child1 = children_frame_left[2];
        right_Child1 = children_frame_left[3];

        int right_row_count = rightParent_children_weight_2d_arr[imagePosition].length;
        float children_frame_right[] = new float[right_row_count];
        for (int i = 0; i < right_row_count; i++) {
            children_frame_right[i] = rightParent_children_weight_2d_arr[imagePosition][i];
        }

        top_Child2 = children_frame_right[0];
        bottom_Child2 = children_frame_right[1];
        left_Child2 = children_frame_right[2];
        right_Child2 = children_frame_right[3];
    }

    /**
     * Looks up every view the screen uses, hides the sticker panel and builds its pager. Each of
     * the ten pages is a 4-column grid of one sticker category from AssetUtils. Picking a sticker
     * loads it through Glide, adds it at the centre of the StickerView and closes the panel.
     */
    public void initializations() {
        saveLayout = findViewById(R.id.saveLayout);
        textLayout = findViewById(R.id.textLayout);
        effectsLayout = findViewById(R.id.effects);
        stickerLayout = findViewById(R.id.stickerLayout);
        frameLayout = findViewById(R.id.frameLayout);
        flipLayout = findViewById(R.id.flipLayout);
        frame_imageView = findViewById(R.id.frame);
        border_imageview = findViewById(R.id.borderFrame);
        stickerView = findViewById(R.id.overlay_img);
        recyclerView = findViewById(R.id.recycler_horizontal);
        effects_recycler = findViewById(R.id.recycler_effects);
        card_viewLayout = findViewById(R.id.card_viewLayout);
        gallery_image_left = findViewById(R.id.gallery_image_left);
        gallery_image_right = findViewById(R.id.gallery_image_right);
        plus_imgLeft = findViewById(R.id.plus_imgLeft);
        plus_imgRight = findViewById(R.id.plus_imgRight);
        left_Parent = findViewById(R.id.left_parentLayout);
        right_Parent = findViewById(R.id.right_parentLayout);
        topLayout_1 = findViewById(R.id.top_layout1);
        bottomLayout_1 = findViewById(R.id.bottom_layout1);
        leftLayout_1 = findViewById(R.id.left_layout1);
        rightLayout_1 = findViewById(R.id.right_layout1);
        topLayout_2 = findViewById(R.id.top_layout2);
        bottomLayout_2 = findViewById(R.id.bottom_layout2);
        leftLayout_2 = findViewById(R.id.left_layout2);
        rightLayout_2 = findViewById(R.id.right_layout2);
        frameLayoutMain = findViewById(R.id.mainFrame);


        linearLayoutwrapStickerList = findViewById(R.id.wrapStickerList);

        linearLayoutwrapStickerList.setVisibility(View.GONE);

        final ViewPager viewPager = findViewById(R.id.sticker_viewpaper);

        // At this point the panel has not been laid out, so its height is 0 and the animation runs
        // from 0 to 0; the call mainly leaves the panel GONE.
        slideDown(linearLayoutwrapStickerList);

        // Pages are plain views: instantiateItem adds the view to the container and returns it,
        // isViewFromObject compares it with the key, and destroyItem removes the same view.
        PagerAdapter adapter = new PagerAdapter() {
            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return view.equals(o);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {

                // Inflated without a parent and added to the container below, so the page's root
                // layout params come from the container rather than the XML root.
                View v = LayoutInflater.from(getBaseContext()).inflate(R.layout.sticker_items, null, false);
                RecyclerView recycler_view = v.findViewById(R.id.rv);
                recycler_view.setHasFixedSize(true);
                recycler_view.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
                // The ten cases differ only in the AssetUtils list passed to the adapter; a
                // position outside 0 to 9 would produce a page with no adapter.
                switch (position) {
                    case 0:
                        // Glide turns the chosen bitmap into a Drawable asynchronously. The
                        // sticker is added and the panel closed only in onResourceReady, once the
                        // load has finished.
                        recycler_view.setAdapter(new StickerAdapter(getApplicationContext(), AssetUtils.lstHeardes(), position, new StickerAdapter.OnClickStickerListener() {
                            @Override
                            public void addSticker(Bitmap bitmap) {
                                Glide.with((Activity) CakeOnTextEditActivity.this).load(bitmap).into(new SimpleTarget<Drawable>() {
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
                    case 1:
                        recycler_view.setAdapter(new StickerAdapter(getApplicationContext(), AssetUtils.lstGlasses(), position, new StickerAdapter.OnClickStickerListener() {
                            @Override
                            public void addSticker(Bitmap bitmap) {
                                Glide.with((Activity) CakeOnTextEditActivity.this).load(bitmap).into(new SimpleTarget<Drawable>() {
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
                        recycler_view.setAdapter(new StickerAdapter(getApplicationContext(), AssetUtils.lstAlphabets(), position, new StickerAdapter.OnClickStickerListener() {
                            @Override
                            public void addSticker(Bitmap bitmap) {
                                Glide.with((Activity) CakeOnTextEditActivity.this).load(bitmap).into(new SimpleTarget<Drawable>() {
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
                        recycler_view.setAdapter(new StickerAdapter(getApplicationContext(), AssetUtils.lstBaloons(), position, new StickerAdapter.OnClickStickerListener() {
                            @Override
                            public void addSticker(Bitmap bitmap) {
                                Glide.with((Activity) CakeOnTextEditActivity.this).load(bitmap).into(new SimpleTarget<Drawable>() {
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
                        recycler_view.setAdapter(new StickerAdapter(getApplicationContext(), AssetUtils.lstCatFaces(), position, new StickerAdapter.OnClickStickerListener() {
                            @Override
                            public void addSticker(Bitmap bitmap) {
                                Glide.with((Activity) CakeOnTextEditActivity.this).load(bitmap).into(new SimpleTarget<Drawable>() {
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
                        recycler_view.setAdapter(new StickerAdapter(getApplicationContext(), AssetUtils.lstCkeeks(), position, new StickerAdapter.OnClickStickerListener() {
                            @Override
                            public void addSticker(Bitmap bitmap) {
                                Glide.with((Activity) CakeOnTextEditActivity.this).load(bitmap).into(new SimpleTarget<Drawable>() {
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
                        recycler_view.setAdapter(new StickerAdapter(getApplicationContext(), AssetUtils.lstCandies(), position, new StickerAdapter.OnClickStickerListener() {
                            @Override
                            public void addSticker(Bitmap bitmap) {
                                Glide.with((Activity) CakeOnTextEditActivity.this).load(bitmap).into(new SimpleTarget<Drawable>() {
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
                        recycler_view.setAdapter(new StickerAdapter(getApplicationContext(), AssetUtils.lstDiadems(), position, new StickerAdapter.OnClickStickerListener() {
                            @Override
                            public void addSticker(Bitmap bitmap) {
                                Glide.with((Activity) CakeOnTextEditActivity.this).load(bitmap).into(new SimpleTarget<Drawable>() {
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
                        recycler_view.setAdapter(new StickerAdapter(getApplicationContext(), AssetUtils.lstEmoj(), position, new StickerAdapter.OnClickStickerListener() {
                            @Override
                            public void addSticker(Bitmap bitmap) {
                                Glide.with((Activity) CakeOnTextEditActivity.this).load(bitmap).into(new SimpleTarget<Drawable>() {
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
                        recycler_view.setAdapter(new StickerAdapter(getApplicationContext(), AssetUtils.lstOthers(), position, new StickerAdapter.OnClickStickerListener() {
                            @Override
                            public void addSticker(Bitmap bitmap) {
                                Glide.with((Activity) CakeOnTextEditActivity.this).load(bitmap).into(new SimpleTarget<Drawable>() {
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

                container.addView(v);
                return v;
            }

            @Override
            public int getCount() {
                // Must equal the number of cases in instantiateItem; the tab strip reads its tabs
                // from this same pager.
                return 10;
            }
        };
        viewPager.setAdapter(adapter);

        // Tab strip linked to the pager through TopTabEditAdapter, so selecting a tab moves the
        // pager and swiping the pager moves the selection.
        final RecyclerTabLayout recyclerTabLayout = findViewById(R.id.recycler_tab_layout);
        recyclerTabLayout.setUpWithAdapter(new TopTabEditAdapter(viewPager, getApplicationContext()));

        // A swipe that passes halfway between two pages moves the tab highlight to the next tab.
        recyclerTabLayout.setPositionThreshold(0.5f);
        recyclerTabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.blue_grey_700));


    }


    /**
     * Reads a boolean from the "inAppPurchase" preferences file. Because the default is false, ads
     * stay on unless a true value has been stored under the key.
     */
    private boolean getPrefForInAPPPurchase(String name) {
        SharedPreferences pref = this.getSharedPreferences("inAppPurchase", MODE_PRIVATE);
        return pref.getBoolean(name, false);
    }

    private boolean getPrefForProVersion(String name) {
        SharedPreferences pref = this.getSharedPreferences("ProVersion", MODE_PRIVATE);
        return pref.getBoolean(name, false);
    }

    /**
     * Creates the interstitial and starts loading it. On close it requests the next ad and then
     * carries out the navigation held in intent: after a frame click,
     * CakeOnTextSelectionActivity.startActivityForResult is true and the selection screen opens
     * for a result; after a save, it is false and the saved-images screen opens and this one
     * finishes. So intent and that flag must be set before the ad is shown.
     */
    public void InitializeAds() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.intersitial_ad_unit_id));
        requestAd();
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestAd();
                if (CakeOnTextSelectionActivity.startActivityForResult) {
                    startActivityForResult(intent, frameReturn);
                } else {
                    startActivity(intent);
                    finish();
                }
            }
        });

    }

    /**
     * Only asks for a new ad when none is loaded or loading, so repeated calls do not stack
     * requests.
     */
    public void requestAd() {
        if (!mInterstitialAd.isLoaded() && !mInterstitialAd.isLoading()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mInterstitialAd.loadAd(adRequest);
            Log.e("clickCounter", "AdRequested");
        }
    }

    private void showInterstitialAd() {
        mInterstitialAd.show();
    }

    /**
     * Counts frame-button clicks in the process. Clicks one to three raise it to 3 and navigate
     * straight away; the fourth sees 3, resets it to 0 and shows an ad if one is loaded. So an ad
     * appears at most once every four frame clicks.
     */
    private static int click_cnt;


    /**
     * Sets imagePosition and loads that frame as the background of frame_imageView through Glide,
     * so the image appears later. An index outside TextOnCakeFrame throws while the argument is
     * being evaluated inside the try, and the catch finishes the activity.
     */
    public void setFramesType(int position) {

        imagePosition = position;
        try {
            Glide.with((Activity) this).load(DrawableImages.TextOnCakeFrame[imagePosition]).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    frame_imageView.setBackground(resource);
                }
            });

        } catch (Exception e) {
            finish();
            Log.e("TAG", "setFramesType: ");
        }
    }

    /**
     * Fades a bitmap's edges. It draws a rectangle inset by a pixels on every side with a blur of
     * radius a onto a blank bitmap of the same size, then draws the source with SRC_IN, so source
     * pixels keep only the alpha of the blurred rectangle. For a 300x200 bitmap and a = 30, the
     * solid area runs from (30,30) to (270,170) and fades to transparent toward the border.
     */
    public Bitmap sideblur(Bitmap bm, int a) {

        Bitmap output = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), bm.getConfig());
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setMaskFilter(new BlurMaskFilter(a, BlurMaskFilter.Blur.NORMAL));
        Path path = new Path();
        path.moveTo(a, a);
        path.lineTo(canvas.getWidth() - a, a);
        path.lineTo(canvas.getWidth() - a, canvas.getHeight() - a);
        path.lineTo(a, canvas.getHeight() - a);
        path.lineTo(a, a);
        path.close();
        canvas.drawPath(path, paint);
        // SRC_IN keeps the destination's alpha and takes colour from the source, so the blurred
        // rectangle acts as a mask for the photo.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bm, 0, 0, paint);
        return output;
    }

    /**
     * Scales a photo to fit the display. The width available is the display width and the height
     * is the display height minus forcalrel's height, and the aspect ratio is kept. On a 1080-wide
     * screen with 1800 free pixels of height, an 800x1600 photo passes the test (ratio 0.5,
     * inverse 2), so it is fitted to the height as 900x1800. A 2000x1000 photo is too wide, so it
     * is fitted to the width as 1080x540.
     */
    public Bitmap resizeBitmap(Bitmap original) {

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        float screenWidth = metrics.widthPixels;
        float screenHeight = metrics.heightPixels-forcalrel.getHeight();

        float originalWidth = original.getWidth();
        float originalHeight = original.getHeight();

        float horizontalRatio = originalWidth / originalHeight;
        float verticalRatio = originalHeight / originalWidth;

        // && binds tighter than ||, so the height-fit branch needs the photo to be no wider than
        // the screen and either taller than the free height or both tall ratios met.
        if (originalWidth <= screenWidth && (originalHeight > screenHeight || horizontalRatio <= 0.75f && verticalRatio > 1.5f)) {
            screenWidth = screenHeight * horizontalRatio;
        } else {
            screenHeight = screenWidth * verticalRatio;
        }

        // Scaling is done without filtering, and the float sizes are truncated to whole pixels.
        return Bitmap.createScaledBitmap(original, (int) screenWidth, (int) screenHeight, false);
    }

    /**
     * Produces the faded overlay for a picked photo. It resizes the photo, sets the blur radius to
     * a sixth of the shorter side, and returns the edge-blurred bitmap. The alpha set on the
     * ImageView and its drawable changes how they draw, not the returned pixels; the caller sets
     * the visible alpha of 80 on its own BitmapDrawable.
     */
    public Bitmap addImage(Bitmap addborderimage) {
        Bitmap bitmap1 = resizeBitmap(addborderimage);
        ImageView iv = new ImageView(this.getApplicationContext());

        int img_height;
        int img_width;

        if (bitmap1!=null) {
            img_height = bitmap1.getHeight();
            img_width = bitmap1.getWidth();
        }else {
            img_height = addborderimage.getHeight();
            img_width = addborderimage.getWidth();
        }



        // One third of the shorter side, halved in integer maths: a 1080x540 image gives 540 / 3 =
        // 180, then 90. A square image takes the width, which equals the height.
        if (img_height < img_width) {

            sbr = (img_height / 3) / 2;

        } else if (img_width < img_height) {

            sbr = (img_width / 3) / 2;

        } else {
            sbr = (img_width / 3) / 2;
        }
        if (bitmap1!=null) {
            iv.setImageBitmap(sideblur(bitmap1, sbr));
        }else {
            iv.setImageBitmap(sideblur(addborderimage, sbr));
        }
        // Stores the chosen radius as text on the throwaway ImageView.
        iv.setContentDescription("" + sbr);
        // ImageView.setAlpha(int) is used up to API 16 and setImageAlpha from 17 on; both give the
        // same 125-of-255 drawing alpha.
        if (Build.VERSION.SDK_INT <= 16) {
            iv.setAlpha(125);
        } else {
            iv.setImageAlpha(125);
        }

        // setImageBitmap wraps the bitmap in a BitmapDrawable, which makes this cast hold.
        BitmapDrawable drawable = (BitmapDrawable) iv.getDrawable();
        drawable.setAlpha(80); // value in between 0-255
        return drawable.getBitmap();
    }


    /**
     * Handles each request code in its own if, so the checks are independent and super is always
     * called last. Only the picker branch checks data for null; the sticker and frame branches
     * read data.getExtras() directly and rely on the caller returning extras with RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 100 is the picker started by getImagePicker.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {

            try {

                // The picker runs in single mode, so the first entry is the only one chosen; it is
                // copied into a local file before loading.
                actual_image = FileUtils_.from(getApplicationContext(), Uri.fromFile(new File(ImagePicker.getImages(data).get(0).getPath())));

                try {
                    // The first load adds a faded, edge-blurred copy of the photo as a centred
                    // sticker, separate from the pane image set below.
                    Glide.with((Activity) this).asBitmap().load(actual_image).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            BitmapDrawable drawablenew = new BitmapDrawable(getResources(), addImage(resource));
                            drawablenew.setAlpha(80);
                            stickerView.addSticker(new DrawableSticker(drawablenew), Sticker.Position.CENTER);
                        }
                    });

                } catch (IllegalArgumentException exc) {
                    exc.getMessage();
                }
                Glide.with(getApplicationContext()).asBitmap().load(actual_image).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Only the pane named by the flags receives the photo. If neither flag is
                        // set, no pane changes, but the frame is still reloaded.
                        if (isClickedcollageViewOne) {
                            plus_imgLeft.setVisibility(View.GONE);
                            gallery_image_left.setVisibility(View.VISIBLE);
                            // setOnTouchListener replaces any listener from an earlier pick, so
                            // each pane keeps exactly one MultiTouchListener.
                            gallery_image_left.setOnTouchListener(new MultiTouchListener(getApplicationContext(), CakeOnTextEditActivity.this, gallery_image_left));

                            // The last visibility set wins, so the plus icon ends up INVISIBLE and
                            // still takes its space in the layout.
                            plus_imgLeft.setVisibility(View.INVISIBLE);
                            gallery_image_left.setImageBitmap(resource);
                            isImageOneSelected = true;
                            // The shown and original fields start as the same Bitmap object; only
                            // flip later moves them between panes.
                            Bitmap1 = resource;
                            originalBit1 = resource;
                            sketchImage = new SketchImage.Builder(CakeOnTextEditActivity.this, Bitmap1).build();


                        } else if (isClickedcollageViewTwo) {
                            plus_imgRight.setVisibility(View.GONE);
                            gallery_image_right.setVisibility(View.VISIBLE);
                            gallery_image_right.setOnTouchListener(new MultiTouchListener(getApplicationContext(), CakeOnTextEditActivity.this, gallery_image_right));

                            plus_imgRight.setVisibility(View.INVISIBLE);
                            gallery_image_right.setImageBitmap(resource);
                            isImageTwoSelected = true;
                            Bitmap2 = resource;
                            originalBit2 = resource;
                            sketchImage = new SketchImage.Builder(CakeOnTextEditActivity.this, Bitmap2).build();

                        }
                        // Reloads the current frame drawable after the pane change.
                        setFramesType(imagePosition);
                    }
                });

            } catch (Exception ex) {
                Toast.makeText(getApplicationContext(), ex.toString() + ",Please Try Again", Toast.LENGTH_LONG).show();
            }

        }
        // Text from TextActivity is read from its static preview_txt view: text, colour and
        // typeface are copied onto a new TextSticker. It is added without a position, so the
        // StickerView's default placement applies.
        if (requestCode == textReturn && resultCode == RESULT_OK) {
            isShowWarningDialogue = true;
            try {
                textSticker = new TextSticker(this);
                textSticker.setText("" + TextActivity.preview_txt.getText().toString());
                textSticker.setTextColor(TextActivity.preview_txt.getCurrentTextColor());
                textSticker.setTypeface(TextActivity.preview_txt.getTypeface());
                textSticker.resizeText();
                stickerView.addSticker(textSticker);
                stickerView.invalidate();
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Failed To Draw TextSticker,Please try again", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == stickerReturn && resultCode == RESULT_OK) {

            // The sticker screen returns an image path under "stickerPath", loaded through Glide
            // and added at the centre once it is ready.
            String stickerImagePath = data.getExtras().getString("stickerPath");
            Glide.with((Activity) CakeOnTextEditActivity.this).load(stickerImagePath).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    stickerView.addSticker(new DrawableSticker(resource), Sticker.Position.CENTER);
                }
            });

        }

        // A new frame index arrives under "position". It is applied with the same steps as
        // onCreate: load the frame, refresh imagePosition through setFramesType, then copy the
        // table rows and apply the weights, in that order.
        if (requestCode == frameReturn && resultCode == RESULT_OK) {
            imagePosition = data.getExtras().getInt("position");
            Glide.with(getApplicationContext()).asDrawable().load(DrawableImages.TextOnCakeFrame[imagePosition]).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    frame_imageView.setBackground(resource);

                }
            });
            setFramesType(imagePosition);
            populateChildrenWeights();
            setWeightForLayouts(imagePosition);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Opens the gallery picker for one image, without the camera, with request code 100 so
     * onActivityResult's first branch handles the result.
     */
    public void getImagePicker() {
        ImagePicker.with(this).setToolbarColor("#81539c").setFolderMode(true).setCameraOnly(false).setMultipleMode(false).setFolderTitle("Albums").setShowCamera(false).setMaxSize(10).setAlwaysShowDoneButton(true).setRequestCode(100).start();
    }

    /**
     * Returns a mutable RGB_565 copy of the bitmap, which drops any alpha channel, or null if
     * copying throws.
     */
    public Bitmap filterBitmap(Bitmap bitmap) {
        Bitmap bitmap1 = null;
        try {
            bitmap1 = Bitmap.createBitmap(bitmap.copy(Bitmap.Config.RGB_565, true));

        } catch (Exception ex) {
        }
        return bitmap1;
    }

    /**
     * Dismisses any dialog already showing before creating the new one, so mDialog only ever
     * refers to a single dialog.
     */
    public void showDiaglog() {
        dismissDialog();
        mDialog = new ProgressDialog(this);
        mDialog.show();
    }

    public void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Puts three handles on every sticker: delete at the top-left, zoom at the bottom-right and
     * horizontal flip at the top-right. It also paints the StickerView white and leaves it
     * unlocked so stickers can be edited straight away.
     */
    private void setStickerViewIcons() {
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this,
                R.drawable.sticker_ic_close_white_18dp), BitmapStickerIcon.LEFT_TOP);
        deleteIcon.setIconEvent(new DeleteIconEvent());

        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this,
                R.drawable.sticker_ic_scale_white_18dp), BitmapStickerIcon.RIGHT_BOTOM);
        zoomIcon.setIconEvent(new ZoomIconEvent());

        BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this,
                R.drawable.sticker_ic_flip_white_18dp), BitmapStickerIcon.RIGHT_TOP);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());

        stickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon));
        stickerView.setBackgroundColor(Color.WHITE);
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
    }

    /**
     * Saving needs both storage permissions. When both are granted, the sticker view is locked and
     * redrawn, so its editing handles are not drawn into the capture, and the save starts; which
     * panes are filled does not change this. Otherwise only WRITE_EXTERNAL_STORAGE is requested,
     * with code 110, and nothing is saved on this call.
     */
    private void checkPermissions() {
        if (ActivityCompat.checkSelfPermission(CakeOnTextEditActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(CakeOnTextEditActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (isImageOneSelected && isImageTwoSelected) {
                stickerView.setLocked(true);
                stickerView.invalidate();
                asyncSaveAndShare();
            } else {
                stickerView.setLocked(true);
                stickerView.invalidate();
                asyncSaveAndShare();

            }


        } else {
            ActivityCompat.requestPermissions(CakeOnTextEditActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 110);
        }
    }

    /**
     * Each toolbar case marks its own item at pressedState and resets the others to
     * unPressedState, so exactly one item looks active after a toolbar click.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textLayout:
                slideDown(linearLayoutwrapStickerList);
                openTextFragment();
                buttonStatePressedLinear(textLayout);
                buttonStateUnPressedLinear(saveLayout);
                buttonStateUnPressedLinear(effectsLayout);
                buttonStateUnPressedLinear(flipLayout);
                buttonStateUnPressedLinear(stickerLayout);
                buttonStateUnPressedLinear(frameLayout);
                break;
            case R.id.stickerLayout:
                slideUp.hide();
                // Toggles the sticker panel from its current visibility: if hidden it slides up,
                // if shown it slides down.
                if (!linearLayoutwrapStickerList.isShown()) {
                    slideUp(linearLayoutwrapStickerList);
                    linearLayoutwrapStickerList.setVisibility(View.VISIBLE);
                } else {
                    slideDown(linearLayoutwrapStickerList);
                    linearLayoutwrapStickerList.setVisibility(View.GONE);

                }
                buttonStatePressedLinear(stickerLayout);
                buttonStateUnPressedLinear(saveLayout);
                buttonStateUnPressedLinear(flipLayout);
                buttonStateUnPressedLinear(textLayout);
                buttonStateUnPressedLinear(effectsLayout);
                buttonStateUnPressedLinear(frameLayout);
                break;
            case R.id.plus_imgLeft:
                isClickedcollageViewOne = true;
                isClickedcollageViewTwo = false;
                getImagePicker();
                break;
            case R.id.plus_imgRight:
                isClickedcollageViewTwo = true;
                isClickedcollageViewOne = false;
                getImagePicker();
                break;

            // Sets the shared flag before any branch so that, if an ad intervenes, onAdClosed
            // starts the selection screen for a result instead of finishing this one.
            case R.id.frameLayout:
                CakeOnTextSelectionActivity.startActivityForResult = true;
                intent = new Intent(CakeOnTextEditActivity.this, CakeOnTextSelectionActivity.class);
                slideUp.hide();
                linearLayoutwrapStickerList.setVisibility(View.GONE);
                slideDown(linearLayoutwrapStickerList);
                buttonStatePressedLinear(frameLayout);
                buttonStateUnPressedLinear(saveLayout);
                buttonStateUnPressedLinear(flipLayout);
                buttonStateUnPressedLinear(textLayout);
                buttonStateUnPressedLinear(effectsLayout);
                buttonStateUnPressedLinear(stickerLayout);
                // Purchasers always go straight to frame selection. Others pass through click_cnt,
                // and an ad is shown only on a counted fourth click when one is loaded; otherwise
                // navigation is direct.
                if (!getPrefForInAPPPurchase("inApp")) {
                    if (click_cnt == 3) {
                        click_cnt = 0;
                        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                            showInterstitialAd();
                        } else startActivityForResult(intent, frameReturn);
                    } else {
                        click_cnt = click_cnt + 1;
                        startActivityForResult(intent, frameReturn);
                    }
                } else {
                    startActivityForResult(intent, frameReturn);
                }
                break;
            case R.id.flipLayout:
                buttonStatePressedLinear(flipLayout);
                buttonStateUnPressedLinear(saveLayout);
                buttonStateUnPressedLinear(effectsLayout);
                buttonStateUnPressedLinear(textLayout);
                buttonStateUnPressedLinear(stickerLayout);
                buttonStateUnPressedLinear(frameLayout);
                slideDown(linearLayoutwrapStickerList);
                // Only runs when both panes hold images. Each press swaps the shown bitmaps and
                // their originals; starting from left A and right B, one press gives left B and
                // right A with swipe true, and a second press restores them with swipe false.
                if (isImageOneSelected && isImageTwoSelected) {
                    isPressed = !isPressed;

                    if (isPressed == true) {
                        Bitmap3 = Bitmap1;
                        Bitmap1 = Bitmap2;
                        Bitmap2 = Bitmap3;

                        tempBit1 = originalBit1;
                        originalBit1 = originalBit2;
                        originalBit2 = tempBit1;
                        swipe = true;
                    } else {

                        Bitmap3 = Bitmap1;
                        Bitmap1 = Bitmap2;
                        Bitmap2 = Bitmap3;
                        tempBit1 = originalBit1;
                        originalBit1 = originalBit2;
                        originalBit2 = tempBit1;
                        swipe = false;
                    }
                    gallery_image_left.setImageBitmap(Bitmap1);
                    gallery_image_right.setImageBitmap(Bitmap2);
                }
                break;
            // Clears the shared flag so that an ad shown after saving ends with the saved-images
            // screen opening and this one finishing.
            case R.id.saveLayout:
                CakeOnTextSelectionActivity.startActivityForResult = false;
                slideUp.hide();
                slideDown(linearLayoutwrapStickerList);
                buttonStatePressedLinear(saveLayout);
                buttonStateUnPressedLinear(textLayout);
                buttonStateUnPressedLinear(effectsLayout);
                buttonStateUnPressedLinear(flipLayout);
                buttonStateUnPressedLinear(stickerLayout);
                buttonStateUnPressedLinear(frameLayout);
                checkPermissions();
                break;
            }
    }

    /**
     * Builds an android.resource URI string from the package name and a raw resource id.
     */
    private String resourceIdToUri(int resourceId) {
        return Uri.parse("android.resource://" + getPackageName() + "/" + resourceId).toString();
    }

    /**
     * Back never closes the screen directly; it always asks whether to save first.
     */
    @Override
    public void onBackPressed() {
        showDialogOnBackpress();
    }

    /**
     * Resets the static flag when the activity is destroyed, because a static value would
     * otherwise carry over to the next instance.
     */
    @Override
    public void onDestroy() {
        isShowWarningDialogue = true;
        super.onDestroy();
    }

    /**
     * Three choices: "Yes" saves through checkPermissions, "Edit" just closes the dialog, and "No"
     * finishes without saving. Button colours are set in onShow because AlertDialog.getButton
     * returns a button only once the dialog has been created.
     */
    private void showDialogOnBackpress() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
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

        alert11.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                alert11.getButton(DialogInterface.BUTTON_NEUTRAL)
                        .setTextColor(getResources().getColor(R.color.pressed));
                alert11.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setTextColor(getResources().getColor(R.color.menu_color));

            }
        });

        alert11.show();

    }

    /**
     * Dims the given item to pressedState alpha to mark it as the active tool.
     */
    public void buttonStatePressedLinear(LinearLayout linearLayout) {
        linearLayout.setAlpha(pressedState);
    }


    public void buttonStateUnPressedLinear(LinearLayout linearLayout) {
        linearLayout.setAlpha(unPressedState);
    }




    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Coming back from another screen, all toolbar items are reset to full alpha so none looks
     * active.
     */
    @Override
    public void onResume() {
        super.onResume();
        buttonStateUnPressedLinear(frameLayout);
        buttonStateUnPressedLinear(saveLayout);
        buttonStateUnPressedLinear(flipLayout);
        buttonStateUnPressedLinear(textLayout);
        buttonStateUnPressedLinear(effectsLayout);
        buttonStateUnPressedLinear(stickerLayout);
    }

    /**
     * Returns the view's drawing cache bitmap, which belongs to the view and is not a copy. It
     * must run on the UI thread, which is why asyncSaveAndShare calls it in onPreExecute.
     */
    public Bitmap saveFinalImage() {
        // capture the main frame through its drawing cache
        frameLayoutMain.setDrawingCacheEnabled(true);

        return frameLayoutMain.getDrawingCache();

    }

    /**
     * Saves the captured frame off the UI thread. The progress dialog and the capture happen on
     * the UI thread, the PNG write and gallery registration in the background, and the result is
     * handled back on the UI thread. Any Exception or OutOfMemoryError becomes a null result with
     * errMsg set.
     */
    private void asyncSaveAndShare() {

        AsyncTask<Void, Void, File> asyncTask = new AsyncTask<Void, Void, File>() {

            Dialog dialog;
            String errMsg;
            Bitmap final_bitmap;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                dialog = ProgressDialog.show(CakeOnTextEditActivity.this, getString(R.string.app_name), "creating");
                // Captured here on the UI thread; the background only writes the file.
                final_bitmap = saveFinalImage();
            }

            @Override
            protected File doInBackground(Void... aVoid) {
                File file_path;
                try {
                    // Colons in the time text are replaced so the string can be used as a file
                    // name, for example "10:15:30" becomes "10-15-30.png".
                    String time = DateTimeUtils.getCurrentDateTime().replaceAll(":", "-");

                    String mName = time.concat(".png");


                    // Creates the output folder if it is missing, together with any missing
                    // parents.
                    File dirPath = new File(ImageUtils.OUTPUT_COLLAGE_FOLDER_land);
                    if (!dirPath.exists()) {
                        dirPath.mkdirs();
                    }

                    file_path = new File(dirPath, mName);

                    FileOutputStream fout = new FileOutputStream(file_path);
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    final_bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
                    fout.close();

                    // Registers the new file with the gallery so it appears there without a
                    // rescan.
                    PhotoUtils.addImageToGallery(file_path.getAbsolutePath(), CakeOnTextEditActivity.this);

                    return file_path;

                } catch (Exception e) {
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
                    // If the dialog's window is already gone, dismiss can throw; catching keeps
                    // the rest of onPostExecute running.
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A failed save shows its error and stays here; a saved one moves to saved images.
                if (file == null) {
                    Toast.makeText(CakeOnTextEditActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                    stickerView.setLocked(false); // the stickers can be edited again
                    return;
                }
                open_activity();
            }
        };

        // Runs on the shared thread pool rather than the default serial executor, so it does not
        // wait behind other queued AsyncTasks.
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Prepares the saved-images intent with CLEAR_TOP, so an existing SavedImagesActivity in the
     * task is brought forward and everything above it is cleared. Purchasers go straight there.
     * Others see a loaded interstitial first, whose onAdClosed finishes the navigation. In that
     * branch mInterstitialAd is expected to exist, since onCreate schedules InitializeAds under
     * the same preference check.
     */
    private void open_activity() {
        CakeOnTextSelectionActivity.startActivityForResult = false;
        intent = new Intent(this, SavedImagesActivity.class);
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
     * Shows the text editor dialog and then attaches the listener. onDone builds a TextSticker
     * from the chosen properties, taking shadow and typeface from the dialog's static previewText,
     * and adds it to the StickerView; any failure becomes a toast. Backing out of the editor adds
     * nothing.
     */
    public void openTextFragment() {
        textEditorDialogFragment = TextEditorDialogFragment.show(this);
        textEditor = new TextEditorDialogFragment.TextEditor() {
            @Override
            public void onDone(AddTextProperties addTextProperties) {
                try {
                    textSticker = new TextSticker(CakeOnTextEditActivity.this);
                    textSticker.setText("" + addTextProperties.getText());
                    textSticker.setTextColor(addTextProperties.getTextColor());
                    textSticker.setMaxTextSize(addTextProperties.getTextSize());
                    textSticker.setAlpha(addTextProperties.getTextAlpha());
                    textSticker.setShadowLayer(TextEditorDialogFragment.previewText.getShadowRadius(),
                            TextEditorDialogFragment.previewText.getShadowDx(),
                            TextEditorDialogFragment.previewText.getShadowDy(),
                            TextEditorDialogFragment.previewText.getShadowColor());
                    textSticker.setBackground(addTextProperties.getBackgroundColor());
                    textSticker.setTypeface(TextEditorDialogFragment.previewText.getTypeface());
                    textSticker.resizeText();
                    stickerView.addSticker(textSticker);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Failed To Draw TextSticker,Please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onBackButton() {
            }
        };
        textEditorDialogFragment.setOnTextEditorListener(textEditor);
    }



    /**
     * Animates the given view's translationY from 0 to its own height. Whatever view is passed, it
     * also sets the sticker panel GONE at once. If the view has not been laid out yet, its height
     * is 0 and the animation does not move it.
     */
    public void slideDown(View animationLayout) {
        float y = animationLayout.getHeight();
        float x = 0;
        ObjectAnimator mover = ObjectAnimator.ofFloat(animationLayout, "translationY", x, y);
        mover.start();
        linearLayoutwrapStickerList.setVisibility(View.GONE);
    }


    /**
     * Makes the sticker panel visible first, then animates the given view from its height back to
     * 0, so it rises into place from below.
     */
    public void slideUp(View animationLayout2) {
        linearLayoutwrapStickerList.setVisibility(View.VISIBLE);
        float x = animationLayout2.getHeight();
        float y = 0;
        ObjectAnimator mover = ObjectAnimator.ofFloat(animationLayout2, "translationY", x, y);
        mover.start();

    }


    /**
     * SlideUp around card_viewLayout, built in onCreate. Java keeps fields and methods in separate
     * namespaces, so this field can share its name with the slideUp method above.
     */
    private SlideUp slideUp;

}
