package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.fragments_age;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.R;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.ui.AgeCalculatorActivity;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Birth-date form: Calculate counts from the birth date to today, puts the Age at index 0 of
 * AgeCalculatorActivity.ageArrayList and shows FragmentAgeResult.
 */
public class FragmentCalculateAge extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calculate_age, container, false);
        DatePicker picker = view.findViewById(R.id.birth_date);
        view.findViewById(R.id.calculate).setOnClickListener(v -> {
            Calendar now = Calendar.getInstance();
            // DatePicker months count from 0, like Calendar.MONTH, so no shift is needed.
            Age age = calculate(date(picker.getYear(), picker.getMonth(), picker.getDayOfMonth()),
                    date(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)));
            if (age == null) {
                Toast.makeText(getActivity(), "The birth date is after today", Toast.LENGTH_SHORT).show();
                return;
            }
            // This replaces the entry rather than appending, so repeated calculations keep a
            // single entry.
            if (AgeCalculatorActivity.ageArrayList.isEmpty()) AgeCalculatorActivity.ageArrayList.add(age);
            else AgeCalculatorActivity.ageArrayList.set(0, age);
            ((AgeCalculatorActivity) getActivity()).replaceContainer(new FragmentAgeResult());
        });
        return view;
    }

    /** A date at midnight UTC (month from 0), so that days divide evenly. */
    static Calendar date(int year, int month, int day) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Clearing drops the current time fields, leaving midnight.
        c.clear();
        c.set(year, month, day);
        return c;
    }

    private static Calendar plusMonths(Calendar c, int months) {
        Calendar r = (Calendar) c.clone();
        r.add(Calendar.MONTH, months); // keeps the day, or the month's last day if it is shorter
        return r;
    }

    /** Whole months from a to b: a month is reached on the same day, or on the last day of a shorter month. */
    private static int months(Calendar a, Calendar b) {
        // For example, a = 31 Jan and b = 28 Feb in a common year: m = 1, and 31 Jan plus one
        // month is 28 Feb, which is not after b, so the result is 1. For b = 27 Feb the result is
        // 0.
        int m = (b.get(Calendar.YEAR) - a.get(Calendar.YEAR)) * 12 + b.get(Calendar.MONTH) - a.get(Calendar.MONTH);
        return plusMonths(a, m).after(b) ? m - 1 : m;
    }

    private static long days(Calendar a, Calendar b) {
        // Both dates are UTC midnights with no daylight shifts, so this division is exact.
        return (b.getTimeInMillis() - a.getTimeInMillis()) / 86400000L;
    }

    /**
     * The age on the date today, or null if birth is after it. A 29 February birthday falls on
     * 28 February in common years; on the birthday itself the next one is 0 months 0 days away.
     */
    static Age calculate(Calendar birth, Calendar today) {
        if (birth.after(today)) return null;
        int months = months(birth, today);
        int years = months / 12;
        long days = days(birth, today);
        Calendar next = plusMonths(birth, 12 * years);
        // The next birthday is this year's anniversary if it is today or later, otherwise the
        // following one. On the birthday itself, next equals today.
        if (next.before(today)) next = plusMonths(birth, 12 * (years + 1));
        int untilMonths = months(today, next);

        Age age = new Age();
        age.setAgeYear(String.valueOf(years));
        age.setAgeMonth(String.valueOf(months % 12));
        // These are the days since the last monthly anniversary, after the whole months are
        // counted.
        age.setAgeDay(String.valueOf(days(plusMonths(birth, months), today)));
        age.setBirthMonth(String.valueOf(untilMonths));
        age.setBirthDay(String.valueOf(days(plusMonths(today, untilMonths), next)));
        age.setTvYears(String.valueOf(years));
        age.setTvMonths(String.valueOf(months));
        age.setTvWeeks(String.valueOf(days / 7));
        age.setTvDays(String.valueOf(days));
        age.setTvHours(String.valueOf(days * 24));
        age.setTvMinutes(String.valueOf(days * 24 * 60));
        // The value is a long: 100 years is about 36525 days, or about 3.16e9 seconds, which is
        // beyond the int range.
        age.setTvSeconds(String.valueOf(days * 24 * 60 * 60));
        // This is the weekday of birth in the default locale.
        age.setDayOfBirth(birth.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()));
        return age;
    }
}
