package rm.aa.adremover;

import java.util.ArrayList;
import java.util.List;

/**
 * The application's list store: class names of activities that are closed as soon as they start.
 */
public final class BlockedActivities {
    private static final BlockedActivities instance = new BlockedActivities();

    public final List<String> names = new ArrayList<>();

    public static BlockedActivities getInstance() {
        return instance;
    }
}
