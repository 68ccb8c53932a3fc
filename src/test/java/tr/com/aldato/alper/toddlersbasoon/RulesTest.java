/*
 * Uses the same taps, waits and log reads as JobsTest but aims at the boundaries behind the jobs.
 * These include a point just outside a hit area, a wait just past a time window, a name that
 * differs only in case, an empty take or store, and a missing network. Most tests assert both the
 * case that reacts and the neighbouring case that must not.
 */
package tr.com.aldato.alper.toddlersbasoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tr.com.aldato.alper.toddlersbasoon.JobsTest.note;

import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import tr.com.aldato.alper.toddlersbasoon.db.DBProcesses;
import tr.com.aldato.alper.toddlersbasoon.db.DatabaseHandler;
import tr.com.aldato.alper.toddlersbasoon.db.MusicDomain;
import tr.com.aldato.alper.toddlersbasoon.recorder.SaveSprite;

/** The rules, branches and error paths that the jobs rest on. */
public class RulesTest extends AppTestBase {

    @Test
    public void naturalKeyReactsOnlyBelowTopPlus305AndSharpKeyAnywhere() {
        // Scene y 845 lies outside the natural key's area and y 860 inside, bracketing its cutoff;
        // the sharp key at y 560 plays as well.
        tap(560, 845);
        assertTrue(played().isEmpty());
        tap(560, 860);
        tap(750, 560);
        assertEquals(List.of("play sfx/3.mp3", "play sfx/d3.mp3"), played());
    }

    @Test
    public void heldKeySoundsOnceAndSlidingPlaysTheNextKey() {
        // Holding the key for 100 ms still logs one play, and sliding onto the next key plays that
        // key.
        Launcher.touch(activity, MotionEvent.ACTION_DOWN, 560, 1000);
        Launcher.waitMillis(100);
        assertEquals(List.of("play sfx/3.mp3"), played());
        Launcher.touch(activity, MotionEvent.ACTION_MOVE, 697, 1000);
        Launcher.waitMillis(100);
        assertEquals(List.of("play sfx/3.mp3", "play sfx/4.mp3"), played());
        Launcher.touch(activity, MotionEvent.ACTION_UP, 697, 1000);
        // Lifting the finger clears the tracked touch points.
        assertEquals(0, GameResources.xFloatList.size());
        Launcher.waitMillis(20);
        // After lifting and a short wait, a fresh press on the same key plays again, for a total
        // of three.
        Launcher.touch(activity, MotionEvent.ACTION_DOWN, 697, 1000);
        assertEquals(3, played().size());
    }

    @Test
    public void staffKeepsTheLastSixNotesShiftedLeft() {
        for (int key = 0; key < 7; key++) {
            // Seven keys 148 apart from x 253; the staff drops the first, so regions 1 to 6 remain
            // at x = 500 + 40 × slot, from 500 to 700.
            tap(253 + key * 148, 1000);
            Launcher.waitMillis(20);
        }
        SolfageEntity staff = findAll(SolfageEntity.class).get(0);
        assertEquals(6, staff.getChildCount());
        for (int i = 0; i < 6; i++) {
            Sprite note = (Sprite) staff.getChildByIndex(i);
            assertEquals(500 + i * 40, note.getX(), 0);
            assertEquals(ResourceManager.getInstance().mSolfageNoteRegions[i + 1], note.getTextureRegion());
        }
    }

    @Test
    public void notesOfOneTickAllPlayInThatTickAndTheNextTickFollows() {
        // Two notes share tick 5 and both sound within 10 ms; the tick-8 note sounds between 30
        // and 40 ms after Play.
        GameResources.liste.add(note(true, 0, 5));
        GameResources.liste.add(note(true, 1, 5));
        GameResources.liste.add(note(true, 2, 8));
        tap(350, 500);
        Launcher.waitMillis(10);
        assertEquals(List.of("play sfx/1.mp3", "play sfx/2.mp3"), played());
        Launcher.waitMillis(20);
        assertEquals(2, played().size());
        Launcher.waitMillis(10);
        assertEquals(List.of("play sfx/1.mp3", "play sfx/2.mp3", "play sfx/3.mp3"), played());
    }

    @Test
    public void emptyTakeAndEmptyStoreOnlyToast() {
        // With an empty take and no stored rows, the save and list buttons only toast, and no
        // dialog opens.
        tap(830, 500);
        assertEquals("This is too short to save", ShadowToast.getTextOfLatestToast());
        tap(950, 500);
        assertEquals("There is no record", ShadowToast.getTextOfLatestToast());
        assertNull(Launcher.openDialog());
    }

    @Test
    public void backWindowClosesAfterThreeSecondsAndAdSceneIgnoresBack() {
        activity.onBackPressed();
        // Waiting 3100 ms lets the window close, so the second press toasts again instead of
        // finishing, making two toasts.
        Launcher.waitMillis(3100);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());

        // With adScene set, back neither toasts nor finishes.
        GameResources.adScene = true;
        Launcher.waitMillis(3100);
        activity.onBackPressed();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void storeEncodesKindsAndMatchesNamesExactlyOnReadAndDelete() {
        DBProcesses.record("Song", new ArrayList<>(List.of(note(true, 1, 1), note(false, 2, 2))));
        DatabaseHandler db = new DatabaseHandler(activity);
        // Kinds are stored as 1 and 2, and a lookup or delete with lower-case song matches
        // nothing.
        assertEquals(List.of(1, 2), db.getMusic("Song").stream().map(MusicDomain::getNormal).collect(Collectors.toList()));
        assertEquals(0, DBProcesses.getMusic("song").size());
        DBProcesses.deleteMusic("song");
        assertEquals(2, db.getDataCount());
        DBProcesses.deleteMusic("Song");
        assertEquals(0, db.getDataCount());
    }

    @Test
    public void adsFreeTapWindowExpiresAndNoNetworkOpensNothing() {
        place(new AdsFreeSprite(1400, 100, ResourceManager.getInstance().mAdsFreeRegion,
                activity.getVertexBufferObjectManager(), activity));
        tap(1450, 150);
        // A tap after 3100 ms counts as a first tap again, so it toasts instead of opening the
        // store.
        Launcher.waitMillis(3100);
        tap(1450, 150);
        assertEquals(2, ShadowToast.shownToastCount());
        // Without an active network, the tap opens nothing.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        tap(1450, 150);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void adsStayOffWhenDisabledBeforeStart() {
        // Ads are turned off and the singleton is dropped before a second start, so no banner is
        // added and no interstitial loads.
        AdManager.setEnableAds(false);
        ResourceManager.INSTANCE = null;
        MainActivity second = Launcher.start();
        assertEquals(0, ((FrameLayout) second.findViewById(R.id.adView_container)).getChildCount());
        AdManager.showInterstitialAd(second);
        Launcher.waitMillis(10);
        assertNull(ResourceManager.getInstance().mInterstitialAd);
    }

    @Test
    public void saveShowsTheInterstitialBeforeItsDialogWhenEnabled() {
        // An enabled save sprite shows the interstitial before its dialog and requests the next ad
        // after it.
        findAll(SaveSprite.class).get(0).setEnableAds(true);
        GameResources.liste.add(note(true, 1, 1));
        ShadowLog.clear();
        tap(830, 500);
        assertTrue(messages("Ads").get(0).endsWith("shown"));
        assertTrue(Launcher.openDialog().isShowing());
        Launcher.waitMillis(10);
        List<String> ads = messages("Ads");
        assertTrue(ads.get(ads.size() - 1).endsWith("requested"));
    }
}
