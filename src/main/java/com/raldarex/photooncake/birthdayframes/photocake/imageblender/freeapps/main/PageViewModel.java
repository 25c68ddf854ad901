package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.main;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds the tab index of one saved-images page.
 */
public class PageViewModel extends ViewModel {
    /**
     * This holds no value until setIndex is first called.
     */
    private MutableLiveData<Integer> mIndex = new MutableLiveData<>();

    public void setIndex(int index) {
        mIndex.setValue(index);
    }
}
