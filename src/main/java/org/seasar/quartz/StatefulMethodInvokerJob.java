/*
 * MethodInvokingJob marked StatefulJob, so Quartz never runs instances concurrently.
 */
package org.seasar.quartz;

import org.quartz.StatefulJob;

public class StatefulMethodInvokerJob extends MethodInvokingJob
	implements
		StatefulJob
{

	public StatefulMethodInvokerJob()
	{
		super();
	}

}
