// Stand-in for Umeng share's SnsPlatform (not served): a platform as the share board shows it.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Carries only the platform and its show word, where Umeng's also has keyword and icon fields.
 */
public class SnsPlatform {

    public final SHARE_MEDIA mPlatform;
    public final String mShowWord;

    public SnsPlatform(SHARE_MEDIA platform, String showWord) {
        mPlatform = platform;
        mShowWord = showWord;
    }

    @Override
    public String toString() {
        return mShowWord;
    }
}
