/*
 * Contract for a media player. It covers the source (canPlay, setSource) and transport (start,
 * pause, seekTo, stop). It also answers queries for position, duration, buffering, live and play
 * state, and holds flags for mute, looping, repeat and picture-in-picture. Seek, size and
 * visibility callbacks are registered through setters, and getControls returns the PlayerControls.
 */
package playback;

import media.MediaSource;

import tracks.TrackInfo;

public interface PlaybackApi {
    boolean canPlay(MediaSource source);

    void detach();

    long getBufferedPosition();

    int getBufferPercent();

    PlayerControls getControls();

    long getDuration();

    long getElapsedTime();

    int getPlayState();

    long getPosition();

    TrackInfo getTrackInfo();

    boolean isBuffering();

    boolean isLive();

    boolean isMuted();

    boolean isPlaying();

    boolean isSeekable();

    void pause();

    void seekTo(long position);

    void setAutoPlay(boolean autoPlay);

    void setBufferSize(long size);

    void setLooping(boolean loop);

    void setMutedFlag(boolean mute);

    void setPaused(boolean paused);

    void setPiPMode(boolean piPMode);

    void setPosition(long position);

    void setRepeat(boolean repeat, int count);

    void setSeekHandler(SeekHandler seekHandler);

    void setSizeListener(SizeListener sizeListener);

    void setSource(MediaSource source);

    void setVisibilityListener(ActiveToggle activeToggle);

    void start();

    void stop();
}
