// Stand-in for ShareSDK's Platform (cn.sharesdk.framework), an SDK no Maven registry serves: the
// platform a share went to.
package cn.sharesdk.framework;

public class Platform {

    /** The action reported to PlatformActionListener for a share. */
    public static final int ACTION_SHARE = 9;

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
