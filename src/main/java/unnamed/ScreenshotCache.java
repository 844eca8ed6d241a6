/*
 * Keeps one captured screenshot in memory for a short time and hands it to the overlay service.
 * presentCapture checks the bitmap's dimensions, copies it and may crop the system bars. It then
 * stores the result as the cached bitmap under cacheLock, schedules expiry on the main thread and
 * starts OverlaySearchService with a capture ticket. takeCachedBitmap later removes that bitmap,
 * provided it is at most 30 seconds old.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import app.dorbevan.OverlaySearchService;

import java.io.File;

public abstract class ScreenshotCache {
   /**
    * This class changes it only while holding cacheLock. clearCachedBitmap does not lock on its
    * own, so its callers hold the lock.
    */
   public static Bitmap cachedBitmap;
   /**
    * The elapsedRealtime at which the bitmap was stored, or 0 when nothing is cached.
    */
   public static long cachedAtMillis;
   public static final Object cacheLock = new Object();
   public static final Handler mainHandler;

   public static void clearCachedBitmap() {
      // The dropped bitmap is recycled, which frees its pixel memory at once instead of waiting
      // for collection.
      if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
         cachedBitmap.recycle();
      }

      cachedBitmap = null;
      cachedAtMillis = 0L;
   }

   public static Bitmap takeCachedBitmap() {
      // Taking is one-shot, so a second call returns null. Example: a bitmap stored at 10,000 ms
      // and taken at 25,000 ms has age 15,000 and is returned. Taken at 45,000 ms, it is recycled
      // and null comes back.
      synchronized(cacheLock) {
         if (cachedBitmap != null) {
            long age = SystemClock.elapsedRealtime() - cachedAtMillis;
            // A negative age also fails this test, so a stored time later than the clock discards
            // the bitmap.
            if (age >= 0L && age <= 30000L) {
               Bitmap bitmap = cachedBitmap;
               cachedBitmap = null;
               cachedAtMillis = 0L;
               return bitmap;
            }

            clearCachedBitmap();
         }

         return null;
      }
   }

   public static boolean presentCapture(Context context, Bitmap bitmap, String source) {
      if (bitmap.isRecycled()) {
         return false;
      } else {
         int width = bitmap.getWidth();
         int height = bitmap.getHeight();
         // Limits each side to 8000 pixels and the area to 16,000,000 pixels. Dividing instead of
         // multiplying keeps the area test from overflowing int. Example: 4000 by 4000 passes
         // because 4000 <= 16,000,000 / 4000, while 5000 by 4000 fails.
         if (width > 0 && height > 0 && width <= 8000 && height <= 8000 && width <= 16000000 / height) {
            long startedAt = SystemClock.elapsedRealtime();
            Bitmap copy = null;
            Bitmap presented = null;

            try {
               // Works on an ARGB_8888 copy, so the cache never holds or recycles the caller's
               // bitmap.
               copy = bitmap.copy(Bitmap.Config.ARGB_8888, false);
               if (copy == null) {
                  throw new IllegalStateException("Unable to copy screenshot");
               }

               presented = copy;
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                  try {
                     WindowMetrics metrics = ((WindowManager)context.getSystemService("window")).getCurrentWindowMetrics();
                     WindowInsets insets = metrics.getWindowInsets();
                     int top;
                     if (insets.isVisible(WindowInsets.Type.statusBars())) {
                        top = insets.getInsets(WindowInsets.Type.statusBars()).top;
                     } else {
                        top = 0;
                     }

                     int bottom;
                     if (insets.isVisible(WindowInsets.Type.navigationBars())) {
                        bottom = insets.getInsets(WindowInsets.Type.navigationBars()).bottom;
                     } else {
                        bottom = 0;
                     }

                     // crop the system bars only when the capture matches the whole window
                     if (Math.abs(copy.getWidth() - metrics.getBounds().width()) <= 3 && Math.abs(copy.getHeight() - metrics.getBounds().height()) <= 3 && (top > 0 || bottom > 0) && top + bottom < copy.getHeight() / 4) {
                        presented = Bitmap.createBitmap(copy, 0, top, copy.getWidth(), copy.getHeight() - top - bottom);
                        Log.i("DorbeVanCapture", "Excluded system chrome top=" + top + " bottom=" + bottom);
                     }
                  } catch (Exception e) {
                     // If the inset lookup fails, the uncropped copy is presented.
                     Log.w("DorbeVanCapture", "Could not determine display insets");
                  }
               }

               // A capture file left in the cache directory is deleted, so only the in-memory copy
               // remains; a failed delete is only logged.
               File legacyCapture = new File(context.getCacheDir(), "last_capture.png");
               if (legacyCapture.isFile() && !legacyCapture.delete()) {
                  Log.w("DorbeVanCapture", "Legacy capture cache could not be cleared");
               }

               String ticket = CaptureTickets.create(context);
               long cachedAt = SystemClock.elapsedRealtime();
               // Any earlier cached bitmap is recycled before the new one replaces it.
               synchronized(cacheLock) {
                  clearCachedBitmap();
                  cachedBitmap = presented;
                  cachedAtMillis = cachedAt;
               }

               // the cache owns the presented bitmap from here on
               if (copy == presented) {
                  // Clearing these locals keeps the finally block from recycling the bitmap the
                  // cache now holds. When a crop was made, copy stays set and is recycled there.
                  copy = null;
               }

               presented = null;
               // The 31,000 ms delay is one second past the 30,000 ms take window; the runnable
               // receives the time the bitmap was stored.
               mainHandler.postDelayed(new ScreenshotExpiryRunnable(cachedAt), 31000L);
               context.startForegroundService((new Intent(context, OverlaySearchService.class)).setAction("app.dorbevan.OVERLAY_SHOW").putExtra("app.dorbevan.captureSource", source).putExtra("app.dorbevan.captureTicket", ticket));
               Log.i("DorbeVanPerf", "Memory-only screenshot handoff in " + (SystemClock.elapsedRealtime() - startedAt) + "" + Thread.currentThread().getName());
               return true;
            } catch (Exception | OutOfMemoryError e) {
               // On any failure, including running out of memory, both the cached bitmap and the
               // capture ticket are cleared before returning false.
               synchronized(cacheLock) {
                  clearCachedBitmap();
               }

               CaptureTickets.clear(context);
               Log.e("DorbeVanCapture", "Unable to present captured screen", e);
               return false;
            } finally {
               // Recycles any bitmap that was not handed to the cache, so an early exception does
               // not leave an unused bitmap alive.
               if (presented != null && !presented.isRecycled()) {
                  presented.recycle();
               }

               if (copy != null && copy != presented && !copy.isRecycled()) {
                  copy.recycle();
               }
            }
         } else {
            Log.w("DorbeVanCapture", "Screenshot exceeds safe pixel dimensions");
            return false;
         }
      }
   }

   static {
      mainHandler = new Handler(Looper.getMainLooper());
   }
}
