package app.util;

/**
 * A factory for the copies that GraphCopier makes.
 */
public interface Factory extends app.model.Factory
{
}
