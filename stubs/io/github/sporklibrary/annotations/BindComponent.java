// Stand-in for Spork 3 (io.github.sporklibrary:spork), which no registry serves: the @BindComponent annotation.
package io.github.sporklibrary.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Fills the field with the one process-wide instance of {@link #value()} (the field's type when left out).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface BindComponent {
    Class<?> value() default Object.class;
}
