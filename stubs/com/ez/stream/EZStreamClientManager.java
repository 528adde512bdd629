// Stand-in for the Ezviz stream client's EZStreamClientManager: there are no cached stream tokens,
// so clearTokens always succeeds (0).
package com.ez.stream;

import android.content.Context;

public class EZStreamClientManager {

    private static EZStreamClientManager instance;

    private EZStreamClientManager() {
    }

    public static synchronized EZStreamClientManager create(Context context) {
        if (instance == null) {
            instance = new EZStreamClientManager();
        }
        return instance;
    }

    public int clearTokens() {
        return 0;
    }
}
