package cn.valsatix.konggangproject.intface;

/**
 * Asks the list's owner to scroll to a position (after rows were expanded or collapsed).
 */
public interface OnScrollToListener {

    void scrollTo(int pos);
}
