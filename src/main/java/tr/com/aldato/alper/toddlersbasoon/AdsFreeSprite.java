/*
 * A tappable sprite that needs two presses within three seconds to open a store page. The first
 * press, or any press after a longer gap, only bounces the sprite and shows a prompt toast, while
 * a quick second press calls goToMarket. goToMarket does nothing unless isNetworkAvailable reports
 * a network.
 */
package tr.com.aldato.alper.toddlersbasoon;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AdsFreeSprite extends Sprite {

    private Activity mActivity;

    public AdsFreeSprite(float pX, float pY, ITextureRegion pTextureRegion,
                         VertexBufferObjectManager pVertexBufferObjectManager, Activity activity) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        mActivity = activity;
    }

    /**
     * Time of the last press that showed the toast; it starts at zero, so the very first press
     * always shows the toast.
     */
    private long lastPress;

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                 float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
            this.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(.2f, 1, 1.3f),
                    new ScaleModifier(.2f, 1.3f, 1)));
            long now = System.currentTimeMillis();
            // Example: a toast at 10000 ms and a press at 11500 ms gives a gap of 1500, which
            // opens the store. lastPress is not updated on that path, so a press at 12500 also
            // opens it, while a press at 14000 gives 4000 and shows the toast.
            if (now - lastPress > 3000) {
                // Posted through runOnUiThread so the Toast is built on the UI thread, whichever
                // thread delivers the touch.
                mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(mActivity, "Press again for adsfree version", Toast.LENGTH_LONG).show();
                    }
                });
                lastPress = now;
            } else {
                goToMarket();
            }
            return true;
        }

        return false;
    }

    private void goToMarket() {
        if (isNetworkAvailable(mActivity)) {
            Uri uri = Uri.parse("market://details?id=tr.com.aldato.alper.professionaloboeelite");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the store activity out of the back stack, and NEW_DOCUMENT with
            // MULTIPLE_TASK opens it as a separate task.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                    | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                    | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                mActivity.startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                mActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=tr.com.aldato.alper.professionaloboeelite")));
            }
        }
    }

    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Counts any non-null active network as available, without asking whether it is connected.
        return activeNetworkInfo != null;
    }
}
