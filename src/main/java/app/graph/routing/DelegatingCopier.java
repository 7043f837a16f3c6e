/*
 * Adapts a CopyStrategy to the BaseCopierAdapter base, passing createCopy and applyTo straight to
 * the wrapped strategy.
 */
package app.graph.routing;

import app.graph.GraphEditor;

final class DelegatingCopier extends BaseCopierAdapter
{
	private final CopyStrategy delegate;
	
	DelegatingCopier(GraphEditor ctx,CopyStrategy copier)
	{
		super(ctx);
		this.delegate = copier;
	}

	public CopyStrategy createCopy(GraphEditor ctx)
	{
		return delegate.createCopy(ctx);
	}
	
	public void applyTo(GraphEditor ctx)
	{
		delegate.applyTo(ctx);
	}

}
