/*
 * Stand-in for the publisher SDK's event tracker: each event sent is written to the log, tag
 * "EventTracker2", as its name followed by its parameters.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class EventTracker2 {
    private static final EventTracker2 instance = new EventTracker2();
    private Context context;

    public static void init(Context context) {
        instance.context = context;
    }

    public static EventTracker2 getInstance() {
        return instance;
    }

    public Event event(String name) {
        return new Event(name);
    }

    public static class Event {
        private final String name;
        private final Map<String, Integer> params = new LinkedHashMap<>();

        Event(String name) {
            this.name = name;
        }

        public Event param(String key, int value) {
            params.put(key, value);
            return this;
        }

        public void send() {
            Log.i("EventTracker2", name + " " + params);
        }
    }
}
