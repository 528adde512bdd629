package cn.valsatix.konggangproject.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.valsatix.konggangproject.util.LogUtils;

import java.util.Set;

/**
 * Sends JPush alias and tag operations. Each operation carries a sequence number; callers raise
 * sequence before each one so the SDK's answers can be matched to it.
 */
public class TagAliasOperatorHelper {
    private static final String TAG = "JPush";

    public static final int ACTION_SET = 2;

    public static int sequence = 1;

    private static TagAliasOperatorHelper instance;

    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    /**
     * One operation: action (ACTION_SET replaces the alias or the tags), and the alias when
     * isAliasAction, else the tags.
     */
    public static class TagAliasBean {
        public int action;
        public Set<String> tags;
        public String alias;
        public boolean isAliasAction;

        @Override
        public String toString() {
            return "TagAliasBean{action=" + action + ", alias=" + alias + ", tags=" + tags
                    + ", isAliasAction=" + isAliasAction + "}";
        }
    }

    public void handleAction(Context context, int sequence, TagAliasBean bean) {
        if (context == null || bean == null) {
            LogUtils.e(TAG, "handleAction: no context or operation");
            return;
        }
        if (bean.action != ACTION_SET) {
            LogUtils.e(TAG, "handleAction: unsupported action " + bean);
            return;
        }
        LogUtils.e(TAG, "handleAction sequence=" + sequence + " " + bean);
        if (bean.isAliasAction) {
            JPushInterface.setAlias(context, sequence, bean.alias);
        } else {
            JPushInterface.setTags(context, sequence, bean.tags);
        }
    }
}
