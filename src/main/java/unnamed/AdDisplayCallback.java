package unnamed;

public final class AdDisplayCallback extends j11 {
    public final zb3 listener;
    public final e71 ad;

    public AdDisplayCallback(zb3 listener, e71 ad) {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public final void b() {
        zb3 listener = this.listener;
        if (listener != null) {
            e71 ad = this.ad;
            if (ad != null) {
                listener.m(ad);
            }
        }
    }

    @Override
    public final void y2(yx1 error) {
        zb3 listener = this.listener;
        if (listener != null) {
            listener.l(error.b());
        }
    }
}
