// Stand-in for Spork-Android 3 (io.github.sporklibrary:spork-android), which no registry serves: @BindClick.
// value() is an array so that both @BindClick(R.id.x) and @BindClick({R.id.x}) compile.
package io.github.sporklibrary.android.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A click on any view of these ids calls the annotated method, which takes no arguments.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface BindClick {
    int[] value();
}
