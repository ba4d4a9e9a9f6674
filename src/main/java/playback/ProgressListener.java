/*
 * Callbacks for buffering, preparation, completion, error and position-with-duration progress.
 */
package playback;

public interface ProgressListener {
    void onBuffering();

    void onCompleted();

    void onError();

    void onPrepared();

    void onProgress(long position, long duration);
}
