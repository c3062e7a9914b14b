// Stands in for Seasar2's ComponentDef, which no registry serves: a component, its name and its metas.
package org.seasar.framework.container;

import java.util.ArrayList;
import java.util.List;

public class ComponentDef {

    private final Object component;

    final String componentName;

    private final List<MetaDef> metaDefs = new ArrayList<MetaDef>();

    public ComponentDef(Object component, String componentName) {
        this.component = component;
        this.componentName = componentName;
    }

    public void addMetaDef(MetaDef metaDef) {
        metaDefs.add(metaDef);
    }

    /**
     * Always returns the constructor argument, whereas Seasar2 creates or reuses the component
     * according to the definition's instance mode.
     */
    public Object getComponent() {
        return component;
    }

    public MetaDef[] getMetaDefs(String name) {
        List<MetaDef> found = new ArrayList<MetaDef>();
        for (MetaDef metaDef : metaDefs) {
            if (name.equals(metaDef.name)) {
                found.add(metaDef);
            }
        }
        return found.toArray(new MetaDef[found.size()]);
    }
}
