// Stand-in for protobuf's InvalidProtocolBufferException as Tink's keyset parse throws it.
package unnamed;

import java.io.IOException;

public final class InvalidKeysetException extends IOException {
    public InvalidKeysetException(String message) {
        super(message);
    }
}
