/* Stand-in for ButterKnifeLite (not served by any registry): written from this app's calls; binds views by reflection. */
package com.mindorks.butterknifelite;

import android.app.Activity;
import android.view.View;

import com.mindorks.butterknifelite.annotations.BindView;
import com.mindorks.butterknifelite.annotations.OnClick;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Fills @BindView fields and wires @OnClick methods of a target from a view hierarchy.
 * The target's runtime class and all its superclasses are scanned, so a base class
 * may call bind(this, root) for fields declared in its subclasses.
 */
public final class ButterKnifeLite {

    private ButterKnifeLite() {
    }

    /** Binds an activity against its window's view hierarchy. */
    public static void bind(Activity activity) {
        bind(activity, activity.getWindow().getDecorView());
    }

    /** Binds the target's annotated fields and methods against the views under root. */
    public static void bind(Object target, View root) {
        for (Class<?> type = target.getClass(); type != null && !isFrameworkClass(type); type = type.getSuperclass()) {
            bindFields(target, root, type);
            bindClicks(target, root, type);
        }
    }

    private static boolean isFrameworkClass(Class<?> type) {
        String name = type.getName();
        return name.startsWith("java.") || name.startsWith("javax.")
                || name.startsWith("android.") || name.startsWith("androidx.");
    }

    private static void bindFields(Object target, View root, Class<?> type) {
        for (Field field : type.getDeclaredFields()) {
            BindView bindView = field.getAnnotation(BindView.class);
            if (bindView == null) {
                continue;
            }
            View view = root.findViewById(bindView.value());
            if (view == null) {
                // No such view in this hierarchy: leave the field as it is (null).
                continue;
            }
            try {
                field.setAccessible(true);
                field.set(target, view);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Cannot set field " + type.getName() + "." + field.getName(), e);
            }
        }
    }

    private static void bindClicks(final Object target, View root, Class<?> type) {
        for (final Method method : type.getDeclaredMethods()) {
            OnClick onClick = method.getAnnotation(OnClick.class);
            if (onClick == null) {
                continue;
            }
            View view = root.findViewById(onClick.value());
            if (view == null) {
                continue;
            }
            method.setAccessible(true);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    invoke(target, method);
                }
            });
        }
    }

    private static void invoke(Object target, Method method) {
        try {
            method.invoke(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot call " + method, e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException("Exception in " + method, cause);
        }
    }
}
