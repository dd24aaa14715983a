package com.elbedor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.elbedor.ui.activities.info.MapActivity;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLocationManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The host's stand-in for the map of Google Play services, which is the device's renderer and runs in no package
 * here (under Robolectric the real SupportMapFragment only shows "won't run without Google Play services" and its
 * getMapAsync never calls back). The real play-services-maps 20.1.0 stays on the class path and runs; this Robolectric
 * shadow of SupportMapFragment (registered for the start command and all tests in robolectric.properties) gives it
 * plain delegates in place of the renderer. getMapAsync hands the callback a real GoogleMap whose delegate keeps the
 * camera (moved by moveCamera and animateCamera, read by getCameraPosition), the markers added until clear(), the
 * gesture setting and the listeners the app sets; CameraUpdateFactory and BitmapDescriptorFactory get delegates that
 * keep what they are given. The fragment's view is a plain surface: a click on it is a tap at the map's centre.
 * The host's other inputs are here too: the device's place (Robolectric's location manager), a user's drag of the
 * map, and Done on the app's MapActivity.
 */
@Implements(value = SupportMapFragment.class, isInAndroidSdk = false)
public class MapHost {

    private StandIn map;

    /** The map's surface: a plain view that draws nothing; a click on it is a tap at the map's centre. */
    @Implementation
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        View surface = new FrameLayout(inflater.getContext());
        surface.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (map != null) {
                    map.fire("setOnMapClickListener", map.camera.target);
                }
            }
        });
        return surface;
    }

    /** Hands the callback this fragment's map on the main looper, once the app's current work is done, as Android does. */
    @Implementation
    protected void getMapAsync(final OnMapReadyCallback callback) {
        if (map == null) {
            install(CameraUpdateFactory.class, new CameraUpdates());
            install(BitmapDescriptorFactory.class, new Icons());
            map = new StandIn();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map.googleMap);
            }
        });
    }

    /** The device is at this place: its GPS is on and its last fix is here. */
    public static void place(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        ShadowLocationManager device = shadowOf((LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE));
        device.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        device.simulateLocation(fix);
    }

    /** The user drags the map of this screen until its centre is at this place; the map stays while gestures are off. */
    public static void drag(Activity screen, double lat, double lng) {
        StandIn map = of(screen);
        if (map.gestures) {
            map.move(new CameraPosition(new LatLng(lat, lng), map.camera.zoom, map.camera.tilt, map.camera.bearing),
                    GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE);
        }
        AppHost.settle();
    }

    /**
     * On the MapActivity the caller has just started: the user waits for the map, drags it to a place if one is
     * given (lat, lng), presses Done, and the picked place goes back to the caller.
     */
    public static void pick(Activity caller, double... dragTo) {
        MapActivity picker = (MapActivity) AppHost.next();
        if (dragTo.length == 2) {
            drag(picker, dragTo[0], dragTo[1]);
        }
        AppHost.click(picker, R.id.done);
        AppHost.result(picker, caller);
    }

    /** Where the map of this screen is centred. */
    public static LatLng centre(Activity screen) {
        return of(screen).camera.target;
    }

    /** The places of the markers on the map of this screen, in the order they were added. */
    public static List<LatLng> markers(Activity screen) {
        return of(screen).markers;
    }

    private static StandIn of(Activity screen) {
        MapHost host = Shadow.extract(((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.map));
        return host.map;
    }

    /** Sets a maps factory's static delegate, as the renderer does when the first map is made. */
    private static void install(Class<?> factory, InvocationHandler delegate) {
        for (Field field : factory.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType().isInterface()) {
                try {
                    field.setAccessible(true);
                    field.set(null, delegate(field.getType(), delegate));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private static Object delegate(Class<?> type, InvocationHandler handler) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }

    /** What a delegate answers to Object's own calls; any other member is not in the stand-in. */
    private static Object object(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            case "toString":
                return "map stand-in " + method.getDeclaringClass().getSimpleName();
            default:
                throw new UnsupportedOperationException(method.getName() + " is not in the map stand-in");
        }
    }

    /** CameraUpdateFactory's delegate: an update is the camera position it moves to. */
    private static final class CameraUpdates implements InvocationHandler {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            if (method.getName().equals("newLatLngZoom")) {
                return ObjectWrapper.wrap(new CameraPosition((LatLng) args[0], (Float) args[1], 0, 0));
            }
            return object(proxy, method, args);
        }
    }

    /** BitmapDescriptorFactory's delegate: an icon is what it is made from (fromResource: the drawable's id). */
    private static final class Icons implements InvocationHandler {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            if (method.getReturnType() == IObjectWrapper.class && args != null) {
                return ObjectWrapper.wrap(args[0]);
            }
            return object(proxy, method, args);
        }
    }

    /** One map: the GoogleMap the app gets, and what its delegate keeps. */
    private static final class StandIn implements InvocationHandler {
        CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
        final List<LatLng> markers = new ArrayList<>();
        boolean gestures = true;
        /** The app's listeners by their setter (setOnMapClickListener, ...), and the one event each interface has. */
        final Map<String, Object> listeners = new HashMap<>();
        final Map<String, Method> events = new HashMap<>();
        final GoogleMap googleMap = new GoogleMap((IGoogleMapDelegate) delegate(IGoogleMapDelegate.class, this));

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            switch (method.getName()) {
                case "moveCamera":
                    move((CameraPosition) ObjectWrapper.unwrap((IObjectWrapper) args[0]),
                            GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
                    return null;
                case "animateCamera":
                    final CameraPosition to = ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            move(to, GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
                        }
                    });
                    return null;
                case "getCameraPosition":
                    return camera;
                case "clear":
                    markers.clear();
                    return null;
                case "addMarker":
                    markers.add(((MarkerOptions) args[0]).getPosition());
                    return delegate(method.getReturnType(), new InvocationHandler() {
                        @Override
                        public Object invoke(Object marker, Method call, Object[] callArgs) {
                            return object(marker, call, callArgs);
                        }
                    });
                case "getUiSettings":
                    return delegate(IUiSettingsDelegate.class, new InvocationHandler() {
                        @Override
                        public Object invoke(Object settings, Method call, Object[] callArgs) {
                            if (call.getName().equals("setAllGesturesEnabled")) {
                                gestures = (Boolean) callArgs[0];
                                return null;
                            }
                            return object(settings, call, callArgs);
                        }
                    });
                default:
                    if (method.getName().startsWith("setOn")) {
                        listeners.put(method.getName(), args[0]);
                        events.put(method.getName(), method.getParameterTypes()[0].getDeclaredMethods()[0]);
                        return null;
                    }
                    return object(proxy, method, args);
            }
        }

        /** The camera moves to a place, and the app's camera listeners hear of it as on a device. */
        void move(CameraPosition to, int reason) {
            fire("setOnCameraMoveStartedListener", reason);
            camera = to;
            fire("setOnCameraMoveListener");
            fire("setOnCameraIdleListener");
        }

        /** Calls the app's listener of this setter, if it set one. */
        void fire(String setter, Object... args) {
            Object listener = listeners.get(setter);
            if (listener != null) {
                try {
                    events.get(setter).invoke(listener, args);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
