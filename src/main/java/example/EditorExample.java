/*
 * Builds a two-node, one-edge graph on the Swing event thread, wraps it in a w view driven by an
 * EditMode and shows the view in a frame that exits the program when closed.
 */
package example;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import y.view.EditMode;
import y.view.H;
import y.view.w;

/**
 * A window where a user edits a graph with EditMode.
 */
public class EditorExample {
  public static void main(String[] args) {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        H graph = new H();
        y.A.Y first = graph.ā(120, 120);
        y.A.Y second = graph.ā(320, 220);
        // Each new node already carries one empty label, so this overwrites that label's text
        // instead of adding a second label.
        graph.ā(first, "1");
        graph.ā(second, "2");
        graph.createEdge(first, second);
        w view = new w(graph);
        EditMode mode = new EditMode(view);
        mode.setShowNodeTooltip(true);
        mode.setShowEdgeTooltip(true);
        view.setViewMode(mode);
        JFrame frame = new JFrame("EditMode example");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(view);
        frame.setSize(640, 480);
        frame.setVisible(true);
      }
    });
  }
}
