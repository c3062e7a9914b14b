/*
 * A Quartz job detail preset to the default group and a non-persisted MethodInvokingJob, storing
 * the target component and method name in its job data map.
 */
package org.seasar.quartz;

import org.quartz.JobDetail;
import org.quartz.Scheduler;

@SuppressWarnings("serial")
public class MethodInvokerJobDetail extends JobDetail
{
	/**
	 * コンストラクタです。
	 */
	public MethodInvokerJobDetail()
	{
		super();

		setGroup(Scheduler.DEFAULT_GROUP);

		// Default job class, replaced whenever setStateful is called.
		setJobClass(MethodInvokingJob.class);

		// 永続化しないジョブとします。
		setVolatility(true);
	}

	/**
	 * @param component
	 *            component
	 */
	public void setComponent(Object component)
	{
		getJobDataMap().put(QuartzConstants.COMPONENT, component);
	}

	/**
	 * @param methodName
	 *            メソッド名
	 */
	public void setMethod(String methodName)
	{
		getJobDataMap().put(QuartzConstants.METHOD_NAME, methodName);
	}

	/**
	 * @param stateful
	 *            the stateful
	 */
	public void setStateful(boolean stateful)
	{
		if (stateful) {
			// A StatefulJob class makes Quartz avoid concurrent runs and save job data map
			// changes.
			setJobClass(StatefulMethodInvokerJob.class);
		} else {
			setJobClass(MethodInvokingJob.class);
		}
	}
}
