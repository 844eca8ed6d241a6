// Stand-in for background tasks of the ad and consent SDKs: 1 readies the next privacy form (a
// shown form is used up), 0x12 fetches the ad settings before a banner load.
package unnamed;

public final class ConsentTask implements Runnable {
    public final Object receiver;
    public final int index;

    public ConsentTask(Object receiver, int index) {
        this.receiver = receiver;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 1 -> {
                ConsentManager manager = (ConsentManager) this.receiver;
                manager.pendingForm.set(manager.formLoader.load(manager.consentContext.app));
            }
            case 0x12 -> ((AdLoaderImpl) this.receiver).settingsProvider.getSettings();
        }
    }
}
