package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.ewt.scrolling.ArrowBox;
import oracle.dss.util.gui.layout.Layout;
import oracle.dss.util.gui.layout.PagingComponent;
import oracle.javatools.ui.Colors;

/**
 * This panel holds a PagingComponent
 *
*/

public class PagingComponentPanel extends JPanel implements FocusListener
{

   /**
   * Constructs an pagecomponent panel with specified pagecomponent and jlabel(optional) with scrolling enabled 
   * @param PagingComponent pagingComponent the pagingcomponent to add to panel
   * @param JLabel jLabel the jlable to add to panel (optional, may be null)
   */
   public PagingComponentPanel(PagingComponent pagingComponent, JLabel jLabel) {
      // Scrolling is enabled by default, so the component is wrapped in an ArrowBox. There is no
      // instruction text.
      this(pagingComponent, jLabel, true, null);
   }

   /**
   * Constructs an pagecomponent panel with specified pagecomponent and jlabel(optional) with optional scrolling and optional instruction text
   * @param PagingComponent pagingComponent the pagingcomponent to add to panel
   * @param JLabel jLabel the jlable to add to panel (optional, may be null)
   * @param boolean scrollingEnabled the scrolling enabled value for the paging component
   * @param String instructionText the instruction text for the paging component
   */
   public PagingComponentPanel(PagingComponent pagingComponent, final JLabel jLabel, boolean scrollingEnabled, String instructionText) {

      GridBagLayout gridBagLayout = new GridBagLayout();
      this.setLayout(gridBagLayout);

      setLabel(jLabel);
      setPagingComponent(pagingComponent);

      GridBagConstraints gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 0;
      gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints.weightx = 1;
      gridBagConstraints.weighty = 0;
      gridBagConstraints.anchor = GridBagConstraints.CENTER;

      // When there is a label, it takes column 0 with no horizontal weight, and the paging
      // component moves to the next column.
      if (getLabel() != null) {
         getLabel().setLabelFor(pagingComponent);
         gridBagConstraints.weightx = 0;
         this.add(getLabel(), gridBagConstraints);
         gridBagConstraints.gridx++;
      }
      if (getPagingComponent() != null) {
         getPagingComponent().setScrollingEnabled(scrollingEnabled);
         getPagingComponent().setInstructionText(instructionText);
         getPagingComponent().setSwapAllowed(true);
         if (m_pageComponentListener != null) {
            getPagingComponent().addPivotListener(m_pageComponentListener);
         }
      }

      // The weight is restored so the paging component, or its ArrowBox, takes all the extra
      // width.
      gridBagConstraints.weightx = 1;

      if (scrollingEnabled) {
         // With scrolling, only the ArrowBox is added; it holds the paging component.
         setArrowBox(new ArrowBox(pagingComponent));
         this.add(getArrowBox(), gridBagConstraints);
      }
      else {
         this.add(pagingComponent, gridBagConstraints);
      }

      // The panel listens to its own focus so it can pass focus on to what it contains.
      this.addFocusListener(this);
   }

    /**
    *   Method called when a component gains focus
    *   @param FocusEvent focusEvent the focus event representing this event
    */
    public void focusGained(FocusEvent focusEvent) {
      //Pass the focus on in the direction of the traversal
         if (focusEvent.getCause() == FocusEvent.Cause.TRAVERSAL_BACKWARD) {
            this.transferFocusBackward();
         }
         else {
            this.transferFocus();
         }
   }

    /**
    *   Method called when a component loses focus
    *   @param FocusEvent focusEvent the focus event representing this event
    */
   public void focusLost(FocusEvent focusEvent) {
   }

   /**
    *  Sets the error text for this pagecomponent
    *  @param String strError value of the string to set
   */
   public void setError(String strError) {
      m_strError = strError;
      // The error doubles as the tooltip. A null error clears the tooltip and returns the border
      // to its normal colour.
      if (getPagingComponent() != null) {
         getPagingComponent().setToolTipText(strError);
         repaint();
      }
   }

   /**
    *  Returns the error text for this pagecomponent
    *  @return String
   */
   public String getError() {
      return m_strError;
   }

   /**
    *  Sets the arrowbox field
    *  @param ArrowBox arrowBox to set to the field value
   */
   public void setArrowBox(ArrowBox arrowBox) {
      m_arrowBox = arrowBox;
   }

   /**
    *  Returns the arrowbox field
    *  @return arrowBox
   */
   public ArrowBox getArrowBox() {
      return m_arrowBox;
   }

   /**
    *  Sets the pagecomponent listener field
    *  @param PageComponentListener pageComponentListener to set to the field value
   */
   public void setPageComponentListener(Layout.PageComponentListener pageComponentListener) {
      m_pageComponentListener = pageComponentListener;
      if (getPagingComponent() != null && pageComponentListener != null) {
         getPagingComponent().addPivotListener(pageComponentListener);
      }
   }

   /**
    *  Returns the page component listener field
    *  @return PageComponentListener
   */
   public Layout.PageComponentListener getPageComponentListener() {
      return m_pageComponentListener;
   }

   /**
    *  Sets the pagecomponent field for this panel
    *  @param PagingComponent pagingComponent pagingcomponent to set to field value
   */
   public void setPagingComponent(PagingComponent pagingComponent) {
      m_pagingComponent = pagingComponent;
   }

   /**
    *  Returns the pagecomponent field for this panel
    *  @return PagingComponent
   */
   public PagingComponent getPagingComponent() {
      return m_pagingComponent;
   }

   /**
    *  Sets the label field for this panel
    *  @param JLabel jLabel label to set to field value
   */
   public void setLabel(JLabel jLabel) {
      m_jLabel = jLabel;
   }

   /**
    *  Returns the label field for this panel
    *  @return JLabel
   */
   public JLabel getLabel() {
      return m_jLabel;
   }

    /**
    *   Adds a border around the pagecomponent to provide feedback
    *   Uses the field error color to indicate this field has an error that must be corrected
    *   Otherwise draws with the current color
    *   @param Graphics graphics graphics context to use for drawing the border 
    */
   protected void paintBorder(Graphics graphics) {
      if (getBorder() != null) {
         // The previous colour is restored so later painting is not left in the error colour.
         Color colorOld = graphics.getColor();
         if (getError() != null) {
            graphics.setColor(Colors.FIELD_ERROR_INNER);
         }
         // Width-1 and height-1 keep the right and bottom edges inside the component's bounds.
         graphics.drawRect(0, 0, getWidth()-1, getHeight()-1);
         graphics.setColor(colorOld);
      }
   }

protected Layout.PageComponentListener m_pageComponentListener;
protected ArrowBox m_arrowBox = null;
protected PagingComponent m_pagingComponent = null;
protected JLabel m_jLabel = null;
protected String m_strError = null;

}
