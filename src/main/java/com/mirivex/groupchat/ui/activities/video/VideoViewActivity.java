/*
 * Plays one video with standard media controls and a close button in the top bar. The source comes
 * from the "videourl" intent extra, which getMedia reads either as a web URL or as a raw resource
 * name in this package. onStart builds the player and starts it once it is prepared. onPause
 * records the playback position and onStop stops playback. onSaveInstanceState carries that
 * position across recreation, so the next onStart resumes from it.
 */
package com.mirivex.groupchat.ui.activities.video;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.zalledor.app.R;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

public class VideoViewActivity extends BaseFrameActivity implements View.OnClickListener {
    private static final String PLAYBACK_TIME = "play_time";
    /**
     * Static, so it holds the value read by the most recent onCreate and is shared by every
     * instance of this activity.
     */
    private static String VIDEO_SAMPLE;
    private VideoView mVideoView;
    private ProgressBar progressBar;
    /**
     * Milliseconds into the video; 0 means start from the beginning.
     */
    private int mCurrentPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentPane(R.layout.activity_video_view);
        VIDEO_SAMPLE = getIntent().getStringExtra("videourl");
        mVideoView = findViewById(R.id.videoview);
        progressBar = findViewById(R.id.progress_buffer);
        findViewById(R.id.common_topbar_leftarrow).setVisibility(View.GONE);
        ImageView ivAction = (ImageView) findViewById(R.id.common_topbar_rightarrow);
        ivAction.setImageResource(R.drawable.ic_close);
        ivAction.setVisibility(View.VISIBLE);
        ivAction.setOnClickListener(this);


        // On recreation, this restores the position written by onSaveInstanceState so the prepared
        // listener seeks back to it.
        if (savedInstanceState != null) {
            mCurrentPosition = savedInstanceState.getInt(PLAYBACK_TIME);
        }
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(mVideoView);
        mVideoView.setMediaController(mediaController);
    }

    @Override
    protected void onStart() {
        super.onStart();
        initializePlayer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This runs before onStop calls stopPlayback, so the position is read while the player
        // still holds it.
        mCurrentPosition = mVideoView.getCurrentPosition();
    }

    @Override
    protected void onStop() {
        super.onStop();
        releasePlayer();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(PLAYBACK_TIME, mCurrentPosition);
    }

    private void initializePlayer() {
        progressBar.setVisibility(View.VISIBLE);
        Uri videoUri = getMedia();

        mVideoView.setVideoURI(videoUri);

        mVideoView.setOnPreparedListener(mp -> {
            progressBar.setVisibility(View.INVISIBLE);
            // A saved position of 42000 resumes 42 seconds in; with no saved position, playback
            // starts from 1 ms.
            if (mCurrentPosition > 0) {
                mVideoView.seekTo(mCurrentPosition);
            } else {
                mVideoView.seekTo(1);
            }
            mVideoView.start();
        });

        // Rewinds to the start after playback ends, but does not play again.
        mVideoView.setOnCompletionListener(mp -> {
            mVideoView.seekTo(0);
        });
    }

    private void releasePlayer() {
        mVideoView.stopPlayback();
    }

    private Uri getMedia() {
        if (URLUtil.isValidUrl(VIDEO_SAMPLE)) {
            return Uri.parse(VIDEO_SAMPLE);
        } else {
            return Uri.parse("android.resource://" + getPackageName() + "/raw/"
                    + VIDEO_SAMPLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.common_topbar_rightarrow) finish();
    }
}
