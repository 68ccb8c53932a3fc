package tr.com.aldato.alper.toddlersbasoon;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Two-tile toggle for the global multiTouchPlay flag. Each touch-down flips both the flag and the
 * tile, so they stay paired only if they start paired (MainActivity starts tile 1 with the flag
 * false).
 */
public class LongPlayButton extends TiledSprite
{
    public static final int MUTE = 0;
    public static final int UNMUTE = 1;

    public LongPlayButton(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pTiledSpriteVertexBufferObject) {
        super(pX, pY, pTiledTextureRegion, pTiledSpriteVertexBufferObject);
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionDown()) {
            GameResources.multiTouchPlay = !GameResources.multiTouchPlay;
            if (this.getCurrentTileIndex() == MUTE) {
                this.setCurrentTileIndex(UNMUTE);
            }else{
                this.setCurrentTileIndex(MUTE);
            }
            return true;
        }
        // Events other than touch-down fall through to the default handling.
        return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }
}
