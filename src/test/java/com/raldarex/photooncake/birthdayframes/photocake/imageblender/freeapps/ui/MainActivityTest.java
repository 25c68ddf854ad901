/*
 * Robolectric tests for the home screen, MainActivity: tile taps start their screens, the
 * remove-ads button and the purchase callback control the "inApp" preference, and Back leads to
 * ExitActivity, whose links, menu and exit button are checked. home() builds each activity and
 * runs its posted start-up work. adLoadFails reaches the first fragment's interstitial through the
 * field helper in CakeFramesEditActivityTest and calls its listener's failure callback directly.
 * The static MainPhotoFragment.click_count is reset before any check that depends on where the ad
 * turns fall.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.R;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.classes.DialogForInApp;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.fragment.MainPhotoFragment;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.puzzlecollage.PuzzleTemplate;

import com.google.android.gms.ads.AdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> home() {
        // setup() takes the activity through create, start and resume; idling the main looper for
        // 100 ms then runs work posted during start-up before a test reads views or fragments.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); // the ad set-up
        return c;
    }

    private boolean paid(Context c) {
        // The default of false means a flag that was never written counts as not paid.
        return c.getSharedPreferences("inAppPurchase", Context.MODE_PRIVATE).getBoolean("inApp", false);
    }

    /** The ad service reports that a load failed, as it does offline. */
    private void adLoadFails(MainActivity main) throws Exception {
        // This relies on the first fragment holding a field named mInterstitialAd whose object has
        // a field named listener that is an AdListener; if either is missing or has another type,
        // the lookup or the cast fails.
        Object ad = CakeFramesEditActivityTest.field(main.getSupportFragmentManager().getFragments().get(0), "mInterstitialAd");
        ((AdListener) CakeFramesEditActivityTest.field(ad, "listener")).onAdFailedToLoad(0);
    }

    @Test
    public void tilesOpenTheirScreensEvenOnTheThirdTapAndOnlyOnceUntilBack() throws Exception {
        ActivityController<MainActivity> c = home();
        MainActivity main = c.get();
        adLoadFails(main); // before any tap: nothing opens
        int[] tiles = {R.id.ln_wishes_frame, R.id.ln_cake_frame_list, R.id.ln_cake_text_list, R.id.ln_age_calculator, R.id.saved_images, R.id.ln_collage};
        Class<?>[] screens = {WishesFrameSelectionActivity.class, CakeFrameSelectionActivity.class,
                CakeOnTextSelectionActivity.class, AgeCalculatorActivity.class, SavedImagesActivity.class, PuzzleTemplate.class};
        // Starting from 0 places the ad turns on taps 3 and 6 of the loop below.
        MainPhotoFragment.click_count = 0;
        for (int i = 0; i < tiles.length; i++) { // taps 3 and 6 are the ad's turns
            main.findViewById(tiles[i]).performClick();
            // The ad has just failed to load, so even on an ad turn the tap must start its own
            // screen, and exactly that screen.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            c.pause().resume(); // back from that screen
            adLoadFails(main); // the reload fails: that screen does not open again
        }
        // No pause and resume come between these two taps, so only the first may start a screen:
        // the queue then holds one intent, and the second read returns null.
        main.findViewById(R.id.ln_wishes_frame).performClick();
        main.findViewById(R.id.ln_cake_frame_list).performClick();
        assertNotNull(shadowOf(main).getNextStartedActivity());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void removeAdsIsUnavailableWithoutAStoreAndOnlyThePurchaseCallbackSetsTheFlag() {
        MainActivity main = home().get();
        // With no store connection, Remove Ads only shows a toast containing "unavailable" and
        // does not set the paid flag.
        main.findViewById(R.id.image_vip).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("unavailable"));
        assertFalse(paid(main));
        ShadowToast.reset();
        main.findViewById(R.id.ln_cake_frame_list).performClick();
        // The screen is built from the intent the home tile started, so its own removeAD button
        // must behave the same way.
        Activity cakes = Robolectric.buildActivity(CakeFrameSelectionActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        cakes.findViewById(R.id.removeAD).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("unavailable"));
        assertFalse(paid(main));

        // The product id "remove_ads" with null purchase details is enough to set the flag.
        new DialogForInApp(main).onProductPurchased("remove_ads", null);
        assertTrue(paid(main));
        // A new home screen built after the purchase must open the tile without counting toward an
        // ad, and a new ExitActivity must hide its banner.
        main = home().get();
        MainPhotoFragment.click_count = 0;
        main.findViewById(R.id.ln_age_calculator).performClick();
        assertNotNull(shadowOf(main).getNextStartedActivity());
        assertEquals(0, MainPhotoFragment.click_count); // no ad counting
        Activity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        assertEquals(View.GONE, exit.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void backOpensExitScreenWhoseLinksViewAndExitFinishesBoth() {
        MainActivity main = home().get();
        main.onBackPressed();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), intent.getComponent().getClassName());
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, intent).setup().get();
        // Each of these 11 views must start an ACTION_VIEW intent.
        int[] links = {R.id.love_drame_gd, R.id.video_player, R.id.photo_editor, R.id.bus_simulator, R.id.crazy_car,
                R.id.bike_stunt, R.id.car_parking, R.id.taxi_simulation, R.id.rate_us_exit, R.id.tvMoreApp, R.id.tvMoreGames};
        for (int id : links) {
            exit.findViewById(id).performClick();
            assertEquals(Intent.ACTION_VIEW, shadowOf(exit).getNextStartedActivity().getAction());
        }
        exit.findViewById(R.id.rate_us_exit).performClick();
        // Rate-us is checked apart from the rest because its data must end with the app's own
        // package id.
        assertTrue(shadowOf(exit).getNextStartedActivity().getDataString().endsWith("id=" + main.getPackageName()));

        // This ExitActivity is built without the home screen's intent, and closing it from the
        // menu finishes only it; the home screen keeps running.
        ExitActivity closed = Robolectric.buildActivity(ExitActivity.class).setup().get();
        shadowOf(closed).clickMenuItem(R.id.action_close);
        assertTrue(closed.isFinishing());
        assertFalse(main.isFinishing());

        // The exit button on the screen reached through Back must finish both that screen and the
        // home screen.
        exit.findViewById(R.id.exit_exit).performClick();
        assertTrue(exit.isFinishing());
        assertTrue(main.isFinishing());
    }
}
