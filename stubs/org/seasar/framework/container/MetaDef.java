// Stands in for Seasar2's MetaDef, which no registry serves: a named value with child metas.
package org.seasar.framework.container;

import java.util.ArrayList;
import java.util.List;

public class MetaDef {

    final String name;

    private final Object value;

    private final List<MetaDef> metaDefs = new ArrayList<MetaDef>();

    public MetaDef(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public void addMetaDef(MetaDef metaDef) {
        metaDefs.add(metaDef);
    }

    /**
     * The first child meta of that name, or null.
     */
    public MetaDef getMetaDef(String name) {
        for (MetaDef metaDef : metaDefs) {
            if (name.equals(metaDef.name)) {
                return metaDef;
            }
        }
        return null;
    }

    public Object getValue() {
        return value;
    }
}
