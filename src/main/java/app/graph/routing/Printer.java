package app.graph.routing;

import java.awt.print.PageFormat;

/**
 * Prints with a page format.
 */
final class Printer
{
    PageFormat pageFormat;

    void setPageFormat(PageFormat pageFormat)
    {
        this.pageFormat = pageFormat;
    }
}
