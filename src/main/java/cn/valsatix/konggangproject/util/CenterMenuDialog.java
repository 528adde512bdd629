package cn.valsatix.konggangproject.util;

/**
 * Centred menu dialog. Only its item type is used: ResVideoPlayActivity keeps a list of menu
 * items that nothing fills.
 */
public class CenterMenuDialog {

    /**
     * One menu entry.
     */
    public static class MenuItemBean {
    }
}
