// Stands in for Seasar2's S2Container, which no registry serves: a plain tree of component definitions.
package org.seasar.framework.container;

import java.util.ArrayList;
import java.util.List;

public class S2Container {

    private final List<ComponentDef> componentDefs = new ArrayList<ComponentDef>();

    private final List<S2Container> children = new ArrayList<S2Container>();

    private S2Container parent;

    public void register(ComponentDef componentDef) {
        componentDefs.add(componentDef);
    }

    public void include(S2Container child) {
        child.parent = this;
        children.add(child);
    }

    public S2Container getRoot() {
        return parent == null ? this : parent.getRoot();
    }

    public int getComponentDefSize() {
        return componentDefs.size();
    }

    public ComponentDef getComponentDef(int index) {
        return componentDefs.get(index);
    }

    public int getChildSize() {
        return children.size();
    }

    public S2Container getChild(int index) {
        return children.get(index);
    }

    // The component registered under that name here or, failing that, in the children; null if none.
    public Object getComponent(Object componentKey) {
        for (ComponentDef componentDef : componentDefs) {
            if (componentKey.equals(componentDef.componentName)) {
                return componentDef.getComponent();
            }
        }
        for (S2Container child : children) {
            Object component = child.getComponent(componentKey);
            if (component != null) {
                return component;
            }
        }
        // Returns null where Seasar2 throws ComponentNotFoundRuntimeException, and matches names
        // only, not classes as Seasar2 does.
        return null;
    }
}
