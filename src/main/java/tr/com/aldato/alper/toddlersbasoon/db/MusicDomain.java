/*
 * Plain holder for one stored note row, filled either field by field through the empty constructor
 * or all at once through the full one, which leaves id unset.
 */
package tr.com.aldato.alper.toddlersbasoon.db;

/**
 * One row of the musics table: one note of a stored recording. normal is 1 for a natural note and
 * 2 for a sharp one.
 */
public class MusicDomain {

    /**
     * Row key, 0 until setId is called, because neither constructor assigns it.
     */
    private int id;
    private String fileName;
    private int listIndex;
    private int note;
    private int normal;
    /**
     * Recorder tick of the note, held as a long like NotaDomain's time.
     */
    private long time;

    public MusicDomain() {
    }

    public MusicDomain(String fileName, int listIndex, int note, int normal, long time) {
        this.fileName = fileName;
        this.listIndex = listIndex;
        this.note = note;
        this.normal = normal;
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getListIndex() {
        return listIndex;
    }

    public void setListIndex(int listIndex) {
        this.listIndex = listIndex;
    }

    public int getNote() {
        return note;
    }

    public void setNote(int note) {
        this.note = note;
    }

    public int getNormal() {
        return normal;
    }

    public void setNormal(int normal) {
        this.normal = normal;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
