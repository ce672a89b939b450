/*
 * Robolectric tests drive MainActivity and its MainFragment through their views. They cover
 * launch, splash timing, an app grid filled from a JSON file named by the firebase.database
 * property, and the intents the buttons start. Each test builds a fresh activity with start() and
 * clicks through click(), which runs queued main-looper work before reading the next started
 * intent. reset() empties the shared static app list and the property, so one test's data cannot
 * leak into the next.
 */
package com.zenvavo.photoeditorlab.fragments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvavo.photoeditorlab.R;
import com.zenvavo.photoeditorlab.activities.MainActivity;
import com.zenvavo.photoeditorlab.bean.POJO;
import com.zenvavo.photoeditorlab.exit.services.Common;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    /**
     * Common's lists are static and outlive a single test, so the app added by the ad-button test
     * would otherwise change later results.
     */
    @After
    public void reset() {
        Common.allAppsArrayList.clear();
        // Without clearing, later tests would read the temporary file instead of the default
        // database path.
        System.clearProperty("firebase.database");
    }

    private MainActivity start() {
        // setup() runs create, start, resume and visible, so MainFragment is attached and its
        // views exist on return.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Intent click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Handlers may post work to the main looper; idling runs it, so the intent, fragment swap
        // or toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Reading consumes the intent, so each call sees only what started since the last one;
        // null means nothing started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void advance(int millis) {
        // Moves the clock in 16 ms steps, about one frame each; 1900 takes 119 steps and ends at
        // 1904 ms.
        for (int time = 0; time < millis; time += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void home() {
        assertTrue(start().getSupportFragmentManager().findFragmentById(R.id.MainContainer) instanceof MainFragment);
    }

    @Test
    public void splash() {
        // Frames wait for the clock, as the grid fades for ever and idle would never end.
        ShadowChoreographer.setPaused(true);
        MainActivity activity = start();
        View row = activity.findViewById(R.id.featureLinear), grid = activity.findViewById(R.id.recycler_view);
        // At about 1.9 s both the feature row and the grid must still be hidden.
        advance(1900);
        assertEquals(View.INVISIBLE, row.getVisibility());
        assertEquals(View.INVISIBLE, grid.getVisibility());
        // At about 3.4 s in total (1904 + 1504 ms) both must be shown, so the reveal falls between
        // these two checks.
        advance(1500);
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals(View.VISIBLE, grid.getVisibility());
        advance(2500);
        // Checked at about 5.9 s of clock time, well past the reveal.
        assertFalse(grid.getAnimation().hasEnded());
    }

    @Test
    public void grid_tapOpensLink_unreadableDatabaseIsLogged() throws Exception {
        File file = File.createTempFile("database", ".json");
        // The first app is an empty object, which must still take a grid cell; only the second has
        // a name and link.
        Files.write(file.toPath(), "{\"apps\": [{}, {\"name\": \"B\", \"link\": \"http://b.example\"}]}".getBytes());
        // Points the database reader at this file; reset() clears the property afterwards.
        System.setProperty("firebase.database", file.getPath());
        MainActivity activity = start();
        ViewGroup grid = activity.findViewById(R.id.recycler_view);
        // Two children show that the empty entry still renders as a row.
        assertEquals(2, grid.getChildCount());
        assertEquals("B", ((TextView) grid.getChildAt(1)).getText().toString());
        grid.getChildAt(1).performClick();
        assertEquals("http://b.example", shadowOf(activity).getNextStartedActivity().getDataString());

        // A lone brace cannot be parsed, so the listener's cancel path runs and the grid stays
        // empty.
        Files.write(file.toPath(), "{".getBytes());
        // start() builds a new activity, which reads the rewritten file again.
        assertEquals(0, ((ViewGroup) start().findViewById(R.id.recycler_view)).getChildCount());
        // The read failure is logged under the tag TAG instead of being thrown.
        assertEquals("Failed to read value.", ShadowLog.getLogsForTag("TAG").get(0).msg);
        // An object without the apps key gives a null value; this start() only checks that such
        // data does not crash the activity.
        Files.write(file.toPath(), "{}".getBytes());
        start();
    }

    @Test
    public void myWork_withoutAdOpensGallery() {
        MainActivity activity = start();
        // No ad ever loads here, so the button goes straight to GalleryView and finishes the home
        // activity.
        assertEquals(".activities.GalleryView", click(activity, R.id.img_mywork).getComponent().getShortClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void start_backReturnsHome() {
        MainActivity activity = start();
        click(activity, R.id.img_start);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.MainContainer) instanceof PosterFragment);
        // Back must pop the transaction, which shows the swap to PosterFragment was put on the
        // back stack.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.MainContainer) instanceof MainFragment);
    }

    @Test
    public void privacy_onlineOpensPage_offlineToasts() {
        MainActivity activity = start();
        assertEquals("http://privacy-policy.example/photo-editor.html", click(activity, R.id.img_privacy).getDataString());
        // With no active network, the privacy button must start nothing and show a toast instead.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertNull(click(activity, R.id.img_privacy));
        assertEquals("Please check Internet!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adButton_listsEmptyOpensMoreApps_elseSettings() {
        MainActivity activity = start();
        assertEquals("http://more-apps.example/photo-editor.html", click(activity, R.id.img_ad1).getDataString());
        // One entry, even an empty POJO, switches the button from the more-apps page to
        // SettingActivity.
        Common.allAppsArrayList.add(new POJO());
        Intent intent = click(activity, R.id.img_ad1);
        assertEquals(".exit.SettingActivity", intent.getComponent().getShortClassName());
        assertEquals("onClick", intent.getStringExtra("Exit Dialog"));
        // The enter animation must be requested on the activity that starts SettingActivity.
        assertEquals(R.anim.right_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        // Read through the static field, which start() set to this same instance.
        assertTrue(MainActivity.activity.isFinishing());
    }
}
