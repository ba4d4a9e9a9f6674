package OooOO0;

import java.util.ArrayList;
import java.util.List;

/**
 * The application's list store: class names of activities that are closed as soon as they start.
 */
public final class OooO00o_2 {
    private static final OooO00o_2 instance = new OooO00o_2();

    public final List<String> OooO00o = new ArrayList<>();

    public static OooO00o_2 OooO00o() {
        return instance;
    }
}
