package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * The stored person list of the face scan: FaceScanState.save writes the ids, load reads them back, merge orders a
 * loaded list for showing.
 */
public final class PersonCatalog {
    static final String PREFS = "face_scan";
    static final String KEY_IDS = "personIds";

    private PersonCatalog() {
    }

    /** The persons stored by the last save, in stored order; empty when none were stored. */
    public static List load(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String stored = prefs.getString(KEY_IDS, "");
        ArrayList persons = new ArrayList<>();
        for (String id : stored.split("\n")) {
            if (!id.isEmpty()) {
                persons.add(new Person(id));
            }
        }
        return persons;
    }

    /**
     * The loaded persons, each id once: the active person first, then those already shown (existingIds), then the
     * newly loaded ones, each group in loaded order.
     */
    public static List merge(List loaded, ScanConfig config, String activeId, Set existingIds) {
        LinkedHashMap<String, Person> byId = new LinkedHashMap<>();
        for (Object o : loaded) {
            Person person = (Person) o;
            if (person.id.equals(activeId)) {
                byId.put(person.id, person);
            }
        }
        for (Object o : loaded) {
            Person person = (Person) o;
            if (existingIds.contains(person.id) && !byId.containsKey(person.id)) {
                byId.put(person.id, person);
            }
        }
        for (Object o : loaded) {
            Person person = (Person) o;
            if (!byId.containsKey(person.id)) {
                byId.put(person.id, person);
            }
        }
        return new ArrayList<>(byId.values());
    }
}
