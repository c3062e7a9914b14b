/*
 * Job detail for MethodInvokingJob. Its setters put the target component and method name into the
 * job data map, and the job reads them when it fires.
 */
package org.seasar.quartz;

import org.quartz.JobDetail;
import org.quartz.Scheduler;

public class MethodInvokingJobDetail extends JobDetail {

    public MethodInvokingJobDetail() {
        setGroup(Scheduler.DEFAULT_GROUP);
        setJobClass(MethodInvokingJob.class);
        // the job is not kept across scheduler restarts
        setVolatility(true);
    }

    public void setComponent(Object component) {
        getJobDataMap().put(QuartzConstants.COMPONENT, component);
    }

    public void setMethodName(String methodName) {
        getJobDataMap().put(QuartzConstants.METHOD_NAME, methodName);
    }

    public void setStateful(boolean stateful) {
        // Changing the job class leaves the data map as it is, so the setters may run in any
        // order.
        setJobClass(stateful? StatefulMethodInvokingJob.class: MethodInvokingJob.class);
    }
}
