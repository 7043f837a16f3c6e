/*
 * Named holder for the realizers and helpers of one graph context; only the name is fixed at
 * construction.
 */
package app.graph.routing;

public final class GraphContext 
{
    final String               name;
    /**
     * These fields are not set here and start null until other code in this package assigns them;
     * viewLayout alone is public.
     */
    ColorRealizer     colorRealizer;
    GroupRealizer     groupRealizer;
    TextRealizer       textRealizer;
    ShapeRealizer     shapeRealizer;
    LabelRealizer     labelRealizer;
    BorderRealizer   borderRealizer;
    FillRealizer       fillRealizer;
    ArrowRealizer     arrowRealizer;
    ImageRealizer     imageRealizer;
    ShadowRealizer   shadowRealizer;
    ProxyRealizer     proxyRealizer;
    public app.tree.ViewLayout 		  viewLayout;
    SizeRealizer       sizeRealizer;
    ConfigListener   configListener;
    RealizerState    realizerState;
    PositionRealizer positionRealizer;
    DefaultRealizer   defaultRealizer;

    GraphContext(final String name) 
	{
        this.name = name;
    }
}
