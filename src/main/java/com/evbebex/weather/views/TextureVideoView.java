package com.evbebex.weather.views;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Plays a video of the app's raw resources once on a TextureView, through a MediaPlayer. A video
 * that cannot be played leaves the view empty.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {
    @Nullable
    private Uri uri;
    @Nullable
    private Surface surface;
    @Nullable
    private MediaPlayer player;
    private boolean prepared;
    private boolean playRequested;

    public TextureVideoView(@NonNull Context context) {
        this(context, null);
    }

    public TextureVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    /** The raw resource to play; a video already loaded is dropped. */
    public void setRawData(int rawRes) {
        uri = Uri.parse("android.resource://" + getContext().getPackageName() + "/" + rawRes);
        release();
    }

    /** Plays the video, or as soon as the view has a surface to draw it on. */
    public void start() {
        playRequested = true;
        if (player == null) {
            open();
        } else if (prepared) {
            player.start();
        }
    }

    /** Stops the video and lets the player go. */
    public void stop() {
        playRequested = false;
        release();
    }

    private void open() {
        if (uri == null || surface == null) {
            return;
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(getContext(), uri);
            mediaPlayer.setSurface(surface);
            mediaPlayer.setOnPreparedListener(mp -> {
                prepared = true;
                if (playRequested) {
                    mp.start();
                }
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                release();
                return true;
            });
            player = mediaPlayer;
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            player = null;
            mediaPlayer.release();
        }
    }

    private void release() {
        prepared = false;
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        if (playRequested) {
            open();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surfaceTexture) {
        release();
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surfaceTexture) {
    }
}
