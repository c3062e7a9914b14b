package org.seasar.quartz;

import org.quartz.StatefulJob;

/**
 * ProxyJob variant that Quartz runs without overlap, saving JobDataMap changes.
 */
public class StatefulProxyJob extends ProxyJob implements StatefulJob
{

    public StatefulProxyJob()
    {
        super();
    }

}
