package unnamed;

import java.util.concurrent.ThreadFactory;

// Names the app's single-thread executors: 0 the accessibility capture, 1 Gemini requests,
// 2 OCR. The name ends the capture hand-off Perf log, so it says which thread did the work.
public final class WorkerThreadFactory implements ThreadFactory {
    public final int index;

    public WorkerThreadFactory(int index) {
        this.index = index;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        String name = index == 0 ? "DorbeVanCapture" : index == 1 ? "DorbeVanGemini" : "DorbeVanOCR";
        Thread thread = new Thread(runnable, name);
        // Daemon threads, so an idle executor never keeps the process alive.
        thread.setDaemon(true);
        return thread;
    }
}
