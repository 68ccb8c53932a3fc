/*
 * A tappable AndEngine sprite that, when the finger lifts, flashes white to red to white and then,
 * on the Android UI thread, either offers to save the list held in GameResources.liste or shows a
 * toast when that list is empty. Saving first resets the recording state kept in static
 * GameResources fields and stops the record sprite's blinking. It then opens a name dialog whose
 * YES button stores the list through DBProcesses under a timestamp-prefixed name. An interstitial
 * ad is shown before the dialog only after setEnableAds(true).
 */
package tr.com.aldato.alper.toddlersbasoon.recorder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.method.TextKeyListener;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Calendar;

import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

import tr.com.aldato.alper.toddlersbasoon.AdManager;
import tr.com.aldato.alper.toddlersbasoon.GameResources;
import tr.com.aldato.alper.toddlersbasoon.ResourceManager;
import tr.com.aldato.alper.toddlersbasoon.db.DBProcesses;

public class SaveSprite extends Sprite {
    private final Activity mActivity; // Activity'nin referansı
    /**
     * Starts false, so no ad is shown until setEnableAds(true) is called.
     */
    private boolean enableAds = false;

    // Animasyon için SequenceEntityModifier referansı
    private SequenceEntityModifier sequenceEntityModifier = null;

    public SaveSprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, Activity activity) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.mActivity = activity;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pAreaTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Only the up action starts the save flow, so one tap runs it once instead of on down and
        // move as well.
        if (pAreaTouchEvent.isActionUp()) {
            blink(); // Yanıp sönme efektini başlat

            // Dialogs and toasts need the Android UI thread, so this work is posted there rather
            // than run inside the engine's touch callback.
            mActivity.runOnUiThread(() -> {
                if (GameResources.liste.size() > 0) {
                    showInterstitialAdIfNeeded(); // Reklam göster
                    showAlertDialog(); // Müzik kaydetme diyalogunu aç
                } else {
                    showToast("This is too short to save"); // Yeterince uzun değil
                }
            });
        }
        // Returning true claims every touch action on this sprite, not just the up action that
        // triggers saving.
        return true;
    }

    // Reklam gösterme işlemi
    private void showInterstitialAdIfNeeded() {
        if (!enableAds) return;
        AdManager.showInterstitialAd(mActivity);
        // The callback is attached only when the ad object exists, and it is attached after the
        // show call has been made.
        if (ResourceManager.getInstance().mInterstitialAd != null) {
            // All three callbacks log and request a new interstitial, so a fresh ad is loaded
            // after the ad is clicked, closed, or fails to show.
            ResourceManager.getInstance().mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                @Override
                public void onAdClicked() {
                    // Called when a click is recorded for an ad.
                    super.onAdClicked();
                    Log.d("Reklam","Reklam tıklandı");
                    AdManager.loadInterstitial(mActivity);
                }
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    super.onAdDismissedFullScreenContent();
                    Log.d("Reklam","Reklam kapatıldı");
                    AdManager.loadInterstitial(mActivity);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when ad fails to show.
                    super.onAdFailedToShowFullScreenContent(adError);
                    Log.d("Reklam","Reklam gösterilemedi");
                    AdManager.loadInterstitial(mActivity);
                }

            });
        }
    }

    // Yanıp sönme efektini başlat
    private void blink() {
        // Removing the previous animation first stops repeated taps from stacking two color
        // sequences on the same sprite.
        stopBlinking();
        // Each half lasts 0.25 s, so one blink takes 0.5 s and ends back at white.
        ColorModifier colorModifier = new ColorModifier(0.25f, Color.WHITE, Color.RED);
        ColorModifier colorModifier1 = new ColorModifier(0.25f, Color.RED, Color.WHITE);
        sequenceEntityModifier = new SequenceEntityModifier(colorModifier, colorModifier1);
        registerEntityModifier(sequenceEntityModifier);
    }

    // Yanıp sönmeyi durdur
    public void stopBlinking() {
        // Stays null until the first blink. Forcing white restores the normal tint if the fade is
        // cut off halfway.
        if (sequenceEntityModifier != null) {
            unregisterEntityModifier(sequenceEntityModifier);
            setColor(Color.WHITE);
        }
    }

    // Müzik kaydetme diyalogunu göster
    private void showAlertDialog() {
        // The reset runs when the dialog opens, not when YES is pressed. Choosing NO still leaves
        // recording stopped and index at 0, while the list itself is kept.
        clearToSave(); // Kaydetme durumunu temizle
        final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("Save Music");
        builder.setMessage("Enter a music name");

        final EditText inputEditText = new EditText(mActivity);
        inputEditText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Capitalizes the first letter of each typed word. The false argument turns off auto-text
        // correction.
        inputEditText.setKeyListener(TextKeyListener.getInstance(false, TextKeyListener.Capitalize.WORDS));
        InputFilter[] filterArray = new InputFilter[1];
        // Caps the typed name at 20 characters.
        filterArray[0] = new InputFilter.LengthFilter(20);
        inputEditText.setFilters(filterArray);
        builder.setView(inputEditText);

        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // An empty or all-space entry is still saved, producing a name that is only the
                // timestamp followed by " - ".
                String music_name = inputEditText.getText().toString().trim();
                // The stored name takes the form MM-DD-YYYY HH:MM:SS - name, built from
                // getCurrentDate and the trimmed text.
                DBProcesses.record(getCurrentDate() + " - " + music_name, GameResources.liste); // Müziği kaydet
                showToast("Saved: " + music_name); // Kaydedildiğini bildir
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel(); // İptal et
            }
        });
        builder.show();
    }

    // Şu anki tarihi al
    private String getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, so adding 1 turns January from 0 into 1.
        int month = calendar.get(Calendar.MONTH) + 1;
        int date = calendar.get(Calendar.DATE);
        int year = calendar.get(Calendar.YEAR);

        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar.get(Calendar.MINUTE);
        int seconds = calendar.get(Calendar.SECOND);

        // %02d pads single digits so every field is two wide, e.g. 7 becomes "07".
        String mon = String.format("%02d", month);
        String dat = String.format("%02d", date);
        String hou = String.format("%02d", hours);
        String minute = String.format("%02d", minutes);
        String second = String.format("%02d", seconds);

        // HOUR_OF_DAY is the 24-hour field, 0 to 23, so a save at 3 PM shows as "15".
        return mon + "-" + dat + "-" + year + " " + hou + ":" + minute + ":" + second;
    }

    // Kaydetme durumunu temizle
    private void clearToSave() {
        // These are static fields shared with the other recorder sprites, so clearing them here
        // ends recording for the whole scene.
        GameResources.index = 0;
        GameResources.recordStarted = false;
        GameResources.recordCounter = 0;
        // Stops the record button's blinking, not this sprite's own blink.
        GameResources.recordSprite.stopBlinking();
    }

    // Toast mesajı göster
    private void showToast(final String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    // Reklamları aktif/pasif et
    public void setEnableAds(boolean enableAds) {
        this.enableAds = enableAds;
    }
}
