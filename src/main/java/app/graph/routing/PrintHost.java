package app.graph.routing;

/**
 * Owns the printer in use; it may be swapped at any time.
 */
final class PrintHost
{
    Printer printer = new Printer();

    Printer getPrinter()
    {
        return printer;
    }
}
