package br.com.elnoza.web.aq.application.session.decissor;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.session.bean.RangeList;
import br.com.elnoza.web.aq.application.session.bean.RangeListItem;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Realiza a checagem do endereço IP através de uma configuração estática.
 * 
 */
public class CheckIPDecissorXMLImpl implements ICheckIPDecissor, Serializable{
    
    private static final long serialVersionUID = 6877428316016541533L;
    
    private ILogManager logger = BradescoCommonServiceFactory.getLogManager();
    
    protected static final String IP_ADDRESS_RANGE_SEPARATOR = ",";
    
    private RangeList rangeList;
    
    private java.util.Properties ranges ;
    
    /**
     * Must run before isValidIpForSession. Until it does, rangeList is null and every non-null
     * session IP is rejected. The iteration order of the Properties is not defined, so the first
     * matching entry can vary when ranges overlap.
     */
    public void init() {
	rangeList = new RangeList();
	if(ranges != null){
	Iterator it = ranges.entrySet().iterator();
	   while(it.hasNext()){
	       Map.Entry entry = (Map.Entry) it.next();
	       RangeListItem item = new RangeListItem((String)entry.getValue());
	       rangeList.addRangeListItem(item);
	   }
	}
    }

    /**
     * Verifica se o Ip da requisição é válido.
     */
    public boolean isValidIpForSession(String requestIp, String sessionIp) {
	// A null sessionIp is always accepted. A null requestIp, or a null rangeList, is always
	// rejected.
	boolean isValid = false;
	if (sessionIp != null) {
	    if ((requestIp != null) && (rangeList != null)) {
		// Looks up the configured range that contains the session IP. If none contains it, the
		// request must carry exactly that same IP.
		final RangeListItem theRange = getRangeForIpAddressAsItem(sessionIp);
		isValid = verifyRange(requestIp, theRange);
	    }
	}else{
	    isValid = true;
	}
	return isValid;
    }

    /**
     * Obtém a string de endereços IP para determinado range.
     * @param ipAddress
     * @return String[]
     */
     public String[] getRangeForIpAddress(String ipAddress) {
	return getArrayRangeFromRangeListItem(getRangeForIpAddressAsItem(ipAddress));
    }

    /**
     * Verifica se o endereço IP pertence a alguma das faixas informadas.
     */
    public boolean verifyRange(String ipAddress, String[] range) {
	boolean result = false;
	for (int i = 0; (i < range.length) && !result; i++) {
	    final String currentIpRange = range[i].trim();
	    if(verifyIsPattern(currentIpRange)){
		result = verifyPatternIP(ipAddress,currentIpRange);
	    }else{
		if(ipAddress.equals(currentIpRange)){
		    result = true;
		}
	    }
	}
	return result;
    }

    /**
     * Verifica se uma string corresponde a uma possível pattern de IP.
     * 
     * @param ip
     * @return boolean
     */
    private boolean verifyIsPattern(String ip){
	// Any "*" anywhere in the entry makes it a pattern; the regex is compiled again on every call.
	final Pattern p = Pattern.compile("[*]");
	final Matcher m = p.matcher(ip);
	return m.find();
    }
    
    private boolean verifyRange(String ipAddress, RangeListItem rangeItem) {
	return verifyRange(ipAddress, getArrayRangeFromRangeListItem(rangeItem));
    }
    
    /**
     * Obtém os endereços IP válidos para uma faixa.
     * 
     * @param ipAddress
     * @return RangeListItem
     */
    protected RangeListItem getRangeForIpAddressAsItem(String ipAddress) {
	// If no configured range contains the address, it falls back to a single-item range that holds
	// only that address.
	boolean isRangeForIpAddress = false;
	RangeListItem item = null;
	for (int i = 0; (i < rangeList.getRangeListItemCount()) && !isRangeForIpAddress; i++) {
		
	    item = rangeList.getRangeListItem(i);
	    isRangeForIpAddress = verifyRange(ipAddress, item);
	}
	if (!isRangeForIpAddress) {
	    item = new RangeListItem(ipAddress);
	}
	return item;
    }
    
   /**
    * Compara o IP com uma pattern, octeto a octeto, onde "*" aceita qualquer valor.
    * 
    * @return boolean
    */
    private boolean verifyPatternIP(String ip, String range){
	boolean isInRange = true;
	String[] ipDiv = ip.split("[.]");
	String[] rangeDiv = range.split("[.]");
	isInRange = ipDiv.length == rangeDiv.length;
	
	for(int i = 0; i < ipDiv.length && isInRange; i++){
	    if(!rangeDiv[i].equals("*")){ 
		if(rangeDiv[i].equals(ipDiv[i]))  {
		    isInRange = true;
		}else{
		    isInRange = false;
		}
	    }
	}
	return isInRange;
    }
    
    private String[] getArrayRangeFromRangeListItem(RangeListItem range) {
	String[] rangeAsArray = null;
	if(range  != null){	
	    // Splits the range on "," and keeps empty entries between commas, which then only match an
	    // empty address.
	    rangeAsArray = (range.getRange()).split(IP_ADDRESS_RANGE_SEPARATOR);
	}
	return rangeAsArray;
    }
    
    /**
     * Seta um logger.
     * 
     * @param pLogger
     */
    public void setLogger(ILogManager pLogger){
        this.logger = pLogger;
    }
    
    /**
     * Retorna o logger.
     * 
     * @return ILogManager
     */
    public ILogManager getLogger(){
        return logger;
    }

    /**
     * Seta as strings que contém os IPS.
     * 
     * @param pRanges
     */
    public void setRanges(Properties pRanges){
    	this.ranges = pRanges;
    }
    
}
