/*
 * Wraps the click listener already set on a view so that clicks arriving within interval
 * milliseconds of the last accepted click are dropped. setFilter reads that listener back through
 * View's ListenerInfo, so it must be called after setOnClickListener. If nothing can be read, the
 * view keeps its listener unchanged. Timing uses elapsedRealtime, which is unaffected by
 * wall-clock changes.
 */
package quaravel.qq2541225900.pandian.utils;

import android.os.SystemClock;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 去抖动：包住控件已设置的点击监听，间隔内的再次点击被忽略
 */
public class ClickFilter {

    public static void setFilter(View view, final long interval) {
        final View.OnClickListener listener = getOnClickListener(view);
        if (listener == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            // Starting at -interval lets the first click through. With interval 500 and
            // elapsedRealtime 200, the check is 200 - (-500) = 700, which is at least 500.
            private long lastClick = -interval;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (now - lastClick < interval) {
                    return;
                }
                lastClick = now;
                listener.onClick(v);
            }
        });
    }

    /** View 不公开已设置的点击监听，从它的 ListenerInfo 里读取 */
    private static View.OnClickListener getOnClickListener(View view) {
        try {
            Method getListenerInfo = View.class.getDeclaredMethod("getListenerInfo");
            getListenerInfo.setAccessible(true);
            Object listenerInfo = getListenerInfo.invoke(view);
            Field field = listenerInfo.getClass().getDeclaredField("mOnClickListener");
            field.setAccessible(true);
            return (View.OnClickListener) field.get(listenerInfo);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
