/*
 * DelegatingJobProxy marked StatefulJob, so Quartz does not run it concurrently.
 */
package org.seasar.quartz;

import org.quartz.StatefulJob;

public class StatefulDelegatingJobProxy extends DelegatingJobProxy implements StatefulJob {

}
