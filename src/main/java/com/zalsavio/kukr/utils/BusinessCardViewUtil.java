/*
 * Shows or hides business-card badge ImageViews by integer status codes. Each method shows its
 * image only for the status values it knows. Any other value sets GONE, so the badge also gives up
 * its layout space.
 */
package com.zalsavio.kukr.utils;

import android.view.View;
import android.widget.ImageView;

import com.zalsavio.kukr.R;

public class BusinessCardViewUtil {

    // 显示等级显示图片
    public static void setCardLevel(ImageView iv, int status) {
        // Status 1 or 2 shows the level badge with whatever image the layout already holds; any
        // other value, including 0 or negatives, hides it.
        switch (status) {
            case 1:
                iv.setVisibility(View.VISIBLE);
                break;
            case 2:
                iv.setVisibility(View.VISIBLE);
                break;
            default:
                iv.setVisibility(View.GONE);
                break;
        }
    }

    // 显示实名认证图片
    public static void setCardRealNameStatus(ImageView iv, int status) {
        // Only status 1 both shows the view and sets the real-name badge image; other values hide
        // it and leave the image as it was.
        switch (status) {
            case 1:
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(R.mipmap.ic_businesscard_autonym);
                break;
            default:
                iv.setVisibility(View.GONE);
                break;
        }
    }
}
