/*
 * Checks that QuartzConfigurer.init schedules every quartz:job meta in a container tree, and that
 * each job detail type makes a run reach its component. A Task's latch is the proof that a job
 * ran, whether the count came from run or from execute, and it is awaited for at most five
 * seconds. Each test owns one scheduler and shuts it down afterwards. The fire helpers add the
 * job, schedule its trigger, start the scheduler and then wait, in that order.
 */
package org.seasar.quartz;

import static org.junit.Assert.*;

import java.text.ParseException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.quartz.Job;
import org.quartz.JobDetail;
import org.quartz.JobExecutionContext;
import org.quartz.Scheduler;
import org.quartz.Trigger;
import org.quartz.impl.StdSchedulerFactory;
import org.seasar.framework.container.ComponentDef;
import org.seasar.framework.container.MetaDef;
import org.seasar.framework.container.S2Container;

public class QuartzTest {

    // A component for both kinds of job: each run counts its latch down.
    public static class Task implements Job {

        /**
         * A count of one: the first run opens the latch, and later runs change nothing because a
         * latch never drops below zero.
         */
        final CountDownLatch latch = new CountDownLatch(1);

        public void run() {
            latch.countDown();
        }

        public void execute(JobExecutionContext jobExecutionContext) {
            latch.countDown();
        }
    }

    private final Scheduler scheduler;

    /**
     * A per-instance counter is enough because JUnit builds a new instance for each test.
     */
    private int nextId = 0;

    public QuartzTest() throws Exception {
        scheduler = new StdSchedulerFactory().getScheduler();
    }

    @After
    public void shutdown() throws Exception {
        // Passing true waits for running jobs, so no job still executing carries over into the
        // next test.
        scheduler.shutdown(true);
    }

    private static ComponentDef componentWithJob(Task task, String cronExpression) {
        ComponentDef componentDef = new ComponentDef(task, null);
        MetaDef metaDef = new MetaDef("quartz:job", null);
        metaDef.addMetaDef(new MetaDef("methodName", "run"));
        metaDef.addMetaDef(new MetaDef("cronExpression", cronExpression));
        componentDef.addMetaDef(metaDef);
        return componentDef;
    }

    // Binds a SimpleTrigger to the job detail through setJobDetail.
    private void fire(JobDetail jobDetail, Task task) throws Exception {
        // Numbered names keep the two jobs fired in one test apart, since addJob with replace true
        // would overwrite a job that has the same name.
        jobDetail.setName("job" + (++nextId));
        SimpleTrigger trigger = new SimpleTrigger();
        trigger.setName("trigger" + nextId);
        trigger.setJobDetail(jobDetail);
        fire(jobDetail, trigger, task);
    }

    private void fire(JobDetail jobDetail, Trigger trigger, Task task) throws Exception {
        scheduler.addJob(jobDetail, true);
        // scheduleJob(trigger) finds its job by name, so the job must already be stored by addJob.
        scheduler.scheduleJob(trigger);
        scheduler.start();
        // A false result fails the test as a job that never ran within five seconds.
        assertTrue(task.latch.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void initSchedulesEveryJobOfTheTreeFromTheRoot() throws Exception {
        S2Container root = new S2Container();
        S2Container child = new S2Container();
        root.include(child);
        Task rootTask = new Task();
        Task childTask = new Task();
        child.register(componentWithJob(childTask, "* * * * * ?"));
        root.register(componentWithJob(rootTask, "* * * * * ?"));
        // init gets the child, yet the root's component is numbered 1 and the child's 2. This
        // shows that init starts from the root and takes a container's own components before its
        // included children.
        new QuartzConfigurer().init(scheduler, child);
        // Names take the form quartz:job:job-detail:N, and the data map holds the component itself
        // under COMPONENT.
        assertSame(rootTask, scheduler.getJobDetail("quartz:job:job-detail:1", Scheduler.DEFAULT_GROUP).getJobDataMap().get(QuartzConstants.COMPONENT));
        assertSame(childTask, scheduler.getJobDetail("quartz:job:job-detail:2", Scheduler.DEFAULT_GROUP).getJobDataMap().get(QuartzConstants.COMPONENT));
        // Trigger 2 names job detail 2, so a component's trigger and job detail share one number.
        assertEquals("quartz:job:job-detail:2", scheduler.getTrigger("quartz:job:trigger:2", Scheduler.DEFAULT_GROUP).getJobName());
        scheduler.start();
        assertTrue(rootTask.latch.await(5, TimeUnit.SECONDS));
        assertTrue(childTask.latch.await(5, TimeUnit.SECONDS));
    }

    @Test(expected = ParseException.class)
    public void initFailsOnAnInvalidCronExpression() throws Exception {
        S2Container container = new S2Container();
        // This is not a cron expression, so init lets the ParseException out instead of skipping
        // the component.
        container.register(componentWithJob(new Task(), "every second"));
        new QuartzConfigurer().init(scheduler, container);
    }

    @Test
    public void methodInvokingJobDetailRunsTheMethodOnACronTrigger() throws Exception {
        Task task = new Task();
        MethodInvokingJobDetail jobDetail = new MethodInvokingJobDetail();
        jobDetail.setName("job");
        jobDetail.setComponent(task);
        jobDetail.setMethodName("run");
        CronTrigger trigger = new CronTrigger();
        trigger.setName("trigger");
        trigger.setCronExpression("* * * * * ?");
        trigger.setJobDetail(jobDetail);
        fire(jobDetail, trigger, task);
    }

    @Test
    public void methodInvokerJobDetailRunsTheMethod() throws Exception {
        Task task = new Task();
        MethodInvokerJobDetail jobDetail = new MethodInvokerJobDetail();
        jobDetail.setComponent(task);
        jobDetail.setMethod("run");
        fire(jobDetail, task);
    }

    @Test
    public void delegatingJobDetailRunsTheJobComponentOfTheContainer() throws Exception {
        S2Container root = new S2Container();
        S2Container child = new S2Container();
        root.include(child);
        Task task = new Task();
        Task statefulTask = new Task();
        child.register(new ComponentDef(task, "task"));
        child.register(new ComponentDef(statefulTask, "statefulTask"));
        // No component here has a quartz:job meta, so init schedules nothing but still puts the
        // root container where the proxies look for it.
        new QuartzConfigurer().init(scheduler, child);
        DelegatingJobDetail jobDetail = new DelegatingJobDetail();
        jobDetail.setJobComponentKey("task");
        fire(jobDetail, task);
        DelegatingJobDetail statefulJobDetail = new DelegatingJobDetail();
        statefulJobDetail.setJobComponentKey("statefulTask");
        // Replacing the job class sends this detail through StatefulProxyJob, yet the run still
        // reaches statefulTask by its key.
        statefulJobDetail.setJobClass(StatefulProxyJob.class);
        fire(statefulJobDetail, statefulTask);
    }

    @Test
    public void setStatefulPicksTheStatefulThenThePlainJobClass() {
        MethodInvokingJobDetail invoking = new MethodInvokingJobDetail();
        MethodInvokerJobDetail invoker = new MethodInvokerJobDetail();
        DelegatingJobDetail delegating = new DelegatingJobDetail();
        invoking.setStateful(true);
        invoker.setStateful(true);
        delegating.setStateful(true);
        assertEquals(StatefulMethodInvokingJob.class, invoking.getJobClass());
        assertEquals(StatefulMethodInvokerJob.class, invoker.getJobClass());
        assertEquals(StatefulDelegatingJobProxy.class, delegating.getJobClass());
        invoking.setStateful(false);
        invoker.setStateful(false);
        delegating.setStateful(false);
        assertEquals(MethodInvokingJob.class, invoking.getJobClass());
        // MethodInvokerJobDetail's plain class is MethodInvokingJob, shared with
        // MethodInvokingJobDetail, while its stateful class is its own.
        assertEquals(MethodInvokingJob.class, invoker.getJobClass());
        assertEquals(DelegatingJobProxy.class, delegating.getJobClass());
    }
}
