package cn.valsatix.konggangproject.bean;

/**
 * A tile of the home page grid: icon and title.
 */
public class HomeEntity {
    private int resId;
    private String name;

    public HomeEntity(int resId, String name) {
        this.resId = resId;
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public String getName() {
        return name;
    }
}
