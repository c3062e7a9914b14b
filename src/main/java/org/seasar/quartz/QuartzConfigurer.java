/*
 * Schedules one volatile method-invoking job for each quartz:job meta definition on the components
 * of an S2 container tree, and gives each job its own cron trigger. The init method stores the
 * root container in the scheduler context, then walks the root and its children depth-first. Job
 * and trigger names share a counter, so each pair carries the same number.
 */
package org.seasar.quartz;

import org.quartz.Scheduler;
import org.seasar.framework.container.ComponentDef;
import org.seasar.framework.container.MetaDef;
import org.seasar.framework.container.S2Container;

public class QuartzConfigurer {

    /**
     * Counts across all init calls on this instance, so names stay unique and the first pair is
     * numbered 1.
     */
    private int nextId = 0;

    public void init(Scheduler scheduler, S2Container container) throws Exception {
        scheduler.getContext().put(QuartzConstants.CONTAINER, container.getRoot());
        scheduleJobs(scheduler, container.getRoot());
    }

    private void scheduleJobs(Scheduler scheduler, S2Container container) throws Exception {
        for (int i = 0; i < container.getComponentDefSize(); ++i) {
            ComponentDef componentDef = container.getComponentDef(i);
            MetaDef[] metaDefs = componentDef.getMetaDefs("quartz:job");
            for (int j = 0; j < metaDefs.length; ++j) {
                MetaDef metaDef = metaDefs[j];
                MethodInvokingJobDetail methodInvokingJobDetail = new MethodInvokingJobDetail();
                // Pre-increment makes the first job job-detail:1, and its trigger reuses that
                // number without incrementing again.
                methodInvokingJobDetail.setName("quartz:job:job-detail:" + (++nextId));
                methodInvokingJobDetail.setComponent(componentDef.getComponent());
                methodInvokingJobDetail.setMethodName((String)metaDef.getMetaDef("methodName").getValue());
                CronTrigger cronTrigger = new CronTrigger();
                cronTrigger.setName("quartz:job:trigger:" + nextId);
                cronTrigger.setCronExpression((String)metaDef.getMetaDef("cronExpression").getValue());
                scheduler.scheduleJob(methodInvokingJobDetail, cronTrigger);
            }
        }
        for (int i = 0; i < container.getChildSize(); ++i) {
            scheduleJobs(scheduler, container.getChild(i));
        }
    }
}
