package tr.com.aldato.alper.toddlersbasoon;

import android.app.Activity;
import android.graphics.Point;

public class ScreenUtils {

    /**
     * The screen's size in pixels, x the width and y the height.
     */
    public static Point getScreenSize(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return size;
    }
}
