/*
 * Shows a vertical list of fonts and applies the tapped one to TextActivity.preview_txt. The
 * adapter gets this fragment as its click listener, and a click loads the font file whose name is
 * built from the list position.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.fragment;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.R;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.adapter.Font_Adapter;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.interfaces.FontClickListner;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.ui.TextActivity;

import java.util.Locale;

public class FontFragment extends Fragment implements FontClickListner {
    private Font_Adapter mAdapter;
    /**
     * Passed to Font_Adapter as its first argument.
     */
    private int fontID = 40;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.font_fragment,container,false);

        RecyclerView recyclerView = view.findViewById(R.id.font_recycler);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mAdapter = new Font_Adapter(fontID,getActivity(), FontFragment.this);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(mLayoutManager);
        // Lets RecyclerView skip re-measuring itself when the adapter's contents change.
        recyclerView.setHasFixedSize(true);
        return view;
    }

    @Override
    public void onItemClickListener(int position, View view) {
        // Position maps straight to a file name: position 3 gives "font3", loaded from
        // "fonts/font3.ttf".
        String fontName="font"+position;
        try {
            AssetManager am = getActivity().getAssets();
            // Locale.US keeps String.format from applying locale-specific formatting to the asset
            // path.
            Typeface typeface = Typeface.createFromAsset(am,String.format(Locale.US, "fonts/%s.ttf", fontName));
            // Any exception while loading, such as a missing asset, is caught, and the preview
            // keeps its current typeface.
            TextActivity.preview_txt.setTypeface(typeface);
        } catch (Exception e){}

    }
}
