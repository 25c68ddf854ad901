/*
 * Lists saved images from one of two folders, chosen by the section index, and opens a tapped
 * image in ViewImageActivity. onCreate reads the index and, unless the "inApp" preference is set,
 * prepares an interstitial ad shortly afterwards. onCreateView inflates the layout and calls
 * set(), which starts a background folder scan and binds a SavedPhotoAdapter over mObject. The
 * scan hands its items back on the main thread, where they fill mObject, banner ad views are
 * spliced in, and either the list or the empty-state layout is shown. Taps go through onClick,
 * which may show the interstitial before the image opens.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.R;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.adapter.EditedImageAdaper;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.model.EditedImageItem;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.ui.CakeFrameSelectionActivity;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.ui.CakeOnTextSelectionActivity;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.ui.SavedPhotoAdapter;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.ui.ViewImageActivity;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.util.ImageUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PlaceholderFragment extends Fragment {
    /**
     * Static, so every instance of this fragment shares one count; onClick uses it to show the
     * interstitial on every second tap while the "inApp" preference is unset.
     */
    public static int click_count = 0;
    /**
     * Holds the pending selection while the interstitial is on screen, so that onAdClosed can read
     * it back and open the image.
     */
    int select_image_pos;
    String select_image_path;
    InterstitialAd mInterstitialAd;
    private PageViewModel pageViewModel;
    private Animation mAnimation;
    private RecyclerView recyclerView, recyclerViewLand;
    /**
     * A value of 1 picks the portrait folder and the two-column grid; any other value picks the
     * landscape folder and the single-column list. It defaults to 1 when no arguments were set.
     */
    int index;
    LinearLayout linearLayoutEmpty;
    private EditedImageAdaper mImageAdapter;
    private static final String ARG_SECTION_NUMBER = "section_number";
    private static final int REQUEST_EDIT_IMAGE = 994;
    private List<EditedImageItem> mImages = new ArrayList<>();
    /**
     * Adapter data that mixes EditedImageItem entries with inflated banner ad container Views; the
     * span lookup and loadBannerAd tell the two apart.
     */
    private List<Object> mObject = new ArrayList<>();
    private GridView mGridView;
    private Dialog mEditImageDialog;
    private View mEditImageView;
    private SavedPhotoAdapter savedPhotoAdapter;
    String str2 = "inApp";
    /**
     * First list slot for a banner ad; each later ad slot follows 5 positions after the previous
     * one.
     */
    int index_first_ad = 2;

    /**
     * Stores the section index in the arguments bundle, which the fragment keeps across
     * recreation, so that onCreate can read it back.
     */
    public static PlaceholderFragment newInstance(int index) {
        PlaceholderFragment fragment = new PlaceholderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_SECTION_NUMBER, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageViewModel = ViewModelProviders.of(this).get(PageViewModel.class);
        index = 1;
        if (getArguments() != null) {
            index = getArguments().getInt(ARG_SECTION_NUMBER);
        }
        pageViewModel.setIndex(index);
        // Ads are only set up while the "inApp" preference is false. The 50 ms post runs
        // InitializeAds after onCreate has returned.
        if (!getPrefForInAPPPurchase(str2)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getContext() != null) InitializeAds(); // not after the screen was left
                }
            }, 50);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_saved_images, container, false);
        final TextView textView = root.findViewById(R.id.section_label);
        TextView txt_lets_start = root.findViewById(R.id.txt_lets_start);
        txt_lets_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty-state button opens the creation screen that matches this tab's index.
                if (index == 1) {
                    Intent intent = new Intent(getContext(), CakeFrameSelectionActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), CakeOnTextSelectionActivity.class);
                    startActivity(intent);
                }
            }
        });
        // These views must be found before set() runs, because set() attaches adapters to them and
        // the scan results toggle their visibility.
        mGridView = root.findViewById(R.id.gridView1);
        recyclerView = root.findViewById(R.id.recycler_view);
        recyclerViewLand = root.findViewById(R.id.recycler_view_land);
        linearLayoutEmpty = root.findViewById(R.id.linear_empty_lt);
        set();

        return root;
    }

    /**
     * To Scan Internal Storage for the edited image available
     */
    private void loadUserImagesAsync(final String imagePath) {
        // The scan runs off the main thread on the thread pool. Its results come back once,
        // through publishProgress, rather than through onPostExecute.
        final AsyncTask<Void, EditedImageItem, Void> loadImagesAsync = new AsyncTask<Void, EditedImageItem, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // listFiles returns null when the path is not a readable directory and an empty
                // array when the folder is empty; both cases end in the empty-state branch below.
                File[] imageFiles = new File(imagePath).listFiles();
                EditedImageItem[] editedImageItem = null;

                if (imageFiles != null && imageFiles.length > 0) {
                    int totalImageCount = imageFiles.length;
                    Log.i("special_data_1", Integer.toString(totalImageCount));
                    editedImageItem = new EditedImageItem[totalImageCount];
                    // Walks the files from last to first, so the array reverses the listFiles
                    // order. For example, files [a, b, c] give items [c, b, a], with i = 3 writing
                    // slot 0.
                    for (int i = totalImageCount; i > 0; i--) {
                        File loadedimage = imageFiles[i - 1];
                        Log.i("special_data_1", loadedimage.getAbsolutePath());
                        EditedImageItem item = new EditedImageItem();
                        item.setThumbnail(loadedimage.getAbsolutePath());
                        // The image path is rebuilt from the folder path and the file name, while
                        // the thumbnail uses the file's absolute path directly.
                        item.setImage(new File(imagePath.concat("/").concat(loadedimage.getName())).getAbsolutePath());
                        editedImageItem[totalImageCount - i] = item;
                    }
                }
                // When nothing was found this passes a null array, which onProgressUpdate treats
                // as an empty result.
                publishProgress(editedImageItem);
                return null;
            }

            @Override
            protected void onProgressUpdate(EditedImageItem... values) {
                super.onProgressUpdate(values);
                if (getContext() == null) return; // the screen was left before the scan ended
                if (values != null && values.length > 0) {
                    mImages.clear();

                    for (EditedImageItem editedImage : values) {
                        mImages.add(editedImage);
                        mObject.add(editedImage);
                    }
                    // Banner views are spliced in only after the images are added, because
                    // addBannerAds takes its loop bound from the size of mObject.
                    if (!getPrefForInAPPPurchase(str2)) {
                        addBannerAds();
                        loadBannerAds();
                    }
                    linearLayoutEmpty.setVisibility(View.GONE);
                    // Portrait results go to the grid and landscape results to the list;
                    // savedPhotoAdapter is whichever adapter set() created for this index.
                    if (index == 1) {
                        recyclerView.setVisibility(View.GONE);
                        recyclerViewLand.setVisibility(View.VISIBLE);
                        savedPhotoAdapter.notifyDataSetChanged();
                    } else {
                        recyclerViewLand.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        savedPhotoAdapter.notifyDataSetChanged();
                    }

                } else {
                    linearLayoutEmpty.setVisibility(View.VISIBLE);
                    recyclerViewLand.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        };
        loadImagesAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Starts the scan before it creates the adapter. This works because progress is delivered on
     * the main thread, which stays busy until set() returns, so savedPhotoAdapter exists by then.
     */
    void set() {
        if (index == 1) {
            //load images for portrait
            loadUserImagesAsync(ImageUtils.OUTPUT_COLLAGE_FOLDER_port);

            //to set Recycler view with Adapter
            savedPhotoAdapter = new SavedPhotoAdapter(mObject, getContext(), new SavedPhotoAdapter.OnClick() {
                @Override
                public void on_click(int pos, String path) {
                    onClick(pos, path);
                }
            });
            GridLayoutManager manager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example with an ad at position 2: positions 0 and 1 share one row, position
                    // 2 spans both columns, and position 3 starts the next row.
                    int viewType = savedPhotoAdapter.getItemViewType(position);
                    // Non-image items (banner ads) take the full row
                    if (viewType != 0) {
                        return 2;
                    } else {
                        return 1;
                    }
                }
            });
            recyclerViewLand.setLayoutManager(manager);
            recyclerViewLand.setAdapter(savedPhotoAdapter);
        } else {
            //load images for Landscape
            loadUserImagesAsync(ImageUtils.OUTPUT_COLLAGE_FOLDER_land);
            //to set Recycler view with Adapter
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            savedPhotoAdapter = new SavedPhotoAdapter(mObject, getContext(), new SavedPhotoAdapter.OnClick() {
                @Override
                public void on_click(int pos, String path) {
                    onClick(pos, path);
                }
            });
            recyclerView.setAdapter(savedPhotoAdapter);
        }
    }

    /**
     * Needs an attached fragment, because it calls getContext() and getResources(). When the ad is
     * closed, the listener requests the next ad and opens the image that onClick stored.
     */
    public void InitializeAds() {
        mInterstitialAd = new InterstitialAd(getContext());
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.intersitial_ad_unit_id));
        requestAd();
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestAd();
                open_activity(select_image_pos, select_image_path);
            }
        });
    }

    /**
     * Skips the request while an ad is already loaded or loading, so the calls from InitializeAds
     * and onAdClosed never start a second load at the same time.
     */
    public void requestAd() {
        if (!mInterstitialAd.isLoaded() && !mInterstitialAd.isLoading()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
            Log.e("clickCounter", "AdRequested");
        }
    }

    private void showInterstitialAd() {
        mInterstitialAd.show();
    }

    /**
     * Reads a boolean from the private "inAppPurchase" preferences and returns false when the key
     * is absent. Needs an attached fragment, because getContext() is dereferenced.
     */
    private boolean getPrefForInAPPPurchase(String key) {
        return getContext().getSharedPreferences("inAppPurchase", Context.MODE_PRIVATE).getBoolean(key, false);
    }

    /**
     * pos is not read here. The viewer gets the path as "imageFile" and this tab's index as
     * "ImageType".
     */
    void open_activity(int pos, String select_image) {
        Intent intent = new Intent(getContext(), ViewImageActivity.class);
        intent.putExtra("imageFile", select_image);
        intent.putExtra("ImageType", index);
        startActivity(intent);

    }

    /**
     * The loop bound is read again on each pass while the inserts grow the list. Example with 6
     * images: i = 2 inserts (size 7), i = 7 inserts at the end (size 8), and i = 12 stops. The ads
     * then sit at 2 and 7, with four images between them.
     */
    private void addBannerAds() {
        for (int i = index_first_ad; i <= mObject.size(); i += 5) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View adContainer = inflater.inflate(R.layout.banner_ad_container, null);
            mObject.add(i, adContainer);
            loadBannerAd(i);
        }
    }

    private void loadBannerAds() {
        loadBannerAd(index_first_ad);
    }

    /**
     * Loads one banner and then, whether it loads or fails, moves on to position + 5, the next ad
     * slot, until position reaches the list end. Ad slots fall at 2, 7, 12 and so on; an index
     * that holds something other than a View throws ClassCastException.
     */
    public void loadBannerAd(final int position) {
        if (position >= mObject.size()) {
            return;
        }
        Object item = mObject.get(position);
        if (!(item instanceof View)) {
            throw new ClassCastException("Expected item at index " + position + " to be a banner ad ad.");
        }
        final View adContainer = (View) item;
        final AdView adView = adContainer.findViewById(R.id.adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                loadBannerAd(position + 5);
            }

            @Override
            public void onAdFailedToLoad(int error) {
                loadBannerAd(position + 5);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Trace with the preference unset: the first tap sees click_count 0, raises it to 1 and opens
     * the image directly. The second tap sees 1, resets it to 0, stores the selection and shows
     * the interstitial if one is loaded; the image then opens from onAdClosed. If no ad is ready,
     * the image opens at once.
     */
    public void onClick(int pos, String select_image) {
        if (!getPrefForInAPPPurchase(str2)) {
            if (click_count == 1) {
                click_count = 0;
                select_image_pos = pos;
                select_image_path = select_image;
                if (mInterstitialAd.isLoaded()) {
                    showInterstitialAd();
                } else {
                    open_activity(select_image_pos, select_image_path);
                }
            } else {
                click_count++;
                open_activity(select_image_pos, select_image);

            }
        } else {
            // On this path click_count is left unchanged and mInterstitialAd is never used.
            open_activity(select_image_pos, select_image);

        }
    }
}
