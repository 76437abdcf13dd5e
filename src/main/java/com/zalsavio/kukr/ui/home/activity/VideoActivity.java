/*
 * Plays one video from a URI in a VideoView with standard media controls. Playback starts in the
 * prepared callback, not right after setVideoURI, because the player is ready only once
 * preparation finishes. An error during preparation or playback swaps the video for the error
 * panel. start builds the intent with the url and title extras that initView reads.
 */
package com.zalsavio.kukr.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import com.zalsavio.common.utils.StringUtil;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;

/**
 * Plays the video at the "url" extra under the "title" extra; a missing or unplayable url shows
 * the error panel instead.
 */
public class VideoActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.video)
    VideoView videoView;
    @BindView(R.id.error_hint)
    TextView errorHint;
    @BindView(R.id.error)
    LinearLayout error;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void initView() {
        String url = getIntent().getStringExtra("url");
        title.setText(getIntent().getStringExtra("title"));
        // A missing or empty url skips player setup entirely, so no listeners are attached and no
        // video is set.
        if (StringUtil.isNullOrEmpty(url)) {
            showError();
            return;
        }
        videoView.setMediaController(new MediaController(this));
        // The listeners are set before setVideoURI, so they are already in place when preparation
        // begins.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoView.start();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                showError();
                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own and does not report completion.
                return true;
            }
        });
        videoView.setVideoURI(Uri.parse(url));
    }

    private void showError() {
        videoView.setVisibility(View.GONE);
        error.setVisibility(View.VISIBLE);
        // The hint gets no click listener, so the error panel offers no retry.
        errorHint.setText("加载失败");
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void onBaseClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases the player when the screen goes away. This also runs after the early
        // return, when no video was ever set.
        videoView.stopPlayback();
    }

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
