/*
 * Tag handler for the scrollable column. It takes width, styleClass and sortable as strings from
 * tag attributes and copies them onto the component in setProperties. release clears them again.
 */
package br.com.elnoza.web.aq.view.components.app.UIScrollableColumn;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

public class UIScrollableColumnTag extends UIComponentTagExtended {
	
	// Properties ----------------------------------------------------------------------------------
		private String width = null;
		private String styleClass = null;
		private String sortable = null;
		
		// Metadata ------------------------------------------------------------------------------------
		
		public String getComponentType() {
			return "UIScrollableColumn";
		}
		
		public String getRendererType() {
			// A null renderer type gives the column no renderer of its own. The table renderer
			// writes the column's th and td cells itself.
			return null;
		}
		
		// Setters -------------------------------------------------------------------------------------
		
		public void setWidth(String width) {
			this.width = width;
		}
		
		public void setStyleClass(String styleClass) {
			this.styleClass = styleClass;
		}
		
		public void setSortable(String sortable) {
			this.sortable = sortable;
		}
		
		// Actions --------------------------------------------------------------------------------------
		
		protected void setProperties(UIComponent component) {
			super.setProperties(component);
			
			setString(component, "width", width);
			setString(component, "styleClass", styleClass);
			// sortable goes through setBoolean rather than setString, so the component gets it as
			// a flag, not as text.
			setBoolean(component, "sortable", sortable);
		}
		
		public void release() {
			// A pooled tag handler can be reused for another tag. Clearing the fields after
			// super.release stops one use's attributes from reaching the next.
			super.release();
			width = null;
			styleClass = null;
			sortable = null;
		}
	}
