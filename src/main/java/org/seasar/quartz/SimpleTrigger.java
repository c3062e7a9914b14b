/*
 * Simple trigger that starts in the default group at construction time and binds to a job by
 * copying its name and group.
 */
package org.seasar.quartz;

import java.util.Date;

import org.quartz.JobDetail;
import org.quartz.Scheduler;

public class SimpleTrigger extends org.quartz.SimpleTrigger {

    public SimpleTrigger() {
        setGroup(Scheduler.DEFAULT_GROUP);
        setStartTime(new Date());
    }

    public void setJobDetail(JobDetail jobDetail) {
        setJobName(jobDetail.getName());
        setJobGroup(jobDetail.getGroup());
    }
}
