// A stand-in for GSYVideoPlayer's standard player view: a plain view without decoding, whose clock runs through the length of the HLS playlist, because GSYVideoPlayer is not served here.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSE = 3;
    public static final int STATE_COMPLETE = 4;
    public static final int STATE_ERROR = 5;

    private static final long TICK = 1000L;
    private static final OkHttpClient client = new OkHttpClient();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            currentPosition = (int) Math.min(duration, currentPosition + TICK);
            reportProgress();
            if (currentPosition >= duration) {
                setState(STATE_COMPLETE);
                onAutoCompletion();
            } else {
                handler.postDelayed(this, TICK);
            }
        }
    };

    private ImageView thumbImageView;
    private LinearLayout topLayout;
    private ImageView backButton;
    private TextView titleTextView;
    private ImageView fullscreenButton;

    protected String url;
    protected Map<String, String> headers;
    protected String title;
    protected long seekOnStart;
    protected int currentPosition;
    protected int duration;
    protected int state = STATE_NORMAL;

    private int generation;
    private boolean pauseWhenReady;
    private GSYVideoProgressListener progressListener;
    private float seekRatio = 1f;
    private boolean touchWiget;
    private boolean hideTopLayoutWhenSmall;
    private boolean showFullAnimation = true;
    private boolean needLockFull;
    private boolean autoFullWithSize;
    private float downX;

    private boolean fullscreen;
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);

        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        topLayout = new LinearLayout(context);
        topLayout.setOrientation(LinearLayout.HORIZONTAL);
        topLayout.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_media_previous);
        backButton.setContentDescription("back");
        backButton.setPadding(pad, pad, pad, pad);
        topLayout.addView(backButton);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setSingleLine(true);
        topLayout.addView(titleTextView);
        addView(topLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        fullscreenButton.setContentDescription("fullscreen");
        fullscreenButton.setPadding(pad, pad, pad, pad);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        stopClock();
        this.url = url;
        this.headers = mapHeadData;
        this.title = title;
        titleTextView.setText(title);
        currentPosition = 0;
        duration = 0;
        setState(STATE_NORMAL);
        return true;
    }

    public void setSeekOnStart(long seekOnStart) {
        this.seekOnStart = seekOnStart;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        this.progressListener = listener;
    }

    public void setSeekRatio(float seekRatio) {
        this.seekRatio = seekRatio;
    }

    public void setIsTouchWiget(boolean touchWiget) {
        this.touchWiget = touchWiget;
    }

    public void setHideTopLayoutWhenSmall(boolean hide) {
        this.hideTopLayoutWhenSmall = hide;
        updateTopLayout();
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
    }

    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        this.autoFullWithSize = autoFullWithSize;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public ImageView getThumbImageView() {
        return thumbImageView;
    }

    public void startPlayLogic() {
        stopClock();
        GSYVideoManager.setCurrentPlayer(this);
        final int startGeneration = generation;
        final String playUrl = url;
        final Map<String, String> playHeaders = headers;
        final long seek = seekOnStart;
        seekOnStart = 0;
        currentPosition = 0;
        duration = 0;
        setState(STATE_PREPARING);
        new Thread(new Runnable() {
            @Override
            public void run() {
                int length;
                try {
                    length = readPlaylistLength(playUrl, playHeaders);
                } catch (IOException | RuntimeException e) {
                    length = 0;
                }
                final int total = length;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onPlaylistRead(startGeneration, total, seek);
                    }
                });
            }
        }).start();
    }

    public void onVideoPause() {
        if (state == STATE_PLAYING) {
            handler.removeCallbacks(tick);
            setState(STATE_PAUSE);
        } else if (state == STATE_PREPARING) {
            pauseWhenReady = true;
        }
    }

    public void onVideoResume() {
        pauseWhenReady = false;
        if (state == STATE_PAUSE) {
            setState(STATE_PLAYING);
            handler.postDelayed(tick, TICK);
        }
    }

    public void release() {
        stopClock();
        exitWindowFullscreen();
        currentPosition = 0;
        setState(STATE_NORMAL);
    }

    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = findActivity(context);
        if (activity == null || fullscreen || !(getParent() instanceof ViewGroup)) {
            return this;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        normalParent.removeView(this);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.hide();
            }
        }
        fullscreen = true;
        updateTopLayout();
        return this;
    }

    public boolean isIfCurrentIsFullscreen() {
        return fullscreen;
    }

    public boolean exitWindowFullscreen() {
        if (!fullscreen) {
            return false;
        }
        Activity activity = findActivity(getContext());
        ((ViewGroup) getParent()).removeView(this);
        normalParent.addView(this, normalIndex, normalParams);
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (activity instanceof AppCompatActivity) {
                ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
                if (bar != null) {
                    bar.show();
                }
            }
        }
        fullscreen = false;
        normalParent = null;
        normalParams = null;
        updateTopLayout();
        return true;
    }

    protected void onAutoCompletion() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchWiget || duration <= 0 || getWidth() == 0 || (state != STATE_PLAYING && state != STATE_PAUSE)) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float moved = (event.getX() - downX) / getWidth() * duration / seekRatio;
            currentPosition = (int) Math.max(0, Math.min(duration, currentPosition + (long) moved));
            reportProgress();
        }
        return true;
    }

    private void onPlaylistRead(int startGeneration, int total, long seek) {
        if (startGeneration != generation) {
            return;
        }
        if (total <= 0) {
            setState(STATE_ERROR);
            return;
        }
        duration = total;
        currentPosition = (int) Math.max(0, Math.min(seek, duration));
        reportProgress();
        if (pauseWhenReady) {
            pauseWhenReady = false;
            setState(STATE_PAUSE);
        } else {
            setState(STATE_PLAYING);
            handler.postDelayed(tick, TICK);
        }
    }

    private void stopClock() {
        generation++;
        pauseWhenReady = false;
        handler.removeCallbacks(tick);
    }

    private void setState(int state) {
        this.state = state;
        thumbImageView.setVisibility(state == STATE_PLAYING || state == STATE_PAUSE ? GONE : VISIBLE);
    }

    private void reportProgress() {
        if (progressListener != null) {
            int progress = duration > 0 ? (int) (currentPosition * 100L / duration) : 0;
            progressListener.onProgress(progress, progress, currentPosition, duration);
        }
    }

    private void updateTopLayout() {
        topLayout.setVisibility(fullscreen || !hideTopLayoutWhenSmall ? VISIBLE : GONE);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // Sums the #EXTINF segment durations in milliseconds, following a master playlist to its first variant.
    private static int readPlaylistLength(String playlistUrl, Map<String, String> headers) throws IOException {
        for (int depth = 0; depth < 4; depth++) {
            Request.Builder builder = new Request.Builder().url(playlistUrl);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    builder.header(header.getKey(), header.getValue());
                }
            }
            String variant = null;
            double seconds = 0;
            try (Response response = client.newCall(builder.build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("HTTP " + response.code() + " for " + playlistUrl);
                }
                BufferedReader reader = new BufferedReader(response.body().charStream());
                String line = reader.readLine();
                if (line == null || !line.replace("\uFEFF", "").trim().startsWith("#EXTM3U")) {
                    throw new IOException("Not an HLS playlist: " + playlistUrl);
                }
                boolean streamInf = false;
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    if (line.startsWith("#EXTINF:")) {
                        String value = line.substring("#EXTINF:".length());
                        int comma = value.indexOf(',');
                        seconds += Double.parseDouble((comma < 0 ? value : value.substring(0, comma)).trim());
                    } else if (line.startsWith("#EXT-X-STREAM-INF")) {
                        streamInf = true;
                    } else if (streamInf && line.length() > 0 && !line.startsWith("#")) {
                        HttpUrl next = response.request().url().resolve(line);
                        if (next == null) {
                            throw new IOException("Bad variant " + line);
                        }
                        variant = next.toString();
                        break;
                    }
                }
            }
            if (variant == null) {
                return (int) Math.round(seconds * 1000);
            }
            playlistUrl = variant;
        }
        throw new IOException("Too many nested playlists");
    }
}
