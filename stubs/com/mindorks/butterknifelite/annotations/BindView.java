/* Stand-in for ButterKnifeLite's @BindView (not served by any registry): written from this app's calls; read at runtime by ButterKnifeLite.bind. */
package com.mindorks.butterknifelite.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field to receive the view with the given id when ButterKnifeLite.bind is called.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface BindView {
    int value();
}
