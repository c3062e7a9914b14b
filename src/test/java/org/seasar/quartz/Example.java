/*
 * Shows both ways a container's components get scheduled. A component with a quartz:job meta,
 * whose children give methodName and cronExpression, is scheduled by QuartzConfigurer.init. A Job
 * component is reached through a DelegatingJobDetail bound to a SimpleTrigger. init must run
 * before the scheduler starts, because the proxy reads the container from the scheduler's context
 * on every run.
 */
package org.seasar.quartz;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.Scheduler;
import org.quartz.impl.StdSchedulerFactory;
import org.seasar.framework.container.ComponentDef;
import org.seasar.framework.container.MetaDef;
import org.seasar.framework.container.S2Container;

// Does the host's part, as a Seasar2 application's dicon file would.
public class Example {

    public static class Report {

        public void print() {
            System.out.println("report: printed by its quartz:job meta");
        }
    }

    public static class Cleanup implements Job {

        public void execute(JobExecutionContext jobExecutionContext) {
            System.out.println("cleanup: run through a DelegatingJobDetail");
        }
    }

    public static void main(String[] args) throws Exception {
        S2Container root = new S2Container();
        S2Container child = new S2Container();
        root.include(child);
        ComponentDef report = new ComponentDef(new Report(), "report");
        MetaDef job = new MetaDef("quartz:job", null);
        job.addMetaDef(new MetaDef("methodName", "print"));
        // A six-field Quartz cron with seconds first, so it fires every second on any day.
        job.addMetaDef(new MetaDef("cronExpression", "* * * * * ?"));
        report.addMetaDef(job);
        root.register(report);
        // Registered in the child, so the proxy's lookup from the root must descend into included
        // containers to find it.
        child.register(new ComponentDef(new Cleanup(), "cleanup"));

        Scheduler scheduler = new StdSchedulerFactory().getScheduler();
        new QuartzConfigurer().init(scheduler, root);
        DelegatingJobDetail cleanupJob = new DelegatingJobDetail();
        cleanupJob.setName("cleanup");
        cleanupJob.setJobComponentKey("cleanup");
        SimpleTrigger cleanupTrigger = new SimpleTrigger();
        cleanupTrigger.setName("cleanup");
        cleanupTrigger.setRepeatCount(SimpleTrigger.REPEAT_INDEFINITELY);
        // Repeats every 1000 ms without end, so three or four runs fit in the three-second sleep.
        cleanupTrigger.setRepeatInterval(1000);
        cleanupTrigger.setJobDetail(cleanupJob);
        scheduler.scheduleJob(cleanupJob, cleanupTrigger);
        scheduler.start();
        Thread.sleep(3000);
        scheduler.shutdown(true);
    }
}
