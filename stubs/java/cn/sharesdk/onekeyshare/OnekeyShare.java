// Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare), an SDK no Maven registry serves:
// a plain chooser of platforms that reports the choice to the PlatformActionListener.
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * Keeps what is to be shared; show lists the platforms in a dialog titled with the share's title.
 * Picking one answers onComplete with that platform; cancelling the dialog answers onCancel.
 */
public class OnekeyShare {

    private static final String[] PLATFORMS = {"Wechat", "WechatMoments", "SinaWeibo"};
    private static final String[] LABELS = {"微信好友", "微信朋友圈", "新浪微博"};

    /**
     * Apart from the title, none of the stored settings is ever read back, so they have no effect
     * in this stub, unlike ShareSDK, which uses them to build the share.
     */
    private final HashMap<String, Object> params = new HashMap<String, Object>();
    private PlatformActionListener callback;
    private AlertDialog dialog;

    public void disableSSOWhenAuthorize() {
        params.put("disableSSO", true);
    }

    public void setNotification(int icon, String title) {
        params.put("notificationIcon", icon);
        params.put("notificationTitle", title);
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setSite(String site) {
        params.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        params.put("siteUrl", siteUrl);
    }

    public void setImagePath(String imagePath) {
        params.put("imagePath", imagePath);
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show(Context context) {
        dialog = new AlertDialog.Builder(context)
                .setTitle((String) params.get("title"))
                .setItems(LABELS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (callback != null) {
                            // Picking a platform reports success straight away with an empty
                            // result map, and nothing is sent, whereas ShareSDK's OnekeyShare
                            // shares the content to the chosen platform.
                            callback.onComplete(new Platform(PLATFORMS[which]), Platform.ACTION_SHARE, new HashMap<String, Object>());
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        if (callback != null) {
                            callback.onCancel(null, Platform.ACTION_SHARE);
                        }
                    }
                })
                .show();
    }
}
