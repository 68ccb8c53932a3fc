/*
 * A button sprite that opens the list of saved recordings. When a touch ends it blinks once and,
 * on the Android UI thread, may show an interstitial ad and then a dialog of recording names read
 * from the database. Tapping a name loads that recording into GameResources.liste, where
 * PlaySprite reads it. A long press asks for confirmation and then deletes the recording.
 */
package tr.com.aldato.alper.toddlersbasoon.recorder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.ArrayList;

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

public class ListSprite extends Sprite {

    private ListView musicListView;
    private ArrayAdapter<String> adapter;
    private Dialog mDialog;
    /**
     * Off unless setEnableAds(true) is called.
     */
    private boolean enableAds = false;
    
    private final Activity mActivity;

    public ListSprite(float pX, float pY, ITextureRegion mTextureRegion, VertexBufferObjectManager vbo, Activity activity) {

        super(pX, pY, mTextureRegion, vbo);
        mActivity = activity;
    }

    /**
     * Only the end of a touch acts, but true is returned for every event. Dialogs, toasts and ads
     * are Android views, so that work is posted to the UI thread, with the ad step before the
     * list.
     */
    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionUp()) {
            blink();
            mActivity.runOnUiThread(() -> {
                showInterstitialAdIfNeeded();
                showMusicListDialog();
            });
        }
        return true;
    }

    public void setEnableAds(boolean enableAds) {
        this.enableAds = enableAds;
    }

    /**
     * Each of the three callback outcomes (clicked, dismissed, failed to show) loads a new
     * interstitial through AdManager. If mInterstitialAd is null, no callback is set.
     */
    private void showInterstitialAdIfNeeded() {
        if (!enableAds) return;

        AdManager.showInterstitialAd(mActivity);

        if (ResourceManager.getInstance().mInterstitialAd != null) {
            ResourceManager.getInstance().mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    Log.d("Reklam", "Reklam tıklandı");
                    AdManager.loadInterstitial(mActivity);
                }
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    Log.d("Reklam", "Reklam kapatıldı");
                    AdManager.loadInterstitial(mActivity);
                }
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    Log.d("Reklam", "Reklam gösterilemedi");
                    AdManager.loadInterstitial(mActivity);
                }
            });
        }
    }

    private int clickCounter = 0;
    /**
     * The last blink modifier, kept so that the next blink or stopBlinking can remove it.
     */
    private SequenceEntityModifier sequenceEntityModifier = null;

    /**
     * One white to red to white flash of 0.5 seconds that does not repeat. Any flash still running
     * is removed first, so quick taps don't stack up.
     */
    private void blink() {
        stopBlinking();

        final ColorModifier colorModifier1 = new ColorModifier(0.25f, Color.WHITE, Color.RED);
        final ColorModifier colorModifier2 = new ColorModifier(0.25f, Color.RED, Color.WHITE);
        sequenceEntityModifier = new SequenceEntityModifier(colorModifier1, colorModifier2);
        this.registerEntityModifier(sequenceEntityModifier);
    }

    /**
     * After the first blink the field is never reset to null, so every later call unregisters it
     * and sets the color back to white.
     */
    public void stopBlinking() {
        if (sequenceEntityModifier != null) {
            this.unregisterEntityModifier(sequenceEntityModifier);
            this.setColor(Color.WHITE);
        }
    }

    /**
     * A new dialog, list view and adapter are built on every tap. The dialog is shown only if at
     * least one name exists; otherwise a toast reports that there are no records.
     */
    private void showMusicListDialog() {
        mDialog = new Dialog(mActivity);
        mDialog.setTitle("Musics");

        musicListView = createListView();
        mDialog.setContentView(musicListView);

        ArrayList<String> musicNames = DBProcesses.getMusicNamesList();
        updateMusicListData(musicNames);

        if (musicNames.size() > 0) {
            mDialog.show();
        } else {
            showToast("There is no record");
        }
    }

    /**
     * Replaces the adapter field, so updateMusicListData and the delete handler always act on the
     * list in the newest dialog.
     */
    private ListView createListView() {
        ListView listView = new ListView(mActivity);
        listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        adapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            String musicName = (String) parent.getItemAtPosition(position);
            onMusicItemClicked(musicName);
        });
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            String musicName = (String) parent.getItemAtPosition(position);
            onMusicItemLongClicked(musicName);
            // Returning true uses up the long press, so a normal click does not also fire and load
            // the recording.
            return true;
        });
        return listView;
    }

    private void updateMusicListData(ArrayList<String> musicNames) {
        adapter.clear();
        adapter.addAll(musicNames);
        adapter.notifyDataSetChanged();
    }

    /**
     * Swaps GameResources.liste for a newly built list, so the next press of PlaySprite plays this
     * recording. The dialog is closed only if it is still showing.
     */
    private void onMusicItemClicked(String musicName) {
        showToast(musicName);
        GameResources.liste = DBProcesses.getMusic(musicName);
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private void onMusicItemLongClicked(String musicName) {
        showDeleteMusicDialog(musicName);
    }

    /**
     * YES deletes the database rows and then takes the name out of the adapter, so the open list
     * updates without a new query. NO only closes the prompt.
     */
    private void showDeleteMusicDialog(String musicName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("Delete Music");
        builder.setMessage("Do you really want to delete " + musicName + "?");
        builder.setPositiveButton("YES", (dialog, which) -> {
            DBProcesses.deleteMusic(musicName);
            adapter.remove(musicName);
            showToast("Item Deleted");
        });
        builder.setNegativeButton("NO", (dialog, which) -> dialog.cancel());
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void showToast(String message) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
    }

}
