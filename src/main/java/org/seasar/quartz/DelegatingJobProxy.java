/*
 * Runs a Quartz job by handing it to a Job component held in an S2Container. The job detail's data
 * map supplies the component key, the scheduler's context supplies the container, and the
 * component's own execute receives the unchanged context.
 */
package org.seasar.quartz;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.quartz.SchedulerException;
import org.seasar.framework.container.S2Container;

public class DelegatingJobProxy implements Job {

    public void execute(JobExecutionContext jobExecutionContext) throws JobExecutionException {
        // A missing entry gives a null key, which is passed to getComponent as is.
        final Object jobComponentKey = jobExecutionContext.getJobDetail().getJobDataMap().get(QuartzConstants.JOB_COMPONENT_KEY);
        final S2Container container;
        try {
            // QuartzConfigurer.init puts the root container into the scheduler's context.
            container = (S2Container)jobExecutionContext.getScheduler().getContext().get(QuartzConstants.CONTAINER);
        } catch (SchedulerException e) {
            // Wrapped because JobExecutionException is the only checked exception execute may
            // throw.
            throw new JobExecutionException(e);
        }
        ((Job)container.getComponent(jobComponentKey)).execute(jobExecutionContext);
    }
}
