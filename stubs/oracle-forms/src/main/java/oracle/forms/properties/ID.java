/*
 * Stand-in for oracle.forms.properties.ID of the Oracle Forms Java client: the identifiers of the
 * properties the server sets on an item. Registering a name twice gives the same ID, so client
 * and item meet on the name.
 */
package oracle.forms.properties;

import java.util.HashMap;
import java.util.Map;

public final class ID {

    private static final Map<String, ID> REGISTERED = new HashMap<>();

    public static final ID LABEL = registerProperty("LABEL");
    public static final ID ENABLED = registerProperty("ENABLED");

    private final String name;

    private ID(String name) {
        this.name = name;
    }

    public static synchronized ID registerProperty(String name) {
        return REGISTERED.computeIfAbsent(name, ID::new);
    }

    public String toString() {
        return name;
    }
}
