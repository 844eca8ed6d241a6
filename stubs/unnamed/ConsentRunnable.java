// Stand-in for the consent SDK's form-load tasks: 6 loads on the background executor, 7 hands the
// outcome to the callbacks on the main thread.
package unnamed;

import android.content.Context;

public final class ConsentRunnable implements Runnable {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final int index;

    public ConsentRunnable(Object a, Object b, Object c, Object d, Object e, int index) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 6 -> {
                ConsentForm form = ((ConsentFormLoader) this.c).load((Context) this.b);
                MainHandler.handler.post(new ConsentRunnable(form, this.d, this.e, null, null, 7));
            }
            case 7 -> {
                if (this.a != null) {
                    ((ConsentCallbackK) this.b).onFormLoaded((ConsentForm) this.a);
                } else {
                    ((ErrorCallback) this.c).onEvent(new Event(4, "No form is needed in this region."));
                }
            }
        }
    }
}
