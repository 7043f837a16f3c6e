/*
 * Builds a root graph with a folder, a group and plain nodes, prints it through GraphTreeModel,
 * then moves node a into the folder by exporting the tree selection to a local Clipboard and
 * importing it back with the folder selected. Afterwards it registers and applies one
 * configuration in each of GenericNodeRealizer, NodePortRegistry and RouteRegistry and prints what
 * they report. print takes its labels from NAMES, so it shows null for anything not registered
 * there.
 */
package example;

import app.graph.routing.BendHandler;
import app.graph.routing.ClassCache;
import app.graph.routing.ConfigListener;
import app.graph.routing.GenericNodeRealizer;
import app.graph.routing.NodePortRegistry;
import app.graph.routing.NodeRealizer;
import app.graph.routing.PortConfigRegistry;
import app.graph.routing.PortStyle;
import app.graph.routing.RouteRegistry;
import app.model.EdgeList;
import app.model.GraphEdge;
import app.model.GraphEditor;
import app.tree.GraphHierarchy;
import app.tree.GraphTreeModel;
import app.tree.TreeTransferHandler;
import java.awt.datatransfer.Clipboard;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JTree;
import javax.swing.TransferHandler;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Builds a small graph hierarchy, shows it in a JTree, moves a node into a folder through the
 * tree's transfer handler, and uses the three configuration registries.
 */
public class HierarchyExample
{
    /**
     * Labels for the printed tree; the keys are the graphs and nodes themselves.
     */
    static final Map NAMES = new HashMap();

    public static void main(String[] args)
    {
        GraphHierarchy hierarchy = new GraphHierarchy();
        GraphEditor root = hierarchy.getRootGraph();
        NAMES.put(root, "root graph");
        GraphEdge folder = name(hierarchy.createFolderNode(root), "folder");
        GraphEdge group = name(hierarchy.createGroupNode(root), "group");
        GraphEdge a = name(root.create(), "a");
        name(root.create(), "b");
        // c is created in the root graph and then moved into the group.
        hierarchy.moveInto(new EdgeList(name(root.create(), "c")), group);
        // d is created directly in the folder's inner graph.
        name(hierarchy.getInnerGraph(folder).create(), "d");

        // The same model drives the JTree and print, so the second print shows whatever the model
        // reports after the move.
        GraphTreeModel model = new GraphTreeModel(hierarchy, null);
        JTree tree = new JTree(model);
        TreeTransferHandler handler = new TreeTransferHandler(hierarchy);
        System.out.println("Tree before the move:");
        print(model, root, "  ");

        // select a, cut it, select the folder and paste
        tree.setSelectionPath(new TreePath(new Object[] { root, a }));
        // A local Clipboard keeps the transfer off the system clipboard.
        Clipboard clipboard = new Clipboard("example");
        // The handler builds the transferable for the tree while the path root → a is selected,
        // with MOVE as the action.
        handler.exportToClipboard(tree, clipboard, TransferHandler.MOVE);
        // importData(component, transferable) takes no drop location, so the folder must be
        // selected before it is called.
        tree.setSelectionPath(new TreePath(new Object[] { root, folder }));
        // getContents(null) returns the transferable exported above; the printed boolean is
        // importData's result.
        System.out.println("importData: " + handler.importData(tree, clipboard.getContents(null)));
        System.out.println("Tree after moving a into the folder:");
        print(model, root, "  ");

        GenericNodeRealizer realizers = GenericNodeRealizer.getInstance();
        Map aspects = realizers.createMap();
        // Stored under ConfigListener.class; the lambda prints when this configuration is applied.
        aspects.put(ConfigListener.class, (ConfigListener) r -> System.out.println("  listener heard the new configuration"));
        realizers.addConfiguration("plain", aspects);
        System.out.println("Realizer configuration \"plain\" applied:");
        // Applying "plain" to a fresh NodeRealizer is what prints the listener line under this
        // heading.
        realizers.setConfiguration(new NodeRealizer(), "plain");

        NodePortRegistry ports = NodePortRegistry.getInstance();
        Map portConfig = ports.createMap();
        // The anonymous PortStyle's toString is the text printed as the style.
        portConfig.put(PortStyle.class, new PortStyle() {
            public String toString()
            {
                return "round";
            }
        });
        ports.register("round", portConfig);
        ports.applyConfig(new PortConfigRegistry(), "round");
        System.out.println("Port configurations " + ports.getNames() + ", style of \"round\": "
            + ports.getConfigValue("round", PortStyle.class));

        RouteRegistry routes = RouteRegistry.getInstance();
        // createDefaultBindings already holds the required PathCalculator and BendHandler entries,
        // so register accepts this map unchanged.
        routes.register("direct", routes.createDefaultBindings());
        ClassCache cache = new ClassCache();
        // The cache is filled first so that the printed isEmpty shows attach cleared it.
        cache.put(String.class, "stale");
        routes.attach(cache, "direct");
        System.out.println("Route settings " + routes.getNames() + ", bend handler of \"direct\": "
            + routes.lookup("direct", BendHandler.class).getClass().getSimpleName()
            + ", cache invalidated: " + cache.isEmpty());
    }

    /**
     * Records the label and returns the node itself, so creation calls can be wrapped inline.
     */
    static GraphEdge name(GraphEdge node, String name)
    {
        NAMES.put(node, name);
        return node;
    }

    /**
     * Depth-first print: each level adds two spaces, and children come in the model's index order.
     */
    static void print(TreeModel model, Object node, String indent)
    {
        System.out.println(indent + NAMES.get(node));
        for (int i = 0; i < model.getChildCount(node); i++)
            print(model, model.getChild(node, i), indent + "  ");
    }
}
