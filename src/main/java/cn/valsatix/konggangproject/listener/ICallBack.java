package cn.valsatix.konggangproject.listener;

/**
 * Search callback of SearchView: called with the text to search for.
 */
public interface ICallBack {

    void searchAction(String string);
}
