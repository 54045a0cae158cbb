/*
 * Plays a single video full screen. start() passes a path string as the "uri" extra, and onCreate
 * parses it into a Uri and starts a VideoView under a black status bar. An empty or missing value
 * closes the screen immediately, playback pauses in onPause, and the close icon finishes the
 * activity.
 */
package com.dev.module_picture_select.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.dev.module_picture_select.R;

/**
 * 播放
 */
public class PlayVideoActivity extends BaseSelectActivity {

    private VideoView videoView;
    private ImageView ivClose;
    public static void start(Context context,String path){
        Intent intent = new Intent(context, PlayVideoActivity.class);
        intent.putExtra("uri",path);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(this,"#000000");
        setContentView(R.layout.activity_play_video);
        videoView = findViewById(R.id.videoView);
        ivClose = findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String uriPath = getIntent().getStringExtra("uri");
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string.
        if (!TextUtils.isEmpty(uriPath)){
            videoView.setVideoURI(Uri.parse(uriPath));
            videoView.start();
        } else {
            finish();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null){
            videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
