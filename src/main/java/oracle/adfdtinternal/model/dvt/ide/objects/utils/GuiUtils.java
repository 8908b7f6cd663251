package oracle.adfdtinternal.model.dvt.ide.objects.utils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.EventObject;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SpringLayout;
import javax.swing.Spring;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;

/**
 * <code>GuiUtils</code> holds the static helpers the binding panels use to build their
 * components: labels and buttons whose text marks the mnemonic with '&amp;', section headers
 * with a dotted rule, compact SpringLayout grids, recursive enabling and common label widths.
 */
public class GuiUtils
{
    /**
     * The gap added to the widest label by updateComponentWidth, and between a label and its
     * component.
     */
    public static final int GAP = 3;

    /**
     * The class holds only static helpers and cannot be instantiated from outside.
     */
    private GuiUtils()
    {
    }

    /**
     * Create a label from a DvtBindingResourceBundle key for a component.
     @param strResourceKey the key of the label text, which may mark a mnemonic with '&amp;'.
     @param labelFor       the component the label is for (may be null).
     @return the label.
     */
    public static JLabel createLabelFor(String strResourceKey, Component labelFor)
    {
        JLabel jLabel = new JLabel();
        initializeLabel(jLabel, DvtBindingResources.getResource(strResourceKey), labelFor);
        return jLabel;
    }

    /**
     * Create a panel holding a label, made from a DvtBindingResourceBundle key, followed by the
     * component it is for.
     @param strResourceKey the key of the label text.
     @param labelFor       the component, placed to the right of the label.
     @return the panel.
     */
    public static JPanel createPanelWithLabelFor(String strResourceKey, Component labelFor)
    {
        JPanel jPanel = new JPanel(new BorderLayout(GAP, 0));
        jPanel.add(createLabelFor(strResourceKey, labelFor), BorderLayout.WEST);
        // Adding labelFor here removes it from any parent it already had.
        jPanel.add(labelFor, BorderLayout.CENTER);
        return jPanel;
    }

    /**
     * Set a label's text and mnemonic, and the component it is for.
     @param jLabel   the label.
     @param strText  the text, which may mark the mnemonic with '&amp;' ("&amp;&amp;" is a plain '&amp;').
     @param labelFor the component the label is for (may be null).
     */
    public static void initializeLabel(JLabel jLabel, String strText, Component labelFor)
    {
        // The index is found in the marked text but counts positions in the stripped text. For
        // example, "Save &As" gives 5, the 'A' of "Save As".
        int nIndex = getMnemonicIndex(strText);
        jLabel.setText(stripMnemonic(strText));
        if (nIndex != -1)
        {
            // setDisplayedMnemonic moves the underline to the first matching letter in either
            // case, so the marked index is set after it. Without this, "Save &As" would underline
            // the 'a' at index 1.
            jLabel.setDisplayedMnemonic(getMnemonicKeyCode(strText));
            jLabel.setDisplayedMnemonicIndex(nIndex);
        }
        // A null labelFor keeps any component the label was given earlier.
        if (labelFor != null)
            jLabel.setLabelFor(labelFor);
    }

    /**
     * Set a button's text and mnemonic.
     @param button  the button, check box or radio button.
     @param strText the text, which may mark the mnemonic with '&amp;'.
     */
    public static void initializeButton(AbstractButton button, String strText)
    {
        int nIndex = getMnemonicIndex(strText);
        button.setText(stripMnemonic(strText));
        if (nIndex != -1)
        {
            // setMnemonic also resets the underline to the first matching letter, so the index
            // must follow it.
            button.setMnemonic(getMnemonicKeyCode(strText));
            button.setDisplayedMnemonicIndex(nIndex);
        }
    }

    /**
     * Set a button's icon, text and mnemonic.
     @param button    the button.
     @param strText   the text, which may mark the mnemonic with '&amp;'.
     @param icon      the icon.
     @param bIconOnly if true the button shows only the icon, and the text becomes its tooltip
                      and accessible name; the mnemonic still works.
     */
    public static void initializeIconButton(JButton button, String strText, Icon icon, boolean bIconOnly)
    {
        // The mnemonic is taken from the full text first. Clearing the text afterwards keeps the
        // key binding, though nothing is underlined.
        initializeButton(button, strText);
        button.setIcon(icon);
        if (bIconOnly)
        {
            button.setText(null);
            button.setToolTipText(stripMnemonic(strText));
            button.getAccessibleContext().setAccessibleName(stripMnemonic(strText));
        }
    }

    /**
     * Enable or disable a component and everything it contains.
     @param component the component.
     @param bEnabled  true to enable.
     */
    public static void setEnabled(Component component, boolean bEnabled)
    {
        component.setEnabled(bEnabled);
        // JComponents are Containers, so every descendant gets the same flag, including a child
        // that was disabled on its own.
        if (component instanceof Container)
        {
            for (Component child : ((Container)component).getComponents())
                setEnabled(child, bEnabled);
        }
    }

    /**
     * Lay out the first rows * cols children of a container in a grid whose columns are as wide
     * as their widest cell and whose rows are as high as their highest cell. The container is
     * given a SpringLayout and is sized to hold the grid.
     @param container the container.
     @param nRows     the number of rows.
     @param nCols     the number of columns.
     @param nInitX    the x of the first column.
     @param nInitY    the y of the first row.
     @param nXPad     the gap between columns.
     @param nYPad     the gap between rows.
     */
    public static void makeCompactGrid(Container container, int nRows, int nCols,
                                       int nInitX, int nInitY, int nXPad, int nYPad)
    {
        // Any layout the container had is replaced. The container needs at least nRows * nCols
        // children, or getComponent throws. Children beyond those stay unconstrained.
        SpringLayout layout = new SpringLayout();
        container.setLayout(layout);

        // Example: with nInitX 5, column widths 40 and 60 and nXPad 3, the columns start at 5 and
        // 48, and x ends at 111.
        Spring x = Spring.constant(nInitX);
        for (int nCol = 0; nCol < nCols; nCol++)
        {
            // Springs are evaluated at layout time, so the maximum follows the children's sizes
            // when the layout runs, not now.
            Spring width = Spring.constant(0);
            for (int nRow = 0; nRow < nRows; nRow++)
                width = Spring.max(width, getCellConstraints(container, layout, nRow, nCol, nCols).getWidth());
            for (int nRow = 0; nRow < nRows; nRow++)
            {
                SpringLayout.Constraints constraints = getCellConstraints(container, layout, nRow, nCol, nCols);
                constraints.setX(x);
                // Sharing one width spring makes every cell of the column equally wide.
                constraints.setWidth(width);
            }
            x = Spring.sum(x, Spring.sum(width, Spring.constant(nXPad)));
        }

        Spring y = Spring.constant(nInitY);
        for (int nRow = 0; nRow < nRows; nRow++)
        {
            Spring height = Spring.constant(0);
            for (int nCol = 0; nCol < nCols; nCol++)
                height = Spring.max(height, getCellConstraints(container, layout, nRow, nCol, nCols).getHeight());
            for (int nCol = 0; nCol < nCols; nCol++)
            {
                SpringLayout.Constraints constraints = getCellConstraints(container, layout, nRow, nCol, nCols);
                constraints.setY(y);
                constraints.setHeight(height);
            }
            y = Spring.sum(y, Spring.sum(height, Spring.constant(nYPad)));
        }

        SpringLayout.Constraints containerConstraints = layout.getConstraints(container);
        // The container's preferred size comes from x and y, which include one trailing pad after
        // the last row and the last column.
        containerConstraints.setConstraint(SpringLayout.SOUTH, y);
        containerConstraints.setConstraint(SpringLayout.EAST, x);
    }

    /**
     * Create a section header: the text followed by a dotted rule to the right edge.
     @param strText the header text.
     @return the header panel.
     */
    public static JPanel createDottedLine(String strText)
    {
        return createDottedLine(new JLabel(strText));
    }

    /**
     * Create a section header: the label followed by a dotted rule to the right edge.
     @param jLabel the header label.
     @return the header panel.
     */
    public static JPanel createDottedLine(JLabel jLabel)
    {
        JPanel jPanel = new JPanel(new BorderLayout(GAP, 0));
        jPanel.add(jLabel, BorderLayout.WEST);
        // The rule is drawn through the middle of the label and is clipped at the panel's edge.
        jPanel.add(new DottedLine(0, jLabel.getPreferredSize().height / 2, Short.MAX_VALUE), BorderLayout.CENTER);
        return jPanel;
    }

    /**
     * Give all components of a list (labels) the same width: that of the widest text plus GAP.
     @param listComponents the components; entries that are not JComponents are skipped.
     */
    public static void updateComponentWidth(List listComponents)
    {
        // A null or empty list changes nothing.
        if ((listComponents == null) || (listComponents.size() == 0))
            return;

        // Only the text width in each component's own font is measured; icons, insets and borders
        // are not counted.
        int nMaxCompWidth = 0;
        for (Object objComponent : listComponents)
        {
            if (objComponent instanceof JComponent)
            {
                JComponent jComponent = (JComponent)objComponent;
                String strText = getComponentText(jComponent);
                if (strText != null)
                {
                    int nCurCompWidth = jComponent.getFontMetrics(jComponent.getFont()).stringWidth(strText);
                    if (nCurCompWidth > nMaxCompWidth)
                        nMaxCompWidth = nCurCompWidth;
                }
            }
        }

        // Example: if the widest text is 57 pixels, every component becomes 60 wide. If no entry
        // has text, the width is just GAP.
        nMaxCompWidth += GAP;
        for (Object objComponent : listComponents)
        {
            if (objComponent instanceof JComponent)
            {
                JComponent jComponent = (JComponent)objComponent;
                Dimension dimensionComponent = new Dimension(nMaxCompWidth, jComponent.getPreferredSize().height);
                // All four sizes are fixed so that any layout manager keeps the common width; each
                // component keeps its own preferred height.
                jComponent.setSize(dimensionComponent);
                jComponent.setMaximumSize(dimensionComponent);
                jComponent.setMinimumSize(dimensionComponent);
                jComponent.setPreferredSize(dimensionComponent);
            }
        }
    }

    /**
     * Return the dialog that holds the source of an action event.
     @param actionEvent the event.
     @return the dialog, or null if the source is in no dialog.
     */
    public static Dialog getDialogForActionEvent(ActionEvent actionEvent)
    {
        Component component = getSourceComponent(actionEvent);
        // A source that is itself a Dialog is returned as is. Otherwise the nearest enclosing
        // Dialog is returned; a source that is not a Component gives null.
        if (component instanceof Dialog)
            return (Dialog)component;
        return component != null ? (Dialog)SwingUtilities.getAncestorOfClass(Dialog.class, component) : null;
    }

    /**
     * Return the frame that holds the source of an action event.
     @param actionEvent the event.
     @return the frame, or null if the source is in no frame.
     */
    public static Frame getFrameForActionEvent(ActionEvent actionEvent)
    {
        Component component = getSourceComponent(actionEvent);
        // A source that is itself a Frame is returned as is. Otherwise the nearest enclosing Frame
        // is returned.
        if (component instanceof Frame)
            return (Frame)component;
        return component != null ? (Frame)SwingUtilities.getAncestorOfClass(Frame.class, component) : null;
    }

    /**
     * Return the source of an event as a JComponent.
     @param eventObject the event (may be null).
     @return the source, or null if there is no event or its source is no JComponent.
     */
    public static JComponent getComponent(EventObject eventObject)
    {
        // Unlike getSourceComponent, this returns null for AWT components that are not
        // JComponents.
        return eventObject != null && eventObject.getSource() instanceof JComponent ?
            (JComponent)eventObject.getSource() : null;
    }

    /**
     * Return the text a component shows.
     @param jComponent a label, button or text component.
     @return its text, or null for any other component.
     */
    public static String getComponentText(JComponent jComponent)
    {
        if (jComponent instanceof JLabel)
            return ((JLabel)jComponent).getText();
        if (jComponent instanceof AbstractButton)
            return ((AbstractButton)jComponent).getText();
        if (jComponent instanceof JTextComponent)
            return ((JTextComponent)jComponent).getText();
        return null;
    }

    private static Component getSourceComponent(EventObject eventObject)
    {
        return eventObject != null && eventObject.getSource() instanceof Component ?
            (Component)eventObject.getSource() : null;
    }

    private static SpringLayout.Constraints getCellConstraints(Container container, SpringLayout layout,
                                                               int nRow, int nCol, int nCols)
    {
        // Children are taken row by row; with 3 columns, row 1, column 2 is child 5.
        return layout.getConstraints(container.getComponent(nRow * nCols + nCol));
    }

    /**
     * The index, in the stripped text, of the mnemonic marked by a single '&amp;', or -1.
     */
    private static int getMnemonicIndex(String strText)
    {
        if (strText == null)
            return -1;
        int nStripped = 0;
        // i walks the marked text and nStripped walks the stripped text. The inner i++ skips the
        // character after '&', so each pair advances nStripped only once.
        for (int i = 0; i < strText.length(); i++, nStripped++)
        {
            // A '&' as the last character is plain text and marks nothing.
            if (strText.charAt(i) == '&' && i + 1 < strText.length())
            {
                i++;
                // "&&" is a literal '&' and the search goes on, so "a&&b&c" gives 3, the 'c' of
                // "a&bc". Only the first single marker counts.
                if (strText.charAt(i) != '&')
                    return nStripped;
            }
        }
        return -1;
    }

    /**
     * The text without its mnemonic marker; "&amp;&amp;" becomes '&amp;'.
     */
    private static String stripMnemonic(String strText)
    {
        if (strText == null)
            return null;
        StringBuilder stringBuilder = new StringBuilder(strText.length());
        for (int i = 0; i < strText.length(); i++)
        {
            // Every '&' before the last character is dropped and the next character is kept, so
            // "&&" becomes '&' and "&A&B" becomes "AB".
            if (strText.charAt(i) == '&' && i + 1 < strText.length())
                i++;
            stringBuilder.append(strText.charAt(i));
        }
        return stringBuilder.toString();
    }

    private static int getMnemonicKeyCode(String strText)
    {
        String strStripped = stripMnemonic(strText);
        // Callers use this only when getMnemonicIndex is not -1, since charAt(-1) would throw.
        // getExtendedKeyCodeForChar returns VK_UNDEFINED for a character with no key code.
        return KeyEvent.getExtendedKeyCodeForChar(strStripped.charAt(getMnemonicIndex(strText)));
    }
}
