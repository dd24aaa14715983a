// Stand-in for Spork 3 / Spork-Android 3 (io.github.sporklibrary), which no registry serves: the reflection
// binder behind @BindLayout, @BindView, @BindClick and @BindComponent, for Activities and androidx Fragments.
package io.github.sporklibrary;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;
import io.github.sporklibrary.annotations.BindComponent;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Binds the annotated layout, views, clicks and components of an object and its superclasses. What a class
 * declares is looked up once and cached, so binding a class without annotations is a map lookup.
 */
public final class Spork {

    private static final Map<Class<?>, Binder> BINDERS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Object> COMPONENTS = new HashMap<>();

    private Spork() {
    }

    public static void bind(Object target) {
        Class<?> type = target.getClass();
        Binder binder = BINDERS.get(type);
        if (binder == null) {
            binder = new Binder(type);
            BINDERS.put(type, binder);
        }
        binder.bind(target);
    }

    private static Object component(Class<?> type) {
        synchronized (COMPONENTS) {
            Object instance = COMPONENTS.get(type);
            if (instance == null) {
                try {
                    Constructor<?> constructor = type.getDeclaredConstructor();
                    constructor.setAccessible(true);
                    instance = constructor.newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Spork cannot create component " + type.getName(), e);
                }
                COMPONENTS.put(type, instance);
            }
            return instance;
        }
    }

    private static View findView(Object target, int id) {
        if (target instanceof Activity) {
            return ((Activity) target).findViewById(id);
        }
        if (target instanceof Fragment) {
            View root = ((Fragment) target).getView();
            return root == null ? null : root.findViewById(id);
        }
        throw new IllegalArgumentException("Spork binds views of Activities and Fragments only, not "
                + target.getClass().getName());
    }

    /**
     * What one class (with its superclasses) asks to be bound.
     */
    private static final class Binder {
        private int layout;
        private final List<Field> views = new ArrayList<>();
        private final List<Integer> viewIds = new ArrayList<>();
        private final List<Method> clicks = new ArrayList<>();
        private final List<int[]> clickIds = new ArrayList<>();
        private final List<Field> components = new ArrayList<>();
        private final List<Class<?>> componentTypes = new ArrayList<>();
        private final boolean empty;

        Binder(Class<?> type) {
            List<Class<?>> chain = new ArrayList<>();
            for (Class<?> c = type; c != null && !isFramework(c); c = c.getSuperclass()) {
                chain.add(0, c);
            }
            // superclasses first, so a subclass's binding of the same id wins
            for (Class<?> c : chain) {
                BindLayout bindLayout = c.getAnnotation(BindLayout.class);
                if (bindLayout != null) {
                    layout = bindLayout.value();
                }
                for (Field field : c.getDeclaredFields()) {
                    BindView bindView = field.getAnnotation(BindView.class);
                    if (bindView != null) {
                        field.setAccessible(true);
                        views.add(field);
                        viewIds.add(bindView.value());
                    }
                    BindComponent bindComponent = field.getAnnotation(BindComponent.class);
                    if (bindComponent != null) {
                        field.setAccessible(true);
                        components.add(field);
                        Class<?> componentType = bindComponent.value();
                        componentTypes.add(componentType == Object.class ? field.getType() : componentType);
                    }
                }
                for (Method method : c.getDeclaredMethods()) {
                    BindClick bindClick = method.getAnnotation(BindClick.class);
                    if (bindClick != null) {
                        if (method.getParameterTypes().length != 0) {
                            throw new IllegalStateException("@BindClick method takes no arguments: " + method);
                        }
                        method.setAccessible(true);
                        clicks.add(method);
                        clickIds.add(bindClick.value());
                    }
                }
            }
            empty = layout == 0 && views.isEmpty() && clicks.isEmpty() && components.isEmpty();
        }

        private static boolean isFramework(Class<?> c) {
            String name = c.getName();
            return name.startsWith("java.") || name.startsWith("android.") || name.startsWith("androidx.");
        }

        void bind(final Object target) {
            if (empty) {
                return;
            }
            try {
                if (layout != 0) {
                    ((Activity) target).setContentView(layout);
                }
                for (int i = 0; i < views.size(); i++) {
                    views.get(i).set(target, findView(target, viewIds.get(i)));
                }
                for (int i = 0; i < components.size(); i++) {
                    components.get(i).set(target, component(componentTypes.get(i)));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            for (int i = 0; i < clicks.size(); i++) {
                final Method method = clicks.get(i);
                for (int id : clickIds.get(i)) {
                    View view = findView(target, id);
                    if (view != null) {
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                invoke(method, target);
                            }
                        });
                    }
                }
            }
        }

        private static void invoke(Method method, Object target) {
            try {
                method.invoke(target);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new IllegalStateException(cause);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
