// Stand-in for android-gif-drawable's GifImageView: the served library decodes GIFs in a native library that
// cannot load under Robolectric here, so this plain ImageView shows its image without animating it.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
