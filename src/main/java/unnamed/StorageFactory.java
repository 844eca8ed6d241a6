/*
 * Builds either a disk store or an entry recorder from three providers on each get call: kind 0
 * gives the disk store and any other value the recorder.
 */
package unnamed;

import java.io.File;

public final class StorageFactory implements Factory {
    public final Provider sourceA;
    public final BaseProvider sourceB;
    public final Provider sourceC;
    public final int kind;

    public StorageFactory(Provider sourceA, Provider sourceB, Provider sourceC, int kind) {
        // Every kind except 1 stores the second and third providers swapped.
        switch (kind) {
            case 1 -> {
                this.kind = kind;
                this.sourceA = sourceA;
                this.sourceB = sourceB;
                this.sourceC = sourceC;
            }
            default -> {
                this.kind = kind;
                this.sourceA = sourceA;
                this.sourceC = sourceB;
                this.sourceB = sourceC;
            }
        }
    }

    @Override
    public final Object get() {
        Provider sourceA = this.sourceA;
        // These locals swap the fields back: for kind 0 the second constructor provider yields the
        // quota and the third the logger; for kind 1 the second yields the EntryStore and the
        // third the recorder's key.
        Provider sourceB = this.sourceC;
        BaseProvider sourceC = this.sourceB;

        return switch (this.kind) {
            case 0 -> {
                File storeDir = (File) sourceA.get();
                StorageQuota quotaBytes = (StorageQuota) sourceB.get();
                LeveledLogger logger = (LeveledLogger) sourceC.get();
                yield new DiskStore(storeDir, quotaBytes, logger);
            }
            default -> {
                EventClient bus = (EventClient) sourceA.get();
                EntryStore keyStore = (EntryStore) sourceC.get();
                String clientId = (String) sourceB.get();
                yield new EntryRecorder(bus, keyStore, clientId);
            }
        };
    }
}
