/*
 * Shows a row of up to six note sprites that scrolls to the left as notes are added. showNote
 * picks a texture region and a y position from a note code, then puts the sprite in the next
 * 40-pixel slot to the right of the last one. When a seventh note arrives, the oldest is detached
 * and the other six move one slot left, so the row stays between x 500 and 700. noteList and
 * noteIndex hold this state between calls.
 */
package tr.com.aldato.alper.toddlersbasoon;

import java.util.ArrayList;

import org.andengine.engine.Engine;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.FadeInModifier;
import org.andengine.entity.sprite.Sprite;

public class SolfageEntity extends Entity {


    /**
     * Used only for its vertex buffer object manager when note sprites are built.
     */
    private Engine mEngine;
    private Sprite[] mNotaSprites;

    /**
     * Slot for the next note, whose x is 500 + noteIndex * 40. It climbs to 6 and then stays
     * there, because each overflow puts it back by one.
     */
    private int noteIndex = 0;
    /**
     * The attached note sprites in left-to-right order, oldest first. After showNote returns it
     * holds no more than six.
     */
    private ArrayList<Sprite> noteList;
    public SolfageEntity(float pX, float pY, Engine engine) {
        super(pX, pY);

        mEngine = engine;
        init(engine);

    }

    /**
     * The list has to exist before the first showNote call, since that call adds to it straight
     * away.
     */
    private void init(Engine engine) {

        noteList = new ArrayList<>();
    }


    /**
     * Note codes 0 to 21 each pick their own region and height. Any other value, negative ones
     * included, falls through to region 22.
     */
    public void showNote(int note){
        // keep at most 6 notes: drop the oldest one and shift the others one position to the left
        Sprite a;
         // The x passed to each constructor is overwritten below by the slot position, so only the
         // region and the y really differ between codes.
         if(note == 0){
             a = new Sprite(596, 141, ResourceManager.getInstance().mSolfageNoteRegions[0], mEngine.getVertexBufferObjectManager());
         }else if(note == 1){
             a = new Sprite(596, 133, ResourceManager.getInstance().mSolfageNoteRegions[1], mEngine.getVertexBufferObjectManager());
         }else if(note == 2){
             a = new Sprite(596, 125, ResourceManager.getInstance().mSolfageNoteRegions[2], mEngine.getVertexBufferObjectManager());
         }else if(note == 3){
             a = new Sprite(596, 117, ResourceManager.getInstance().mSolfageNoteRegions[3], mEngine.getVertexBufferObjectManager());
         }else if(note == 4){
             a = new Sprite(596, 109, ResourceManager.getInstance().mSolfageNoteRegions[4], mEngine.getVertexBufferObjectManager());
         }else if(note == 5){
             a = new Sprite(596, 101, ResourceManager.getInstance().mSolfageNoteRegions[5], mEngine.getVertexBufferObjectManager());
         }else if(note == 6){
             a = new Sprite(596, 93, ResourceManager.getInstance().mSolfageNoteRegions[6], mEngine.getVertexBufferObjectManager());
         }else if(note == 7){
             a = new Sprite(596, 85, ResourceManager.getInstance().mSolfageNoteRegions[7], mEngine.getVertexBufferObjectManager());
         }else if(note == 8){
             a = new Sprite(596, 113, ResourceManager.getInstance().mSolfageNoteRegions[8], mEngine.getVertexBufferObjectManager());
         }else if(note == 9){
             a = new Sprite(596, 105, ResourceManager.getInstance().mSolfageNoteRegions[9], mEngine.getVertexBufferObjectManager());
         }else if(note == 10){
             a = new Sprite(596, 97, ResourceManager.getInstance().mSolfageNoteRegions[10], mEngine.getVertexBufferObjectManager());
         }else if(note == 11){
             a = new Sprite(596, 89, ResourceManager.getInstance().mSolfageNoteRegions[11], mEngine.getVertexBufferObjectManager());
         }else if(note == 12){
             a = new Sprite(596, 81, ResourceManager.getInstance().mSolfageNoteRegions[12], mEngine.getVertexBufferObjectManager());
         }else if(note == 13){
             a = new Sprite(596, 74, ResourceManager.getInstance().mSolfageNoteRegions[13], mEngine.getVertexBufferObjectManager());
         }else if(note == 14){
             a = new Sprite(589, 141, ResourceManager.getInstance().mSolfageNoteRegions[14], mEngine.getVertexBufferObjectManager());
         }else if(note == 15){
             a = new Sprite(589, 125, ResourceManager.getInstance().mSolfageNoteRegions[15], mEngine.getVertexBufferObjectManager());
         }else if(note == 16){
             a = new Sprite(589, 117, ResourceManager.getInstance().mSolfageNoteRegions[16], mEngine.getVertexBufferObjectManager());
         }else if(note == 17){
             a = new Sprite(589, 101, ResourceManager.getInstance().mSolfageNoteRegions[17], mEngine.getVertexBufferObjectManager());
         }else if(note == 18){
             a = new Sprite(589, 93, ResourceManager.getInstance().mSolfageNoteRegions[18], mEngine.getVertexBufferObjectManager());
         }else if(note == 19){
             a = new Sprite(589, 85, ResourceManager.getInstance().mSolfageNoteRegions[19], mEngine.getVertexBufferObjectManager());
         }else if(note == 20){
             a = new Sprite(589, 105, ResourceManager.getInstance().mSolfageNoteRegions[20], mEngine.getVertexBufferObjectManager());
         }else if(note == 21){
             a = new Sprite(589, 97, ResourceManager.getInstance().mSolfageNoteRegions[21], mEngine.getVertexBufferObjectManager());
         }else {
             a = new Sprite(589, 81, ResourceManager.getInstance().mSolfageNoteRegions[22], mEngine.getVertexBufferObjectManager());
         }


        // Example: with three notes already shown, noteIndex is 3, so the new sprite goes to 500 +
        // 3 * 40 = 620.
        a.setX(500+(noteIndex*40));

        noteIndex++;

        noteList.add(a);

        // Example: the seventh note is placed at 740 and noteIndex becomes 7. The first sprite is
        // removed, the six left move from 540..740 to 500..700, and noteIndex goes back to 6.
        if(noteList.size() > 6){
            detachChild(noteList.get(0));
            noteList.remove(0);
            // After the removal exactly six sprites remain, so indices 0 to 5 cover the whole row.
            noteList.get(0).setX(noteList.get(0).getX()-40);
            noteList.get(1).setX(noteList.get(1).getX()-40);
            noteList.get(2).setX(noteList.get(2).getX()-40);
            noteList.get(3).setX(noteList.get(3).getX()-40);
            noteList.get(4).setX(noteList.get(4).getX()-40);
            noteList.get(5).setX(noteList.get(5).getX()-40);

            noteIndex--;
        }

        // Detaching every sprite and attaching them all again in list order attaches the new
        // sprite and keeps the children in the same order as noteList.
        for (int i = 0; i < noteList.size(); i++) {
            detachChild(noteList.get(i));
        }

        for (int i = 0; i < noteList.size(); i++) {
            attachChild(noteList.get(i));
        }

        // Only the newest sprite, the last in the list, fades in over half a second.
        noteList.get(noteList.size()-1).registerEntityModifier(new FadeInModifier(0.5f));

    }

}
