package cn.valsatix.konggangproject.intface;

import cn.valsatix.konggangproject.bean.KQTJDetailBean_tf;

/**
 * Expand / collapse of a row in the attendance statistics tree.
 */
public interface ItemDataClickListener {

    void onExpandChildren(KQTJDetailBean_tf bean);

    void onHideChildren(KQTJDetailBean_tf bean);
}
