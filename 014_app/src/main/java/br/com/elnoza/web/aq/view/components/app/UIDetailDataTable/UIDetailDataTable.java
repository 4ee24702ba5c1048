package br.com.elnoza.web.aq.view.components.app.UIDetailDataTable;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.view.components.app.UIEditableDataTable.UIEditableDataTableRendererApp;
import br.com.elnoza.web.aq.view.util.Numeros;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import javax.faces.component.ActionSource;
import javax.faces.component.UIData;
import javax.faces.component.html.HtmlDataTable;
import javax.faces.context.FacesContext;
import javax.faces.el.MethodBinding;
import javax.faces.el.ValueBinding;
import javax.faces.event.ActionListener;
import javax.servlet.http.HttpServletRequest;

/**
 * <p>
 * A classe UIDetailDataTable simula a renderização de uma tabela HTML.
 * </p>
 */
public class UIDetailDataTable extends HtmlDataTable implements ActionSource {

    /**
     * comprimento do componente
     */
    private String height = null;

    private String rowIndexVar = null;

    /**
     * boolean que força o uso do id informado
     */
    private boolean forceId = false;

    /**
     * armazena o tamanho do header
     */
    private int tempHeaderColumnCount = Numeros.ZERO;

    /**
     * <p>
     * action listener do componente
     * </p>
     */
    private MethodBinding actionListener = null;

    /**
     * <p>
     * valor padrão de immediate
     * </p>
     */
    private static final boolean DEFAULT_IMMEDIATE = false;

    /**
     * <p>
     * UIComponent Type
     * </p>
     */
    public static final String COMPONENT_TYPE = "UIDetailDataTable";

    /**
     * <p>
     * UIComponent Family
     * </p>
     */
    public static final String COMPONENT_FAMILY = "UIDetailDataTable";

    /**
     * <p>
     * UIComponent Renderer Type
     * </p>
     */
    public static final String COMPONENT_RENDERER_TYPE = "UIDetailDataTableRendererApp";

    private Boolean immediate = null;
    
    private String identificatorProperty = null;
    
    private String identificatorValue = null;
    
    private String numColmun = null;

    /**
     * <p>
     * log de mensagens
     * </p>
     */
    private static final ILogManager log = BradescoCommonServiceFactory.getLogManager();
    
    private Boolean cacheDetail = null;
    
    /**
     * propriedade da linha que indica se ela possui detalhe
     */
    private String haveDetailProperty = null;
    
    /**
     * <p>
     * retorna o valor atual do forceId
     * </p>
     * 
     * @return Valor atual do forceId
     */
    public boolean isForceId() {
	return forceId;
	    }

    /**
     * <p>
     * seta um novo valor para o forceId
     * </p>
     * 
     * @param forceId
     *            Novo valor para o forceId
     */
    public void setForceId(boolean forceId) {
	this.forceId = forceId;
    }
    
    /**
     * <p>
     * Construtor default
     * </p>
     */
    public UIDetailDataTable() {
	super();
	setRendererType("UIDetailDataTableRendererApp");
	setStyleClass("DetailDetailDataTable");
    }
    
    /**
     * <p>
     * saveState(javax.faces.context.FacesContext context)
     * </p>
     */
    public Object saveState(FacesContext context) {
	// The slot order must match restoreState exactly. Adding a field means growing the array and
	// giving it the same index in both methods.
	Object[] values = new Object[12];
	values[0] = super.saveState(context);
	values[1] = this.height;
	values[2] = this.rowIndexVar;
	values[3] = this.forceId;
	values[4] = this.numColmun;
	values[5] = this.tempHeaderColumnCount;
	values[6] = saveAttachedState(context, this.actionListener);
	values[7] = this.immediate;
	values[8] = this.identificatorProperty;
	values[9] = this.identificatorValue;
	values[10] = this.cacheDetail;
	values[11] = this.haveDetailProperty;
	return values;
    }

    /**
     * <p>
     * restoreState(javax.faces.context.FacesContext context, java.lang.Object object)
     * </p>
     */
    public void restoreState(FacesContext context, Object object) {

	Object[] values = (Object[]) object;
	super.restoreState(context, values[0]);
	this.height = (String) values[1];
	this.rowIndexVar = (String) values[2];
	// Unboxing fails if the saved value is null. Here forceId and tempHeaderColumnCount are
	// primitives, so they are always boxed non-null on save.
	this.forceId = (Boolean) values[3];
	this.numColmun = (String) values[4];
	this.tempHeaderColumnCount = (Integer) values[5];
	this.actionListener = (MethodBinding) restoreAttachedState(context, values[6]);
	this.immediate = (Boolean) values[7];
	this.identificatorProperty = (String) values[8];
	this.identificatorValue = (String) values[9];
	this.cacheDetail = (Boolean) values[10];
	this.haveDetailProperty = (String) values[11];
    }
    
    
    /**
     * Lê da linha atual o valor da propriedade configurada.
     * 
     * @param uiData
     * @param property "identificatorProperty" ou "haveDetailProperty"
     * @return valor da propriedade na linha atual
     * @throws Exception 
     */
    public Object resolvePropertyValue(UIData uiData, String property) throws Exception{
	
		UIDetailDataTable detail = (UIDetailDataTable) uiData;
		
		String actionLevelAttributeName = ""; 
		
		String actionLevelGetterName = "";
	
		Object object = null;
	
		Class loadedClass = null;

		Object returnObject = null;
		
		//avalia o value da tabela
		detail.getValue();
		
		if("identificatorProperty".equals(property)){
			
			actionLevelAttributeName = detail.getIdentificatorProperty();
			actionLevelGetterName = "get" + capitalize(detail.getIdentificatorProperty());

		}else if("haveDetailProperty".equals(property)){
			actionLevelAttributeName = detail.getHaveDetailProperty();
			actionLevelGetterName = "get" + capitalize(detail.getHaveDetailProperty());
			
			// An unset haveDetailProperty capitalizes to "", so the getter name is just "get". In
			// that case every row counts as having a detail.
			if("get".equals(actionLevelGetterName)) return true;
		}
		
		//cria o objeto a ser utilizado e pega o nome de classe desse obj
		object = uiData.getRowData();		
		loadedClass = Class.forName(object.getClass().getName());
    
		returnObject = null;
	
		//try para pegar o valor de uma variável no obj
		try{
			
			Method method = loadedClass.getMethod(actionLevelGetterName);
			returnObject = method.invoke(object);	
			
		}catch(Exception e){
			
			try{
	
				Field field = loadedClass.getDeclaredField(actionLevelAttributeName);
				returnObject = field.get(object);
				
			}catch(NoSuchFieldException e2){
				
				if(log != null){
					
					log.debug(UIEditableDataTableRendererApp.class, e2.getMessage());
					
					// Only a missing field is rethrown, and only when a log manager exists. Other
					// reflection errors leave returnObject as null.
					throw new NoSuchFieldException("Property não encontrada");
				}
			}catch (Exception e1) {
				
				if(log != null){
					
					log.debug(UIEditableDataTableRendererApp.class, e1.getMessage());
				}//Traçamos o LOG de Erro da EXCEÇÃO
			}	
		}
		
		if("haveDetailProperty".equals(property)){
			if(returnObject == null){
				returnObject = true;
			}else if(!(returnObject instanceof Boolean)){
				throw new ClassCastException("A propriedade \"haveDetailProperty\" precisa indicar um Boolean ");
			}
		}

		return returnObject;
    }

    
    /**
     * Coloca a primeira letra em maiúscula.
     * 
     * @param string
     * @return string capitalizada, ou vazia se null
     */
    private String capitalize(String string){

	String capitalizada = "";
	
	if(string != null){
    	if(string.length() >= 2){
    	    String primeiraLetra = string.substring(0, 1);
    	    String resto = string.substring(1);
    	    capitalizada = primeiraLetra.toUpperCase() + resto;
    	}else {
    	    capitalizada = string.toUpperCase();
    	}
	}       
        return capitalizada;
    }
    
    /*------------------------------------------------------------------------*/

    /**
     * @see javax.faces.component.ActionSource#setActionListener(javax.faces.el.MethodBinding)
     */
    public void setActionListener(MethodBinding _actionListener) {
	this.actionListener = _actionListener;
    }

    /**
     * @see javax.faces.component.ActionSource#getActionListener()
     */
    public MethodBinding getActionListener() {
	return this.actionListener;
    }

    /**
     * @param listener {@link javax.faces.event.ActionListener}
     * 
     * @see javax.faces.component.ActionSource#addActionListener(javax.faces.event.ActionListener)
     */
    public void addActionListener(ActionListener listener) {
	addFacesListener(listener);
    }

    /**
     * @see javax.faces.component.ActionSource#getActionListeners()
     */
    public ActionListener[] getActionListeners() {
	return (ActionListener[]) getFacesListeners(ActionListener.class);
    }

    /**
     * @param listener
     * @see javax.faces.component.ActionSource#removeActionListener(javax.faces.event.ActionListener)
     */
    public void removeActionListener(ActionListener listener) {
	removeFacesListener(listener);
    }

    /**
     * The component supports action listeners only. A set action is ignored, and getAction always
     * returns null.
     */
    public void setAction(MethodBinding action) {
    }

    public MethodBinding getAction() {
	return null;
    }

    /**
     * <p>
     * Set the value of the <code>immediate</code> property.
     * </p>
     */
    public void setImmediate(boolean _immediate) {
	this.immediate = _immediate;
    }

    /**
     * <p>
     * Return the value of the <code>immediate</code> property. Contents: Flag indicating that, if this component is activated by the user, notifications should be delivered to interested
     * <code>ActionListeners</code> and <code>ActionSeListeners</code> as soon as the "Apply Request Values" phase has been completed (if this property is <code>false</code>, they will be delivered
     * during the "Invoke Application" phase of the request processing lifecycle.
     * </p>
     */
    public boolean isImmediate() {
	if (this.immediate != null) {
	    return this.immediate;
	}
	ValueBinding vb = getValueBinding("immediate");
	Boolean v = vb != null ? (Boolean) vb.getValue(getFacesContext())
	    : null;
	return v != null ? v.booleanValue() : DEFAULT_IMMEDIATE;
    }

    /**
     * @return the height
     */
    public String getHeight() {
	return height;
	    }

    /**
     * @param height
     *            the height to set
     */
    public void setHeight(String height) {
	this.height = height;
    }

    /**
     * @return the rowIndexVar
     */
    public String getRowIndexVar() {

	ValueBinding vb = getValueBinding("rowIndexVar");

	if (vb != null) {
	    this.rowIndexVar = (String) vb.getValue(getFacesContext());
	}
	return rowIndexVar;
    }

    /**
     * @param rowIndexVar
     *            The rowIndexVar to set.
     */
    public void setRowIndexVar(String rowIndexVar) {
	this.rowIndexVar = rowIndexVar;
    }

    /**
     * @see javax.faces.component.UIData#setRowIndex(int)
     */
    public void setRowIndex(int rowIndex) {

	String rowIndexVar = null;
	if (rowIndex < -1)
	    throw new IllegalArgumentException("rowIndex is less than -1");
	rowIndexVar = getRowIndexVar();
	if (rowIndexVar != null) {
	    Map requestMap = FacesContext.getCurrentInstance()
		.getExternalContext().getRequestMap();
	    super.setRowIndex(rowIndex);
	    if (rowIndex >= 0) {
		if (rowIndexVar != null)
		    requestMap.put(rowIndexVar, new Integer(rowIndex));
	    } else if (rowIndexVar != null)
		requestMap.remove(rowIndexVar);
	} else {
	    super.setRowIndex(rowIndex);
	}

    }

    /**
     * @return o tempHeaderColumnCount
     */
    public int getTempHeaderColumnCount() {
	return tempHeaderColumnCount;
    }

    /**
     * @param newValue
     *            o tempHeaderColumnCount a ser setado
     */
    public void setTempHeaderColumnCount(int newValue) {
	this.tempHeaderColumnCount = newValue;
    }

    /**
     * @see javax.faces.component.UIComponent#getFamily()
     */
    public String getFamily() {
	return COMPONENT_FAMILY;
    }

    /**
     * @return identificatorProperty
     */
    public String getIdentificatorProperty() {
        
	ValueBinding vb = getValueBinding("identificatorProperty");
	
	if (vb != null) {
	    identificatorProperty = (String) vb.getValue(getFacesContext());
	}
	
	return identificatorProperty;
    }
    
    /**
     * @param identificatorProperty The identificatorProperty to set.
     */
    public void setIdentificatorProperty(String identificatorProperty) {
	this.identificatorProperty = identificatorProperty;
    }
    
    /**
     * <p>
     * Lê o valor do parâmetro "identificatorValue" da requisição atual.
     * </p>
     *
     * @return identificatorValue
     */
    public String getIdentificatorValue() {

	HttpServletRequest request = (HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest();

        return request.getParameter("identificatorValue");
    }
    
    /**
     * @param identificatorValue The identificatorValue to set.
     */
    public void setIdentificatorValue(String identificatorValue) {
	this.identificatorValue = identificatorValue;
    }
    
    /**
     * @return numColmun
     */
    public String getNumColmun() {

        return this.numColmun;
    }
    /**
     * @param numColmun The numColmun to set.
     */
    public void setNumColmun(String numColmun) {
	this.numColmun = numColmun;
    }
    
    /**
     * @return cacheDetail; true se não definido
     */
    public Boolean getCacheDetail() {
    	
      	ValueBinding vb = null;
      	
      	Boolean v = false;
    	
        if (this.cacheDetail != null) {
            return this.cacheDetail;
        }
        
        vb = getValueBinding("cacheDetail");
        
        v = vb != null ? (Boolean) vb.getValue(getFacesContext()): null;
        
        return v != null ? v.booleanValue() : true;
    }
    
    /**
     * @param cacheDetail The cacheDetail to set.
     */
    public void setCacheDetail(Boolean cacheDetail) {
        this.cacheDetail = cacheDetail;
    }

	/**
	 * @return the haveDetailProperty
	 */
	public String getHaveDetailProperty() {
		return haveDetailProperty;
	}

	/**
	 * @param haveDetailProperty the haveDetailProperty to set
	 */
	public void setHaveDetailProperty(String haveDetailProperty) {
		this.haveDetailProperty = haveDetailProperty;
	}
}
