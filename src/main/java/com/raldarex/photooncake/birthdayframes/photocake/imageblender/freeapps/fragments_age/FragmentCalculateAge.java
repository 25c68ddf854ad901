package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.fragments_age;

import androidx.fragment.app.Fragment;

// Shell: completed by issue 4
public class FragmentCalculateAge extends Fragment {
}
