// Stand-in for the AutoSize screen adaptation library: records the activities left unadapted.
package me.jessyan.autosize.external;

import java.util.HashSet;
import java.util.Set;

public class ExternalAdaptManager {
    private final Set<String> cancelAdaptList = new HashSet<>();

    public synchronized ExternalAdaptManager addCancelAdaptOfActivity(Class<?> targetClass) {
        // Never read here; AutoSize skips listed activities.
        cancelAdaptList.add(targetClass.getCanonicalName());
        return this;
    }
}
