/*
 * Stand-in for the host IDE's oracle.dss.dataView.PopupManager: only the members that the add-in calls.
 */
package oracle.dss.dataView;

import javax.swing.JPopupMenu;

/** Gives the menu that a data view shows for a popup trigger on one of its parts. */
public interface PopupManager
{
  JPopupMenu getPopupMenu(Dataview dataview, ComponentHandle handle);
}
