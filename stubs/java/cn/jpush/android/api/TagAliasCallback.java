// Stand-in for JPush's TagAliasCallback (cn.jpush.android.api), a push SDK no Maven registry
// serves: the answer to setAliasAndTags.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    /** resultCode 0 means the alias and tags were set. */
    void gotResult(int resultCode, String alias, Set<String> tags);
}
