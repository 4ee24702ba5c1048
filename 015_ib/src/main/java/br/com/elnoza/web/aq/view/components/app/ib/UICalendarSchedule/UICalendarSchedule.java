/*
 * Extends UICalendar with two labels, two titles, a Boolean flag and an Integer option for a
 * schedule-style calendar input. The constructor fixes the family and renderer type and installs a
 * UICalendarConverter. The six extra fields travel through saveState and restoreState in one
 * fixed-order array after the parent's state. The two title getters and getOptionChosen let a
 * value binding override the stored field, and setOptionChosen also writes through that binding.
 * getValidationMap adds keys naming the radio control and the calendar type.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UICalendarSchedule;

import br.com.elnoza.web.aq.view.components.app.ib.UICalendar.UICalendar;
import br.com.elnoza.web.aq.view.components.app.ib.UICalendar.UICalendarConverter;

import java.util.Map;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

public class UICalendarSchedule extends UICalendar {
	public static final String COMPONENT_TYPE = "UICalendarSchedule";
	public static final String COMPONENT_FAMILY = "UICalendarSchedule";
	public static final String RENDERER_TYPE = "UICalendarScheduleRenderer";
	public static final String RENDERER_PRIVATE_TYPE = "UICalendarSchedulePrivateRenderer";
	private String todayLabel = null;
	private String scheduleForLabel = null;	
	private Boolean todaySelected = null;	
	private String titleToday = null;
	private String titleSchedule = null;
	/**
	 * Stays null until a setter, a value binding or restoreState supplies a value.
	 */
	private Integer optionChosen = null;
	
	public UICalendarSchedule(){
        super(COMPONENT_FAMILY);
        setRendererType(RENDERER_TYPE);
        setConverter(new UICalendarConverter());        
    }
    
    public String getFamily(){    
        return COMPONENT_FAMILY;
    }
              
    public Object saveState(FacesContext context){
		// Slot 0 holds the parent's state and slots 1 to 6 hold the local fields. restoreState
		// reads the same indices, so a new field means growing the array and extending both
		// methods in the same order.
		Object values[] = new Object[7];
		values[0] = super.saveState(context);
		values[1] = todayLabel;
		values[2] = scheduleForLabel;
		values[3] = todaySelected;
		values[4] = titleToday;
		values[5] = titleSchedule;
		values[6] = optionChosen;		
		return values;
	}
    
    public void restoreState(FacesContext context, Object object){
    	// Expects exactly the array built by saveState; a shorter array fails on the index, and a
    	// different order fails on the casts.
    	Object[] values = (Object[]) object;
		super.restoreState(context, values[0]);
		todayLabel = (String)values[1];
		scheduleForLabel = (String)values[2];
		todaySelected = (Boolean)values[3];
		titleToday = (String)values[4];
		titleSchedule = (String)values[5];
		optionChosen = (Integer)values[6];		
	}
        
    /**
     * Unlike the title and option getters, this one and the next two return only the stored field
     * and consult no value binding.
     */
    public String getTodayLabel() {
        return this.todayLabel;
    }

    /**
	 * @param todayLabel The todayLabel to set.
	 */
    public void setTodayLabel(String todayLabel) {
        this.todayLabel = todayLabel;
    }
    
    public String getScheduleForLabel() {
        return this.scheduleForLabel;
    }

    /**
	 * @param scheduleForLabel The scheduleForLabel to set.
	 */
    public void setScheduleForLabel(String scheduleForLabel) {
        this.scheduleForLabel = scheduleForLabel;
    }
    
    public Boolean getTodaySelected() {
        return this.todaySelected;
    }

    public void setTodaySelected(Boolean todaySelected) {
        this.todaySelected = todaySelected;
    }
    
    /**
     * @return Returns the titleToday.
     */
    public String getTitleToday() {
    	// A binding takes precedence over any value set directly. Its result is cached in the
    	// field, so saveState keeps the last evaluated title.
    	ValueBinding vb = getValueBinding("titleToday");
        if ( vb != null ) {
        	this.titleToday = (String)vb.getValue(getFacesContext());
        }
        return this.titleToday;
    }
    /**
     * @param titleToday The titleToday to set.
     */
    public void setTitleToday(String titleToday) {
        this.titleToday = titleToday;
    }
    
    /**
     * @return Returns the titleSchedule.
     */
    public String getTitleSchedule() {
    	ValueBinding vb = getValueBinding("titleSchedule");
        if ( vb != null ) {
        	this.titleSchedule = (String)vb.getValue(getFacesContext());
        }
        return this.titleSchedule;
    }
    /**
     * @param titleSchedule The titleSchedule to set.
     */
    public void setTitleSchedule(String titleSchedule) {
        this.titleSchedule = titleSchedule;
    }   
       
	public Integer getOptionChosen() {
		ValueBinding vb = getValueBinding("optionChosen");

		if ( vb != null ) {
			optionChosen = (Integer)vb.getValue(getFacesContext());
		}
		return optionChosen;
	}
	public void setOptionChosen(Integer optionChosen) {
		// The field is set first, and then the same value is pushed into any bound model, so the
		// component and the model end up holding the same option.
		ValueBinding vb = null;
		this.optionChosen=optionChosen;
		vb = getValueBinding("optionChosen");
		if ( vb != null ) {
			vb.setValue(getFacesContext(), optionChosen);
		}
	}	
	
	@Override
	@SuppressWarnings("unchecked")
	public Map<String, Object> getValidationMap(){
		
		// Adds to the map returned by the parent. With a client id of form1:cal, for example,
		// todayRadio becomes form1:cal_radio1.
		Map validationMap = super.getValidationMap();		
		String id = this.getClientId(FacesContext.getCurrentInstance());
		
		validationMap.put("todayRadio",id + "_radio1");		
		validationMap.put("calendarType","schedule");
		
		return validationMap;
		
	}
}
