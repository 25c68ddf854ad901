/*
 * Shows the result of an age calculation. Once the view exists, its text views are looked up and
 * filled from the first Age in AgeCalculatorActivity.ageArrayList. The recalculate button asks the
 * host activity to swap back to FragmentCalculateAge. The fragment must be hosted by
 * AgeCalculatorActivity, and that list must hold an entry before the view is created, since
 * nothing here fills or checks it.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.fragments_age;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.R;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.classes.DialogForInApp;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.ui.AgeCalculatorActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

public class FragmentAgeResult extends Fragment {
    private TextView ageYear;
    private TextView ageMonth;
    private TextView ageDay;
    private TextView birthMonth;
    private TextView birthDay;
    private TextView dayOfBirth;

    private DialogForInApp dgForinApp;

    private TextView tvAge;
    private TextView tvYears;
    private TextView tvMonths;
    private TextView tvWeeks;
    private TextView tvDays;
    private TextView tvHours;
    private TextView tvMinutes;
    private TextView tvSeconds;
    public AdView mAdView;


    public FragmentAgeResult() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.age_result, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Also fills in the texts, so they are set before the view is first shown.
        initializeViews(view);

        Button btnRecalculateAge = view.findViewById(R.id.recalculate);


        // The cast throws ClassCastException if another activity hosts this fragment.
        btnRecalculateAge.setOnClickListener(v -> {
            ((AgeCalculatorActivity) getActivity()).replaceContainer(new FragmentCalculateAge());
        });
    }

    /**
     * Leaves the banner's visibility as laid out until a load succeeds; it requests no ad itself,
     * so a load has to be started elsewhere.
     */
    private void InitializeAds(View view) {
        mAdView = view.findViewById(R.id.adView);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }
        });
    }




    private void initializeViews(View view) {
        dayOfBirth = view.findViewById(R.id.dayofbirth);
        ageYear = view.findViewById(R.id.age_year);
        ageMonth = view.findViewById(R.id.age_month);
        ageDay = view.findViewById(R.id.age_day);
        birthMonth = view.findViewById(R.id.birth_month);
        birthDay = view.findViewById(R.id.birth_days);
        tvYears = view.findViewById(R.id.total_years);
        tvMonths = view.findViewById(R.id.total_months);
        tvWeeks = view.findViewById(R.id.total_weeks);
        tvDays = view.findViewById(R.id.total_days);
        tvHours = view.findViewById(R.id.total_hours);
        tvMinutes = view.findViewById(R.id.total_minutes);
        tvSeconds = view.findViewById(R.id.total_seconds);
        // Runs last, after every view it writes to has been looked up.
        showCalculatedAge();
    }




    @Override
    public void onResume() {
        super.onResume();
    }


    private void showCalculatedAge() {
        // Only the first entry is read; an empty list throws IndexOutOfBoundsException.
        Age age = AgeCalculatorActivity.ageArrayList.get(0);

        // Concatenating with an empty string turns a field that was never set into the text null
        // instead of throwing.
        dayOfBirth.setText(age.getDayOfBirth() + "");
        ageYear.setText( age.getAgeYear() + "");
        ageMonth.setText(age.getAgeMonth() + "");
        ageDay.setText(age.getAgeDay() + "");
        birthMonth.setText(age.getBirthMonth() + "");
        birthDay.setText(age.getBirthDay() + "");
        tvYears.setText(age.getTvYears() + "");
        tvMonths.setText(age.getTvMonths() + "");
        tvWeeks.setText(age.getTvWeeks() + "");
        tvDays.setText(age.getTvDays() + "");
        tvHours.setText(age.getTvHours() + "");
        tvMinutes.setText(age.getTvMinutes() + "");
        tvSeconds.setText(age.getTvSeconds() + "");

    }




    /**
     * Same inAppPurchase file that MainPhotoFragment reads; getActivity() is null once detached,
     * so this only works while the fragment is attached.
     */
    private boolean getPrefForInAPPPurchase(String id) {
        SharedPreferences prefs = getActivity().getSharedPreferences("inAppPurchase", Context.MODE_PRIVATE);
        return prefs.getBoolean(id, false);
    }
}
