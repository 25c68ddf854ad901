/*
 * Tests the age calculator in two ways. It drives AgeCalculatorActivity in Robolectric by setting
 * the date picker and clicking Calculate, and it calls FragmentCalculateAge.calculate directly
 * with fixed dates, whose results do not depend on today. all and age flatten an Age into a
 * space-separated string, so one assertion can compare many values.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.fragments_age;

import static java.util.Calendar.*;
import static org.junit.Assert.*;

import android.widget.DatePicker;
import android.widget.TextView;

import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.R;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.ui.AgeCalculatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class FragmentCalculateAgeTest {
    /**
     * daysFromToday is added to today's date, so -10 means ten days ago and 1 means tomorrow.
     * These results follow the real clock.
     */
    private AgeCalculatorActivity calculateFor(int daysFromToday) {
        AgeCalculatorActivity a = Robolectric.buildActivity(AgeCalculatorActivity.class).setup().get();
        Calendar birth = Calendar.getInstance();
        birth.add(DAY_OF_MONTH, daysFromToday);
        ((DatePicker) a.findViewById(R.id.birth_date)).updateDate(birth.get(YEAR), birth.get(MONTH), birth.get(DAY_OF_MONTH));
        a.findViewById(R.id.calculate).performClick();
        // Idling runs the pending fragment transaction, so the result views exist before they are
        // read.
        ShadowLooper.idleMainLooper();
        return a;
    }

    private String text(AgeCalculatorActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Values in the order: age y/m/d, next birthday m/d, totals y/m/w/d/h/min/s, weekday of birth. */
    private String all(Age a) {
        return String.join(" ", a.getAgeYear(), a.getAgeMonth(), a.getAgeDay(), a.getBirthMonth(), a.getBirthDay(),
                a.getTvYears(), a.getTvMonths(), a.getTvWeeks(), a.getTvDays(), a.getTvHours(), a.getTvMinutes(), a.getTvSeconds(), a.getDayOfBirth());
    }

    private String age(int by, int bm, int bd, int ty, int tm, int td) {
        Age a = FragmentCalculateAge.calculate(FragmentCalculateAge.date(by, bm, bd), FragmentCalculateAge.date(ty, tm, td));
        // Keeps the first five values: the age in years, months and days, then the months and days
        // to the next birthday.
        return String.join(" ", Arrays.copyOf(all(a).split(" "), 5)); // age and next birthday
    }

    @Test
    public void birthDateTenDaysAgoShowsTheAgeAndRecalculateReturnsToTheForm() {
        AgeCalculatorActivity a = calculateFor(-10);
        assertEquals("0 0 10", text(a, R.id.age_year) + " " + text(a, R.id.age_month) + " " + text(a, R.id.age_day));
        // Ten days make 1 whole week, 10 × 24 = 240 hours, 240 × 60 = 14400 minutes and 14400 × 60
        // = 864000 seconds.
        assertEquals("1 240 14400 864000", text(a, R.id.total_weeks) + " " + text(a, R.id.total_hours) + " "
                + text(a, R.id.total_minutes) + " " + text(a, R.id.total_seconds));
        assertFalse(text(a, R.id.dayofbirth).isEmpty());
        a.findViewById(R.id.recalculate).performClick();
        ShadowLooper.idleMainLooper();
        // Finding the picker again shows that Recalculate swapped the form back in.
        assertNotNull(a.findViewById(R.id.birth_date));
    }

    @Test
    public void futureBirthDateIsRefused() {
        AgeCalculatorActivity a = calculateFor(1);
        // A future date only shows a toast, and the Calculate button is still there. Called
        // directly, calculate returns null when the birth date is after the "today" date.
        assertEquals("The birth date is after today", ShadowToast.getTextOfLatestToast());
        assertNotNull(a.findViewById(R.id.calculate));
        assertNull(FragmentCalculateAge.calculate(FragmentCalculateAge.date(2020, JUNE, 2), FragmentCalculateAge.date(2020, JUNE, 1)));
    }

    @Test
    public void monthAndDayBorrowAcrossMonthEnds() {
        // From 31 January, one month lands on 28 February in 2023, and one more day reaches 1
        // March. The next birthday, 31 January 2024, is 10 months 30 days away.
        assertEquals("23 1 1 10 30", age(2000, JANUARY, 31, 2023, MARCH, 1));
        assertEquals("22 0 26 11 5", age(2000, DECEMBER, 15, 2023, JANUARY, 10));
        // 31 January plus one month is 28 February in 2023, so the age is a whole month. Ten
        // months... the next birthday is 11 months 3 days away.
        assertEquals("0 1 0 11 3", age(2023, JANUARY, 31, 2023, FEBRUARY, 28)); // a short month's last day
    }

    @Test
    public void february29BirthdayFallsOnFebruary28InCommonYears() {
        // In a common year a 29 February birthday is taken as 28 February. On the 27th it is one
        // day away; on the 28th the age turns 23 with nothing left.
        assertEquals("22 11 29 0 1", age(2000, FEBRUARY, 29, 2023, FEBRUARY, 27));
        assertEquals("23 0 0 0 0", age(2000, FEBRUARY, 29, 2023, FEBRUARY, 28));
        assertEquals("24 0 0 0 0", age(2000, FEBRUARY, 29, 2024, FEBRUARY, 29));
        // The birthday passed a day ago, and 29 February 2024 is 11 months 28 days away.
        assertEquals("23 0 1 11 28", age(2000, FEBRUARY, 29, 2023, MARCH, 1));
    }

    @Test
    public void birthdayTodayCountsWholeYearsAndTotals() {
        // The 30 years hold 8 leap days (1992 to 2020), so 30 × 365 + 8 = 10958 days. That is 1565
        // whole weeks, and 24, 60 and 60 times the days give the hours, minutes and seconds.
        assertEquals("30 0 0 0 0 30 360 1565 10958 262992 15779520 946771200 Friday",
                all(FragmentCalculateAge.calculate(FragmentCalculateAge.date(1990, JUNE, 15), FragmentCalculateAge.date(2020, JUNE, 15))));
    }
}
