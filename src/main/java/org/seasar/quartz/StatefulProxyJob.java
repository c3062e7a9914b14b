package org.seasar.quartz;

import org.quartz.StatefulJob;

/**
 * DelegatingJobProxy variant that Quartz runs without overlap, saving JobDataMap changes.
 */
public class StatefulProxyJob extends DelegatingJobProxy implements StatefulJob
{

    public StatefulProxyJob()
    {
        super();
    }

}
