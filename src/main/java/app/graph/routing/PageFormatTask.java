/*
 * Captures a page format so that it is applied to the owner's printer later, at the moment run is
 * called.
 */
package app.graph.routing;

import java.awt.print.PageFormat;

class PageFormatTask implements Runnable 
{
    private final PageFormat pageFormat;
    private final PrintHost  owner;

    PageFormatTask(
        final PrintHost   owner, 
        final PageFormat pageFormat) 
	{
        this.owner = owner;
        this.pageFormat = pageFormat;
    }

    public void run() 
	{
        owner.getPrinter().setPageFormat(pageFormat);
    }
}
