// Stand-in for the consent SDK's form-load tasks: 6 loads on the background executor, 7 hands the
// outcome to the callbacks on the main thread.
package unnamed;

import android.content.Context;

public final class ConsentRunnable implements Runnable {
    // The consent context for 6, the loaded form (or null) for 7.
    public final Object source;
    public final Object context;
    public final Object loader;
    public final Object callback;
    public final Object errorCallback;
    public final int index;

    public ConsentRunnable(Object source, Object context, Object loader, Object callback, Object errorCallback, int index) {
        this.source = source;
        this.context = context;
        this.loader = loader;
        this.callback = callback;
        this.errorCallback = errorCallback;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 6 -> {
                ConsentForm form = ((ConsentFormLoader) this.loader).load((Context) this.context);
                MainHandler.handler.post(new ConsentRunnable(form, null, null, this.callback, this.errorCallback, 7));
            }
            case 7 -> {
                if (this.source != null) {
                    ((ConsentCallbackK) this.callback).onFormLoaded((ConsentForm) this.source);
                } else {
                    ((ErrorCallback) this.errorCallback).onEvent(new Event(4, "No form is needed in this region."));
                }
            }
        }
    }
}
