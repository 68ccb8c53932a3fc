package tr.com.aldato.alper.toddlersbasoon.recorder;

/**
 * One recorded note: the key's index, whether it is a natural or a sharp key, and the recorder
 * tick at which it was pressed.
 */
public class NotaDomain {

    private boolean normal;
    private int nota;
    private long time;

    public boolean isNormal() {
        return normal;
    }

    public void setNormal(boolean normal) {
        this.normal = normal;
    }

    public int getNota() {
        return nota;
    }

    public void setNota(int nota) {
        this.nota = nota;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
