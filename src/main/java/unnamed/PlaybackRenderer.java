/*
 * Declares the contract for a playback renderer. It is configured with a Format and a start
 * position, then started, stopped, paused and asked to render at given positions. It also takes an
 * output Surface, listeners, secure input, speed and scaling settings, and lifecycle calls to
 * release and reset.
 */
package unnamed;

import android.view.Surface;

import java.util.List;

public interface PlaybackRenderer {
   /**
    * The listeners arrive as a raw List, so element types are not checked at compile time.
    */
   void configure(Format format, long positionUs, int streamIndex, List listeners);

   void seekTo(long positionUs);

   void onStart();

   void onStop();

   /**
    * render is the only method here declared to throw a checked exception, so every caller must
    * handle RenderException.
    */
   void render(long positionUs, long elapsedRealtimeUs) throws RenderException;

   boolean isPlaybackReady();

   boolean hasOutput();

   void setOutputEnabled(boolean enabled);

   boolean processOutput(long timeUs, DecoderOutputBuffer outputBuffer);

   void setFrameListener(FrameListener listener);

   void setOutputSurface(Surface surface, SurfaceListener listener);

   Surface getOutputSurface();

   void clearOutput();

   void setMetadataListeners(List listeners);

   void queueSecureInput(CryptoInfo cryptoInfo);

   void setPlaybackSpeed(float speed);

   void setPendingRelease(boolean pendingRelease);

   void setScalingMode(int scalingMode);

   boolean maybeDropFrame(boolean enable);

   boolean supportsFormat(Format format);

   void release();

   void onEnded();

   void pause();

   void reset();
}
