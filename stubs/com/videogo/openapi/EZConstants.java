// Stand-in for the Ezviz SDK's EZConstants: the message codes an EZPlayer sends to its handler.
package com.videogo.openapi;

public class EZConstants {

    public static class EZRealPlayConstants {
        /** Live view is playing; msg.obj is null. */
        public static final int MSG_REALPLAY_PLAY_SUCCESS = 102;
        /** Live view could not start; msg.obj is the ErrorInfo. */
        public static final int MSG_REALPLAY_PLAY_FAIL = 103;
    }
}
