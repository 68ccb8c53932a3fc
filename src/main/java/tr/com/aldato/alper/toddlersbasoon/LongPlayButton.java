/*
 * Toggle button that flips the shared GameResources.multiTouchPlay flag on each press and shows
 * tile 0 or tile 1 to match.
 */
package tr.com.aldato.alper.toddlersbasoon;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class LongPlayButton extends TiledSprite
{
    /**
     * Tile indices in the two-tile region: 0 is on and 1 is off. MainActivity shows tile 1 while
     * resetting the flag to false, so the two start in step.
     */
    public static final int STATE_ON = 0;
    public static final int STATE_OFF = 1;

    public LongPlayButton(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pTiledSpriteVertexBufferObject) {
        super(pX, pY, pTiledTextureRegion, pTiledSpriteVertexBufferObject);
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Only the press acts, so one tap toggles once. It is consumed by returning true, while
        // moves and lifts go to the default handling.
        if (pSceneTouchEvent.isActionDown()) {
            GameResources.multiTouchPlay = !GameResources.multiTouchPlay;
            if (this.getCurrentTileIndex() == STATE_ON) {
                this.setCurrentTileIndex(STATE_OFF);
            }else{
                this.setCurrentTileIndex(STATE_ON);
            }
            return true;
        }
        return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }
}
