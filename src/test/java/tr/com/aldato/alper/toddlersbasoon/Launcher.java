/*
 * Works both as a harness driven from standard input and as a helper library for the tests. main
 * runs the run test through JUnit, so that Robolectric builds the Android environment, and exits 0
 * on success and 1 otherwise. run starts the activity, then takes each non-blank line until quit
 * or end of input. A line with an unknown command or bad arguments prints the usage, and every
 * line is followed by a report of new toasts and dialogs. The input helpers idle the main looper
 * after acting, so posted work has run before the caller checks state.
 */
package tr.com.aldato.alper.toddlersbasoon;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.time.Duration;
import java.time.Instant;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts MainActivity under Robolectric and plays the phone's part from lines on standard input:
 * touches, time passing, the back key and answers to the app's dialogs. Its helpers serve the
 * tests too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1434dp-h660dp-land")
public class Launcher {
    private static final String USAGE = "usage: down|move|up|tap X Y, wait MS, back, type TEXT, press LABEL, pick N, hold N, quit";

    /**
     * Counts of toasts and dialogs already printed, so report prints each one only once.
     */
    private int toastsSeen;
    private int dialogsSeen;

    public static void main(String[] args) {
        // Going through JUnit gives run its Robolectric runner and config; calling run directly
        // would lack the Android environment.
        Result result = JUnitCore.runClasses(Launcher.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws IOException {
        // Log lines go to standard output, so the app's Sound and Ads lines show beside the
        // reports.
        ShadowLog.stream = System.out;
        MainActivity activity = start();
        report();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            // A split limit of 2 keeps everything after the command word together, so type keeps
            // the spaces in its text.
            if (!line.trim().isEmpty() && !command(activity, line.trim().split("\\s+", 2))) {
                System.out.println(USAGE);
            }
            report();
        }
    }

    private boolean command(MainActivity activity, String[] words) {
        // A missing argument becomes an empty string, and a bare wait then fails in
        // Long.parseLong(""), which returns false and prints the usage.
        String argument = words.length > 1 ? words[1] : "";
        String[] numbers = argument.split("\\s+");
        try {
            switch (words[0]) {
                case "down":
                case "move":
                case "up":
                case "tap":
                    if (numbers.length != 2) {
                        return false;
                    }
                    float x = Float.parseFloat(numbers[0]);
                    float y = Float.parseFloat(numbers[1]);
                    if (words[0].equals("tap")) {
                        tap(activity, x, y);
                    } else {
                        touch(activity, words[0].equals("down") ? MotionEvent.ACTION_DOWN
                                : words[0].equals("move") ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, x, y);
                    }
                    return true;
                case "wait":
                    waitMillis(Long.parseLong(argument));
                    return true;
                case "back":
                    // Sampling isFinishing before and after makes the message print only for the
                    // back press that ends the activity.
                    boolean finishing = activity.isFinishing();
                    activity.onBackPressed();
                    if (!finishing && activity.isFinishing()) {
                        System.out.println("activity finished");
                    }
                    return true;
                case "type":
                    return type(argument);
                case "press":
                    return press(argument);
                case "pick":
                case "hold":
                    return pickItem(Integer.parseInt(argument), words[0].equals("hold"));
                default:
                    return false;
            }
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Prints each toast and each dialog that appeared since the last call. */
    private void report() {
        // Only the latest toast text is printed; if several toasts appeared since the last call,
        // the earlier texts are skipped.
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // dialogsSeen persists between calls, so each dialog is printed once, in show order, with
        // its message and any list rows.
        for (; dialogsSeen < dialogs.size(); dialogsSeen++) {
            Dialog dialog = dialogs.get(dialogsSeen);
            ShadowDialog shadow = Shadow.extract(dialog);
            System.out.println("dialog: " + shadow.getTitle());
            if (dialog instanceof AlertDialog) {
                System.out.println("  " + ((ShadowAlertDialog) shadow).getMessage());
            }
            ListView list = find(dialog.getWindow().getDecorView(), ListView.class);
            for (int i = 0; list != null && i < list.getCount(); i++) {
                System.out.println("  " + i + ": " + list.getItemAtPosition(i));
            }
        }
    }

    /**
     * Sets the wall clock to the real date first: under Robolectric the app's clock starts near zero,
     * where the back key's 3 s window could never open.
     */
    public static MainActivity start() {
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the work posted during setup, so the scene is ready when start returns.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** One finger at scene point x, y, dispatched in screen pixels to the render view. */
    public static void touch(MainActivity activity, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Scene points become screen pixels by dividing by the ratios: with a ratio of 2, scene
        // point 697, 1000 lands at pixel 348.5, 500.
        MotionEvent event = MotionEvent.obtain(now, now, action, x / GameResources.WIDTH_ORAN, y / GameResources.HEIGHT_ORAN, 0);
        activity.findViewById(R.id.SurfaceViewId).dispatchTouchEvent(event);
        // Idling delivers whatever the touch posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(MainActivity activity, float x, float y) {
        touch(activity, MotionEvent.ACTION_DOWN, x, y);
        touch(activity, MotionEvent.ACTION_UP, x, y);
    }

    public static void waitMillis(long millis) {
        // Advances the simulated clock by millis and runs the tasks that fall due along the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The newest dialog that is still open. */
    public static Dialog openDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Searching from newest to oldest returns a dialog opened over a still-showing list before
        // the list itself; the method returns null when nothing is showing.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /**
     * Types the text into the open dialog's field as a soft keyboard does: through the field's input
     * connection, capitalising where the field's input type asks for it.
     */
    public static boolean type(String text) {
        Dialog dialog = openDialog();
        EditText field = dialog == null ? null : find(dialog.getWindow().getDecorView(), EditText.class);
        if (field == null) {
            return false;
        }
        EditorInfo editorInfo = new EditorInfo();
        InputConnection connection = field.onCreateInputConnection(editorInfo);
        for (char c : text.toCharArray()) {
            // The caps mode is asked before each character, so with a capitalise-words field the
            // letter after each space becomes upper case.
            boolean capital = connection.getCursorCapsMode(editorInfo.inputType) != 0;
            connection.commitText(String.valueOf(capital ? Character.toUpperCase(c) : c), 1);
        }
        return true;
    }

    public static boolean press(String label) {
        Dialog dialog = openDialog();
        if (!(dialog instanceof AlertDialog)) {
            return false;
        }
        // Labels match ignoring case, so press yes finds a YES button.
        for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
            Button button = ((AlertDialog) dialog).getButton(which);
            if (button != null && button.getText().toString().equalsIgnoreCase(label)) {
                button.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return true;
            }
        }
        return false;
    }

    /** A tap, or a long press, on item n of the open list. */
    public static boolean pickItem(int n, boolean longPress) {
        Dialog dialog = openDialog();
        ListView list = dialog == null ? null : find(dialog.getWindow().getDecorView(), ListView.class);
        if (list == null || n < 0 || n >= list.getCount()) {
            return false;
        }
        // Selecting and idling brings the row into view, so getChildAt finds a laid-out child at
        // the position minus the first visible one.
        list.setSelection(n);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(n - list.getFirstVisiblePosition());
        if (longPress) {
            row.performLongClick();
        } else {
            list.performItemClick(row, n, list.getItemIdAtPosition(n));
        }
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /**
     * Depth-first, returning the first match, which is the root itself if it matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
