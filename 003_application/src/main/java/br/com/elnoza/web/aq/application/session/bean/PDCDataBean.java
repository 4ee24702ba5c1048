package br.com.elnoza.web.aq.application.session.bean;

import java.io.Serializable;

/**
 * 
 * PDCDataBean é utilizada para dados paginados.
 * 
 */
@Deprecated
public class PDCDataBean implements Serializable
{
  
    private static final long serialVersionUID = -6972039301679195621L;
	/**
     * Identificador de início da operação.
     */
    public static final String  INITIALIZED_PDC_OPERATION = "I";  
    /**
     * Identificador da primeira página.
     */
    public static final String  FIRST_PDC_OPERATION = "P";    
    /**
     * Identificador da próxima página.
     */
    public static final String  NEXT_PDC_OPERATION = "S";     
    /**
     * Identificador da página anterior.
     */
    public static final String  PREVIOUS_PDC_OPERATION = "A"; 
    /**
     * Identificador da última página.
     */
    public static final String  LAST_PDC_OPERATION = "U";     


    /**
     * Identificador de ticket.
     */
    private String ticket    = null;
    /**
     * Starts out null, like ticket and pdcId, until a caller sets it.
     */
    private String operationId  = null;
    /**
     * Identificador do pdcid
     */
    private String pdcId     = null;
    /**
     * Read both by hasMoreData and by isMoreData, which return the same value.
     */
    private boolean moreData    = false;
    private boolean generateOperationId = false;
    private boolean processWithPagination = false;
    
    private String lastPageDirection = null;
    private String nextPageDirection = null;
    /**
     * Zero until it is set, and cloneObj copies it as a plain int.
     */
    private int firstItem = 0;
    private String disableControl = null;


    /**
     * Método que retorna o identificador da operação.
     * 
     * @return operationId
     */
    public String getOperationId()
    {
        return operationId;
    }

    /**
     * Método que seta o identificador da operação.
     * 
     * @param operationId identificador da operação para ser configurado
     */
    public void setOperationId(String operationId)
    {
        this.operationId = operationId;
    }

    public String getPdcId()
    {
        return pdcId;
    }

    public void setPdcId(String pdcid)
    {
        this.pdcId  = pdcid;
    }


    /**
     * Método que retorna o identificador de ticket.
     * 
     * @return ticket
     */
    public String getTicket()
    {
        return ticket;
    }

    /**
     * Método que seta o identificador de ticket.
     * 
     * @param ticket identificador de ticket para ser configurado
     */
    public void setTicket(String ticket)
    {
        this.ticket = ticket;
    }

    /**
     * True indica que existe mais dados a serem recuperados.
     * 
     * @return
     */
    public boolean hasMoreData()
    {
        return moreData;
    }

    /**
     * True indica que existe mais dados a serem recuperados.
     * 
     * @param moreData
     */
    public void setMoreData(boolean moreData)
    {
        this.moreData = moreData;
    }

    /**
     * When true, callers are expected to generate a new operationId instead of reusing the current
     * one.
     */
    public boolean isGenerateOperationId() {
		return generateOperationId;
	}

	public void setGenerateOperationId(boolean generateOperationId) {
		this.generateOperationId = generateOperationId;
	}

	public boolean isProcessWithPagination() {
		return processWithPagination;
	}

	public void setProcessWithPagination(boolean processWithPagination) {
		this.processWithPagination = processWithPagination;
	}

	/**
     * Objeto String com representação da classe.
     * 
     * @return
     */
    public String toString()
    {
        // Used for log output. Null fields appear as the text "null", and moreData,
        // generateOperationId and processWithPagination are not printed.
        String retVal = "";
        retVal += "   | operationId: " + this.operationId+ "\n";
        retVal += "   | pdcId: " + this.pdcId + "\n";
        retVal += "   | ticket: " + this.ticket + "\n";
        retVal += "   | disableControl: " + this.disableControl + " - " +
        	  	  "firstItem: " + this.firstItem + " - " +
        	  	  "lastPageDirection: " + this.lastPageDirection + " - " +
        	  	  "nextPageDirection: " + this.nextPageDirection + "\n";
        return retVal;
    }
    
    /**
     * Copies every field of this bean into the given object, which must not be null. The target is
     * overwritten field by field, so this object itself is left unchanged.
     */
    public void cloneObj(PDCDataBean object) {
    	
    	object.setDisableControl(this.getDisableControl());
    	object.setFirstItem(this.getFirstItem());
    	object.setGenerateOperationId(this.isGenerateOperationId());
    	object.setLastPageDirection(this.getLastPageDirection());
    	object.setMoreData(this.isMoreData());
    	object.setNextPageDirection(this.getNextPageDirection());
    	object.setOperationId(this.getOperationId());
    	object.setPdcId(this.getPdcId());
    	// Reads the field directly rather than through its getter; the value copied is the same
    	// either way.
    	object.setProcessWithPagination(processWithPagination);
    	object.setTicket(this.getTicket());
    }

	public String getLastPageDirection() {
		return lastPageDirection;
	}

	public void setLastPageDirection(String lastPageDirection) {
		this.lastPageDirection = lastPageDirection;
	}

	public String getNextPageDirection() {
		return nextPageDirection;
	}

	public void setNextPageDirection(String nextPageDirection) {
		this.nextPageDirection = nextPageDirection;
	}

	public int getFirstItem() {
		return firstItem;
	}

	public void setFirstItem(int firstItem) {
		this.firstItem = firstItem;
	}

	public String getDisableControl() {
		return disableControl;
	}

	public void setDisableControl(String disableControl) {
		this.disableControl = disableControl;
	}

	public boolean isMoreData() {
		return moreData;
	}

}
