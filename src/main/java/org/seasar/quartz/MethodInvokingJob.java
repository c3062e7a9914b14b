package org.seasar.quartz;

import java.lang.reflect.Method;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.seasar.framework.util.ClassUtil;
import org.seasar.framework.util.MethodUtil;

/**
 * Quartz job that calls a no-argument method on a component object; both the component and the
 * method name come from the job data map.
 */
public class MethodInvokingJob implements Job {

    public void execute(JobExecutionContext jobExecutionContext) throws JobExecutionException {
        final Object component = jobExecutionContext.getJobDetail().getJobDataMap().get(QuartzConstants.COMPONENT);
        final String methodName = jobExecutionContext.getJobDetail().getJobDataMap().getString(QuartzConstants.METHOD_NAME);
        // Null parameter types ask for the method that takes none, and a missing component throws
        // NullPointerException at getClass.
        final Method method = ClassUtil.getMethod(component.getClass(), methodName, null);
        MethodUtil.invoke(method, component, null);
    }
}
