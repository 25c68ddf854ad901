/*
 * Carries one age-calculation result as ready-to-show strings, each with a plain getter and
 * setter, and is Serializable so a whole result can be written out or passed as one object.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.fragments_age;

import java.io.Serializable;

/**
 * No field is validated, parsed or defaulted: each stays null until its setter runs, and getters
 * return exactly what was stored.
 */
public class Age implements Serializable {

    /**
     * FragmentAgeResult shows these in its age_year, age_month, age_day, birth_month, birth_days
     * and dayofbirth views exactly as stored, so any formatting must be done before the setters
     * are called.
     */
    private String ageYear;
    private String ageMonth;
    private String ageDay;
    private String birthMonth;
    private String birthDay;
    private String dayOfBirth;
    private String headerAge;

    /**
     * Totals per unit, shown in FragmentAgeResult's total_years through total_seconds views.
     */
    private String tvAge;
    private String tvYears;
    private String tvMonths;
    private String tvWeeks;
    private String tvDays;
    private String tvHours;
    private String tvMinutes;
    private String tvSeconds;


    public String getTvAge() {
        return tvAge;
    }

    public void setTvAge(String tvAge) {
        this.tvAge = tvAge;
    }

    public String getTvYears() {
        return tvYears;
    }

    public void setTvYears(String tvYears) {
        this.tvYears = tvYears;
    }

    public String getTvMonths() {
        return tvMonths;
    }

    public void setTvMonths(String tvMonths) {
        this.tvMonths = tvMonths;
    }

    public String getTvWeeks() {
        return tvWeeks;
    }

    public void setTvWeeks(String tvWeeks) {
        this.tvWeeks = tvWeeks;
    }

    public String getTvDays() {
        return tvDays;
    }

    public void setTvDays(String tvDays) {
        this.tvDays = tvDays;
    }

    public String getTvHours() {
        return tvHours;
    }

    public void setTvHours(String tvHours) {
        this.tvHours = tvHours;
    }

    public String getTvMinutes() {
        return tvMinutes;
    }

    public void setTvMinutes(String tvMinutes) {
        this.tvMinutes = tvMinutes;
    }

    public String getTvSeconds() {
        return tvSeconds;
    }

    public void setTvSeconds(String tvSeconds) {
        this.tvSeconds = tvSeconds;
    }




    public String getHeaderAge() {
        return headerAge;
    }

    public void setHeaderAge(String headerAge) {
        this.headerAge = headerAge;
    }

    public String getAgeYear() {
        return ageYear;
    }

    public void setAgeYear(String ageYear) {
        this.ageYear = ageYear;
    }

    public String getAgeMonth() {
        return ageMonth;
    }

    public void setAgeMonth(String ageMonth) {
        this.ageMonth = ageMonth;
    }

    public String getAgeDay() {
        return ageDay;
    }

    public void setAgeDay(String ageDay) {
        this.ageDay = ageDay;
    }

    public String getBirthMonth() {
        return birthMonth;
    }

    public void setBirthMonth(String birthMonth) {
        this.birthMonth = birthMonth;
    }



    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getDayOfBirth() {
        return dayOfBirth;
    }

    public void setDayOfBirth(String dayOfBirth) {
        this.dayOfBirth = dayOfBirth;
    }
}
