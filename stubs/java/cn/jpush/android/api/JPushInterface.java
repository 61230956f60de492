// Stand-in for JPush's JPushInterface (cn.jpush.android.api), a push SDK no Maven registry serves:
// tag filtering by the push service's rules, the device's alias and tags kept in memory, and the
// names of the custom-message broadcast the push service sends the app.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {

    /** The broadcast of a custom message; its text is the extra EXTRA_MESSAGE. */
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    private static String alias;
    private static Set<String> tags = new LinkedHashSet<String>();

    /**
     * Keeps the tags the push service accepts: not empty, at most 40 bytes in UTF-8, made of
     * letters, digits, '_', Chinese characters and @!#$&*+=.|
     */
    public static Set<String> filterValidTags(Set<String> tags) {
        Set<String> valid = new LinkedHashSet<String>();
        for (String tag : tags) {
            if (isValidTag(tag)) {
                valid.add(tag);
            }
        }
        return valid;
    }

    private static boolean isValidTag(String tag) {
        if (tag == null || tag.isEmpty() || tag.getBytes(StandardCharsets.UTF_8).length > 40) {
            return false;
        }
        for (int i = 0; i < tag.length(); i++) {
            char c = tag.charAt(i);
            boolean ok = (c < 128 && Character.isLetterOrDigit(c)) || "_@!#$&*+=.|".indexOf(c) >= 0
                    || Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    /**
     * Replaces the device's alias and tags; a null alias or null tags leaves that one as it was.
     * The callback is answered on the main thread with 0 and the alias and tags now set.
     */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags, final TagAliasCallback callback) {
        if (alias != null) {
            JPushInterface.alias = alias;
        }
        if (tags != null) {
            JPushInterface.tags = new LinkedHashSet<String>(tags);
        }
        final String newAlias = JPushInterface.alias;
        final Set<String> newTags = JPushInterface.tags;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, newAlias, newTags);
                }
            });
        }
    }
}
