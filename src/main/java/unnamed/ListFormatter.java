package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * One line of the pose library list sent with a pose scan: the pose id, then its Chinese name and
 * tip.
 */
public final class ListFormatter implements Function1 {
    public final int kind;

    public ListFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        PersonPose pose = (PersonPose) item;
        return pose.id + "：" + pose.nameZh + "，" + pose.tipZh;
    }
}
