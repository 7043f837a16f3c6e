/*
 * Declares four int alignment codes: NONE is 0, then 1 to 3.
 */
package app.graph.routing;

/**
 * Alignment constants.
 */
public interface Alignment {
    int NONE = 0;

    int FIRST = 1;

    int SECOND = 2;

    int THIRD = 3;
}
