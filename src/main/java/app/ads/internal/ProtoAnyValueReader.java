/*
 * Returns the packed payload bytes of the first list element, which must be a protobuf Any. The
 * context is ignored, and an empty list throws IndexOutOfBoundsException.
 */
package app.ads.internal;

import com.explorestack.protobuf.Any;

import java.util.ArrayList;

public final class ProtoAnyValueReader implements ValueExtractor {
    public final ProtoAdapter owner;

    public ProtoAnyValueReader(ProtoAdapter protoAdapter) {
        this.owner = protoAdapter;
    }

    @Override // app.ads.internal.ValueExtractor
    public final Object extract(ArrayList list, ExtractContext extractContext) {
        this.owner.getClass();
        return ((Any) list.get(0)).getValue();
    }
}
