/*
 * An image view used as an on/off switch. setSwitchState keeps the view's selected state and its
 * drawable in step, and both constructors start the switch off.
 */
package com.zalsavio.common.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.zalsavio.common.R;

/**
 * On/off switch drawn as an image (R.drawable.ic_switch_on / ic_switch_off); the state is also the
 * view's selected state. Its owner flips it on click.
 */
public class SwitchImage extends AppCompatImageView {

    public SwitchImage(Context context) {
        this(context, null);
    }

    public SwitchImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view starts off, so one inflated from XML shows the off image until its owner calls
        // setSwitchState.
        setSwitchState(false);
    }

    public void setSwitchState(boolean on) {
        setSelected(on);
        setImageResource(on ? R.drawable.ic_switch_on : R.drawable.ic_switch_off);
    }
}
