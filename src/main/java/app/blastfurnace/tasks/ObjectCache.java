/*
 * Keeps one GameObject per id. A later addObject with the same id replaces the earlier one, and
 * getObject returns null for ids never added.
 */
package app.blastfurnace.tasks;

import com.google.inject.Singleton;

import java.util.HashMap;
import java.util.Map;

import net.runelite.api.GameObject;

@Singleton
public class ObjectCache  {
    private final Map<Integer, GameObject> objects = new HashMap<>();


    public GameObject getObject(int id) {
        return objects.get(id);
    }

    public void addObject(GameObject object) {
        objects.put(object.getId(), object);
    }
}
