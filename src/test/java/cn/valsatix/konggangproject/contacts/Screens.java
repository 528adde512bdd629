package cn.valsatix.konggangproject.contacts;

import cn.valsatix.konggangproject.MyApplication;

/** Finding and tapping what a screen shows, for the contacts tests. */
class Screens {

    static MyApplication app() {
        return MyApplication.getInstance();
    }
}
