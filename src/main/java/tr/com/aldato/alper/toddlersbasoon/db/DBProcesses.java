/*
 * Converts recordings between NotaDomain notes, which carry a boolean normal flag, and MusicDomain
 * database rows, which store that flag as an integer. Every method opens a new DatabaseHandler on
 * GameResources.activity and hands off one call to it. A recording has no row of its own: it is
 * the set of rows that share a name.
 */
package tr.com.aldato.alper.toddlersbasoon.db;

import java.util.ArrayList;

import tr.com.aldato.alper.toddlersbasoon.GameResources;
import tr.com.aldato.alper.toddlersbasoon.recorder.NotaDomain;

public class DBProcesses {

    /**
     * Writes one row per note, all under musicName and all with list index 0. Rows are only added,
     * so saving twice under the same name adds the second set of notes to the first.
     */
    public static void record(String musicName, ArrayList<NotaDomain> list) {

        DatabaseHandler db = new DatabaseHandler(GameResources.activity);

        ArrayList<MusicDomain> musicList = new ArrayList<>();
        int normal;
        for (NotaDomain item : list) {

            // A normal note is stored as 1 and a sharp note as 2. getMusic reads this back.
            if(item.isNormal()) {
                normal = 1;
            } else {
                normal = 2;
            }

            musicList.add(new MusicDomain(musicName, 0,item.getNota(), normal, item.getTime()));
        }

        db.addMusic(musicList);

    }

    /**
     * Reverses record. Only a stored 1 becomes normal, so 2 or any other value comes back as a
     * sharp note. Notes keep the order of the rows the query returns.
     */
    public static ArrayList<NotaDomain> getMusic(String musicName) {

        DatabaseHandler db = new DatabaseHandler(GameResources.activity);

        ArrayList<MusicDomain> musicList = db.getMusic(musicName);

        ArrayList<NotaDomain> notaList = new ArrayList<>();
        NotaDomain n;
        for (MusicDomain item : musicList) {
            n = new NotaDomain();

            if(item.getNormal() == 1)
                n.setNormal(true);
            else
                n.setNormal(false);

            n.setNota(item.getNote());
            n.setTime(item.getTime());
            notaList.add(n);
        }

        return notaList;
    }

    /**
     * Gives one entry per saved recording, sorted by name.
     */
    public static ArrayList<String> getMusicNamesList() {
        DatabaseHandler db = new DatabaseHandler(GameResources.activity);

        return db.getNamesOfMusics();
    }

    /**
     * Removes every note row stored under this exact name.
     */
    public static void deleteMusic(String musicName) {
        DatabaseHandler db = new DatabaseHandler(GameResources.activity);

        db.deleteMusic(musicName);
    }
}
