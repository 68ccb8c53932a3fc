/*
 * Drives the app end to end with scene-point taps, simulated time and answers to its dialogs. It
 * then checks the played sounds in the log, scene entities, GameResources statics, toasts and the
 * database. Coordinates are scene points that Launcher divides by the screen ratios before
 * dispatch, and the first test asserts that both ratios are 2. Recordings are seeded either
 * straight into GameResources.liste or through DBProcesses.record, starting from the state that
 * AppTestBase resets.
 */
package tr.com.aldato.alper.toddlersbasoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import tr.com.aldato.alper.toddlersbasoon.db.DBProcesses;
import tr.com.aldato.alper.toddlersbasoon.db.DatabaseHandler;
import tr.com.aldato.alper.toddlersbasoon.recorder.ListSprite;
import tr.com.aldato.alper.toddlersbasoon.recorder.NotaDomain;

/** One test a job of ../shared/JOBS.md, through MainActivity as the program joins it. */
public class JobsTest extends AppTestBase {

    /**
     * Builds a recorded note for seeding the take or the store; RulesTest reuses it through a
     * static import.
     */
    static NotaDomain note(boolean normal, int nota, long time) {
        NotaDomain n = new NotaDomain();
        n.setNormal(normal);
        n.setNota(nota);
        n.setTime(time);
        return n;
    }

    /**
     * The staff's last child is the newest note shown, so this returns the note drawn by the
     * latest key press.
     */
    static Sprite lastNoteOnStaff() {
        SolfageEntity staff = findAll(SolfageEntity.class).get(0);
        return (Sprite) staff.getChildByIndex(staff.getChildCount() - 1);
    }

    @Test
    public void startLoadsResourcesBuildsSceneAndStartsAds() {
        ResourceManager resources = ResourceManager.getInstance();
        // 2868 is 2 × 1434, the configured screen width, in line with the 2.0 ratios checked
        // below.
        assertEquals(2868, resources.mBackgroundTextureRegion.getWidth(), 0);
        assertEquals(2, resources.mSustainButtonTextureRegion.getTileCount());
        assertNotNull(resources.mSolfageNoteRegions[22]);
        // The last indices checked, 16 and 11, match the 17 natural and 12 sharp keys counted
        // below.
        assertNotNull(resources.mNoteSound[16]);
        assertNotNull(resources.mDiesNoteSound[11]);
        assertEquals(17, findAll(KeyNormalNotesSprite.class).size());
        assertEquals(12, findAll(KeySharpNotesSprite.class).size());
        assertEquals(1, findAll(LongPlayButton.class).size());
        assertEquals(1, findAll(ShowNotesButton.class).size());
        assertNotNull(GameResources.gameTimer);
        assertEquals(2.0f, GameResources.WIDTH_ORAN, 0);
        assertEquals(2.0f, GameResources.HEIGHT_ORAN, 0);
        FrameLayout container = activity.findViewById(R.id.adView_container);
        assertTrue(container.getChildAt(0) instanceof AdView);
        assertNotNull(resources.mInterstitialAd);
    }

    @Test
    public void keysPlayFlashAndShowTheirNote() {
        // This point hits natural key 3, which plays sfx/4.mp3 and shows staff region 3.
        tap(697, 1000);
        assertEquals(List.of("play sfx/4.mp3"), played());
        assertSame(ResourceManager.getInstance().mSolfageNoteRegions[3], lastNoteOnStaff().getTextureRegion());
        // The flash is animated, so time must pass before the key's red channel drops below 1.
        Launcher.waitMillis(50);
        assertTrue(GameResources.keyNormalNotesSprites[3].getColor().getRed() < 1);

        // A point higher up hits a sharp key, which plays from the d-prefixed sounds and shows
        // staff region 14.
        tap(305, 600);
        assertEquals("play sfx/d1.mp3", played().get(1));
        assertSame(ResourceManager.getInstance().mSolfageNoteRegions[14], lastNoteOnStaff().getTextureRegion());
    }

    @Test
    public void sustainToggleSwitchesSingleAndMultiTouch() {
        LongPlayButton toggle = findAll(LongPlayButton.class).get(0);
        tap(697, 1000);
        tap(305, 600);
        ShadowLog.clear();
        // Single-touch is the default, and in it a new press pauses the sounding notes in press
        // order before playing its own.
        tap(401, 1000);
        assertEquals(List.of("pause sfx/4.mp3", "pause sfx/d1.mp3", "play sfx/2.mp3"), sounds());

        // This point is the sustain toggle: it flips multiTouchPlay, with tile 0 showing it on and
        // tile 1 off.
        tap(2620, 500);
        assertTrue(GameResources.multiTouchPlay);
        assertEquals(0, toggle.getCurrentTileIndex());
        ShadowLog.clear();
        Launcher.waitMillis(20);
        tap(697, 1000);
        // With multi-touch on, pressing a key again logs only its play and pauses nothing.
        assertEquals(List.of("play sfx/4.mp3"), sounds());

        tap(2620, 500);
        assertFalse(GameResources.multiTouchPlay);
        assertEquals(1, toggle.getCurrentTileIndex());
    }

    @Test
    public void notesToggleFadesLettersInAndOut() {
        ShowNotesButton toggle = findAll(ShowNotesButton.class).get(0);
        Sprite letters = findAll(Sprite.class).stream()
                .filter(s -> s.getTextureRegion() == ResourceManager.getInstance().mLettersTextureRegion).findFirst().get();
        assertFalse(letters.isVisible());

        // Showing fades the letters in to alpha 0.5 within 600 ms; hiding fades them out, and they
        // stay visible until alpha reaches 0, between 200 and 600 ms.
        tap(2500, 500);
        assertEquals(0, toggle.getCurrentTileIndex());
        assertTrue(letters.isVisible());
        Launcher.waitMillis(600);
        assertEquals(0.5f, letters.getAlpha(), 0.001);

        tap(2500, 500);
        assertEquals(1, toggle.getCurrentTileIndex());
        Launcher.waitMillis(200);
        assertTrue(letters.isVisible());
        Launcher.waitMillis(400);
        assertFalse(letters.isVisible());
        assertEquals(0f, letters.getAlpha(), 0.001);
    }

    @Test
    public void recordStoresEachPressWithItsTick() {
        // A stale note shows that starting a recording empties the take.
        GameResources.liste.add(note(true, 9, 1));
        tap(470, 500);
        assertTrue(GameResources.liste.isEmpty());
        Launcher.waitMillis(200);
        // 200 ms gives 20 ticks, so the first press is stamped with tick 20.
        assertEquals(20, GameResources.recordCounter);
        tap(697, 1000);
        tap(305, 600);
        assertEquals(2, GameResources.liste.size());
        NotaDomain first = GameResources.liste.get(0);
        assertTrue(first.isNormal());
        assertEquals(3, first.getNota());
        assertEquals(20, first.getTime());
        assertFalse(GameResources.liste.get(1).isNormal());
        // The record sprite blinks while recording, so its green channel drops below 1 during a
        // blink.
        Launcher.waitMillis(250);
        assertTrue(GameResources.recordSprite.getColor().getGreen() < 1);
    }

    @Test
    public void stopEndsRecordingAndBlink() {
        tap(470, 500);
        Launcher.waitMillis(300);
        // This point is the stop button; after it the blink settles back to full green and the
        // counter no longer advances.
        tap(590, 500);
        assertFalse(GameResources.recordStarted);
        Launcher.waitMillis(300);
        assertEquals(1f, GameResources.recordSprite.getColor().getGreen(), 0);
        long ticks = GameResources.recordCounter;
        Launcher.waitMillis(100);
        assertEquals(ticks, GameResources.recordCounter);
    }

    @Test
    public void playReplaysTheTakeAtItsTicks() {
        tap(470, 500);
        Launcher.waitMillis(100);
        tap(697, 1000);
        Launcher.waitMillis(300);
        // The two presses are about 300 ms apart, and replay keeps that gap: the second sound is
        // absent 270 ms after Play and present by 370 ms.
        tap(305, 600);
        ShadowLog.clear();
        // Play also ends the recording, which the next assertion checks.
        tap(350, 500);
        assertFalse(GameResources.recordStarted);
        Launcher.waitMillis(20);
        assertEquals(List.of("play sfx/4.mp3"), played());
        Launcher.waitMillis(250);
        assertEquals(1, played().size());
        Launcher.waitMillis(100);
        assertEquals(List.of("play sfx/4.mp3", "play sfx/d1.mp3"), played());
    }

    @Test
    public void saveStoresTheTakeUnderDateAndName() {
        GameResources.liste.add(note(true, 2, 5));
        GameResources.liste.add(note(false, 1, 9));
        // Calendar reads the real clock, so the app's local time is moved to 15:30 by its zone.
        TimeZone zone = TimeZone.getDefault();
        int minuteOfDay = LocalTime.now(ZoneOffset.UTC).toSecondOfDay() / 60;
        // The offset in minutes is ((target − now + 2160) mod 1440) − 720, where target is 930,
        // that is 15:30. Adding 2160 keeps the sum positive, and the subtraction folds the offset
        // into ±12 h. At 10:00 UTC, now is 600: 930 − 600 + 2160 = 2490, 2490 mod 1440 = 1050, and
        // 1050 − 720 = 330, giving UTC+5:30.
        TimeZone.setDefault(new SimpleTimeZone(((15 * 60 + 30 - minuteOfDay + 2160) % 1440 - 720) * 60000, "Afternoon"));
        tap(830, 500);
        AlertDialog dialog = (AlertDialog) Launcher.openDialog();
        assertEquals("Save Music", shadowOf(dialog).getTitle());
        // The text is typed through the input connection, so the field's capitalisation applies to
        // each word; the toast shows the 21-character name cut to 20.
        Launcher.type("my first song is here");
        Launcher.press("YES");
        assertEquals("Saved: My First Song Is Her", ShadowToast.getTextOfLatestToast());
        List<String> names = DBProcesses.getMusicNamesList();
        assertEquals(1, names.size());
        // The zone is restored before the pattern check, so a failing match does not leave the
        // shifted zone for later tests.
        TimeZone.setDefault(zone);
        // The minute's last digit and the seconds are left free because the clock keeps moving
        // during the test.
        assertTrue(names.get(0), names.get(0).matches("\\d\\d-\\d\\d-\\d{4} 15:3\\d:\\d\\d - My First Song Is Her"));
        // Each saved note is a row of its own.
        assertEquals(2, DBProcesses.getMusic(names.get(0)).size());

        // Saving again and answering NO leaves only the first take's two rows.
        tap(830, 500);
        Launcher.press("NO");
        assertEquals(2, new DatabaseHandler(activity).getDataCount());
    }

    @Test
    public void listLoadsAndDeletesRecordings() {
        DBProcesses.record("b song", new ArrayList<>(List.of(note(true, 4, 3))));
        // The takes are stored as b then a, yet item 0 below is a song.
        DBProcesses.record("a song", new ArrayList<>(List.of(note(false, 2, 7), note(true, 1, 8))));
        tap(950, 500);
        assertEquals("Musics", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
        // A plain pick loads that take into liste, toasts its name and closes the list.
        Launcher.pickItem(0, false);
        assertEquals("a song", ShadowToast.getTextOfLatestToast());
        assertEquals(2, GameResources.liste.size());
        assertEquals(7, GameResources.liste.get(0).getTime());
        assertNull(Launcher.openDialog());

        tap(950, 500);
        // A long press on item 1, b song, asks to delete it; after YES the list dialog stays open
        // with one row left.
        Launcher.pickItem(1, true);
        assertEquals("Delete Music", shadowOf((AlertDialog) Launcher.openDialog()).getTitle());
        Launcher.press("YES");
        assertEquals("Item Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("a song"), DBProcesses.getMusicNamesList());
        // The content frame's first child is the list view.
        ViewGroup content = Launcher.openDialog().findViewById(android.R.id.content);
        assertEquals(1, ((ListView) content.getChildAt(0)).getCount());
    }

    @Test
    public void backTwiceWithinThreeSecondsCloses() {
        activity.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // 2000 ms is inside the back window, which RulesTest shows is closed by 3100 ms.
        Launcher.waitMillis(2000);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adsLoadShowAndReloadAroundTheListDialog() {
        AdView banner = (AdView) ((FrameLayout) activity.findViewById(R.id.adView_container)).getChildAt(0);
        // The banner spans the full configured width of 1434.
        assertEquals(1434, banner.getAdSize().getWidth());

        // With no interstitial loaded, asking to show one leaves a new one in place within 10 ms.
        ResourceManager.getInstance().mInterstitialAd = null;
        AdManager.showInterstitialAd(activity);
        Launcher.waitMillis(10);
        assertNotNull(ResourceManager.getInstance().mInterstitialAd);

        // The store needs a take, because an empty store only toasts and opens no list.
        DBProcesses.record("x", new ArrayList<>(List.of(note(true, 1, 1))));
        // With ads on, the list sprite shows the interstitial first, then opens its dialog, and
        // its last Ads line is a new request.
        findAll(ListSprite.class).get(0).setEnableAds(true);
        ShadowLog.clear();
        tap(950, 500);
        List<String> ads = messages("Ads");
        assertTrue(ads.toString(), ads.get(0).endsWith("shown"));
        assertTrue(Launcher.openDialog().isShowing());
        assertTrue(ads.toString(), ads.get(ads.size() - 1).endsWith("requested"));
    }

    @Test
    public void adsFreeNeedsASecondTapToOpenTheStore() {
        // This sprite is not in the scene by default, so it is placed at 1400, 100 and tapped
        // inside its area.
        AdsFreeSprite adsFree = place(new AdsFreeSprite(1400, 100, ResourceManager.getInstance().mAdsFreeRegion,
                activity.getVertexBufferObjectManager(), activity));
        tap(1450, 150);
        assertEquals("Press again for adsfree version", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        Launcher.waitMillis(200);
        // The first tap only toasts and starts a scale-up; the second tap opens the store listing.
        assertTrue(adsFree.getScaleX() > 1);
        tap(1450, 150);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=tr.com.aldato.alper.professionaloboeelite", intent.getDataString());
    }

    @Test
    public void instrumentButtonStopsOthersAndPlaysItsSound() {
        InstrumentButtons button = place(new InstrumentButtons(1400, 100, 0, 9, GameResources.engine));
        // ACTION_DOWN alone triggers the button; no up event is sent.
        Launcher.touch(activity, MotionEvent.ACTION_DOWN, 1450, 150);
        List<String> expected = new ArrayList<>();
        for (int i = 1; i <= 8; i++) {
            expected.add("stop sfx/" + i + ".mp3");
        }
        expected.add("play sfx/10.mp3");
        assertEquals(expected, sounds());
        Launcher.waitMillis(50);
        assertTrue(button.getColor().getRed() < 1);
    }

    @Test
    public void storeKeepsOneRowPerNote() {
        // Three notes give three rows, read back in insertion order with their kind mapped back to
        // isNormal.
        DBProcesses.record("song", new ArrayList<>(Arrays.asList(note(true, 3, 4), note(false, 11, 9), note(true, 0, 12))));
        List<NotaDomain> notes = DBProcesses.getMusic("song");
        assertEquals(3, notes.size());
        assertEquals(11, notes.get(1).getNota());
        assertFalse(notes.get(1).isNormal());
        assertTrue(notes.get(2).isNormal());
        assertEquals(12, notes.get(2).getTime());
        assertEquals(List.of("song"), DBProcesses.getMusicNamesList());
        assertEquals(3, new DatabaseHandler(activity).getDataCount());
        // Deleting by name removes every row of that take.
        DBProcesses.deleteMusic("song");
        assertEquals(0, new DatabaseHandler(activity).getDataCount());
    }
}
