package org.seasar.quartz;

/**
 * Keys in a job's data map and, for CONTAINER, in the scheduler context; the package prefix keeps them apart from other entries.
 */
public interface QuartzConstants {

    public static final String CONTAINER = "org.seasar.quartz.container";

    public static final String COMPONENT = "org.seasar.quartz.component";

    public static final String JOB_COMPONENT_KEY = "org.seasar.quartz.jobComponentKey";

    public static final String METHOD_NAME = "org.seasar.quartz.methodName";
}
