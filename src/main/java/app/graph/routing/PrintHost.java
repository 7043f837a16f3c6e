package app.graph.routing;

/**
 * Owns the printer in use; it may be swapped at any time.
 */
final class PrintHost
{
    Printer printer = new Printer();

    static Printer getPrinter(PrintHost host)
    {
        return host.printer;
    }
}
