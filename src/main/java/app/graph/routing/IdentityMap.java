package app.graph.routing;

import java.util.IdentityHashMap;

/**
 * A map that compares keys by identity.
 */
final class IdentityMap extends IdentityHashMap
{
}
