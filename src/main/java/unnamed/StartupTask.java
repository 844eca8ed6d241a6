/*
 * Runs one step of a staged startup chain, picked by the stage number. Stage 0, on the main
 * looper, posts stage 1 with a delay. Stage 1 hands stage 2 to a one-thread executor, and stage 2
 * writes the profile. Any other stage deletes the image_share cache directory.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.io.File;
import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class StartupTask implements Runnable {
    public final int stage;
    public final Context context;

    /**
     * The initializer argument is not stored; this constructor always starts at stage 0.
     */
    public StartupTask(ProfileInstallerInitializer initializer, Context context) {
        this.stage = 0;
        this.context = context;
    }

    public StartupTask(Context context, int i) {
        this.stage = i;
        this.context = context;
    }

    @Override
    public final void run() {
        Context context = this.context;
        switch (this.stage) {
            case 0:
                {
                    Handler handler = MainHandlers.createHandler(Looper.getMainLooper());
                    // Math.max(1000, 1) is 1000, so delay is 0..999 ms and the post waits
                    // 5000..5999 ms.
                    int delay = new Random().nextInt(Math.max(1000, 1));
                    handler.postDelayed(new StartupTask(context, 1), delay + 5000);
                    return;
                }
            case 1:
                // With a core size of 0 and a zero keep-alive, the executor's single thread is not
                // kept once the task has run.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>()).execute(new StartupTask(context, 2));
                return;
            case 2:
                Assertions.writeProfile(context, new ProfileInstallCallback(1), Assertions.defaultCallback, false);
                return;
            default:
                File cacheDir = context.getCacheDir();
                File file = new File(cacheDir, "image_share");
                // Only an existing directory is deleted; a missing path or a plain file is left
                // alone.
                if (file.isDirectory()) {
                    BackgroundExecutor.deleteDirectory(file);
                    return;
                }
                return;
        }
    }
}
