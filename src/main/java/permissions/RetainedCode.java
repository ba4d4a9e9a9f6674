/*
 * Annotation with one int value, retained at runtime so reflection can read it.
 */
package permissions;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RetainedCode {
    int value();
}
