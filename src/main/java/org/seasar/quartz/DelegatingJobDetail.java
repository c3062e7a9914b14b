/*
 * Job detail whose job class is a DelegatingJobProxy in the default group, with a component key
 * kept in its data map under JOB_COMPONENT_KEY.
 */
package org.seasar.quartz;

import org.quartz.JobDetail;
import org.quartz.Scheduler;

public class DelegatingJobDetail extends JobDetail {

    public DelegatingJobDetail() {
        setGroup(Scheduler.DEFAULT_GROUP);
        setJobClass(DelegatingJobProxy.class);
    }

    public void setJobComponentKey(Object jobComponentKey) {
        getJobDataMap().put(QuartzConstants.JOB_COMPONENT_KEY, jobComponentKey);
    }

    public void setStateful(boolean stateful) {
        // True selects the StatefulJob subclass, so Quartz does not run this job concurrently.
        setJobClass(stateful? StatefulDelegatingJobProxy.class: DelegatingJobProxy.class);
    }
}
