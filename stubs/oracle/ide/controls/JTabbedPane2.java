/*
 * Stand-in for the host IDE's oracle.ide.controls.JTabbedPane2: the IDE's tabbed pane.
 */
package oracle.ide.controls;

import javax.swing.JTabbedPane;

public class JTabbedPane2 extends JTabbedPane
{
}
