/*
 * Function reference to createSegment with two arguments. Given a segment id and the previous
 * segment node, it builds a new node from the id, the previous node and the previous node's
 * channel.
 */
package unnamed;

import java.util.Objects;
import kotlin.jvm.functions.Function2;

public final class ChannelSegmentCreator
        extends FunctionRef
        implements Function2 {

    public static final ChannelSegmentCreator INSTANCE = new ChannelSegmentCreator(2, ChannelSegments.class, "createSegment",
            "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;",
            1);

    public ChannelSegmentCreator(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        long id = ((Number) object).longValue();
        ChannelSegmentNode prev = (ChannelSegmentNode) object2;
        ChannelSegmentNode emptySegment = ChannelSegments.EMPTY_SEGMENT;
        // A null prev, or a null prev.channel, throws NullPointerException here.
        return new ChannelSegmentNode(id, prev, Objects.requireNonNull(prev.channel), 0);
    }
}
