/*
 * Six static int arrays in three pairs. Each thumbnail array lists the same ids in the same order
 * as its frame array, so one index selects matching entries.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.classes;

// Drawable resource ids of the frame images and their thumbnails.
public class DrawableImages {
    /**
     * Twelve entries, identical index for index to thumbnail_TextOnCake.
     */
    public static int[] TextOnCakeFrame={2131231059,2131231063,2131231064,2131231065,2131231066,2131231067,2131231068,2131231069,2131231070,
            2131231060,2131231061,2131231062};

    /**
     * Ten entries, identical index for index to thumbnail_cakeFrame.
     */
    public static int[] cakeFrame={
            2131230847,2131230849,2131230850,2131230851,
            2131230852,2131230853,2131230854,2131230855,
            2131230856,2131230848};

    /**
     * Ten entries, identical index for index to thumbnail_wishesFrame.
     */
    public static int[] wishesFrame={
            2131230905,2131230908,
            2131230909,2131230910,
            2131230911,2131230912,
            2131230913,2131230914,
            2131230915,2131230906};

    public static int[] thumbnail_cakeFrame={
            2131230847,2131230849,2131230850,2131230851,
            2131230852,2131230853,2131230854,2131230855,
            2131230856,2131230848};

    public static int[] thumbnail_wishesFrame={
            2131230905,2131230908,
            2131230909,2131230910,
            2131230911,2131230912,
            2131230913,2131230914,
            2131230915,2131230906};

    public static int[] thumbnail_TextOnCake={
            2131231059,2131231063,2131231064,2131231065,
            2131231066,2131231067,2131231068,2131231069,
            2131231070,2131231060,2131231061,2131231062};
}
