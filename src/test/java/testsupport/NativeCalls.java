/*
 * Collects every engine call the test shadows intercept as one string in a static list, which
 * GameTest clears before each test; count gives how many begin with a prefix.
 */
package testsupport;

import java.util.ArrayList;
import java.util.List;

/** Native calls into the engine seen by the test shadows, as "name(arg,arg)". */
public final class NativeCalls {
    public static final List<String> calls = new ArrayList<>();

    static void record(String name, Object... args) {
        // Arguments join with commas and no spaces, with null printed as "null", so record("f",
        // "a", 3) stores "f(a,3)".
        StringBuilder call = new StringBuilder(name).append('(');
        for (int i = 0; i < args.length; i++) {
            call.append(i == 0 ? "" : ",").append(args[i]);
        }
        calls.add(call.append(')').toString());
    }

    public static long count(String prefix) {
        return calls.stream().filter(call -> call.startsWith(prefix)).count();
    }
}
