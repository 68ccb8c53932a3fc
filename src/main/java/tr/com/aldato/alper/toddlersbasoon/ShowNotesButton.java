/*
 * Toggle button that shows or hides a given overlay sprite with a half-second fade, tracking its
 * own state through which of two tiles it displays. The overlay is hidden as soon as the button is
 * built and is made visible only while the button is on.
 */
package tr.com.aldato.alper.toddlersbasoon;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

public class ShowNotesButton extends TiledSprite
{
    public static final int STATE_ON = 0;
    public static final int STATE_OFF = 1;
    /**
     * The overlay this button controls; its creator also attaches it to the scene.
     */
    private Sprite mNotesSprite;

    public ShowNotesButton(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pTiledSpriteVertexBufferObject,Sprite pSprite) {
        super(pX, pY, pTiledTextureRegion, pTiledSpriteVertexBufferObject);
        mNotesSprite = pSprite;
        mNotesSprite.setVisible(false);
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionDown()) {

            // Turning off fades alpha from 0.5 to 0 over 0.5 s and hides the sprite only when the
            // fade ends, so it stays drawn while fading.
            if(this.getCurrentTileIndex() == STATE_ON){
                this.setCurrentTileIndex(STATE_OFF);
                AlphaModifier change = new AlphaModifier(0.5f,0.5f,0.0f);
                change.addModifierListener(new IEntityModifier.IEntityModifierListener() {
                    @Override
                    public void onModifierStarted(IModifier<IEntity> iEntityIModifier, IEntity iEntity) {

                    }

                    @Override
                    public void onModifierFinished(IModifier<IEntity> iEntityIModifier, IEntity iEntity) {
                        mNotesSprite.setVisible(false);
                    }
                });

                mNotesSprite.registerEntityModifier(change);

            }else{
                // Turning on makes the sprite visible first, since a hidden sprite is not drawn,
                // then fades it from 0 to 0.5, so the overlay peaks at half opacity.
                this.setCurrentTileIndex(STATE_ON);
                mNotesSprite.setVisible(true);
                AlphaModifier anime = new AlphaModifier(0.5f,0.0f,0.5f);
                mNotesSprite.registerEntityModifier(anime);
            }
            // Only the press toggles and is consumed; other actions go to the default handling.
            return true;
        }
        return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }
}
