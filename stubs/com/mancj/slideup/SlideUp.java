// Stand-in for the SlideUp library's SlideUp (com.mancj.slideup), not the real library: shows and
// hides its view (no animation). It starts hidden.
package com.mancj.slideup;

import android.view.View;

public class SlideUp {
    private final View view;

    SlideUp(View view) {
        this.view = view;
        hide();
    }

    public boolean isVisible() {
        return view.getVisibility() == View.VISIBLE;
    }

    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    public void hide() {
        view.setVisibility(View.GONE);
    }
}
