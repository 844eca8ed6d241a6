// Stand-in for protobuf-lite's Internal.ProtobufList (a list that copies itself with more capacity).
package unnamed;

import java.util.List;

public interface ResizableList extends List {
    ResizableList copyWithCapacity(int capacity);
}
