/*
 * Shows a one-column list of cake frame thumbnails for the user to pick from. Banner ads are
 * placed in that list and at the top of the screen unless the "inApp" purchase flag is set.
 * onCreate fills recyclerViewItems with android.resource URI strings, inserts ad views into the
 * same list, and hands it to new_adapter. A tap comes back through onItemClick, which maps the
 * path to its thumbnail index and passes it on. Depending on the static flag read by isForResult,
 * the index either launches editorClass or is returned as this activity's result.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.R;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.adapter.new_adapter;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.classes.DialogForInApp;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.classes.DrawableImages;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.classes.InternetConnection;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public class CakeOnTextSelectionActivity
        extends AppCompatActivity implements new_adapter.new_ItemClickListener {

    private RecyclerView recyclerView;
    /**
     * Index of the chosen frame within thumbnails, not its adapter position. It is -1 if the path
     * was not found.
     */
    private int mPosition;
    DialogForInApp dgForinApp;
    private FrameLayout adContainerView;
    private AdView mAdView;

    private Intent intent;
    public static final int ITEMS_PER_AD = 5;
    /**
     * When true, a selection is returned to the caller with setResult instead of opening the
     * editor. The flag is static, so it is shared by every instance until clearForResult resets
     * it.
     */
    public static boolean startActivityForResult = false;

    // Hooks for the frame pickers that extend this screen (CakeFrameSelectionActivity,
    // WishesFrameSelectionActivity): they set these in an instance initialiser and override the
    // two flag methods so that their own static startActivityForResult is read and reset.
    protected int[] thumbnails = DrawableImages.thumbnail_TextOnCake;
    protected Class<?> editorClass = CakeOnTextEditActivity.class;
    protected String title = "Text Cake Frames", frameType = "Landscape";

    protected boolean isForResult() {
        return startActivityForResult;
    }

    protected void clearForResult() {
        startActivityForResult = false;
    }

    /**
     * Image paths only, in thumbnail order. Unlike recyclerViewItems, this list has no ad views in
     * it, so its indices still match thumbnails after ads are inserted.
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * First ad slot in the list; later slots follow every ITEMS_PER_AD positions.
     */
    int index_first_ad = 2;

    private long mLastClickTime = 0;

    /**
     * Mixed list the adapter renders: String items are thumbnail URIs and View items are banner-ad
     * containers.
     */
    private List<Object> recyclerViewItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this call has
        // to stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.frame_recycler_layout);

        setCustomActionBar();

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(CakeOnTextSelectionActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        recyclerView = findViewById(R.id.recycler_vertical);
        recyclerView.setHasFixedSize(true);
        dgForinApp = new DialogForInApp(this);

        // The flag defaults to false, so the top banner loads unless a purchase has been recorded.
        // The load is posted 50 ms later rather than run inline.
        if (!getPrefForInAPPPurchase("inApp")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    InitializeAds();
                }
            }, 50);
        }

        // Images must be added before addBannerAds, because the ad slots are computed from the
        // list size after the images are in place.
        addImagesToRecycler();
        if (!getPrefForInAPPPurchase("inApp")) {
            addBannerAds();
            // Load banner ads.
            loadBannerAds();
        }

        new_adapter adapter_femal = new new_adapter(this, this, recyclerViewItems);
        GridLayoutManager lLayout_1 = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        lLayout_1.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Every item, ad or image, takes the single column
                int viewType = adapter_femal.getItemViewType(position);
                return 1;
        }});
        recyclerView.setLayoutManager(lLayout_1);
        recyclerView.setAdapter(adapter_femal);
    }

    public void InitializeAds() {
        mAdView =  findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }
        });
    }

    private String resourceIdToUri(int resourceId) {
        String uri = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                getPackageName() + '/' +
                resourceId;
        return Uri.parse(uri).toString();
    }

    private void addImagesToRecycler() {
        try {
            // Both lists are cleared first, so calling this again rebuilds them rather than
            // appending duplicates. Any exception leaves whatever was added up to that point.
            recyclerViewItems.clear();
            imgList.clear();
            for (int i = 0; i < thumbnails.length; i++) {
                String path = resourceIdToUri(thumbnails[i]);
                recyclerViewItems.add(path);
                imgList.add(path);
            }
        } catch (Exception e) {
        }
    }

    private void addBannerAds() {
        // The bound is checked against the growing size. With 7 images, an ad goes in at 2 (size
        // becomes 8) and another at 7 (size becomes 9). Then i=12 is past the size and the loop
        // stops.
        for (int i = index_first_ad; i <= recyclerViewItems.size(); i += ITEMS_PER_AD) {
            final View adReqView
                    = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.banner_ad_container, null);
            recyclerViewItems.add(i, adReqView);

            loadBannerAd(i);
        }
    }

    /**
     * Sets up and loads the banner ads.
     */
    private void loadBannerAds() {
        // Starts the ad-loading chain at the first slot. Each slot also gets a direct load from
        // addBannerAds.
        loadBannerAd(index_first_ad);
    }
    public void loadBannerAd(final int i) {
        // An index past the list ends the chain. This happens once i + ITEMS_PER_AD runs beyond
        // the last slot.
        if (i < recyclerViewItems.size()) {
            Object item = recyclerViewItems.get(i);
            if (!(item instanceof View)) {
                // Each slot reached this way is expected to hold an inflated ad container, so a
                // String at that index means the slot arithmetic got out of step with
                // addBannerAds.
                throw new ClassCastException("Expected item at index " + i + " to be a banner ad ad.");
            }

            final View adFrame = (View) item;

            // Set a listener to wait for the Ad to be loaded and then load the next ad.
            final AdView adView = adFrame.findViewById(R.id.adView);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Success and failure both move on to the slot ITEMS_PER_AD further along. One
                    // failed ad therefore does not stop the ads after it from loading.
                    loadBannerAd(i + ITEMS_PER_AD);
                }
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    loadBannerAd(i + ITEMS_PER_AD);
                }
            });

            AdRequest request = new AdRequest.Builder().build();
            adView.loadAd(request);
        }
    }

    @Override
    public void onItemClick(int position, String imagePath) {
        // Tapped paths are looked up in imgList because the adapter position counts ad rows. For
        // example, with an ad at 2, tapping the item at position 3 resolves to thumbnail index 2.
        mPosition = getDrawablePosition(imagePath);
        startIntent();
    }

    public void startIntent() {
        if (!isForResult()) {
            // The index is passed under the "imagePath" key as an int. This activity finishes, so
            // going back from the editor skips this screen.
            intent = new Intent(CakeOnTextSelectionActivity.this, editorClass);
            intent.putExtra("frameType", frameType);
            intent.putExtra("imagePath", mPosition);
            startActivity(intent);
            finish();
        } else {
            intent = new Intent();
            intent.putExtra("frameType", frameType);
            intent.putExtra("position", mPosition);
            // Reset before finishing, so the next time this screen opens it launches the editor
            // unless the flag is set again.
            clearForResult();
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private int getDrawablePosition(String imagePath) {
        // Returns the first match, or -1 when the path is absent.
        return imgList.indexOf(imagePath);
    }

    private boolean getPrefForInAPPPurchase(String key) {
        final SharedPreferences sharedPreferences = getSharedPreferences("inAppPurchase", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, false);
    }

    private boolean getPrefForProVersion(String key) {
        final SharedPreferences sharedPreferences = getSharedPreferences("ProVersion", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, false);
    }

    private void setCustomActionBar() {
        ActionBar mActionBar = getSupportActionBar();
        LayoutInflater mInflater = getLayoutInflater();
        View mCustomView = mInflater.inflate(R.layout.actionbar_layout, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        final TextView mTitleTextView = mCustomView.findViewById(R.id.tvTitle);
        mTitleTextView.setText(title);
        try {
            // If the font asset fails to load, the exception is swallowed and the title keeps the
            // default typeface.
            Typeface typ = Typeface.createFromAsset(CakeOnTextSelectionActivity.this.getAssets(), "fonts/arial.ttf");
            mTitleTextView.setTypeface(typ);
        } catch (Exception e) { }
        mActionBar.setDisplayShowTitleEnabled(false);
        mActionBar.setCustomView(mCustomView, params);
        mActionBar.setDisplayShowCustomEnabled(true);
        mActionBar.setDisplayHomeAsUpEnabled(true);
        ImageView imageViewAd =  mCustomView.findViewById(R.id.removeAD);
        // The remove-ads icon is hidden only when the "Pro" flag is set.
        if (getPrefForProVersion("Pro")) {
            imageViewAd.setVisibility(View.GONE);
        } else {
            if (!getPrefForInAPPPurchase("inApp")) {
                imageViewAd.setVisibility(View.VISIBLE);
            } else {
                imageViewAd.setVisibility(View.VISIBLE);
            }
        }
        imageViewAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dgForinApp.showinAppPurchaseRealdialog(CakeOnTextSelectionActivity.this, DialogForInApp.SKU_ITEM_Ads);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, so all menu clicks are treated as handled here.
        return true;
    }

    @Override
    public void onBackPressed() {
        // The back navigation runs first, then checkConnection is called with this activity.
        super.onBackPressed();
        InternetConnection.checkConnection(CakeOnTextSelectionActivity.this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
