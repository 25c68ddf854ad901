/*
 * Builds the text-style panel that restyles the static TextActivity.preview_txt live while the
 * user drags. Two BubbleSeekBars set the shadow's X and Y offsets, and two color seek bars set the
 * text color and the shadow color. Every shadow change rebuilds the whole shadow layer from the
 * fixed radius, both bars' current offsets and the static shadowColor, so each listener reads the
 * values the other controls last left behind. The shadow color is also copied into
 * TextActivity.shadowColor_last so it outlives this fragment.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.R;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.classes.ColorPickerSeekBar;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.ui.TextActivity;
import com.xw.repo.BubbleSeekBar;

public class ColorFragment extends Fragment {
    ColorPickerSeekBar textColor_bar, shadowColor_bar;
    BubbleSeekBar shadowX_bar, shadowY_bar;
    int text_color = Color.WHITE;
    /**
     * Static, so the last chosen shadow color is shared across instances and starts as black until
     * the shadow color bar reports a change.
     */
    public static int shadowColor=Color.BLACK;
    /**
     * Blur radius passed to every setShadowLayer call; nothing here changes it.
     */
    float radius = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.color_fragment,container,false);
        shadowX_bar =view.findViewById(R.id.shadowX);
        shadowX_bar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(int progress, float progressFloat) {
                // setShadowLayer replaces the whole layer, so the Y offset is read from the other
                // bar at call time; shadowY_bar is only assigned below, so this relies on the
                // field being set before a change arrives.
                TextActivity.preview_txt.setShadowLayer(radius,progressFloat,shadowY_bar.getProgressFloat(), shadowColor);
            }
            @Override
            public void getProgressOnActionUp(int progress, float progressFloat) {

            }
            @Override
            public void getProgressOnFinally(int progress, float progressFloat) {

            }
        });
        shadowY_bar =view.findViewById(R.id.shadowY);
        shadowY_bar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(int progress, float progressFloat) {
                // Mirror of the X listener: the new Y comes from this event, and X is read from
                // shadowX_bar, which is already assigned at this point.
                TextActivity.preview_txt.setShadowLayer(radius,shadowX_bar.getProgressFloat(),progressFloat, shadowColor);
            }
            @Override
            public void getProgressOnActionUp(int progress, float progressFloat) {

            }
            @Override
            public void getProgressOnFinally(int progress, float progressFloat) {

            }
        });


       //color begin
        textColor_bar =view.findViewById(R.id.colorpicker_txtbar);
        textColor_bar.setOnColorSeekbarChangeListener(new ColorPickerSeekBar.OnColorSeekBarChangeListener() {
            @Override
            public void onColorChanged(SeekBar seekBar, int color, boolean fromUser) {
                TextActivity.preview_txt.setTextColor(color);
                // Stores the chosen text color in the field; the preview has already been
                // recolored by the line above.
                text_color=color;
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        shadowColor_bar = view.findViewById(R.id.colorpicker_shadowbar);
        shadowColor_bar.setOnColorSeekbarChangeListener(new ColorPickerSeekBar.OnColorSeekBarChangeListener() {
            @Override
            public void onColorChanged(SeekBar seekBar, int color, boolean fromUser) {
                // The static field is updated first, so the setShadowLayer call below and any
                // later offset change both use the new color.
                shadowColor=color;
                TextActivity.preview_txt.setShadowLayer(radius,shadowX_bar.getProgressFloat(),shadowY_bar.getProgressFloat(), shadowColor);
                // Copies the color into TextActivity so that activity keeps the last shadow color.
                TextActivity.shadowColor_last =shadowColor;
                Log.e("shadowcolor", TextActivity.shadowColor_last+ "");
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        return view;
    }
}
