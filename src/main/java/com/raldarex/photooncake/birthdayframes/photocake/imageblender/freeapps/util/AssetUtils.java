/*
 * Supplies hard-coded lists of asset paths, one per sticker group plus one for overlays, and
 * decodes any single path into a Bitmap. Each list method builds a fresh ArrayList of strings
 * relative to the app's assets root, in the fixed order of its adds, so a position in a list maps
 * to exactly one file. A caller picks a path from a list and passes it, with a Context, to
 * loadBitmapFromAssets, which opens it through the AssetManager and returns the decoded image or
 * null. No state is shared between calls; the list methods and the loader are linked only by the
 * path strings.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods and no fields, so nothing is cached: every list call allocates and
 * fills a new list, and every load call reads and decodes the asset again.
 */
public class AssetUtils {

    /**
     * Returns 15 overlay paths under overlay/, mixing .jpg and .webp files; the list is a new
     * mutable ArrayList owned by the caller, so sorting or removing entries there leaves later
     * calls unaffected.
     */
    public static List<String> lstOverlays() {
        List<String> lstOverLay = new ArrayList<>();
        // Both 1.jpg and 01.jpg are listed as separate files, as are 2.jpg and 02.jpg, so the
        // order is by insertion rather than by numeric name: index 0 is 1.jpg, index 1 is 01.jpg
        // and index 4 is 03.jpg.
        lstOverLay.add("overlay/1.jpg");
        lstOverLay.add("overlay/01.jpg");
        lstOverLay.add("overlay/2.jpg");
        lstOverLay.add("overlay/02.jpg");
        lstOverLay.add("overlay/03.jpg");
        // From index 5 on, the entries switch to .webp; each extension must match the real asset
        // name, because AssetManager.open looks up the path exactly as given.
        lstOverLay.add("overlay/09.webp");
        lstOverLay.add("overlay/11.webp");
        lstOverLay.add("overlay/12.webp");
        lstOverLay.add("overlay/13.webp");
        lstOverLay.add("overlay/14.webp");
        lstOverLay.add("overlay/17.webp");
        lstOverLay.add("overlay/18.webp");
        lstOverLay.add("overlay/21.webp");
        lstOverLay.add("overlay/44.webp");
        lstOverLay.add("overlay/45.webp");
        return lstOverLay;
    }


    /**
     * Returns 36 glyph sticker paths: the digits 0 to 9 at indices 0 to 9, then the letters a to z
     * at indices 10 to 35. A letter's index is 10 plus its offset from 'a', so 'c' is 10 + 2 = 12
     * and 'z' is 10 + 25 = 35; reordering these adds would make any index computed this way point
     * at a different glyph.
     */
    public static List<String> lstAlphabets() {
        List<String> listAlphs = new ArrayList<>();
        listAlphs.add("sticker/alphabets/alphabets_0.webp");
        listAlphs.add("sticker/alphabets/alphabets_1.webp");
        listAlphs.add("sticker/alphabets/alphabets_2.webp");
        listAlphs.add("sticker/alphabets/alphabets_3.webp");
        listAlphs.add("sticker/alphabets/alphabets_4.webp");
        listAlphs.add("sticker/alphabets/alphabets_5.webp");
        listAlphs.add("sticker/alphabets/alphabets_6.webp");
        listAlphs.add("sticker/alphabets/alphabets_7.webp");
        listAlphs.add("sticker/alphabets/alphabets_8.webp");
        listAlphs.add("sticker/alphabets/alphabets_9.webp");
        // First letter entry, at index 10, directly after the last digit at index 9.
        listAlphs.add("sticker/alphabets/alphabets_a.webp");
        listAlphs.add("sticker/alphabets/alphabets_b.webp");
        listAlphs.add("sticker/alphabets/alphabets_c.webp");
        listAlphs.add("sticker/alphabets/alphabets_d.webp");
        listAlphs.add("sticker/alphabets/alphabets_e.webp");
        listAlphs.add("sticker/alphabets/alphabets_f.webp");
        listAlphs.add("sticker/alphabets/alphabets_g.webp");
        listAlphs.add("sticker/alphabets/alphabets_h.webp");
        listAlphs.add("sticker/alphabets/alphabets_i.webp");
        listAlphs.add("sticker/alphabets/alphabets_j.webp");
        listAlphs.add("sticker/alphabets/alphabets_k.webp");
        listAlphs.add("sticker/alphabets/alphabets_l.webp");
        listAlphs.add("sticker/alphabets/alphabets_m.webp");
        listAlphs.add("sticker/alphabets/alphabets_n.webp");
        listAlphs.add("sticker/alphabets/alphabets_o.webp");
        listAlphs.add("sticker/alphabets/alphabets_p.webp");
        listAlphs.add("sticker/alphabets/alphabets_q.webp");
        listAlphs.add("sticker/alphabets/alphabets_r.webp");
        listAlphs.add("sticker/alphabets/alphabets_s.webp");
        listAlphs.add("sticker/alphabets/alphabets_t.webp");
        listAlphs.add("sticker/alphabets/alphabets_u.webp");
        listAlphs.add("sticker/alphabets/alphabets_v.webp");
        listAlphs.add("sticker/alphabets/alphabets_w.webp");
        listAlphs.add("sticker/alphabets/alphabets_x.webp");
        listAlphs.add("sticker/alphabets/alphabets_y.webp");
        // Last entry, index 35; the list size of 36 is ten digits plus twenty-six letters.
        listAlphs.add("sticker/alphabets/alphabets_z.webp");
        return listAlphs;
    }

    /**
     * Returns 12 balloon paths, balloon_1 to balloon_12 in order, so index i holds balloon_(i +
     * 1): index 0 is balloon_1.webp and index 11 is balloon_12.webp.
     */
    public static List<String> lstBaloons() {
        List<String> listAirBalloon = new ArrayList<>();
        listAirBalloon.add("sticker/balloons/balloon_1.webp");
        listAirBalloon.add("sticker/balloons/balloon_2.webp");
        listAirBalloon.add("sticker/balloons/balloon_3.webp");
        listAirBalloon.add("sticker/balloons/balloon_4.webp");
        listAirBalloon.add("sticker/balloons/balloon_5.webp");
        listAirBalloon.add("sticker/balloons/balloon_6.webp");
        listAirBalloon.add("sticker/balloons/balloon_7.webp");
        listAirBalloon.add("sticker/balloons/balloon_8.webp");
        listAirBalloon.add("sticker/balloons/balloon_9.webp");
        // From here the numbers have two digits with no zero padding, so a plain string sort of
        // these paths would put balloon_10 before balloon_2; only the insertion order keeps them
        // in numeric order.
        listAirBalloon.add("sticker/balloons/balloon_10.webp");
        listAirBalloon.add("sticker/balloons/balloon_11.webp");
        listAirBalloon.add("sticker/balloons/balloon_12.webp");
        return listAirBalloon;

    }

    /**
     * Returns 13 candy paths, candy_1 to candy_13 without padding, so index i holds candy_(i + 1),
     * from index 0 for candy_1 to index 12 for candy_13; a string sort would move candy_10 to
     * candy_13 ahead of candy_2.
     */
    public static List<String> lstCandies() {
        List<String> lstCandies = new ArrayList<>();
        lstCandies.add("sticker/candy/candy_1.webp");
        lstCandies.add("sticker/candy/candy_2.webp");
        lstCandies.add("sticker/candy/candy_3.webp");
        lstCandies.add("sticker/candy/candy_4.webp");
        lstCandies.add("sticker/candy/candy_5.webp");
        lstCandies.add("sticker/candy/candy_6.webp");
        lstCandies.add("sticker/candy/candy_7.webp");
        lstCandies.add("sticker/candy/candy_8.webp");
        lstCandies.add("sticker/candy/candy_9.webp");
        lstCandies.add("sticker/candy/candy_10.webp");
        lstCandies.add("sticker/candy/candy_11.webp");
        lstCandies.add("sticker/candy/candy_12.webp");
        lstCandies.add("sticker/candy/candy_13.webp");
        return lstCandies;
    }

    /**
     * Returns 53 paths under sticker/cat/, numbered 01 to 41 and then 45 to 56 with two-digit
     * padding. Up to index 40 the file number is the index plus one; after the step the offset
     * becomes four, so index 41 is 45.webp and index 52 is 56.webp.
     */
    public static List<String> lstCatFaces() {
        List<String> lstCatFaces = new ArrayList<>();
        lstCatFaces.add("sticker/cat/01.webp");
        lstCatFaces.add("sticker/cat/02.webp");
        lstCatFaces.add("sticker/cat/03.webp");
        lstCatFaces.add("sticker/cat/04.webp");
        lstCatFaces.add("sticker/cat/05.webp");
        lstCatFaces.add("sticker/cat/06.webp");
        lstCatFaces.add("sticker/cat/07.webp");
        lstCatFaces.add("sticker/cat/08.webp");
        lstCatFaces.add("sticker/cat/09.webp");
        lstCatFaces.add("sticker/cat/10.webp");
        lstCatFaces.add("sticker/cat/11.webp");
        lstCatFaces.add("sticker/cat/12.webp");
        lstCatFaces.add("sticker/cat/13.webp");
        lstCatFaces.add("sticker/cat/14.webp");
        lstCatFaces.add("sticker/cat/15.webp");
        lstCatFaces.add("sticker/cat/16.webp");
        lstCatFaces.add("sticker/cat/17.webp");
        lstCatFaces.add("sticker/cat/18.webp");
        lstCatFaces.add("sticker/cat/19.webp");
        lstCatFaces.add("sticker/cat/20.webp");
        lstCatFaces.add("sticker/cat/21.webp");
        lstCatFaces.add("sticker/cat/22.webp");
        lstCatFaces.add("sticker/cat/23.webp");
        lstCatFaces.add("sticker/cat/24.webp");
        lstCatFaces.add("sticker/cat/25.webp");
        lstCatFaces.add("sticker/cat/26.webp");
        lstCatFaces.add("sticker/cat/27.webp");
        lstCatFaces.add("sticker/cat/28.webp");
        lstCatFaces.add("sticker/cat/29.webp");
        lstCatFaces.add("sticker/cat/30.webp");
        lstCatFaces.add("sticker/cat/31.webp");
        lstCatFaces.add("sticker/cat/32.webp");
        lstCatFaces.add("sticker/cat/33.webp");
        lstCatFaces.add("sticker/cat/34.webp");
        lstCatFaces.add("sticker/cat/35.webp");
        lstCatFaces.add("sticker/cat/36.webp");
        lstCatFaces.add("sticker/cat/37.webp");
        lstCatFaces.add("sticker/cat/38.webp");
        lstCatFaces.add("sticker/cat/39.webp");
        lstCatFaces.add("sticker/cat/40.webp");
        lstCatFaces.add("sticker/cat/41.webp");
        // Numbering goes from 41 to 45 here, at index 41; any code that derives a file name from a
        // position has to account for this change in offset.
        lstCatFaces.add("sticker/cat/45.webp");
        lstCatFaces.add("sticker/cat/46.webp");
        lstCatFaces.add("sticker/cat/47.webp");
        lstCatFaces.add("sticker/cat/48.webp");
        lstCatFaces.add("sticker/cat/49.webp");
        lstCatFaces.add("sticker/cat/50.webp");
        lstCatFaces.add("sticker/cat/51.webp");
        lstCatFaces.add("sticker/cat/52.webp");
        lstCatFaces.add("sticker/cat/53.webp");
        lstCatFaces.add("sticker/cat/54.webp");
        lstCatFaces.add("sticker/cat/55.webp");
        lstCatFaces.add("sticker/cat/56.webp");
        return lstCatFaces;
    }

    /**
     * Returns 53 paths under sticker/cheek/: 01 to 45 at indices 0 to 44, then 47 to 54 at indices
     * 45 to 52, so past index 44 the file number is the index plus two; for example, index 45
     * gives 47.webp and index 52 gives 54.webp.
     */
    public static List<String> lstCkeeks() {
        List<String> lstCheek = new ArrayList<>();
        lstCheek.add("sticker/cheek/01.webp");
        lstCheek.add("sticker/cheek/02.webp");
        lstCheek.add("sticker/cheek/03.webp");
        lstCheek.add("sticker/cheek/04.webp");
        lstCheek.add("sticker/cheek/05.webp");
        lstCheek.add("sticker/cheek/06.webp");
        lstCheek.add("sticker/cheek/07.webp");
        lstCheek.add("sticker/cheek/08.webp");
        lstCheek.add("sticker/cheek/09.webp");
        lstCheek.add("sticker/cheek/10.webp");
        lstCheek.add("sticker/cheek/11.webp");
        lstCheek.add("sticker/cheek/12.webp");
        lstCheek.add("sticker/cheek/13.webp");
        lstCheek.add("sticker/cheek/14.webp");
        lstCheek.add("sticker/cheek/15.webp");
        lstCheek.add("sticker/cheek/16.webp");
        lstCheek.add("sticker/cheek/17.webp");
        lstCheek.add("sticker/cheek/18.webp");
        lstCheek.add("sticker/cheek/19.webp");
        lstCheek.add("sticker/cheek/20.webp");
        lstCheek.add("sticker/cheek/21.webp");
        lstCheek.add("sticker/cheek/22.webp");
        lstCheek.add("sticker/cheek/23.webp");
        lstCheek.add("sticker/cheek/24.webp");
        lstCheek.add("sticker/cheek/25.webp");
        lstCheek.add("sticker/cheek/26.webp");
        lstCheek.add("sticker/cheek/27.webp");
        lstCheek.add("sticker/cheek/28.webp");
        lstCheek.add("sticker/cheek/29.webp");
        lstCheek.add("sticker/cheek/30.webp");
        lstCheek.add("sticker/cheek/31.webp");
        lstCheek.add("sticker/cheek/32.webp");
        lstCheek.add("sticker/cheek/33.webp");
        lstCheek.add("sticker/cheek/34.webp");
        lstCheek.add("sticker/cheek/35.webp");
        lstCheek.add("sticker/cheek/36.webp");
        lstCheek.add("sticker/cheek/37.webp");
        lstCheek.add("sticker/cheek/38.webp");
        lstCheek.add("sticker/cheek/39.webp");
        lstCheek.add("sticker/cheek/40.webp");
        lstCheek.add("sticker/cheek/41.webp");
        lstCheek.add("sticker/cheek/42.webp");
        lstCheek.add("sticker/cheek/43.webp");
        lstCheek.add("sticker/cheek/44.webp");
        lstCheek.add("sticker/cheek/45.webp");
        // The sequence steps from 45 to 47 here; this entry is index 45, and every later entry
        // sits two below its file number.
        lstCheek.add("sticker/cheek/47.webp");
        lstCheek.add("sticker/cheek/48.webp");
        lstCheek.add("sticker/cheek/49.webp");
        lstCheek.add("sticker/cheek/50.webp");
        lstCheek.add("sticker/cheek/51.webp");
        lstCheek.add("sticker/cheek/52.webp");
        lstCheek.add("sticker/cheek/53.webp");
        lstCheek.add("sticker/cheek/54.webp");

        return lstCheek;
    }

    /**
     * Returns 40 diadem paths, 01 to 40 with no steps, so index i holds the two-digit number i +
     * 1; for example, index 9 is 10.webp and index 39 is 40.webp.
     */
    public static List<String> lstDiadems() {
        List<String> listDiadems = new ArrayList<>();
        listDiadems.add("sticker/diadem/01.webp");
        listDiadems.add("sticker/diadem/02.webp");
        listDiadems.add("sticker/diadem/03.webp");
        listDiadems.add("sticker/diadem/04.webp");
        listDiadems.add("sticker/diadem/05.webp");
        listDiadems.add("sticker/diadem/06.webp");
        listDiadems.add("sticker/diadem/07.webp");
        listDiadems.add("sticker/diadem/08.webp");
        listDiadems.add("sticker/diadem/09.webp");
        listDiadems.add("sticker/diadem/10.webp");
        listDiadems.add("sticker/diadem/11.webp");
        listDiadems.add("sticker/diadem/12.webp");
        listDiadems.add("sticker/diadem/13.webp");
        listDiadems.add("sticker/diadem/14.webp");
        listDiadems.add("sticker/diadem/15.webp");
        listDiadems.add("sticker/diadem/16.webp");
        listDiadems.add("sticker/diadem/17.webp");
        listDiadems.add("sticker/diadem/18.webp");
        listDiadems.add("sticker/diadem/19.webp");
        listDiadems.add("sticker/diadem/20.webp");
        listDiadems.add("sticker/diadem/21.webp");
        listDiadems.add("sticker/diadem/22.webp");
        listDiadems.add("sticker/diadem/23.webp");
        listDiadems.add("sticker/diadem/24.webp");
        listDiadems.add("sticker/diadem/25.webp");
        listDiadems.add("sticker/diadem/26.webp");
        listDiadems.add("sticker/diadem/27.webp");
        listDiadems.add("sticker/diadem/28.webp");
        listDiadems.add("sticker/diadem/29.webp");
        listDiadems.add("sticker/diadem/30.webp");
        listDiadems.add("sticker/diadem/31.webp");
        listDiadems.add("sticker/diadem/32.webp");
        listDiadems.add("sticker/diadem/33.webp");
        listDiadems.add("sticker/diadem/34.webp");
        listDiadems.add("sticker/diadem/35.webp");
        listDiadems.add("sticker/diadem/36.webp");
        listDiadems.add("sticker/diadem/37.webp");
        listDiadems.add("sticker/diadem/38.webp");
        listDiadems.add("sticker/diadem/39.webp");
        listDiadems.add("sticker/diadem/40.webp");
        return listDiadems;

    }

    /**
     * Returns 42 eye paths: 01 to 23 at indices 0 to 22, then 25 to 43 at indices 23 to 41, so
     * index 23 is 25.webp and the last entry, index 41, is 43.webp.
     */
    public static List<String> lstEyes() {
        List<String> lstEyes = new ArrayList<>();
        lstEyes.add("sticker/eye/01.webp");
        lstEyes.add("sticker/eye/02.webp");
        lstEyes.add("sticker/eye/03.webp");
        lstEyes.add("sticker/eye/04.webp");
        lstEyes.add("sticker/eye/05.webp");
        lstEyes.add("sticker/eye/06.webp");
        lstEyes.add("sticker/eye/07.webp");
        lstEyes.add("sticker/eye/08.webp");
        lstEyes.add("sticker/eye/09.webp");
        lstEyes.add("sticker/eye/10.webp");
        lstEyes.add("sticker/eye/11.webp");
        lstEyes.add("sticker/eye/12.webp");
        lstEyes.add("sticker/eye/13.webp");
        lstEyes.add("sticker/eye/14.webp");
        lstEyes.add("sticker/eye/15.webp");
        lstEyes.add("sticker/eye/16.webp");
        lstEyes.add("sticker/eye/17.webp");
        lstEyes.add("sticker/eye/18.webp");
        lstEyes.add("sticker/eye/19.webp");
        lstEyes.add("sticker/eye/20.webp");
        lstEyes.add("sticker/eye/21.webp");
        lstEyes.add("sticker/eye/22.webp");
        lstEyes.add("sticker/eye/23.webp");
        // The sequence steps from 23 to 25 here, so from this entry on the file number is the
        // index plus two.
        lstEyes.add("sticker/eye/25.webp");
        lstEyes.add("sticker/eye/26.webp");
        lstEyes.add("sticker/eye/27.webp");
        lstEyes.add("sticker/eye/28.webp");
        lstEyes.add("sticker/eye/29.webp");
        lstEyes.add("sticker/eye/30.webp");
        lstEyes.add("sticker/eye/31.webp");
        lstEyes.add("sticker/eye/32.webp");
        lstEyes.add("sticker/eye/33.webp");
        lstEyes.add("sticker/eye/34.webp");
        lstEyes.add("sticker/eye/35.webp");
        lstEyes.add("sticker/eye/36.webp");
        lstEyes.add("sticker/eye/37.webp");
        lstEyes.add("sticker/eye/38.webp");
        lstEyes.add("sticker/eye/39.webp");
        lstEyes.add("sticker/eye/40.webp");
        lstEyes.add("sticker/eye/41.webp");
        lstEyes.add("sticker/eye/42.webp");
        lstEyes.add("sticker/eye/43.webp");
        return lstEyes;
    }

    /**
     * Returns 33 paths under sticker/giddy/: 01 to 32 at indices 0 to 31, then 36.webp alone at
     * index 32.
     */
    public static List<String> lstGiddy() {
        List<String> lstNose = new ArrayList<>();
        lstNose.add("sticker/giddy/01.webp");
        lstNose.add("sticker/giddy/02.webp");
        lstNose.add("sticker/giddy/03.webp");
        lstNose.add("sticker/giddy/04.webp");
        lstNose.add("sticker/giddy/05.webp");
        lstNose.add("sticker/giddy/06.webp");
        lstNose.add("sticker/giddy/07.webp");
        lstNose.add("sticker/giddy/08.webp");
        lstNose.add("sticker/giddy/09.webp");
        lstNose.add("sticker/giddy/10.webp");
        lstNose.add("sticker/giddy/11.webp");
        lstNose.add("sticker/giddy/12.webp");
        lstNose.add("sticker/giddy/13.webp");
        lstNose.add("sticker/giddy/14.webp");
        lstNose.add("sticker/giddy/15.webp");
        lstNose.add("sticker/giddy/16.webp");
        lstNose.add("sticker/giddy/17.webp");
        lstNose.add("sticker/giddy/18.webp");
        lstNose.add("sticker/giddy/19.webp");
        lstNose.add("sticker/giddy/20.webp");
        lstNose.add("sticker/giddy/21.webp");
        lstNose.add("sticker/giddy/22.webp");
        lstNose.add("sticker/giddy/23.webp");
        lstNose.add("sticker/giddy/24.webp");
        lstNose.add("sticker/giddy/25.webp");
        lstNose.add("sticker/giddy/26.webp");
        lstNose.add("sticker/giddy/27.webp");
        lstNose.add("sticker/giddy/28.webp");
        lstNose.add("sticker/giddy/29.webp");
        lstNose.add("sticker/giddy/30.webp");
        lstNose.add("sticker/giddy/31.webp");
        lstNose.add("sticker/giddy/32.webp");
        // This is the only entry whose number isn't the index plus one: it sits at index 32 but
        // names file 36.
        lstNose.add("sticker/giddy/36.webp");
        return lstNose;
    }

    /**
     * Returns 33 glasses paths, 01 to 33 with no steps, so index i holds number i + 1; index 32 is
     * 33.webp, and the list size equals its last number.
     */
    public static List<String> lstGlasses() {
        List<String> lstGlasses = new ArrayList<>();
        lstGlasses.add("sticker/glasses/01.webp");
        lstGlasses.add("sticker/glasses/02.webp");
        lstGlasses.add("sticker/glasses/03.webp");
        lstGlasses.add("sticker/glasses/04.webp");
        lstGlasses.add("sticker/glasses/05.webp");
        lstGlasses.add("sticker/glasses/06.webp");
        lstGlasses.add("sticker/glasses/07.webp");
        lstGlasses.add("sticker/glasses/08.webp");
        lstGlasses.add("sticker/glasses/09.webp");
        lstGlasses.add("sticker/glasses/10.webp");
        lstGlasses.add("sticker/glasses/11.webp");
        lstGlasses.add("sticker/glasses/12.webp");
        lstGlasses.add("sticker/glasses/13.webp");
        lstGlasses.add("sticker/glasses/14.webp");
        lstGlasses.add("sticker/glasses/15.webp");
        lstGlasses.add("sticker/glasses/16.webp");
        lstGlasses.add("sticker/glasses/17.webp");
        lstGlasses.add("sticker/glasses/18.webp");
        lstGlasses.add("sticker/glasses/19.webp");
        lstGlasses.add("sticker/glasses/20.webp");
        lstGlasses.add("sticker/glasses/21.webp");
        lstGlasses.add("sticker/glasses/22.webp");
        lstGlasses.add("sticker/glasses/23.webp");
        lstGlasses.add("sticker/glasses/24.webp");
        lstGlasses.add("sticker/glasses/25.webp");
        lstGlasses.add("sticker/glasses/26.webp");
        lstGlasses.add("sticker/glasses/27.webp");
        lstGlasses.add("sticker/glasses/28.webp");
        lstGlasses.add("sticker/glasses/29.webp");
        lstGlasses.add("sticker/glasses/30.webp");
        lstGlasses.add("sticker/glasses/31.webp");
        lstGlasses.add("sticker/glasses/32.webp");
        lstGlasses.add("sticker/glasses/33.webp");
        return lstGlasses;
    }

    /**
     * Returns 26 paths under sticker/heard/ whose numbers run with several steps: 01 to 04, 06 to
     * 21, then 23, 26, 27, 28, 31 and 37. Index and file number line up only for the first four
     * entries; for example, index 4 is 06.webp, index 20 is 23.webp and index 25 is 37.webp, so a
     * position can't be turned into a name by arithmetic.
     */
    public static List<String> lstHeardes() {
        List<String> lstHeardes = new ArrayList<>();
        lstHeardes.add("sticker/heard/01.webp");
        lstHeardes.add("sticker/heard/02.webp");
        lstHeardes.add("sticker/heard/03.webp");
        lstHeardes.add("sticker/heard/04.webp");
        // The sequence steps from 04 to 06 here, at index 4; the offset between index and number
        // grows again at each later step.
        lstHeardes.add("sticker/heard/06.webp");
        lstHeardes.add("sticker/heard/07.webp");
        lstHeardes.add("sticker/heard/08.webp");
        lstHeardes.add("sticker/heard/09.webp");
        lstHeardes.add("sticker/heard/10.webp");
        lstHeardes.add("sticker/heard/11.webp");
        lstHeardes.add("sticker/heard/12.webp");
        lstHeardes.add("sticker/heard/13.webp");
        lstHeardes.add("sticker/heard/14.webp");
        lstHeardes.add("sticker/heard/15.webp");
        lstHeardes.add("sticker/heard/16.webp");
        lstHeardes.add("sticker/heard/17.webp");
        lstHeardes.add("sticker/heard/18.webp");
        lstHeardes.add("sticker/heard/19.webp");
        lstHeardes.add("sticker/heard/20.webp");
        lstHeardes.add("sticker/heard/21.webp");
        lstHeardes.add("sticker/heard/23.webp");
        lstHeardes.add("sticker/heard/26.webp");
        lstHeardes.add("sticker/heard/27.webp");
        lstHeardes.add("sticker/heard/28.webp");
        lstHeardes.add("sticker/heard/31.webp");
        lstHeardes.add("sticker/heard/37.webp");
        return lstHeardes;
    }

    /**
     * Returns 88 emoji paths padded to three digits: 001 to 060 run without steps at indices 0 to
     * 59, then 28 scattered numbers from 063 to 190 fill indices 60 to 87. Because of the
     * three-digit padding, a string sort gives the same order as insertion here, unlike the
     * unpadded balloon and candy names.
     */
    public static List<String> lstEmoj() {
        List<String> listEmotions = new ArrayList<>();
        listEmotions.add("sticker/emoji/001.webp");
        listEmotions.add("sticker/emoji/002.webp");
        listEmotions.add("sticker/emoji/003.webp");
        listEmotions.add("sticker/emoji/004.webp");
        listEmotions.add("sticker/emoji/005.webp");
        listEmotions.add("sticker/emoji/006.webp");
        listEmotions.add("sticker/emoji/007.webp");
        listEmotions.add("sticker/emoji/008.webp");
        listEmotions.add("sticker/emoji/009.webp");
        listEmotions.add("sticker/emoji/010.webp");
        listEmotions.add("sticker/emoji/011.webp");
        listEmotions.add("sticker/emoji/012.webp");
        listEmotions.add("sticker/emoji/013.webp");
        listEmotions.add("sticker/emoji/014.webp");
        listEmotions.add("sticker/emoji/015.webp");
        listEmotions.add("sticker/emoji/016.webp");
        listEmotions.add("sticker/emoji/017.webp");
        listEmotions.add("sticker/emoji/018.webp");
        listEmotions.add("sticker/emoji/019.webp");
        listEmotions.add("sticker/emoji/020.webp");
        listEmotions.add("sticker/emoji/021.webp");
        listEmotions.add("sticker/emoji/022.webp");
        listEmotions.add("sticker/emoji/023.webp");
        listEmotions.add("sticker/emoji/024.webp");
        listEmotions.add("sticker/emoji/025.webp");
        listEmotions.add("sticker/emoji/026.webp");
        listEmotions.add("sticker/emoji/027.webp");
        listEmotions.add("sticker/emoji/028.webp");
        listEmotions.add("sticker/emoji/029.webp");
        listEmotions.add("sticker/emoji/030.webp");
        listEmotions.add("sticker/emoji/031.webp");
        listEmotions.add("sticker/emoji/032.webp");
        listEmotions.add("sticker/emoji/033.webp");
        listEmotions.add("sticker/emoji/034.webp");
        listEmotions.add("sticker/emoji/035.webp");
        listEmotions.add("sticker/emoji/036.webp");
        listEmotions.add("sticker/emoji/037.webp");
        listEmotions.add("sticker/emoji/038.webp");
        listEmotions.add("sticker/emoji/039.webp");
        listEmotions.add("sticker/emoji/040.webp");
        listEmotions.add("sticker/emoji/041.webp");
        listEmotions.add("sticker/emoji/042.webp");
        listEmotions.add("sticker/emoji/043.webp");
        listEmotions.add("sticker/emoji/044.webp");
        listEmotions.add("sticker/emoji/045.webp");
        listEmotions.add("sticker/emoji/046.webp");
        listEmotions.add("sticker/emoji/047.webp");
        listEmotions.add("sticker/emoji/048.webp");
        listEmotions.add("sticker/emoji/049.webp");
        listEmotions.add("sticker/emoji/050.webp");
        listEmotions.add("sticker/emoji/051.webp");
        listEmotions.add("sticker/emoji/052.webp");
        listEmotions.add("sticker/emoji/053.webp");
        listEmotions.add("sticker/emoji/054.webp");
        listEmotions.add("sticker/emoji/055.webp");
        listEmotions.add("sticker/emoji/056.webp");
        listEmotions.add("sticker/emoji/057.webp");
        listEmotions.add("sticker/emoji/058.webp");
        listEmotions.add("sticker/emoji/059.webp");
        listEmotions.add("sticker/emoji/060.webp");
        // First of the scattered entries, index 60 holding 063.webp; from this point no formula
        // maps an index to a number, so lookups have to go through the list.
        listEmotions.add("sticker/emoji/063.webp");
        listEmotions.add("sticker/emoji/077.webp");
        listEmotions.add("sticker/emoji/084.webp");
        listEmotions.add("sticker/emoji/085.webp");
        listEmotions.add("sticker/emoji/105.webp");
        listEmotions.add("sticker/emoji/111.webp");
        listEmotions.add("sticker/emoji/112.webp");
        listEmotions.add("sticker/emoji/114.webp");
        listEmotions.add("sticker/emoji/120.webp");
        listEmotions.add("sticker/emoji/131.webp");
        listEmotions.add("sticker/emoji/134.webp");
        listEmotions.add("sticker/emoji/135.webp");
        listEmotions.add("sticker/emoji/136.webp");
        listEmotions.add("sticker/emoji/157.webp");
        listEmotions.add("sticker/emoji/168.webp");
        listEmotions.add("sticker/emoji/169.webp");
        listEmotions.add("sticker/emoji/170.webp");
        listEmotions.add("sticker/emoji/171.webp");
        listEmotions.add("sticker/emoji/172.webp");
        listEmotions.add("sticker/emoji/174.webp");
        listEmotions.add("sticker/emoji/175.webp");
        listEmotions.add("sticker/emoji/177.webp");
        listEmotions.add("sticker/emoji/179.webp");
        listEmotions.add("sticker/emoji/182.webp");
        listEmotions.add("sticker/emoji/183.webp");
        listEmotions.add("sticker/emoji/184.webp");
        listEmotions.add("sticker/emoji/188.webp");
        // Last entry, index 87, is 190.webp; the list length, not the highest file number, bounds
        // the valid indices.
        listEmotions.add("sticker/emoji/190.webp");
        return listEmotions;
    }

    /**
     * Returns 48 paths under sticker/other/, numbered 01 to 07, 10 to 24, 26 to 28 and 30 to 52.
     * Index 7 is 10.webp, index 22 is 26.webp and index 25 is 30.webp, so the last index, 47,
     * holds 52.webp.
     */
    public static List<String> lstOthers() {
        List<String> lstOthers = new ArrayList<>();
        lstOthers.add("sticker/other/01.webp");
        lstOthers.add("sticker/other/02.webp");
        lstOthers.add("sticker/other/03.webp");
        lstOthers.add("sticker/other/04.webp");
        lstOthers.add("sticker/other/05.webp");
        lstOthers.add("sticker/other/06.webp");
        lstOthers.add("sticker/other/07.webp");
        // The sequence steps from 07 to 10 here, at index 7; from here the number is the index
        // plus three until the next step, at 26.
        lstOthers.add("sticker/other/10.webp");
        lstOthers.add("sticker/other/11.webp");
        lstOthers.add("sticker/other/12.webp");
        lstOthers.add("sticker/other/13.webp");
        lstOthers.add("sticker/other/14.webp");
        lstOthers.add("sticker/other/15.webp");
        lstOthers.add("sticker/other/16.webp");
        lstOthers.add("sticker/other/17.webp");
        lstOthers.add("sticker/other/18.webp");
        lstOthers.add("sticker/other/19.webp");
        lstOthers.add("sticker/other/20.webp");
        lstOthers.add("sticker/other/21.webp");
        lstOthers.add("sticker/other/22.webp");
        lstOthers.add("sticker/other/23.webp");
        lstOthers.add("sticker/other/24.webp");
        lstOthers.add("sticker/other/26.webp");
        lstOthers.add("sticker/other/27.webp");
        lstOthers.add("sticker/other/28.webp");
        lstOthers.add("sticker/other/30.webp");
        lstOthers.add("sticker/other/31.webp");
        lstOthers.add("sticker/other/32.webp");
        lstOthers.add("sticker/other/33.webp");
        lstOthers.add("sticker/other/34.webp");
        lstOthers.add("sticker/other/35.webp");
        lstOthers.add("sticker/other/36.webp");
        lstOthers.add("sticker/other/37.webp");
        lstOthers.add("sticker/other/38.webp");
        lstOthers.add("sticker/other/39.webp");
        lstOthers.add("sticker/other/40.webp");
        lstOthers.add("sticker/other/41.webp");
        lstOthers.add("sticker/other/42.webp");
        lstOthers.add("sticker/other/43.webp");
        lstOthers.add("sticker/other/44.webp");
        lstOthers.add("sticker/other/45.webp");
        lstOthers.add("sticker/other/46.webp");
        lstOthers.add("sticker/other/47.webp");
        lstOthers.add("sticker/other/48.webp");
        lstOthers.add("sticker/other/49.webp");
        lstOthers.add("sticker/other/50.webp");
        lstOthers.add("sticker/other/51.webp");
        lstOthers.add("sticker/other/52.webp");
        return lstOthers;
    }

    /**
     * Opens name relative to the assets root through the context's AssetManager and decodes the
     * stream with BitmapFactory's default options, so the image comes back at its full stored
     * size. Returns null both when the asset can't be opened and when its bytes can't be decoded,
     * so callers must check for null before using the result; the strings from the list methods
     * above are in the relative form this expects.
     */
    public static Bitmap loadBitmapFromAssets(final Context context, final String name) {
        try {
            // Dereferences context first, so a null context throws here, and the catch below turns
            // that into a null return.
            final AssetManager assetManager = context.getAssets();
            // Throws an IOException when no asset exists at that exact path, for example a .jpg
            // name for a file stored as .webp; the catch then yields null.
            final InputStream istr = assetManager.open(name);

            // BitmapFactory.decodeStream returns null instead of throwing when the data isn't a
            // supported image, so a null can reach the return without passing through the catch.
            final Bitmap bitmap = BitmapFactory.decodeStream(istr);
            // The close comes after decoding because decodeStream reads from the open stream; the
            // returned Bitmap holds its own pixels, so it stays usable after the stream is closed.
            istr.close();

            return bitmap;
        } catch (final Exception e) {
            // Catching Exception rather than only IOException means open failures, a null argument
            // and any other runtime error all end in the same null result, and the caller is never
            // told which cause it was.
            return null;
        }
    }

}
